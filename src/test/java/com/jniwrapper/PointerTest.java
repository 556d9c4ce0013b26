/*
 * Checks that a pointer writes the address of memory holding its value, and on read copies that
 * memory back into the value. It also checks that a pointer follows a new address read from a
 * buffer. Finally, ArithmeticalPointer must add its offset to the handle it writes and derive the
 * offset back from an address it reads.
 */
package com.jniwrapper;

import static org.junit.Assert.*;

import org.junit.Test;

public class PointerTest
{
    private static final DataBufferFactory factory = DataBufferFactory.getInstance();

    private static Int32 int32(long value)
    {
        Int32 result = new Int32();
        result.setValue(value);
        return result;
    }

    @Test
    public void arithmeticalPointerWritesItsOffsetHandle() throws Exception
    {
        ArithmeticalPointer pointer = new ArithmeticalPointer(int32(42));
        pointer.add(8);
        pointer.subtract(4);
        DataBuffer buffer = factory.createArrayBuffer(new byte[16]);
        pointer.write(buffer, 0, false);
        long handle = pointer.getPointerHandle();
        // Adding 8 then subtracting 4 leaves an offset of 4, which is added to the handle.
        assertEquals(handle + 4, buffer.readPointer(0));
        assertEquals(42, factory.createExternMemoryBuffer(handle, 4).readInt(0));

        buffer.writePointer(8, handle + 12);
        pointer.read(buffer, 8, false);
        // Address handle + 12 reads as offset 12 from the same handle.
        assertEquals(12, pointer.getArithmeticOffset());
        assertFalse(pointer.isNull());
        buffer.writePointer(8, 0);
        pointer.read(buffer, 8, false);
        assertTrue(pointer.isNull());
    }

    @Test
    public void pointerReadsTheValueItPointsTo() throws Exception
    {
        Int32 value = int32(7);
        Pointer pointer = new Pointer(value);
        DataBuffer buffer = factory.createArrayBuffer(new byte[8]);
        pointer.write(buffer, 0, false);
        long handle = buffer.readPointer(0);
        assertEquals(pointer.getPointerHandle(), handle);
        factory.createExternMemoryBuffer(handle, 4).writeInt(0, 99);
        // Read copies the pointed-to 99 into the Int32 passed to the constructor.
        pointer.read(buffer, 0, false);
        assertEquals(99, value.getValue());

        MemoryBuffer other = factory.allocateMemoryBuffer(4);
        other.writeInt(0, -3);
        buffer.writePointer(0, other.getAddress());
        pointer.read(buffer, 0, false);
        assertEquals(-3, value.getValue());
        // The handle now follows the address read from the buffer.
        assertEquals(other.getAddress(), pointer.getPointerHandle());

        pointer.setNull(true);
        pointer.write(buffer, 0, false);
        assertEquals(0, buffer.readPointer(0));
        buffer.writePointer(0, handle);
        pointer.read(buffer, 0, false);
        // Reading a nonzero address clears the null flag set above.
        assertFalse(pointer.isNull());
    }

    @Test
    public void pointerMemoryGrowsWithItsValue() throws Exception
    {
        PrimitiveArray array = new PrimitiveArray(new Int32(), 1);
        Pointer pointer = new Pointer(array);
        DataBuffer buffer = factory.createArrayBuffer(new byte[8]);
        pointer.write(buffer, 0, false);
        long first = buffer.readPointer(0);
        array.setElementCount(2);
        array.setElement(1, int32(5));
        pointer.write(buffer, 0, false);
        // After the array grows to 8 bytes, the written address changes, and element 1 sits at
        // offset 4 of the new memory.
        assertNotEquals(first, buffer.readPointer(0));
        assertEquals(5, factory.createExternMemoryBuffer(buffer.readPointer(0), 8).readInt(4));
    }
}
