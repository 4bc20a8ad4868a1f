/*
 * Maps a TestId to the AbstractTest subclass that runs it. The single function first builds a
 * TestData from the id and the parent activity. It then passes the screen binding, the activity
 * and that data to the chosen constructor. Only the camera button test also receives the shared
 * preferences.
 */
package com.velnenor.diagnostics.tests

import android.app.Activity
import android.content.SharedPreferences
import com.velnenor.diagnostics.tests.impl.AccelerometerTest
import com.velnenor.diagnostics.tests.impl.BluetoothTest
import com.velnenor.diagnostics.tests.impl.CameraButtonTest
import com.velnenor.diagnostics.tests.impl.CameraTest
import com.velnenor.diagnostics.tests.impl.ChargingTest
import com.velnenor.diagnostics.tests.impl.DisplayTest
import com.velnenor.diagnostics.tests.impl.FingerPrintTest
import com.velnenor.diagnostics.tests.impl.FlashLightTest
import com.velnenor.diagnostics.tests.impl.FrontCameraTest
import com.velnenor.diagnostics.tests.impl.GnssLocationTest
import com.velnenor.diagnostics.tests.impl.GyroscopeTest
import com.velnenor.diagnostics.tests.impl.LightSensorTest
import com.velnenor.diagnostics.tests.impl.MediaTest
import com.velnenor.diagnostics.tests.impl.NfcTest
import com.velnenor.diagnostics.tests.impl.ProximitySensorTest
import com.velnenor.diagnostics.tests.impl.SdCardTest
import com.velnenor.diagnostics.tests.impl.SimCardTest
import com.velnenor.diagnostics.tests.impl.TouchScreenTest
import com.velnenor.diagnostics.tests.impl.VibratorTest
import com.velnenor.diagnostics.tests.impl.VolumeDownButtonTest
import com.velnenor.diagnostics.tests.impl.VolumeUpButtonTest
import com.velnenor.diagnostics.tests.impl.WifiTest
import com.velnenor.support.databinding.TestPhoneBinding

/**
 * Creates a test instance according to given test id
 *
 * @param binding the binding for the current screen
 * @param parent the parent activity of the new test
 * @param testId the test id for which we instantiating a test
 * @param mSharedPrefs shared preferences
 * @return a test instance according to given test id
 */
fun createTest(
    binding: TestPhoneBinding,
    parent: Activity,
    testId: TestId,
    mSharedPrefs: SharedPreferences
): AbstractTest {
    // The data is built once, before the branch, so every test type gets a TestData created the
    // same way from its id.
    val data = TestData.createWith(testId, parent)
    // Each listed id selects one constructor. Any TestId without its own branch reaches the final
    // else and gets an SdCardTest, so a new id needs a branch here to run a test of its own.
    return when (testId) {
        TestId.CAMERA -> CameraTest(binding, parent, data)
        TestId.FRONT_CAMERA -> FrontCameraTest(binding, parent, data)
        TestId.FLASH -> FlashLightTest(binding, parent, data)
        // This is the only branch that uses mSharedPrefs; every other test is built without it.
        TestId.CAMERA_BUTTON -> CameraButtonTest(binding, parent, data, mSharedPrefs)
        TestId.CHARGER -> ChargingTest(binding, parent, data)
        TestId.VIBRATOR -> VibratorTest(binding, parent, data)
        TestId.DISPLAY -> DisplayTest(binding, parent, data)
        TestId.TOUCH_SCREEN -> TouchScreenTest(binding, parent, data)
        TestId.LIGHT_SENSOR -> LightSensorTest(binding, parent, data)
        TestId.MEDIA -> MediaTest(binding, parent, data)
        TestId.PROXIMITY -> ProximitySensorTest(binding, parent, data)
        TestId.GPS -> GnssLocationTest(binding, parent, data)
        TestId.VOLUME_UP_BUTTON -> VolumeUpButtonTest(binding, parent, data)
        TestId.VOLUME_DOWN_BUTTON -> VolumeDownButtonTest(binding, parent, data)
        TestId.GYROSCOPE -> GyroscopeTest(binding, parent, data)
        TestId.ACCELEROMETER -> AccelerometerTest(binding, parent, data)
        TestId.BLUETOOTH -> BluetoothTest(binding, parent, data)
        TestId.WIFI -> WifiTest(binding, parent, data)
        // Both SIM ids build the same SimCardTest class. The two tests differ only through the
        // TestData created from each id.
        TestId.SIM_CARD, TestId.SIM_CARD_2 -> SimCardTest(binding, parent, data)
        TestId.FINGERPRINT -> FingerPrintTest(binding, parent, data)
        TestId.NFC -> NfcTest(binding, parent, data)
        else -> SdCardTest(binding, parent, data)
    }
}
