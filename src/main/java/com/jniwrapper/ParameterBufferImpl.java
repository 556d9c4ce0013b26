package com.jniwrapper;

/**
 * The parameter memory buffers of BufferFactory14: UnsafeMemoryBuffers, under the name that its
 * factory calls. It is never created; allocate and createExternMemorySource return
 * UnsafeMemoryBuffers.
 */
class ParameterBufferImpl extends UnsafeMemoryBuffer
{
    private ParameterBufferImpl()
    {
        super(0);
    }
}
