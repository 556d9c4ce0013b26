package com.jniwrapper;

/**
 * An unsigned 1-byte integer: its value is 0 to 255.
 */
public class UInt8 extends AbstractInteger
{
    /**
     * Creates UInt8 holding 0.
     */
    public UInt8()
    {
        super(1, 0);
    }

    /**
     * Creates UInt8 holding the low 8 bits of value.
     */
    public UInt8(short value)
    {
        super(1, value);
    }

    long readValue(DataBuffer src, int offset)
    {
        return super.readValue(src, offset) & 0xff;
    }
}
