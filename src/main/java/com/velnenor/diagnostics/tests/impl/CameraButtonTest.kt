/*
 * Adapts the shared button test to the hardware camera key by supplying its key code and a
 * camera-specific view-state creator. While the test is in the foreground, screenshot shutter
 * feedback is turned off, and it is put back on pause. Both InDeviceUtils calls get the same
 * shared preferences and the same preference key. The matching key is what lets the restore call
 * find the setting saved when the shutter was turned off.
 */
package com.velnenor.diagnostics.tests.impl

import android.app.Activity
import android.content.SharedPreferences
import android.view.KeyEvent
import com.velnenor.diagnostics.tests.TestData
import com.velnenor.diagnostics.tests.buttontest.ButtonTest
import com.velnenor.diagnostics.tests.buttontest.ButtonTestViewStateCreator
import com.velnenor.diagnostics.tests.buttontest.camerabutton.CameraButtonTestViewStateCreator
import com.velnenor.support.databinding.TestPhoneBinding
import com.velnenor.support.util.InDeviceUtils

/**
 * Tests the Camera Button.
 *
 *
 * Handles screenshot between tests.
 */
class CameraButtonTest(
    binding: TestPhoneBinding, parent: Activity, testData: TestData,
    val mSharedPrefs: SharedPreferences
) :
    ButtonTest(binding, parent, testData) {

    private val viewStateCreator = CameraButtonTestViewStateCreator()

    /**
     * ButtonTest reads this through getTestButtonCode to know which key press counts for this
     * test.
     */
    private val testButtonCode = KeyEvent.KEYCODE_CAMERA

    override fun resume() {
        super.resume()
        // disable screenshot shutter feedback
        InDeviceUtils.disableScreenshotShutter(
            context, mSharedPrefs,
            KEY_DEFAULT_SCREENSHOT_SHUTTER
        )
    }

    override fun pause() {
        super.pause()
        // restore screenshot shutter setting
        InDeviceUtils.setDefaultScreenshotShutter(
            context, mSharedPrefs,
            KEY_DEFAULT_SCREENSHOT_SHUTTER
        )
    }

    override fun getViewStateCreator(): ButtonTestViewStateCreator {
        return viewStateCreator
    }

    override fun getTestButtonCode(): Int {
        return testButtonCode
    }

    companion object {
        /**
         * The disable and restore calls must use this same key, or the restore would not find the
         * setting saved by the disable.
         */
        const val KEY_DEFAULT_SCREENSHOT_SHUTTER = "defaultScreenshotShutter"
    }
}
