/*
 * Maps DataBuffer calls onto a java.nio ByteBuffer by absolute index, so single values never move
 * the ByteBuffer's position. The pointer width comes from PlatformContext on every call, and
 * ranged byte copies go through a duplicate view.
 */
package com.jniwrapper;

import java.nio.ByteBuffer;

/**
 * DataBuffer over a java.nio ByteBuffer, at absolute offsets in the ByteBuffer's byte order.
 * Pointers and callback references take the platform's pointer size. Resizing is not supported.
 */
class NioDataBuffer extends BlockBuffer
{
    /**
     * Protected so that ParameterNioBuffer can swap in a larger ByteBuffer when it resizes; every
     * access reads this field anew.
     */
    protected ByteBuffer buffer;

    public NioDataBuffer(ByteBuffer buffer)
    {
        this.buffer = buffer;
    }

    public void writeByte(int offset, byte value)
    {
        buffer.put(offset, value);
    }

    public byte readByte(int offset)
    {
        return buffer.get(offset);
    }

    public void writeShort(int offset, short value)
    {
        buffer.putShort(offset, value);
    }

    public short readShort(int offset)
    {
        return buffer.getShort(offset);
    }

    public void writeInt(int offset, int value)
    {
        buffer.putInt(offset, value);
    }

    public int readInt(int offset)
    {
        return buffer.getInt(offset);
    }

    public void writeLong(int offset, long value)
    {
        buffer.putLong(offset, value);
    }

    public long readLong(int offset)
    {
        return buffer.getLong(offset);
    }

    public void writePointer(int offset, long value)
    {
        // With 4-byte pointers only the low 32 bits of value are kept, and readPointer
        // sign-extends them back through readInt.
        if (PlatformContext.getPointerLength() == 8)
            writeLong(offset, value);
        else
            writeInt(offset, (int) value);
    }

    public long readPointer(int offset)
    {
        return PlatformContext.getPointerLength() == 8 ? readLong(offset) : readInt(offset);
    }

    public void writeByteArray(int offset, byte[] buf, int bufOffset, int size)
    {
        // The duplicate shares the bytes but has its own position, so positioning it leaves
        // buffer's position as it was.
        ByteBuffer view = buffer.duplicate();
        view.position(offset);
        view.put(buf, bufOffset, size);
    }

    public void readByteArray(int offset, byte[] buf, int bufOffset, int size)
    {
        ByteBuffer view = buffer.duplicate();
        view.position(offset);
        view.get(buf, bufOffset, size);
    }
}
