package com.jniwrapper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Base class for lists of zero-terminated strings: each string is followed by its terminator,
 * which stringToBytes adds, and the list is closed by one more terminator. The buffer holds a
 * fixed number of bytes, zeros after the list.
 */
public abstract class ZeroTerminatedStringArray extends ZeroTerminatedParameter
{
    /**
     * Creates a list holding init in a buffer that fits it exactly.
     */
    protected ZeroTerminatedStringArray(String[] init, int charLength)
    {
        super(charLength, charLength);
        storeResized(toBytes(init));
    }

    /**
     * Creates a list of length bytes holding init; charLength is the size of one character in
     * bytes.
     */
    protected ZeroTerminatedStringArray(String[] init, int length, int charLength)
    {
        super(length, charLength);
        setValue(init);
    }

    /**
     * Returns the strings before the closing terminator.
     */
    public String[] getValue()
    {
        List<String> result = new ArrayList<String>();
        int charLength = getCharLength();
        DataBuffer buffer = getDataBuffer();
        int offset = getDataBufferOffset();
        for (int strLen; (strLen = getStrLen(buffer, offset)) > 0; offset += strLen + charLength)
            result.add(bytesToString(buffer.readByteArray(offset, strLen + charLength)));
        return result.toArray(new String[result.size()]);
    }

    public void setValue(String[] value)
    {
        store(toBytes(value));
    }

    private byte[] toBytes(String[] value)
    {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        for (int i = 0; i < value.length; i++)
        {
            byte[] bytes = stringToBytes(value[i]);
            result.write(bytes, 0, bytes.length);
        }
        result.write(new byte[getCharLength()], 0, getCharLength());
        return result.toByteArray();
    }

    /**
     * Reads the strings in src at offset up to an empty one, and the closing terminator.
     */
    public void read(DataBuffer src, int offset, boolean callDirect)
    {
        int end = offset;
        for (int strLen; (strLen = getStrLen(src, end)) > 0; end += strLen + getCharLength())
            ;
        store(src.readByteArray(offset, end - offset + getCharLength()));
    }
}
