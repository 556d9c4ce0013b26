package com.jniwrapper.util;

/**
 * A set of up to 64 flags held in a long, read and written by bit ranges.
 */
public class FlagSet
{
    private long flags;

    public FlagSet(long flags)
    {
        this.flags = flags;
    }

    public long getFlags()
    {
        return flags;
    }

    /**
     * Returns bits from to to, both included, shifted down so that bit from is bit 0.
     */
    public long getBits(int from, int to)
    {
        return (flags >>> from) & mask(from, to);
    }

    /**
     * Replaces bits from to to, both included, with the low bits of value; bits of value beyond
     * the range's width are dropped.
     */
    public void setBits(int from, int to, long value)
    {
        long mask = mask(from, to);
        flags = (flags & ~(mask << from)) | ((value & mask) << from);
    }

    private static long mask(int from, int to)
    {
        return to - from >= 63 ? -1L : (1L << (to - from + 1)) - 1;
    }
}
