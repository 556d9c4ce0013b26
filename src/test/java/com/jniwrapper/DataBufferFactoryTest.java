/*
 * Checks which factory getInstance picks on a JVM with 8-byte pointers. It also checks that
 * BufferFactory13, BufferFactory14 and BufferFactory14Unsafe each make array and parameter buffers
 * with the expected byte order. Each factory's memory buffers must also have contents that an
 * extern buffer at the same address sees.
 */
package com.jniwrapper;

import static org.junit.Assert.*;

import java.nio.ByteOrder;

import org.junit.Test;

public class DataBufferFactoryTest
{
    @Test
    public void choosesBufferFactory14OnThisJvm()
    {
        // The pointer values below use more than 32 bits, so they rely on the 8-byte pointers
        // asserted here.
        assertEquals(8, PlatformContext.getPointerLength());
        assertTrue(DataBufferFactory.getInstance() instanceof BufferFactory14);
    }

    /**
     * Allocates memory, writes it, and reads it back through an extern buffer at its address.
     */
    private static void checkMemory(DataBufferFactory factory, boolean parameter)
    {
        MemoryBuffer memory = parameter ? factory.allocateParameterBuffer(16)
                                        : factory.allocateMemoryBuffer(16);
        // Newly allocated memory is expected to read as zero.
        assertEquals(0, memory.readLong(8));
        memory.writeInt(0, 0x12345678);
        memory.writeByteArray(4, new byte[] {1, 2, 3});
        memory.writePointer(8, 0x123456789AL);
        long address = memory.getAddress();
        // A second buffer over the same address must see the writes above, in native byte order.
        MemoryBuffer extern = parameter ? factory.createExternPrarameterBuffer(address, 16)
                                        : factory.createExternMemoryBuffer(address, 16);
        assertEquals(0x12345678, extern.readInt(0));
        assertEquals(ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN ? 0x78 : 0x12,
                     extern.readByte(0));
        assertArrayEquals(new byte[] {1, 2, 3}, extern.readByteArray(4, 3));
        assertEquals(0x123456789AL, extern.readPointer(8));
        try
        {
            // An extern buffer covers a fixed address range and refuses to resize.
            extern.resize(32);
            fail();
        }
        catch (UnsupportedOperationException e)
        {
        }
    }

    private static byte firstByteOf0x1234(DataBuffer buffer, byte[] bytes)
    {
        buffer.writeShort(0, (short) 0x1234);
        return bytes[0];
    }

    @Test
    public void eachFactoryMakesArrayAndMemoryBuffers()
    {
        byte nativeFirst = ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN ? (byte) 0x34 : 0x12;
        DataBufferFactory[] factories = {
            new BufferFactory13(), new BufferFactory14(), new BufferFactory14Unsafe()};
        // The unsafe factory's array and parameter buffers are expected to be little-endian
        // whatever the native order, while the other two factories follow the native order.
        byte[] firsts = {nativeFirst, nativeFirst, 0x34};
        for (int i = 0; i < factories.length; i++)
        {
            byte[] bytes = new byte[8];
            // firstByteOf0x1234 writes 0x1234 at offset 0 and returns byte 0, which is 0x34 when
            // little-endian and 0x12 when big-endian.
            assertEquals(firsts[i], firstByteOf0x1234(factories[i].createArrayBuffer(bytes), bytes));
            bytes = new byte[8];
            assertEquals(firsts[i], firstByteOf0x1234(factories[i].createParameterBuffer(bytes), bytes));
            checkMemory(factories[i], false);
            checkMemory(factories[i], true);
        }
    }

    @Test
    public void nioBuffersTakeNativePointersAndOnlyParameterBuffersResize()
    {
        DataBufferFactory factory = new BufferFactory14();
        DataBuffer buffer = factory.createArrayBuffer(new byte[8]);
        buffer.writePointer(0, 0x123456789AL);
        assertEquals(0x123456789AL, buffer.readPointer(0));
        try
        {
            buffer.resize(16);
            fail();
        }
        catch (UnsupportedOperationException e)
        {
        }
        DataBuffer parameter = factory.createParameterBuffer(new byte[] {1, 2});
        // Unlike the array buffer above, a parameter buffer grows, and the added byte reads 0.
        parameter.resize(3);
        assertArrayEquals(new byte[] {1, 2, 0}, parameter.readByteArray(0, 3));
    }
}
