package com.jniwrapper;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * MemoryBuffer over native memory, read and written through sun.misc.Unsafe at address + offset in
 * the native byte order, pointers in their native size. Native memory cannot be resized.
 */
class UnsafeMemoryBuffer extends BlockBuffer implements MemoryBuffer
{
    private static final Unsafe unsafe = getUnsafe();

    private final long address;

    UnsafeMemoryBuffer(long address)
    {
        this.address = address;
    }

    /**
     * Allocates size bytes of zeroed native memory.
     */
    public static MemoryBuffer allocate(int size)
    {
        long address = unsafe.allocateMemory(size);
        unsafe.setMemory(address, size, (byte) 0);
        return new UnsafeMemoryBuffer(address);
    }

    /**
     * Wraps native memory at address; size is what the caller may access from there.
     */
    public static MemoryBuffer createExternMemoryBuffer(long address, int size)
    {
        return new UnsafeMemoryBuffer(address);
    }

    /**
     * The same as createExternMemoryBuffer, under the name that MemoryBufferImpl,
     * ParameterBufferImpl and LegacyMemoryBuffer are called by.
     */
    public static MemoryBuffer createExternMemorySource(long address, int size)
    {
        return createExternMemoryBuffer(address, size);
    }

    private static Unsafe getUnsafe()
    {
        try
        {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("sun.misc.Unsafe is not available", e);
        }
    }

    public long getAddress()
    {
        return address;
    }

    public void writeByte(int offset, byte value)
    {
        unsafe.putByte(address + offset, value);
    }

    public byte readByte(int offset)
    {
        return unsafe.getByte(address + offset);
    }

    public void writeShort(int offset, short value)
    {
        unsafe.putShort(address + offset, value);
    }

    public short readShort(int offset)
    {
        return unsafe.getShort(address + offset);
    }

    public void writeInt(int offset, int value)
    {
        unsafe.putInt(address + offset, value);
    }

    public int readInt(int offset)
    {
        return unsafe.getInt(address + offset);
    }

    public void writeLong(int offset, long value)
    {
        unsafe.putLong(address + offset, value);
    }

    public long readLong(int offset)
    {
        return unsafe.getLong(address + offset);
    }

    public void writePointer(int offset, long value)
    {
        unsafe.putAddress(address + offset, value);
    }

    public long readPointer(int offset)
    {
        return unsafe.getAddress(address + offset);
    }

    public void writeByteArray(int offset, byte[] buf, int bufOffset, int size)
    {
        long bufAddress = Unsafe.ARRAY_BYTE_BASE_OFFSET + bufOffset;
        unsafe.copyMemory(buf, bufAddress, null, address + offset, size);
    }

    public void readByteArray(int offset, byte[] buf, int bufOffset, int size)
    {
        long bufAddress = Unsafe.ARRAY_BYTE_BASE_OFFSET + bufOffset;
        unsafe.copyMemory(null, address + offset, buf, bufAddress, size);
    }
}
