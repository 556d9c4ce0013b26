package com.jniwrapper;

/**
 * A C pointer to a parameter. The parameter's value is kept in native memory from the
 * DataBufferFactory, whose address is what the pointer writes.
 */
public class Pointer extends Parameter
{
    private final Parameter referencedObject;

    /**
     * The native memory that holds the referenced parameter's value, and its size in bytes.
     */
    private MemoryBuffer memory;
    private int memoryLength;

    private boolean isNull;

    /**
     * Constructs pointer instance.
     * @param p the parameter which address is to be acquired.
     */
    public Pointer(Parameter p)
    {
        super(DataBufferFactory.getInstance().createParameterBuffer(
            new byte[PlatformContext.getPointerLength()]), 0);
        referencedObject = p;
    }

    public int getLength()
    {
        return PlatformContext.getPointerLength();
    }

    /**
     * Returns the address of the native memory that holds the referenced parameter.
     */
    public long getPointerHandle()
    {
        checkMemHandleLength();
        return memory.getAddress();
    }

    /**
     * Makes sure the native memory is there and holds the referenced parameter's whole length,
     * allocating it anew when the parameter has outgrown it.
     */
    protected void checkMemHandleLength()
    {
        if (memory == null || memoryLength < referencedObject.getLength())
        {
            memoryLength = referencedObject.getLength();
            memory = DataBufferFactory.getInstance().allocateMemoryBuffer(memoryLength);
        }
    }

    public boolean isNull()
    {
        return isNull;
    }

    /**
     * Makes the pointer null, so that it writes 0, or not null.
     */
    public void setNull(boolean isNull)
    {
        this.isNull = isNull;
    }

    /**
     * Copies the referenced parameter's value into the native memory, then writes the pointer.
     */
    public void write(DataBuffer dst, int offset, boolean callDirect)
        throws MemoryAccessViolationException
    {
        checkMemHandleLength();
        referencedObject.write(memory, 0, callDirect);
        writePointer(dst, offset);
    }

    /**
     * Reads the pointer, then, unless it is null, the referenced parameter's value from the
     * memory it points to.
     */
    public void read(DataBuffer src, int offset, boolean callDirect)
        throws MemoryAccessViolationException
    {
        readPointer(src, offset);
        if (!isNull)
            referencedObject.read(memory, 0, callDirect);
    }

    /**
     * Writes the address of the native memory to the specified buffer, or 0 if the pointer is null.
     */
    protected void writePointer(DataBuffer dst, int offset) throws MemoryAccessViolationException
    {
        dst.writePointer(offset, isNull ? 0 : getPointerHandle());
    }

    /**
     * Reads an address from the specified buffer: 0 makes the pointer null, another address
     * becomes the memory that the referenced parameter is read from.
     */
    protected void readPointer(DataBuffer src, int offset) throws MemoryAccessViolationException
    {
        long address = src.readPointer(offset);
        isNull = address == 0;
        if (!isNull)
        {
            memoryLength = referencedObject.getLength();
            DataBufferFactory factory = DataBufferFactory.getInstance();
            memory = factory.createExternMemoryBuffer(address, memoryLength);
        }
    }
}
