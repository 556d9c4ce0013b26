package com.jniwrapper;

/**
 * Sizes and traits of the platform the JVM runs on, read from its system properties.
 */
class PlatformContext
{
    private static final String OS_ARCH = System.getProperty("os.arch", "").toLowerCase();
    private static final String OS_NAME = System.getProperty("os.name", "").toLowerCase();

    /**
     * Returns the size of one ANSI character in bytes.
     */
    public static int getCharLength()
    {
        return 1;
    }

    /**
     * Returns the size of a C bool in bytes: 4 on PowerPC Mac OS, 1 elsewhere.
     */
    public static int getBoolLength()
    {
        return isPPC() && isMacOS() ? 4 : 1;
    }

    /**
     * Returns the size of a native pointer in bytes.
     */
    public static int getPointerLength()
    {
        return Integer.getInteger("sun.arch.data.model", 32).intValue() / 8;
    }

    /**
     * Tells whether the processor is a PowerPC.
     */
    public static boolean isPPC()
    {
        return OS_ARCH.startsWith("ppc") || OS_ARCH.startsWith("powerpc");
    }

    /**
     * Tells whether the system is Mac OS.
     */
    public static boolean isMacOS()
    {
        return OS_NAME.startsWith("mac");
    }
}
