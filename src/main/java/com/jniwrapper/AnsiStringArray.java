package com.jniwrapper;

/**
 * <code>AnsiStringArray</code> class handles arrays of ANSI multibyte strings.
 *
 */
public class AnsiStringArray extends ZeroTerminatedStringArray
{
    private static final int charLength = PlatformContext.getCharLength();
    /**
     * One zero character of charLength bytes, appended after each string.
     */
    private final static byte[] terminator = new byte[charLength];

    static
    {
        for (int i = 0; i < terminator.length; i++)
        {
            terminator[i] = 0;
        }
    }

    /**
     * Creates AnsiStringArray.
     */
    public AnsiStringArray()
    {
        this(1024);
    }

    /**
     * Creates AnsiStringArray.
     *
     * @param length length of the internal buffer.
     */
    public AnsiStringArray(int length)
    {
        this(new String[]{}, length);
    }

    /**
     * Creates AnsiStringArray.
     *
     * @param init init value.
     */
    public AnsiStringArray(String[] init)
    {
        super(init, charLength);
    }

    public AnsiStringArray(String[] init, int length)
    {
        // length is in characters, so the buffer holds length * charLength bytes.
        super(init, length * charLength, charLength);
    }

    public AnsiStringArray(AnsiStringArray ansiStringArray)
    {
        this(ansiStringArray.getValue(), ansiStringArray.getMaxLength());
    }

    protected String bytesToString(byte[] src)
    {
        int index;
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
        try
        {
            // An empty string encodes as the terminator alone. It is cloned so callers never share
            // the static array.
            if (str.length() == 0) // just empty strings
                return terminator.clone();

            byte[] bytes = str.getBytes();
            // Example: "ab" with charLength 2 gives 4 bytes: 'a', 'b', 0, 0.
            byte[] result = new byte[bytes.length + charLength];
            System.arraycopy(bytes, 0, result, 0, bytes.length);
            System.arraycopy(terminator, 0, result, bytes.length, terminator.length);
            return result;
        }
        catch (Throwable t) {
            // Any Throwable, checked or not, propagates unchanged without wrapping.
            throw rethrow(t);
        }
    }

    public Object clone()
    {
        return new AnsiStringArray(this);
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
        int maxLength = getLength();
        for (int k = srcOffset; k < srcOffset + maxLength; k++)
        {
            byte b = readableBuffer.readByte(k);
            if (b == 0)
                return k - srcOffset;
        }
        return maxLength;
    }

    /**
     * The cast to T is erased, so t is thrown as is. The RuntimeException return type only lets
     * call sites write "throw rethrow(t)"; it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
    {
        throw (T) t;
    }
}
