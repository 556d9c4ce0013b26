/*
 * Checks that an AbstractFloat subclass writes, reads, prints and sizes itself through its own
 * byte conversion, which here is a big-endian double.
 */
package com.jniwrapper;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;

import org.junit.Test;

public class AbstractFloatTest
{
    /**
     * A caller's 8-byte double, big-endian in its bytes.
     */
    static class BigEndianDouble extends AbstractFloat
    {
        BigEndianDouble(double value)
        {
            // The 8 passed here is the byte length that getLength reports at the end of the test.
            super(value, 8);
        }

        protected double convertToDouble(byte[] bytes)
        {
            return ByteBuffer.wrap(bytes).getDouble();
        }

        protected byte[] convertToBytes(double value)
        {
            return ByteBuffer.allocate(8).putDouble(value).array();
        }
    }

    @Test
    public void writesAndReadsItsBytes() throws Exception
    {
        BigEndianDouble value = new BigEndianDouble(1.5);
        value.setValue(2.5);
        byte[] bytes = new byte[10];
        // Offset 1 in a 10-byte array puts the eight value bytes at indexes 1 through 8.
        value.write(new ByteArrayBuffer(bytes), 1, false);
        assertEquals(2.5, ByteBuffer.wrap(bytes, 1, 8).getDouble(), 0);

        // The double goes in at absolute index 2, so read must start there to find -0.25.
        ByteBuffer.wrap(bytes).putDouble(2, -0.25);
        value.read(new ByteArrayBuffer(bytes), 2, false);
        assertEquals(-0.25, value.getValue(), 0);
        assertEquals("-0.25", value.toString());
        assertEquals(8, value.getLength());
    }
}
