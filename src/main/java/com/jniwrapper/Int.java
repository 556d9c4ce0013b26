package com.jniwrapper;

/**
 * C/C++ <code>int</code>: a signed 4-byte integer.
 */
public class Int extends AbstractInteger
{
    /**
     * Creates Int holding 0.
     */
    public Int()
    {
        super(4, 0);
    }
}
