package com.jniwrapper;

/**
 * A signed 4-byte integer.
 */
public class Int32 extends AbstractInteger
{
    /**
     * Creates Int32 holding 0.
     */
    public Int32()
    {
        super(4, 0);
    }
}
