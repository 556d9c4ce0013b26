/*
 * Chooses buffer classes: byte arrays are wrapped in ByteArrayBufferBE on Mac OS running on
 * PowerPC and in ByteArrayBuffer elsewhere, and memory buffers come from LegacyMemoryBuffer. Each
 * parameter method returns what the matching general method returns.
 */
package com.jniwrapper;

class BufferFactory13 extends DataBufferFactory
{
    public BufferFactory13()
    {
    }

    public DataBuffer createArrayBuffer(byte[] bytes)
    {
        // Both tests must hold; PowerPC on another OS still gets the low-byte-first
        // ByteArrayBuffer.
        if ((PlatformContext.isMacOS()) && (PlatformContext.isPPC()))
            return new ByteArrayBufferBE(bytes);
        else
            return new ByteArrayBuffer(bytes);
    }

    public DataBuffer createParameterBuffer(byte[] bytes)
    {
        return createArrayBuffer(bytes);
    }

    public MemoryBuffer allocateMemoryBuffer(int size)
    {
        return LegacyMemoryBuffer.allocate(size);
    }

    public MemoryBuffer allocateParameterBuffer(int size)
    {
        return allocateMemoryBuffer(size);
    }

    public MemoryBuffer createExternMemoryBuffer(long address, int size)
    {
        return LegacyMemoryBuffer.createExternMemorySource(address, size);
    }

    public MemoryBuffer createExternPrarameterBuffer(long address, int size)
    {
        return createExternMemoryBuffer(address, size);
    }

}
