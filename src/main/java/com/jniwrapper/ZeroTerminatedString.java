package com.jniwrapper;

/**
 * Base class for zero-terminated strings: a buffer of a fixed number of bytes holding the
 * string's bytes followed by zeros.
 */
public abstract class ZeroTerminatedString extends ZeroTerminatedParameter
{
    /**
     * Creates a string of length bytes holding bytes, then zeros; charLength is the size of one
     * character in bytes.
     */
    protected ZeroTerminatedString(byte[] bytes, int length, int charLength)
    {
        super(length, charLength);
        store(bytes);
    }

    public String getValue()
    {
        return bytesToString(getBytes());
    }

    public void setValue(String value)
    {
        store(stringToBytes(value));
    }

    /**
     * Reads the string in src at offset, cut at getLength() bytes.
     */
    public void read(DataBuffer src, int offset, boolean callDirect)
    {
        store(src.readByteArray(offset, getStrLen(src, offset)));
    }
}
