package com.jniwrapper;

/**
 * Base class of all parameters: a C value kept in a DataBuffer at an offset, and written to or
 * read from other buffers in its C layout.
 */
public abstract class Parameter
{
    private final DataBuffer dataBuffer;
    private final int dataBufferOffset;

    /**
     * Creates a parameter whose value lives in dataBuffer from dataBufferOffset on.
     */
    protected Parameter(DataBuffer dataBuffer, int dataBufferOffset)
    {
        this.dataBuffer = dataBuffer;
        this.dataBufferOffset = dataBufferOffset;
    }

    /**
     * Returns the buffer that holds the value.
     */
    public DataBuffer getDataBuffer()
    {
        return dataBuffer;
    }

    /**
     * Returns the offset of the value in its buffer.
     */
    public int getDataBufferOffset()
    {
        return dataBufferOffset;
    }

    /**
     * Returns the size of the value in bytes.
     */
    public abstract int getLength();

    /**
     * Writes the value into dst at offset.
     */
    public abstract void write(DataBuffer dst, int offset, boolean callDirect)
        throws MemoryAccessViolationException;

    /**
     * Reads the value from src at offset.
     */
    public abstract void read(DataBuffer src, int offset, boolean callDirect)
        throws MemoryAccessViolationException;

    /**
     * The alignment of a C value is its size unless a subclass says otherwise.
     */
    long getAlignment()
    {
        return getLength();
    }
}
