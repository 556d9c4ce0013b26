package com.jniwrapper;

/**
 * Base for buffers over one block of memory that implement the ranged byte-array copies and
 * pointers: the whole-array copies go through the ranged ones, and callback references are
 * stored as pointers.
 */
abstract class BlockBuffer extends AbstractBuffer
{
    public void writeCallbackReference(int offset, long value)
    {
        writePointer(offset, value);
    }

    public long readCallbackReference(int offset)
    {
        return readPointer(offset);
    }

    public void writeByteArray(int offset, byte[] buf)
    {
        writeByteArray(offset, buf, 0, buf.length);
    }

    public byte[] readByteArray(int offset, int size)
    {
        byte[] result = new byte[size];
        readByteArray(offset, result, 0, size);
        return result;
    }
}
