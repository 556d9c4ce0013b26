package com.jniwrapper;

/**
 * Base class for integer parameters: a signed C integer of 1, 2, 4 or 8 bytes in a buffer of its
 * own from the DataBufferFactory. The value is copied to and from other buffers in their byte
 * order.
 */
public abstract class AbstractInteger extends Parameter implements IntegerParameter
{
    private final int length;

    /**
     * length is the byte size of the integer.
     */
    protected AbstractInteger(int length, long value)
    {
        super(DataBufferFactory.getInstance().createParameterBuffer(new byte[length]), 0);
        this.length = length;
        setValue(value);
    }

    public int getLength()
    {
        return length;
    }

    public long getValue()
    {
        return readValue(getDataBuffer(), getDataBufferOffset());
    }

    public void setValue(long value)
    {
        writeValue(getDataBuffer(), getDataBufferOffset(), value);
    }

    public void write(DataBuffer dst, int offset, boolean callDirect)
    {
        writeValue(dst, offset, getValue());
    }

    public void read(DataBuffer src, int offset, boolean callDirect)
    {
        setValue(readValue(src, offset));
    }

    /**
     * Reads an integer of this parameter's size from src, sign-extended.
     */
    long readValue(DataBuffer src, int offset)
    {
        switch (length)
        {
            case 1:
                return src.readByte(offset);
            case 2:
                return src.readShort(offset);
            case 4:
                return src.readInt(offset);
            default:
                return src.readLong(offset);
        }
    }

    /**
     * Writes the low bytes of value, as many as this parameter's size, into dst.
     */
    void writeValue(DataBuffer dst, int offset, long value)
    {
        switch (length)
        {
            case 1:
                dst.writeByte(offset, (byte) value);
                break;
            case 2:
                dst.writeShort(offset, (short) value);
                break;
            case 4:
                dst.writeInt(offset, (int) value);
                break;
            default:
                dst.writeLong(offset, value);
        }
    }

    /**
     * Integers of the same class are equal when their values are.
     */
    public boolean equals(Object obj)
    {
        return obj != null && obj.getClass() == getClass()
            && ((AbstractInteger) obj).getValue() == getValue();
    }

    public int hashCode()
    {
        return Long.hashCode(getValue());
    }

    public String toString()
    {
        return Long.toString(getValue());
    }

    /**
     * Returns a new integer of the same class and value.
     */
    public Object clone()
    {
        try
        {
            AbstractInteger result = getClass().getDeclaredConstructor().newInstance();
            result.setValue(getValue());
            return result;
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
