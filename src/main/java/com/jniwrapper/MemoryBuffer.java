package com.jniwrapper;

/**
 * A DataBuffer over native memory.
 */
public interface MemoryBuffer extends DataBuffer
{
    /**
     * Returns the native address of the memory's first byte.
     */
    long getAddress();
}
