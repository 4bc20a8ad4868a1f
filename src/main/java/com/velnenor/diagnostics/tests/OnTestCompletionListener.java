package com.velnenor.diagnostics.tests;

/**
 * Listener used for handling test end events.
 */
public interface OnTestCompletionListener {
    /**
     * Called when test is completed.
     */
    void onTestDone();

    /**
     * Called on test timeout, this is in effect a test fail.
     */
    void onTestTimeout();
}
