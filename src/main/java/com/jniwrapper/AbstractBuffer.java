/*
 * Gives a DataBuffer in which every read, write and resize throws UnsupportedOperationException,
 * so a subclass overrides only the operations its storage backs and any other call fails at once
 * instead of silently doing nothing. The helper assertZero lets such subclasses accept only offset
 * 0, as AbstractFloat.FPStorage and SingleBlockBuffer do for whole-block copies.
 */
package com.jniwrapper;

public class AbstractBuffer implements DataBuffer
{
    /**
     * Throws IllegalArgumentException for any offset but 0; subclasses call it first in methods
     * that copy a whole block from the start of their array, so a nonzero offset is rejected
     * rather than ignored.
     */
    protected void assertZero(int offset)
    {
        if (offset != 0)
            throw new IllegalArgumentException("Invalid offset:"+offset);
    }

    public void writeByte(int offset, byte value)
    {
        throw new UnsupportedOperationException("Method writeByte() is not implemented");
    }

    public byte readByte(int offset)
    {
        throw new UnsupportedOperationException("Method readByte() is not implemented");
    }

    public void writeShort(int offset, short value)
    {
        throw new UnsupportedOperationException("Method writeShort() is not implemented");
    }

    public short readShort(int offset)
    {
        throw new UnsupportedOperationException("Method readShort() is not implemented");
    }

    public void writeInt(int offset, int value)
    {
        throw new UnsupportedOperationException("Method writeInt() is not implemented");
    }

    public int readInt(int offset)
    {
        throw new UnsupportedOperationException("Method readInt() is not implemented");
    }

    public void writeLong(int offset, long value)
    {
        throw new UnsupportedOperationException("Method writeLong() is not implemented");
    }

    public long readLong(int offset)
    {
        throw new UnsupportedOperationException("Method readLong() is not implemented");
    }

    public void writePointer(int offset, long value)
    {
        throw new UnsupportedOperationException("Method writePointer() is not implemented");
    }

    public long readPointer(int offset)
    {
        throw new UnsupportedOperationException("Method readPointer() is not implemented");
    }

    public void writeCallbackReference(int offset, long value)
    {
        throw new UnsupportedOperationException("Method writeCallbackReference() is not implemented");
    }

    public long readCallbackReference(int offset)
    {
        throw new UnsupportedOperationException("Method readCallbackReference() is not implemented");
    }

    /**
     * The overloads here do not call one another: overriding writeByteArray(offset, buf) leaves
     * this four-argument form throwing, and likewise for the two readByteArray forms, so a
     * subclass must override every form its callers use.
     */
    public void writeByteArray(int offset, byte[] buf, int bufOffset, int size)
    {
        throw new UnsupportedOperationException("Method writeByteArray() is not implemented");
    }

    public void readByteArray(int offset, byte[] buf, int bufOffset, int size)
    {
        throw new UnsupportedOperationException("Method readByteArray() is not implemented");
    }

    public void writeByteArray(int offset, byte[] buf)
    {
        throw new UnsupportedOperationException("Method writeByteArray() is not implemented"); 
    }

    public byte[] readByteArray(int offset, int size)
    {
        throw new UnsupportedOperationException("Method readByteArray() is not implemented");
    }

    /**
     * A subclass that does not override this keeps its fixed size, and callers get
     * UnsupportedOperationException.
     */
    public void resize(int size)
    {
        throw new UnsupportedOperationException("Method resize() is not implemented");
    }
}
