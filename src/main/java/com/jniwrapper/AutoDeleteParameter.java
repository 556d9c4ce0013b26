package com.jniwrapper;

/**
 * Provides control class instance deletion at the time of parameter removal from function arguments list.  
 */
public interface AutoDeleteParameter
{
    /**
     * Forces the removal of class instance at the moment of parameter deletion from the arguments list
     */
    void setAutoDelete(boolean autoDelete);

    /**
     * Reads the class instance removal status
     */
    boolean isAutoDelete(); 
}
