/*
 * Callback set for an offline screen; each method takes no arguments and returns nothing.
 */
package com.velnenor.support.interfaces;

public interface OfflineActionListener {
    void onRetry();
    void onWiFi();
    void onData();
    void onDenyCTA();
}
