package com.jniwrapper;

/**
 * Thrown when a parameter is written to or read from memory that may not be accessed.
 */
public class MemoryAccessViolationException extends Exception
{
}
