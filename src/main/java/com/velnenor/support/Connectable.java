package com.velnenor.support;

/**
 * Service to check the network state.
 */
public interface Connectable {

    /**
     * Reports whether an network connection is available
     *
     * @return true if a network connection is available, false otherwise
     */
    boolean isConnected();

    /**
     * Cleans up the connectivity monitoring state
     */
    void cleanup();
}
