package com.jniwrapper;

/**
 * Base class for zero-terminated strings and string lists: a buffer of a fixed number of bytes
 * from the DataBufferFactory, holding the value's bytes followed by zeros. Subclasses convert
 * between strings and bytes and find where a string ends.
 */
abstract class ZeroTerminatedParameter extends Parameter
{
    private int length;
    private final int charLength;

    /**
     * Creates a buffer of length bytes; charLength is the size of one character in bytes.
     */
    ZeroTerminatedParameter(int length, int charLength)
    {
        super(DataBufferFactory.getInstance().createParameterBuffer(new byte[length]), 0);
        this.length = length;
        this.charLength = charLength;
    }

    protected abstract String bytesToString(byte[] src);

    protected abstract byte[] stringToBytes(String str);

    /**
     * Returns the number of bytes before the string in readableBuffer at srcOffset ends.
     */
    protected abstract int getStrLen(DataBuffer readableBuffer, int srcOffset);

    /**
     * Returns the size of the buffer in bytes.
     */
    public int getLength()
    {
        return length;
    }

    /**
     * Returns the size of the buffer in characters.
     */
    public int getMaxLength()
    {
        return length / charLength;
    }

    int getCharLength()
    {
        return charLength;
    }

    /**
     * Returns the whole buffer.
     */
    byte[] getBytes()
    {
        return getDataBuffer().readByteArray(getDataBufferOffset(), length);
    }

    /**
     * Stores bytes at the start of the buffer and zeros after them.
     */
    void store(byte[] bytes)
    {
        byte[] value = new byte[length];
        System.arraycopy(bytes, 0, value, 0, bytes.length);
        getDataBuffer().writeByteArray(getDataBufferOffset(), value);
    }

    /**
     * Resizes the buffer to hold exactly bytes, and stores them.
     */
    void storeResized(byte[] bytes)
    {
        length = bytes.length;
        getDataBuffer().resize(length);
        store(bytes);
    }

    public void write(DataBuffer dst, int offset, boolean callDirect)
    {
        dst.writeByteArray(offset, getBytes());
    }
}
