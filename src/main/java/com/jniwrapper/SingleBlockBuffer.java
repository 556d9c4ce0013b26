/*
 * Holds a fixed array of size bytes: whole-block copies must use offset 0, which assertZero
 * checks, while single-byte reads and writes take any index within the array; all other DataBuffer
 * methods throw from AbstractBuffer.
 */
package com.jniwrapper;

class SingleBlockBuffer extends AbstractBuffer
{
    private byte[] bytes;

    public SingleBlockBuffer(int size)
    {
        bytes = new byte[size];
    }

    public void writeByteArray(int offset, byte[] buf)
    {
        assertZero(offset);
        System.arraycopy(buf, 0, this.bytes, 0, buf.length);
    }

    public byte[] readByteArray(int offset, int size)
    {
        assertZero(offset);
        byte[] result = new byte[size];
        System.arraycopy(bytes, 0, result, 0, size);
        return result;
    }

    public void writeByte(int offset, byte value)
    {
        bytes[offset] = value;
    }

    public byte readByte(int offset)
    {
        return bytes[offset];

    }
}
