/*
 * Rejects repeated clicks that come within a set delay, one second by default, of the last
 * accepted click.
 */
package com.velnenor.support.util;

import android.os.SystemClock;

public class ClickDelayHelper {
    private static final long DEFAULT_CLICK_DELAY = 1000;

    private long mLastClick;
    private long mClickDelay;

    public ClickDelayHelper() {
        this(DEFAULT_CLICK_DELAY);
    }

    public ClickDelayHelper(long clickDelay) {
        mClickDelay = clickDelay;
    }

    public boolean click() {
        long now = SystemClock.elapsedRealtime();
        // The comparison is strict, so with a delay of 1000, a click exactly 1000 ms after the
        // last accepted one is still rejected.
        if ((now - mLastClick) > mClickDelay) {
            mLastClick = now;
            return true;
        }
        return false;
    }
}
