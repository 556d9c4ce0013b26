package com.jniwrapper;

import java.nio.ByteOrder;

/**
 * Creates the buffers that parameters live in: array buffers over Java byte arrays, and memory
 * buffers over native memory. getInstance() hands out the factory that suits the running JVM.
 */
public abstract class DataBufferFactory
{
    private static final DataBufferFactory instance = createFactory();

    /**
     * Returns the factory for this JVM: BufferFactory13 where java.nio is missing,
     * BufferFactory14Unsafe on a 32-bit little-endian JVM with sun.misc.Unsafe, whose array
     * buffers store 4-byte pointers, and BufferFactory14 everywhere else.
     */
    public static DataBufferFactory getInstance()
    {
        return instance;
    }

    private static DataBufferFactory createFactory()
    {
        if (!isClassPresent("java.nio.ByteBuffer"))
            return new BufferFactory13();
        if (isClassPresent("sun.misc.Unsafe") && PlatformContext.getPointerLength() == 4
            && ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN)
            return new BufferFactory14Unsafe();
        return new BufferFactory14();
    }

    private static boolean isClassPresent(String name)
    {
        try
        {
            Class.forName(name);
            return true;
        }
        catch (ClassNotFoundException e)
        {
            return false;
        }
    }

    /**
     * Returns a buffer over bytes, which it shares.
     */
    public abstract DataBuffer createArrayBuffer(byte[] bytes);

    /**
     * Returns a buffer over bytes for a parameter's own value.
     */
    public abstract DataBuffer createParameterBuffer(byte[] bytes);

    /**
     * Allocates size bytes of zeroed native memory.
     */
    public abstract MemoryBuffer allocateMemoryBuffer(int size);

    /**
     * Allocates size bytes of zeroed native memory for a parameter's own value.
     */
    public abstract MemoryBuffer allocateParameterBuffer(int size);

    /**
     * Returns a buffer over size bytes of native memory at address, which it does not own.
     */
    public abstract MemoryBuffer createExternMemoryBuffer(long address, int size);

    /**
     * Returns a buffer over size bytes of native memory at address for a parameter's value.
     */
    public abstract MemoryBuffer createExternPrarameterBuffer(long address, int size);
}
