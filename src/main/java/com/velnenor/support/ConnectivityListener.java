package com.velnenor.support;

/**
 * Interface definition for a callback to be invoked when a connectivity event occurs
 */
public interface ConnectivityListener {

    /**
     * Called when connectivity state changes
     *
     * @param isConnected true if connectivity is available, false otherwise
     */
    void onConnectivityChanged(boolean isConnected);

}
