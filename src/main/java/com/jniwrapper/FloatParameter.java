package com.jniwrapper;

/**
 * A parameter holding a floating-point value.
 */
public interface FloatParameter
{
    double getValue();

    void setValue(double value);
}
