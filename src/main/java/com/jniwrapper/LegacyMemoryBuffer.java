package com.jniwrapper;

/**
 * The memory buffers of BufferFactory13: UnsafeMemoryBuffers, under the name that its factory
 * calls. It is never created; allocate and createExternMemorySource return UnsafeMemoryBuffers.
 */
class LegacyMemoryBuffer extends UnsafeMemoryBuffer
{
    private LegacyMemoryBuffer()
    {
        super(0);
    }
}
