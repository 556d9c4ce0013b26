/*
 * Checks that signed integers of each width keep their sign, layout and round trip, and that UInt8
 * wraps around. Also covers PrimitiveArray conversion and resizing of its elements, and FlagSet
 * bit ranges.
 */
package com.jniwrapper;

import static org.junit.Assert.*;

import com.jniwrapper.util.FlagSet;
import org.junit.Test;

public class IntegerTest
{
    @Test
    public void eachWidthKeepsItsSign()
    {
        AbstractInteger[] values = {new Int8(), new Int16(), new Int32(), new Int(), new Int64()};
        int[] lengths = {1, 2, 4, 4, 8};
        DataBuffer buffer = DataBufferFactory.getInstance().createArrayBuffer(new byte[10]);
        for (int i = 0; i < values.length; i++)
        {
            assertEquals(lengths[i], values[i].getLength());
            values[i].setValue(-5);
            values[i].write(buffer, 1, false);
            assertEquals(-5, buffer.readByte(1));
            // Offset lengths[i] holds the value's last byte. For a one-byte value that is -5
            // itself; otherwise it is a sign-extension byte 0xFF, which reads as -1.
            assertEquals(lengths[i] == 1 ? -5 : -1, buffer.readByte(lengths[i]));
            // The byte just past the value must be untouched.
            assertEquals(0, buffer.readByte(lengths[i] + 1));
            AbstractInteger read = (AbstractInteger) values[i].clone();
            read.setValue(0);
            read.read(buffer, 1, false);
            assertEquals(-5, read.getValue());
            assertEquals("-5", read.toString());
            assertEquals(values[i], read);
            assertEquals(values[i].hashCode(), read.hashCode());
            // Clears bytes 1-9 so the next width starts on zeros.
            buffer.writeLong(1, 0);
            buffer.writeByte(9, (byte) 0);
        }
        // Int and Int32 have the same length yet are not equal, so equality depends on the class.
        assertFalse(new Int().equals(new Int32()));
    }

    @Test
    public void uint8IsUnsigned()
    {
        UInt8 value = new UInt8((short) -1);
        assertEquals(255, value.getValue());
        DataBuffer buffer = DataBufferFactory.getInstance().createArrayBuffer(new byte[] {(byte) 0xFE});
        value.read(buffer, 0, false);
        assertEquals(254, value.getValue());
        // 300 wraps to 300 - 256 = 44.
        assertEquals(44, new UInt8((short) 300).getValue());
    }

    @Test
    public void primitiveArrayElements()
    {
        PrimitiveArray array = new PrimitiveArray(new Int16(), 2);
        // Elements are converted to Int16: -300 fits, and the UInt8 200 becomes 200.
        array.setElement(1, new Int64(-300));
        array.setElement(0, new UInt8((short) 200));
        assertEquals(2, array.getElementCount());
        // Two Int16 elements at 2 bytes each make 4 bytes.
        assertEquals(4, array.getLength());
        assertEquals(-300, ((Int16) array.getElement(1)).getValue());
        Parameter[] elements = array.toParameterArray();
        assertEquals(200, ((IntegerParameter) elements[0]).getValue());
        assertEquals(-300, ((IntegerParameter) elements[1]).getValue());

        // Growing to three elements keeps the existing ones and adds a zero element.
        array.setElementCount(3);
        assertEquals(6, array.getBytes().length);
        assertEquals(0, ((IntegerParameter) array.getElement(2)).getValue());
        assertEquals(-300, ((IntegerParameter) array.getElement(1)).getValue());

        array.fromParameterArray(new Parameter[] {new Int8(), new Int64(7)});
        assertEquals(2, array.getElementCount());
        assertEquals(7, ((IntegerParameter) array.getElement(1)).getValue());
        array.forceElementCount(1);
        assertEquals(1, array.toParameterArray().length);

        array.setElement(0, new Int64(0x0102));
        byte[] bytes = new byte[4];
        array.write(DataBufferFactory.getInstance().createArrayBuffer(bytes), 1, false);
        // Int16 0x0102 is written at offset 1 in little-endian order, 02 then 01.
        assertArrayEquals(new byte[] {0, 2, 1, 0}, bytes);
        array.read(DataBufferFactory.getInstance().createArrayBuffer(new byte[] {5, 0}), 0, false);
        assertEquals(5, ((IntegerParameter) array.getElement(0)).getValue());
    }

    @Test
    public void flagSetBitRanges()
    {
        FlagSet set = new FlagSet(0xF0);
        assertEquals(0xF, set.getBits(4, 7));
        assertEquals(6, set.getBits(3, 5));
        // 0xFA & 0b111 is 2, shifted left by 2 to give 0x08. Clearing bits 2-4 of 0xF0 gives 0xE0,
        // and 0xE0 | 0x08 = 0xE8.
        set.setBits(2, 4, 0xFA);
        assertEquals(0xE8, set.getFlags());
        // A 64-bit range takes the all-ones mask, since 1L << 64 wraps to 1L in Java.
        set.setBits(0, 63, -1L);
        assertEquals(-1L, set.getBits(0, 63));
        // >>> shifts the sign bit down without sign extension, so bit 63 reads as 1.
        assertEquals(1, set.getBits(63, 63));
    }
}
