package com.velnenor.support.interfaces;

/**
 * Callback for listening for any change in {@link androidx.browser.customtabs.CustomTabsService} connectivity.
 * This must be implemented by any component that might initiate the use of a {@link androidx.browser.customtabs.CustomTabsService}
 */
public interface CustomTabsConnectivityCallback {
    /**
     * Fires when {@link androidx.browser.customtabs.CustomTabsService} connectivity changes.
     * @param connected if true, will be connected
     */
    void onConnectivityChanged(boolean connected);
}
