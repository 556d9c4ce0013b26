/*
 * Checks three things about Bool: it is stored as a one-byte integer, it compares by truth value,
 * and its clone is independent. Also checks that BitFields sharing one PrimitiveArray of UInt8
 * bytes each change only their own bits, counted from the low bit of byte 0 upward.
 */
package com.jniwrapper;

import static org.junit.Assert.*;

import org.junit.Test;

public class BoolBitFieldTest
{
    @Test
    public void boolIsWrittenAndReadAsItsInteger() throws Exception
    {
        byte[] bytes = new byte[3];
        DataBuffer buffer = DataBufferFactory.getInstance().createArrayBuffer(bytes);
        assertEquals(1, new Bool().getLength());
        Bool.TRUE.write(buffer, 1, false);
        Bool.FALSE.write(buffer, 2, false);
        // Byte 0 stays 0, so each write touched only its own byte.
        assertArrayEquals(new byte[] {0, 1, 0}, bytes);

        Bool read = new Bool(true);
        read.read(buffer, 2, false);
        assertFalse(read.getValue());
        // A byte of 5 reads as true, so a nonzero byte other than 1 still counts as true.
        bytes[0] = 5;
        read.read(buffer, 0, false);
        assertTrue(read.getValue());
        assertEquals("true", read.toString());
        assertEquals(Bool.TRUE.hashCode(), read.hashCode());
    }

    @Test
    public void boolEqualsHashAndClone()
    {
        Int32 seven = new Int32();
        seven.setValue(7);
        assertEquals(Bool.TRUE, new Bool(true));
        assertEquals(Bool.TRUE.hashCode(), new Bool(true).hashCode());
        assertNotEquals(Bool.TRUE, Bool.FALSE);
        // A true Bool equals an Int32 of 7, and a false one equals an Int32 of 0.
        assertEquals(Bool.TRUE, seven);
        assertEquals(Bool.FALSE, new Int32());
        assertNotEquals(Bool.FALSE, seven);
        assertNotEquals(Bool.TRUE, null);

        Bool bool = new Bool(true);
        Bool copy = (Bool) bool.clone();
        bool.setValue(false);
        assertTrue(copy.getValue());
    }

    private static BitField field(PrimitiveArray storage, int bitIndex, int bitCount)
    {
        BitField field = new BitField(bitCount);
        field.setStorage(storage);
        field.setBitIndex(bitIndex);
        return field;
    }

    @Test
    public void bitFieldsShareTheirStorage()
    {
        PrimitiveArray storage = new PrimitiveArray(new UInt8(), 2);
        BitField low = field(storage, 0, 3);
        BitField high = field(storage, 3, 5);
        BitField across = field(storage, 6, 4);
        storage.setElement(1, new UInt8((short) 0xF0));

        low.setValue(5);
        high.setValue(0x1F);
        // Low takes bits 0-2 as 101 and high takes bits 3-7 as 11111, giving 0xFD, while byte 1
        // keeps 0xF0.
        assertArrayEquals(new byte[] {(byte) 0xFD, (byte) 0xF0}, storage.getBytes());
        low.setValue(0xA);
        // 0xA is 1010 and only its low three bits, 010, fit, so getValue gives 2 and byte 0
        // becomes 0xFA.
        assertEquals(2, low.getValue());
        assertEquals(0x1F, high.getValue());

        across.setValue(0x6);
        // Bits 6-9 get 0110. Byte 0 goes from 0xFA to 0xBA, and bit 0 of byte 1 is set, giving
        // 0xF1. High now reads 10111, which is 0x17.
        assertArrayEquals(new byte[] {(byte) 0xBA, (byte) 0xF1}, storage.getBytes());
        assertEquals(0x6, across.getValue());
        assertEquals(0x17, high.getValue());
        assertEquals("23", high.toString());

        BitField other = field(new PrimitiveArray(new UInt8(), 1), 0, 3);
        other.setValue(6);
        // These are equal by value even though their storage and width differ, but neither equals
        // an Int64 of the same value.
        assertEquals(across, other);
        assertNotEquals(across, low);
        assertNotEquals(across, new Int64(6));
    }
}
