package com.jniwrapper;

/**
 * A parameter built on a value parameter, which holds its value and does its writing and
 * reading: a Bool is written and read as its integer.
 */
public class DelegatingParameter extends Parameter
{
    private final Parameter valueObject;

    /**
     * Creates a parameter whose value is held by valueObject.
     */
    protected DelegatingParameter(Parameter valueObject)
    {
        super(valueObject.getDataBuffer(), valueObject.getDataBufferOffset());
        this.valueObject = valueObject;
    }

    /**
     * Returns the value parameter.
     */
    public Parameter getValueObject()
    {
        return valueObject;
    }

    public int getLength()
    {
        return valueObject.getLength();
    }

    public void write(DataBuffer dst, int offset, boolean callDirect)
        throws MemoryAccessViolationException
    {
        valueObject.write(dst, offset, callDirect);
    }

    public void read(DataBuffer src, int offset, boolean callDirect)
        throws MemoryAccessViolationException
    {
        valueObject.read(src, offset, callDirect);
    }
}
