package com.jniwrapper;

/**
 * Boolean data type. Equivalent to C/C++ <code>bool</code>.
 *
 */
public class Bool extends
                  DelegatingParameter
{
    /**
     * A constant holding the value of boolean <code>FALSE</code>.
     */
    public static final Bool FALSE = new Bool(false);
    /**
     * A constant holding the value of boolean <code>TRUE</code>.
     */
    public static final Bool TRUE = new Bool(true);


    /**
     * Creates and initializes a new <code>Bool</code> instance to <code>FALSE</code> value.
     */
    public Bool()
    {
        // The integer width comes from PlatformContext.getBoolLength(), chosen in
        // createValueParameter.
        super(createValueParameter());
    }

    /**
     * Creates new <code>Bool</code> object and initializes it
     * to the value represented by the specified <code>boolean</code>
     * argument.
     *
     * @param value the value to be represented by the <code>Bool</code>.
     */
    public Bool(boolean value)
    {
        this();
        setValue(value);
    }

    /**
     * Creates new <code>Bool</code> object and initializes it
     * as a copy of existing <code>Bool</code> instance.
     * @param src a <code>Bool</code> instance to create a copy from.
     */
    public Bool(Bool src)
    {
        this();
        setValue(src.getValue());
    }

    /**
     * Returns this object as a Boolean object.
     *
     * @return a <code>Boolean</code> object representing this
     *         <code>Bool</code> object.
     */
    public Boolean toBoolean()
    {
        return new Boolean(getValue());
    }

    /**
     * Compares this object to the specified object.
     * A <code>Bool</code> is equal if it has the same <code>boolean</code> value;
     * an integer parameter is equal if its non-zero state matches this value.
     *
     * @param obj The object to compare with.
     * @return <code>true</code> if the objects are the same;
     *         <code>false</code> otherwise.
     */
    public boolean equals(Object obj)
    {
        // An IntegerParameter matches when its nonzero state equals this value; for example, true
        // equals any nonzero integer. The reverse comparison is decided by the other object's
        // equals.
        if (obj == null)
            return false;
        else if (obj instanceof Bool)
            return getValue() == ((Bool) obj).getValue();
        else if (obj instanceof IntegerParameter)
            return getValue() == (((IntegerParameter) obj).getValue() != 0);
        else
            return super.equals(obj);
    }

    /**
     * Returns a hash code for this <code>Bool</code> object.
     *
     * @return the hash code of the integer 1 for <code>true</code> and 0 for <code>false</code>.
     */
    public int hashCode()
    {
        return getValue() ? 1 : 0;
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
        return Boolean.toString(getValue());
    }

    /**
     * Sets the boolean value of this <code>Bool</code> object.
     *
     * @param value A boolean value.
     * @see #getValue
     */
    public void setValue(boolean value)
    {
        ((IntegerParameter) getValueObject()).setValue(value ? 1L : 0L);
    }

    /**
     * Returns the boolean value of this <code>Bool</code> object.
     *
     * @return boolean value of this object
     * @see #setValue
     */
    public boolean getValue()
    {
        // Any nonzero stored value reads as true, not just 1.
        return ((IntegerParameter) getValueObject()).getValue() != 0;
    }

    public Object clone()
    {
        return new Bool(this);
    }

    private static Parameter createValueParameter() {
        // An unsupported length throws. That happens during class initialization too, since the
        // static TRUE and FALSE are built through here.
        switch (PlatformContext.getBoolLength()) {
            case 1:
                return new Int8();
            case 2:
                return new Int16();
            case 4:
                return new Int32();
            case 8:
                return new Int64();
            default:
                throw new RuntimeException("Invalid size of boolean type");
        }

    }
}
