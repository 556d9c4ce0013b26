/*
 * Same byte-array storage as ByteArrayBuffer but high-order byte first: each write puts the least
 * significant byte at the highest index, and each read reassembles from the last index down.
 * BufferFactory13 picks it on Mac OS running on PowerPC. Pointers and callback references use the
 * 4-byte int form, and the passed array is used directly, not copied.
 */
package com.jniwrapper;

public class ByteArrayBufferBE
    implements DataBuffer
{
    private byte[] bytes;

    public ByteArrayBufferBE(byte[] buf)
    {
        bytes = buf;
    }

    public void writeByte(int offset, byte value)
    {
        bytes[offset] = value;
    }

    public byte readByte(int offset)
    {
        return bytes[offset];
    }

    public void writeShort(int offset, short value)
    {
        // Example: 0x1234 stores bytes 12 34, the reverse of ByteArrayBuffer's 34 12.
        bytes[offset + 1] = (byte) value;
        bytes[offset] = (byte) (value >> 8);
    }

    public short readShort(int offset)
    {
        return (short) (((short) bytes[offset + 1] & 0xff) |
                        (((short) bytes[offset] & 0xff) << 8));
    }

    public void writeInt(int offset, int value)
    {
        bytes[offset + 3] = (byte) value;
        bytes[offset + 2] = (byte) (value >> 8);
        bytes[offset + 1] = (byte) (value >> 16);
        bytes[offset] = (byte) (value >> 24);
    }

    public int readInt(int offset)
    {
        // Each byte is masked with 0xff before shifting so a byte such as 0x80 adds 128 rather
        // than sign-extending into the upper bits; bytes 00 00 01 80 read as 0x180 (384).
        return ((int) bytes[offset + 3] & 0xff) |
               (((int) bytes[offset + 2] & 0xff) << 8) |
               (((int) bytes[offset + 1] & 0xff) << 16) |
               (((int) bytes[offset] & 0xff) << 24);
    }

    public void writeLong(int offset, long value)
    {
        // Example: 0x0102030405060708 leaves bytes 01 02 03 04 05 06 07 08 in index order.
        bytes[offset + 7] = (byte) value;
        bytes[offset + 6] = (byte) (value >> 8);
        bytes[offset + 5] = (byte) (value >> 16);
        bytes[offset + 4] = (byte) (value >> 24);
        bytes[offset + 3] = (byte) (value >> 32);
        bytes[offset + 2] = (byte) (value >> 40);
        bytes[offset + 1] = (byte) (value >> 48);
        bytes[offset] = (byte) (value >> 56);
    }

    public long readLong(int offset)
    {
        return ((long) bytes[offset + 7] & 0xff) |
               (((long) bytes[offset + 6] & 0xff) << 8) |
               (((long) bytes[offset + 5] & 0xff) << 16) |
               (((long) bytes[offset + 4] & 0xff) << 24) |
               (((long) bytes[offset + 3] & 0xff) << 32) |
               (((long) bytes[offset + 2] & 0xff) << 40) |
               (((long) bytes[offset + 1] & 0xff) << 48) |
               (((long) bytes[offset] & 0xff) << 56);
    }

    public void writePointer(int offset, long handle)
    {
        // Stores only the low 32 bits, big-endian; readPointer widens the int to long with its
        // sign.
        writeInt(offset, (int)handle);
    }

    public long readPointer(int offset)
    {
        return readInt(offset);
    }

    public void writeCallbackReference(int offset, long handle)
    {
        writePointer(offset, handle);
    }

    public long readCallbackReference(int offset)
    {
        return readPointer(offset);
    }

    public void writeByteArray(int offset, byte[] srcBuf, int srcBufOffset, int byteCount)
    {
        System.arraycopy(srcBuf, srcBufOffset, bytes, offset, byteCount);
    }

    public void readByteArray(int offset, byte[] dstBuf, int dstbufOffset, int byteCount)
    {
        System.arraycopy(bytes, offset, dstBuf, dstbufOffset, byteCount);
    }

    public void writeByteArray(int offset, byte[] buf)
    {
        writeByteArray(offset, buf, 0, buf.length);
    }

    public byte[] readByteArray(int offset, int arrayLength)
    {
        byte[] result = new byte[arrayLength];
        readByteArray(offset, result, 0, arrayLength);
        return result;  
    }

    public void resize(int size)
    {
        // Keeps min(size, old length) leading bytes and zero-fills any added ones; because the
        // array is replaced, a caller holding the original no longer sees later writes.
        if (size != bytes.length)
        {
            byte[] newBytes = new byte[size];
            System.arraycopy(bytes, 0, newBytes, 0, Math.min(size, bytes.length));
            bytes = newBytes;
        }
    }
}
