package com.jniwrapper;

/**
 * A signed 1-byte integer.
 */
public class Int8 extends AbstractInteger
{
    /**
     * Creates Int8 holding 0.
     */
    public Int8()
    {
        super(1, 0);
    }
}
