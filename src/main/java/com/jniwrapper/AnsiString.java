package com.jniwrapper;

/**
 * <code>AnsiString</code> class handles ANSI multibyte strings.
 *
 */
public class AnsiString extends ZeroTerminatedString
{
    /**
     * Bytes per character on this platform. Constructor lengths are in characters and are
     * multiplied by this.
     */
    private static final int charLength = PlatformContext.getCharLength();

    /**
     * Creates AnsiString.
     */
    public AnsiString()
    {
        this(256);
    }

    /**
     * Creates AnsiString.
     *
     * @param length length of the internal buffer.
     */
    public AnsiString(int length)
    {
        this("", length);
    }

    public AnsiString(String str)
    {
        this(toBytes(str));
    }

    public AnsiString(String str, int length)
    {
        // Example: 256 characters with charLength 2 gives a 512-byte buffer.
        this(toBytes(str), length * charLength);
    }

    public AnsiString(byte[] bytes)
    {
        // Leaves room for one terminator character after the bytes.
        this(bytes, bytes.length + charLength);
    }

    public AnsiString(byte[] bytes, int length)
    {
        super(bytes, length, charLength);
    }

    public AnsiString(AnsiString ansiString)
    {
        this(ansiString.getValue(), ansiString.getMaxLength());
    }

    protected String bytesToString(byte[] src)
    {
        int index;
        // Stops at the first zero byte, or after getMaxLength() bytes if none is found. Decoding
        // uses the platform default charset.
        for (index = 0; index < getMaxLength(); index++)
        {
            if (src[index] == 0)
            {
                break;
            }
        }

        return new String(src, 0, index);
    }

    protected byte[] stringToBytes(String str)
    {
        return toBytes(str);
    }

    private static byte[] toBytes(String str)
    {
        // An empty string gives an empty array with no terminator. The terminator room comes from
        // the buffer length.
        return str.length() == 0 ? new byte[0] : str.getBytes();
    }

    public Object clone()
    {
        return new AnsiString(this);
    }

    /**
     * Returns the maximum possible length of the string
     *
     * @param readableBuffer a buffer that will be read
     * @param srcOffset      an offset in the source buffer
     * @return maximum possible number of characters the String could contain
     */
    protected int getStrLen(DataBuffer readableBuffer, int srcOffset)
    {
        // Scans at most getLength() bytes from srcOffset. Returns the count before the first zero
        // byte, or getLength() if there is none.
        int maxLength = getLength();
        for (int k = srcOffset; k < srcOffset + maxLength; k++)
        {
            byte b = readableBuffer.readByte(k);
            if (b == 0)
                return k - srcOffset;
        }
        return maxLength;
    }

    public int getAlignmentRequirement() {
        return charLength;
    }
}
