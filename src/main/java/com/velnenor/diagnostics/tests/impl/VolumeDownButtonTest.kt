/*
 * Tests the volume down key by supplying ButtonTest with its key code and the view state creator
 * for this button. The shared test flow lives in ButtonTest.
 */
package com.velnenor.diagnostics.tests.impl

import android.app.Activity
import android.view.KeyEvent
import com.velnenor.diagnostics.tests.TestData
import com.velnenor.diagnostics.tests.buttontest.ButtonTest
import com.velnenor.diagnostics.tests.buttontest.ButtonTestViewStateCreator
import com.velnenor.diagnostics.tests.buttontest.volumedownbutton.VolumeDownButtonTestViewStateCreator
import com.velnenor.support.databinding.TestPhoneBinding

class VolumeDownButtonTest(binding: TestPhoneBinding, parent: Activity, testData: TestData) :
    ButtonTest(binding, parent, testData) {

    override fun getViewStateCreator(): ButtonTestViewStateCreator =
        VolumeDownButtonTestViewStateCreator()

    /**
     * KEYCODE_VOLUME_DOWN is the key event this test waits for.
     */
    override fun getTestButtonCode(): Int = KeyEvent.KEYCODE_VOLUME_DOWN
}
