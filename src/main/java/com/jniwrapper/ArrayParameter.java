package com.jniwrapper;

/**
 * Interface implemented by classes that can work as arrays of parameters.
 *
 */
public interface ArrayParameter
{
    /**
     * Returns element at specified <code>index</code>.
     * @param index index of a parameter
     * @return parameter at specified index
     */
    Parameter getElement(int index);

    /**
     * Sets element at specified <code>index</code> to <code>parameter</code>.
     * @param index index of parameter to be filled
     * @param parameter new element of array
     */
    void setElement(int index, Parameter parameter);

    /**
     * Returns number of elements contained in an array.
     * @return number of elements contained in an array
     */
    int getElementCount();

    /**
     * Resizes the array.
     * @param newLength is a number of elements of the resized array.
     */
    void setElementCount(int newLength);

    /**
     * Creates and fills an array of parameters.
     * @return array of parameters
     */
    Parameter[] toParameterArray();

    /**
     * Fills an array form array of parameters.
     * @param parameters parameters to fill the array from
     */
    void fromParameterArray(Parameter[] parameters);

    /**
     * Sets element count which used by array.
     * Note: this method may change internal element count.
     * The difference with setElementCount is that calling setElementCount would generally increase
     * the element count and allocate more memory. This method, on the other hand, only needs
     * to be called if you already allocated more memory than was given by the latest call to
     * setElementCount.
     * @param count new length of array
     */
    void forceElementCount(int count);
}
