/*
 * Runs the same width, pointer, array and resize checks on the little-endian ByteArrayBuffer and
 * the big-endian ByteArrayBufferBE, each over its own 9-byte array. Also checks that
 * SingleBlockBuffer handles single bytes and a whole-range array, but throws on the partial array
 * read, the int write and the resize tried here.
 */
package com.jniwrapper;

import static org.junit.Assert.*;

import org.junit.Test;

public class BufferTest
{
    /**
     * Writes each width and a pointer at 1 and checks the bytes, then reads them back.
     */
    private static void checkWidths(DataBuffer buffer, byte[] bytes, boolean bigEndian)
    {
        buffer.writeShort(1, (short) 0x1234);
        assertArrayEquals(bigEndian ? new byte[] {0x12, 0x34} : new byte[] {0x34, 0x12},
                          new byte[] {bytes[1], bytes[2]});
        assertEquals((short) 0x1234, buffer.readShort(1));
        buffer.writeShort(1, (short) -2);
        assertEquals(-2, buffer.readShort(1));
        buffer.writeInt(1, 0x12345678);
        assertEquals(bigEndian ? 0x12 : 0x78, bytes[1]);
        assertEquals(0x12345678, buffer.readInt(1));
        buffer.writeLong(1, 0x1122334455667788L);
        // The cast makes the expected value the signed byte -120 that bytes[1] holds.
        assertEquals(bigEndian ? 0x11 : (byte) 0x88, bytes[1]);
        assertEquals(0x1122334455667788L, buffer.readLong(1));
        buffer.writeLong(1, -3);
        assertEquals(-3, buffer.readLong(1));
        buffer.writeByte(0, (byte) -1);
        assertEquals(-1, buffer.readByte(0));
        buffer.writePointer(1, 0x1000000A0L);
        // Reading back 0xA0 means these buffers keep only the low 32 bits of a pointer.
        assertEquals(0xA0, buffer.readPointer(1));
        buffer.writeCallbackReference(1, 0xB0);
        assertEquals(0xB0, buffer.readCallbackReference(1));
    }

    private static void checkArraysAndResize(DataBuffer buffer)
    {
        // Copies source bytes 1 and 2, the values 1 and 2, to offsets 1 and 2.
        buffer.writeByteArray(1, new byte[] {9, 1, 2, 9}, 1, 2);
        buffer.writeByteArray(3, new byte[] {3});
        assertArrayEquals(new byte[] {1, 2, 3}, buffer.readByteArray(1, 3));
        byte[] out = new byte[4];
        // Two bytes from offset 2 go into out at index 1, leaving both ends of out at 0.
        buffer.readByteArray(2, out, 1, 2);
        assertArrayEquals(new byte[] {0, 2, 3, 0}, out);
        buffer.resize(12);
        // Growing to 12 bytes keeps bytes 1-3 and fills the new bytes with zeros.
        assertArrayEquals(new byte[] {1, 2, 3, 0, 0, 0, 0, 0, 0, 0, 0}, buffer.readByteArray(1, 11));
        buffer.resize(3);
        // Shrinking to 3 keeps offsets 0-2, so only 1 and 2 remain from offset 1.
        assertArrayEquals(new byte[] {1, 2}, buffer.readByteArray(1, 2));
    }

    @Test
    public void byteArrayBufferIsLittleEndian()
    {
        byte[] bytes = new byte[9];
        checkWidths(new ByteArrayBuffer(bytes), bytes, false);
        checkArraysAndResize(new ByteArrayBuffer(new byte[9]));
    }

    @Test
    public void byteArrayBufferBEIsBigEndian()
    {
        byte[] bytes = new byte[9];
        checkWidths(new ByteArrayBufferBE(bytes), bytes, true);
        checkArraysAndResize(new ByteArrayBufferBE(new byte[9]));
    }

    @Test
    public void abstractBufferRefusesWhatASubclassLacks()
    {
        SingleBlockBuffer buffer = new SingleBlockBuffer(4);
        buffer.writeByteArray(0, new byte[] {1, 2});
        buffer.writeByte(3, (byte) 4);
        assertArrayEquals(new byte[] {1, 2, 0, 4}, buffer.readByteArray(0, 4));
        assertEquals(2, buffer.readByte(1));
        try
        {
            // The four bytes were read whole from offset 0 above, but a two-byte read at offset 1
            // is refused.
            buffer.readByteArray(1, 2);
            fail();
        }
        catch (IllegalArgumentException e)
        {
        }
        try
        {
            buffer.writeInt(0, 1);
            fail();
        }
        catch (UnsupportedOperationException e)
        {
            assertEquals("Method writeInt() is not implemented", e.getMessage());
        }
        try
        {
            buffer.resize(8);
            fail();
        }
        catch (UnsupportedOperationException e)
        {
        }
    }
}
