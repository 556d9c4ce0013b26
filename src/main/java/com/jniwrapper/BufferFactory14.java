/*
 * Builds buffers on java.nio: byte arrays are wrapped without copying in a ByteBuffer set to the
 * platform's native byte order, then handed to NioDataBuffer or, for parameters,
 * ParameterNioBuffer, while memory buffers come from MemoryBufferImpl or ParameterBufferImpl.
 */
package com.jniwrapper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class BufferFactory14 extends DataBufferFactory
{
    public BufferFactory14()
    {
    }

    public DataBuffer createArrayBuffer(byte[] bytes)
    {
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
        // A wrapped ByteBuffer starts big-endian, so without this step multi-byte values would be
        // laid out in the wrong order on little-endian hosts.
        byteBuffer.order(ByteOrder.nativeOrder());

        return new NioDataBuffer(byteBuffer);
    }

    public DataBuffer createParameterBuffer(byte[] bytes)
    {
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
        byteBuffer.order(ByteOrder.nativeOrder());

        return new ParameterNioBuffer(byteBuffer);
    }

    public MemoryBuffer allocateMemoryBuffer(int size)
    {
        return MemoryBufferImpl.allocate(size);
    }

    public MemoryBuffer allocateParameterBuffer(int size)
    {
        return ParameterBufferImpl.allocate(size);
    }

    public MemoryBuffer createExternMemoryBuffer(long address, int size)
    {
        return MemoryBufferImpl.createExternMemorySource(address, size);
    }

    public MemoryBuffer createExternPrarameterBuffer(long address, int size)
    {
        return ParameterBufferImpl.createExternMemorySource(address, size);
    }
}
