package com.jniwrapper;

/**
 * Pointer that provides addition and subtraction of offset.
 *  
 */
public class ArithmeticalPointer extends Pointer
{
    /**
     * Byte offset added to the handle when the pointer is written. The handle itself is never
     * changed here.
     */
    private int offset = 0;

    /**
     * Constructs pointer instance.
     * @param p the parameter which address is to be acquired.
     */
    public ArithmeticalPointer(Parameter p)
    {
        super(p);
    }

    /**
     * Adds specified value to the pointer. Performs pointer arithmetic.
     * @param value value to be added to the pointer.
     */
    public void add(int value)
    {
        offset += value;
    }

    /**
     * Subtracts specified value from the pointer. Performs pointer arithmetic.
     * @param value value to be subtracted from the pointer.
     */
    public void subtract(int value)
    {
        offset -= value;
    }

    /**
     * Reads pointer offset.
     */
    public int getArithmeticOffset()
    {
        return offset;
    }

    /**
     * Writes pointer to the specified buffer.
     */
    protected void writePointer(DataBuffer dst, int offset) throws MemoryAccessViolationException
    {
        checkMemHandleLength();

        dst.writePointer(offset, getPointerHandle() + this.offset);
    }

    /**
     * Reads pointer from the specified buffer.
     */
    protected void readPointer(DataBuffer src, int offset) throws MemoryAccessViolationException
    {
        // A nonzero address is stored as its distance from the current handle, truncated to int.
        // Zero marks the pointer null and leaves offset as it was.
        long p = src.readPointer(offset);
        if (p != 0)
            this.offset = (int) (p - getPointerHandle());
        else
            setNull(true);
    }
}
