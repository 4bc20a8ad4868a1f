/*
 * Holds one legacy Camera in a static field for as long as the torch is on. Switching on opens it
 * once and sets the torch mode; switching off clears the mode, stops the preview and releases it.
 * The method is synchronized on the class, so calls from different threads take turns on the
 * shared handle.
 */
package com.velnenor.diagnostics.utilities;

import android.hardware.Camera;
import android.util.Log;

/**
 * Switches the torch through the legacy camera API. Used when the device does not declare the
 * camera flash feature, so the camera2 torch mode is not available.
 */
@SuppressWarnings("deprecation")
public class FlashlightManager {

    /**
     * Non-null only while this class holds the camera; every switch-off and every failure sets it
     * back to null.
     */
    private static Camera sCamera;

    private FlashlightManager() {
        // Class only contains static methods and should not be instantiated
    }

    /**
     * Turns the torch on or off. Failures (no camera, camera in use, no torch mode) are logged
     * and leave the torch off.
     */
    public static synchronized void setFlashlight(boolean on) {
        try {
            if (on) {
                if (sCamera == null) {
                    sCamera = Camera.open();
                }
                // Camera.open() returns null on a device without a back-facing camera, and the
                // call then ends quietly.
                if (sCamera == null) {
                    return;
                }
                Camera.Parameters parameters = sCamera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                sCamera.setParameters(parameters);
                sCamera.startPreview();
            } else if (sCamera != null) {
                Camera.Parameters parameters = sCamera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                sCamera.setParameters(parameters);
                sCamera.stopPreview();
                sCamera.release();
                sCamera = null;
            }
        } catch (RuntimeException e) {
            Log.e(Constants.LOG_TAG, "Could not switch the flashlight " + (on ? "on" : "off"), e);
            // Releasing on any failure keeps the camera from staying held, so the next switch-on
            // opens it afresh.
            if (sCamera != null) {
                sCamera.release();
                sCamera = null;
            }
        }
    }
}
