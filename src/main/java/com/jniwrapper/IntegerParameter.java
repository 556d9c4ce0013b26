package com.jniwrapper;

/**
 * A parameter holding an integer value.
 */
public interface IntegerParameter
{
    long getValue();

    void setValue(long value);
}
