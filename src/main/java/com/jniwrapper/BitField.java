package com.jniwrapper;

import com.jniwrapper.util.FlagSet;

/**
 * A bit field.
 *  
 */
public class BitField extends DelegatingParameter implements IntegerParameter
{
    /**
     * Storage
     */
    private PrimitiveArray storage;

    /**
     * Index of the first bit (zero-based).
     */
    private int bitIndex;

    /**
     * Bit count.
     */
    private int bitCount = 1;

    /**
     * Copies bit count and index only. storage stays null until setStorage, and getValue or
     * setValue throw NullPointerException before then.
     */
    BitField(BitField src)
    {
        this(src.bitCount);
        bitIndex = src.bitIndex;        
    }

    /**
     * Creates a bit field with an arbitrary number of bits.
     */
    public BitField(int bitCount)
    {
        super(new Int());
        this.bitCount = bitCount;
    }

    /**
     * Returns the first bit index (zero-based count).
     */
    public int getBitIndex()
    {
        return bitIndex;
    }

    void setBitIndex(int bitIndex)
    {
        this.bitIndex = bitIndex;
    }

    /**
     * Returns the bit count.
     */
    public int getBitCount()
    {
        return bitCount;
    }

    /**
     * Assembles bytes lowest first into a long. On PPC the array is reversed first, so big-endian
     * storage yields the same number.
     */
    static long bytesToLong(byte[] arr)
    {
        long res = 0L;

        byte[] lowFirst = arr;

        if (PlatformContext.isPPC())
        {
            lowFirst = new byte[arr.length];
            for (int i = 0; i < lowFirst.length; i++)
            {
                lowFirst[i] = arr[arr.length - i - 1];
            }
        }

        for (int i = 0; i < lowFirst.length; i++)
        {
            res += ((long) lowFirst[i] & 0xffL) << (8 * i);
        }
        return res;
    }

    /**
     * Splits value into numBytes bytes, lowest first, reversed on PPC to match bytesToLong.
     */
    static UInt8[] toUInt8Array(long value, int numBytes)
    {
        UInt8[] result = new UInt8[numBytes];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = new UInt8((byte) value);
            value = value >> 8;

        }

        if (PlatformContext.isPPC())
        {
            UInt8[] reversed = new UInt8[numBytes];
            for (int i = 0; i < reversed.length; i++)
            {
                reversed[i] = result[result.length - i - 1];
            }
            return reversed;
        }

        return result;
    }

    /**
     * Returns the value of the bit field as an unsigned long value.
     */
    public long getValue()
    {
        byte[] bytes = storage.getBytes();
        FlagSet set = new FlagSet(bytesToLong(bytes));
        int firstBit;
        if (PlatformContext.isPPC())
        {
            // On PPC the bits are counted from the other end. Example: 4 bytes, bitIndex 3,
            // bitCount 2 gives 32 - 3 - 2 = 27.
            firstBit = bytes.length * 8 - bitIndex - bitCount;
        }
        else
        {
            firstBit = bitIndex;
        }
        return set.getBits(firstBit, firstBit + bitCount - 1);
    }

    /**
     * Sets the value of the bit field.
     */
    public void setValue(long value)
    {
        byte[] bytes = storage.getBytes();
        FlagSet set = new FlagSet(bytesToLong(bytes));
        int firstBit;
        if (PlatformContext.isPPC())
        {
            firstBit = bytes.length * 8 - bitIndex - bitCount;
        }
        else
        {
            firstBit = bitIndex;
        }
        // Read-modify-write: bits outside the field keep their values, and every storage byte is
        // written back.
        set.setBits(firstBit, firstBit + bitCount - 1, value);
        UInt8[] newBytes = toUInt8Array(set.getFlags(), bytes.length);

        for (int i = 0; i < newBytes.length; i++)
            storage.setElement(i, newBytes[i]);
    }

    PrimitiveArray getStorage()
    {
        return storage;
    }

    void setStorage(PrimitiveArray storage)
    {
        this.storage = storage;
    }

    /**
     * Compares the value of this bit field with the value of another bit field.
     * Returns false for objects that are not bit fields.
     */
    public boolean equals(Object obj)
    {
        if (obj instanceof BitField)
        {
            // Compares field values only, not position or width.
            return getValue() == ((BitField) obj).getValue();
        }
        return false;
    }

    public String toString()
    {
        return new Int64(getValue()).toString();
    }

    public Object clone()
    {
        return new BitField(this);
    }
}
