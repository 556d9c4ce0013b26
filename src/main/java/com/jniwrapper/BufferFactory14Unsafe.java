/*
 * Wraps byte arrays in ByteArrayBuffer, which stores values low byte first on every platform, and
 * takes memory buffers, allocated or at an external address, from UnsafeMemoryBuffer; each
 * parameter method just delegates to the matching general one.
 */
package com.jniwrapper;

class BufferFactory14Unsafe extends DataBufferFactory
{
    public BufferFactory14Unsafe()
    {
    }

    public DataBuffer createArrayBuffer(byte[] bytes)
    {
        return new ByteArrayBuffer(bytes);
    }

    public DataBuffer createParameterBuffer(byte[] bytes)
    {
        return createArrayBuffer(bytes);
    }

    public MemoryBuffer allocateMemoryBuffer(int size)
    {
        return UnsafeMemoryBuffer.allocate(size);
    }

    public MemoryBuffer allocateParameterBuffer(int size)
    {
        return allocateMemoryBuffer(size);
    }

    public MemoryBuffer createExternMemoryBuffer(long address, int size)
    {
        return UnsafeMemoryBuffer.createExternMemoryBuffer(address, size);
    }

    public MemoryBuffer createExternPrarameterBuffer(long address, int size)
    {
        return createExternMemoryBuffer(address, size);
    }
}
