package com.jniwrapper;

/**
 * A signed 8-byte integer.
 */
public class Int64 extends AbstractInteger
{
    /**
     * Creates Int64 holding 0.
     */
    public Int64()
    {
        super(8, 0);
    }

    /**
     * Creates Int64 holding value.
     */
    public Int64(long value)
    {
        super(8, value);
    }
}
