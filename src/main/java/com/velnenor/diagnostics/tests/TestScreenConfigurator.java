package com.velnenor.diagnostics.tests;

/**
 * A component responsible of editing screen properties.
 */
public interface TestScreenConfigurator {
    /**
     * Requests keeping the screen visible, preventing it falling asleep.
     */
    void requestKeepScreenOn();

    /**
     * Release the request for keeping the screen active.
     */
    void releaseKeepScreenOn();

    /**
     * Requests the screen brightness to be a max
     */
    void requestMaxScreenBrightness();

    /**
     * Release the request for max screen brightness.
     * Restores the value set by user before requesting the max brightness.
     */
    void releaseMaxScreenBrightness();

}
