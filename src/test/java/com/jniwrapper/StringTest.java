/*
 * Checks the byte layout and read limits of AnsiString and of AnsiStringArray. In an
 * AnsiStringArray each string ends with a zero and the list ends with one more.
 */
package com.jniwrapper;

import static org.junit.Assert.*;

import org.junit.Test;

public class StringTest
{
    private static DataBuffer buffer(byte[] bytes)
    {
        return DataBufferFactory.getInstance().createArrayBuffer(bytes);
    }

    @Test
    public void ansiStringWritesAndReadsUpToItsTerminator()
    {
        AnsiString hello = new AnsiString("hello");
        // Five characters plus the terminator make 6 bytes.
        assertEquals(6, hello.getLength());
        byte[] bytes = new byte[8];
        bytes[7] = 1;
        hello.write(buffer(bytes), 1, false);
        // Bytes 0 and 7 are unchanged, so write covers exactly the six bytes from offset 1.
        assertArrayEquals("\0hello\0\1".getBytes(), bytes);

        AnsiString read = new AnsiString(6);
        read.read(buffer("abc\0xyz".getBytes()), 0, false);
        assertEquals("abc", read.getValue());
        read.read(buffer("0123456789".getBytes()), 0, false);
        // With no zero in the source, read stops at the length of 6 bytes.
        assertEquals("012345", read.getValue());
        read.setValue("ab");
        assertEquals("ab", read.getValue());

        AnsiString copy = (AnsiString) hello.clone();
        assertEquals("hello", copy.getValue());
        assertEquals(6, copy.getLength());
        assertEquals(8, new AnsiString(8).getLength());
        assertEquals("", new AnsiString(8).getValue());
    }

    @Test
    public void ansiStringArrayIsClosedByOneMoreTerminator()
    {
        AnsiStringArray array = new AnsiStringArray(new String[] {"ab", "c"});
        byte[] bytes = new byte[6];
        array.write(buffer(bytes), 0, false);
        assertArrayEquals("ab\0c\0\0".getBytes(), bytes);

        AnsiStringArray read = new AnsiStringArray(10);
        // Reading stops at the empty string after "yz", so "w" is not part of the list.
        read.read(buffer("x\0yz\0\0w\0\0".getBytes()), 0, false);
        assertArrayEquals(new String[] {"x", "yz"}, read.getValue());
        byte[] written = new byte[10];
        read.write(buffer(written), 0, false);
        // The list fills the first 6 bytes, and the 10-byte buffer is zero after it.
        assertArrayEquals("x\0yz\0\0\0\0\0\0".getBytes(), written);

        AnsiStringArray empty = new AnsiStringArray(new String[0]);
        // An empty list is just the closing terminator.
        assertEquals(1, empty.getLength());
        assertEquals(0, empty.getValue().length);

        AnsiStringArray copy = (AnsiStringArray) array.clone();
        assertArrayEquals(new String[] {"ab", "c"}, copy.getValue());
        assertEquals(6, copy.getLength());
    }
}
