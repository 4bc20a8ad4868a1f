package com.velnenor.diagnostics.listeners;

/**
 * An interface to be attached to the event handlers if interested in test finish.
 */
public interface OnTestFinishListener {

    /**
     * Fired on the event where the test is considered finished.
     *
     * @param time of test completion.
     */
    void onTestFinished(long time);
}
