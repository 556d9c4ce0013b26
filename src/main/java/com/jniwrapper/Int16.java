package com.jniwrapper;

/**
 * A signed 2-byte integer.
 */
public class Int16 extends AbstractInteger
{
    /**
     * Creates Int16 holding 0.
     */
    public Int16()
    {
        super(2, 0);
    }
}
