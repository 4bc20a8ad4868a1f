/*
 * Writes error messages to the Android log under one fixed tag; a private constructor blocks
 * instances.
 */
package com.velnenor.xperiaservices.lib.common;

import android.util.Log;

/**
 * Log output of the Xperia Services client library.
 */
public final class Logger {
    private static final String TAG = "XperiaServicesLib";

    private Logger() {
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
