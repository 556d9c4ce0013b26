package com.jniwrapper;

/**
 * A fixed count of integer elements of one type, side by side in one buffer from the
 * DataBufferFactory.
 */
public class PrimitiveArray extends Parameter implements ArrayParameter
{
    /**
     * An element of the array's type, which reads and writes the elements in the buffer.
     */
    private final AbstractInteger elementType;

    private int elementCount;

    /**
     * Creates an array of elementCount elements of elementType's class, all 0.
     */
    public PrimitiveArray(AbstractInteger elementType, int elementCount)
    {
        super(DataBufferFactory.getInstance().createParameterBuffer(
            new byte[elementType.getLength() * elementCount]), 0);
        this.elementType = elementType;
        this.elementCount = elementCount;
    }

    public int getLength()
    {
        return elementType.getLength() * elementCount;
    }

    /**
     * Returns a copy of the raw bytes of all elements.
     */
    public byte[] getBytes()
    {
        return getDataBuffer().readByteArray(getDataBufferOffset(), getLength());
    }

    public void write(DataBuffer dst, int offset, boolean callDirect)
    {
        dst.writeByteArray(offset, getBytes());
    }

    public void read(DataBuffer src, int offset, boolean callDirect)
    {
        byte[] bytes = src.readByteArray(offset, getLength());
        getDataBuffer().writeByteArray(getDataBufferOffset(), bytes);
    }

    private int getElementOffset(int index)
    {
        return getDataBufferOffset() + index * elementType.getLength();
    }

    /**
     * Returns a new element holding the value at index.
     */
    public Parameter getElement(int index)
    {
        AbstractInteger element = (AbstractInteger) elementType.clone();
        element.setValue(elementType.readValue(getDataBuffer(), getElementOffset(index)));
        return element;
    }

    /**
     * Stores the value of parameter, an IntegerParameter, at index in the array's element type.
     */
    public void setElement(int index, Parameter parameter)
    {
        long value = ((IntegerParameter) parameter).getValue();
        elementType.writeValue(getDataBuffer(), getElementOffset(index), value);
    }

    public int getElementCount()
    {
        return elementCount;
    }

    /**
     * Resizes the buffer to newLength elements, keeping those that still fit; new ones are 0.
     */
    public void setElementCount(int newLength)
    {
        getDataBuffer().resize(newLength * elementType.getLength());
        elementCount = newLength;
    }

    public Parameter[] toParameterArray()
    {
        Parameter[] result = new Parameter[elementCount];
        for (int i = 0; i < result.length; i++)
            result[i] = getElement(i);
        return result;
    }

    /**
     * Resizes the array to the count of parameters and stores their values.
     */
    public void fromParameterArray(Parameter[] parameters)
    {
        setElementCount(parameters.length);
        for (int i = 0; i < parameters.length; i++)
            setElement(i, parameters[i]);
    }

    public void forceElementCount(int count)
    {
        elementCount = count;
    }
}
