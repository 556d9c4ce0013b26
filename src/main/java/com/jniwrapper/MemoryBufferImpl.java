package com.jniwrapper;

/**
 * The memory buffers of BufferFactory14: UnsafeMemoryBuffers, under the name that its factory
 * calls. It is never created; allocate and createExternMemorySource return UnsafeMemoryBuffers.
 */
class MemoryBufferImpl extends UnsafeMemoryBuffer
{
    private MemoryBufferImpl()
    {
        super(0);
    }
}
