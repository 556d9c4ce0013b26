package com.jniwrapper;

import java.nio.ByteBuffer;

/**
 * NioDataBuffer for a parameter's own value, which can be resized: growing the value of an array
 * parameter replaces the ByteBuffer with a larger one in the same byte order.
 */
class ParameterNioBuffer extends NioDataBuffer
{
    public ParameterNioBuffer(ByteBuffer buffer)
    {
        super(buffer);
    }

    /**
     * Keeps the first min(old, new) bytes and zero-fills any growth.
     */
    public void resize(int size)
    {
        byte[] bytes = new byte[size];
        readByteArray(0, bytes, 0, Math.min(size, buffer.capacity()));
        buffer = ByteBuffer.wrap(bytes).order(buffer.order());
    }
}
