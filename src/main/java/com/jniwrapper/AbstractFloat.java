/*
 * Base for floating-point parameters whose value is kept as raw bytes: the constructor gives the
 * superclass an FPStorage of length bytes at offset 0, setValue fills it through the subclass's
 * convertToBytes, and getValue decodes it through convertToDouble. write and read move those bytes
 * unchanged between the parameter's buffer and another DataBuffer, so byte order is set by the
 * subclass conversions alone.
 */
package com.jniwrapper;

/**
 * Base class for floating-point parameters.
 */
public abstract class AbstractFloat extends Parameter implements FloatParameter
{
    private final int length;

    /**
     * setValue runs here, before any subclass constructor body, so convertToBytes must not rely on
     * subclass instance fields.
     */
    protected AbstractFloat(double value, int length)
    {
        super(new FPStorage(length), 0);
        this.length = length;
        setValue(value);
    }

    public int getLength()
    {
        return length;
    }

    /**
     * callDirect is ignored; exactly getLength() bytes are copied from the parameter's own buffer
     * to dst at offset.
     */
    public void write(DataBuffer dst, int offset, boolean callDirect)
        throws MemoryAccessViolationException
    {
        byte[] bytes = getDataBuffer().readByteArray(getDataBufferOffset(), getLength());

        dst.writeByteArray(offset, bytes, 0, getLength());
    }

    public void read(DataBuffer src, int offset, boolean callDirect)
        throws MemoryAccessViolationException
    {
        byte[] bytes = src.readByteArray(offset, getLength());

        getDataBuffer().writeByteArray(getDataBufferOffset(), bytes);
    }

    public double getValue()
    {
        final byte[] bytes = getDataBuffer().readByteArray(getDataBufferOffset(), getLength());

        return convertToDouble(bytes);
    }

    protected abstract double convertToDouble(byte[] bytes);

    protected abstract byte[] convertToBytes(double value);

    public void setValue(double value)
    {
        byte[] bytes = convertToBytes(value);

        getDataBuffer().writeByteArray(getDataBufferOffset(), bytes);
    }

    @Override
    long getAlignment()
    {
        return 1;
    }

    /**
     * Fixed array of the float's bytes; every copy starts at index 0 and assertZero rejects other
     * offsets, and a copy longer than data throws IndexOutOfBoundsException from System.arraycopy.
     */
    static class FPStorage extends AbstractBuffer 
    {
        byte[] data;

        public FPStorage(int length)
        {
            data = new byte[length];
        }

        public byte[] readByteArray(int offset, int arrayLength)
        {
            assertZero(offset);
            byte[] buf = new byte[arrayLength];
            System.arraycopy(data, 0, buf, 0, arrayLength);

            return buf;
        }

        public void writeByteArray(int offset, byte[] buf)
        {
            assertZero(offset);
            System.arraycopy(buf, 0, data, 0, buf.length);
        }

        public void writeByteArray(int offset, byte[] buf, int bufOffset, int size)
        {
            assertZero(offset);
            System.arraycopy(buf, bufOffset, data, 0, size);
        }

        public void readByteArray(int offset, byte[] buf, int bufOffset, int size)
        {
            assertZero(offset);
            System.arraycopy(data, 0, buf, bufOffset, size);
        }
    }

    public String getDebugInfo()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getName())
            .append(" value: ").append(String.valueOf(getValue()));

        return sb.toString();
    }

    public String toString()
    {
        return Double.toString(getValue());
    }

}
