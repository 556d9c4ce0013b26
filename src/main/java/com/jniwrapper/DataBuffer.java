package com.jniwrapper;

/**
 * Memory that parameters are written to and read from. Every offset is in bytes from the start of
 * the buffer; the byte order and the size of a pointer are the buffer's own.
 */
public interface DataBuffer
{
    void writeByte(int offset, byte value);

    byte readByte(int offset);

    void writeShort(int offset, short value);

    short readShort(int offset);

    void writeInt(int offset, int value);

    int readInt(int offset);

    void writeLong(int offset, long value);

    long readLong(int offset);

    /**
     * Writes an address in the buffer's pointer size.
     */
    void writePointer(int offset, long value);

    long readPointer(int offset);

    /**
     * Writes a callback reference, which takes the same room as a pointer.
     */
    void writeCallbackReference(int offset, long value);

    long readCallbackReference(int offset);

    /**
     * Copies size bytes of buf, from bufOffset on, into the buffer at offset.
     */
    void writeByteArray(int offset, byte[] buf, int bufOffset, int size);

    /**
     * Copies size bytes of the buffer, from offset on, into buf at bufOffset.
     */
    void readByteArray(int offset, byte[] buf, int bufOffset, int size);

    void writeByteArray(int offset, byte[] buf);

    byte[] readByteArray(int offset, int size);

    /**
     * Changes the size of the buffer, keeping the bytes that still fit.
     */
    void resize(int size);
}
