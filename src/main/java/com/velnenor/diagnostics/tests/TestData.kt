/*
 * Builds the model for one diagnostic test in the list. createWith passes a TestId to a private
 * factory, which fills in the step count, any permission request and call-to-action, the name and
 * icon resources, an optional timeout and the feedback-screen flag. Every factory reads the latest
 * stored result through getLatestTestResult, and toInt turns that result into 1, 0 or 99. Hardware
 * support and user restrictions are checked on the device when the object is created. So each
 * TestData is a snapshot of the database and device state at the moment createWith ran.
 */
package com.velnenor.diagnostics.tests

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.UserManager
import android.os.Vibrator
import android.telephony.TelephonyManager
import android.view.KeyCharacterMap
import android.view.KeyEvent
import com.velnenor.diagnostics.content.TestResult
import com.velnenor.diagnostics.tests.impl.SimCardTestData
import com.velnenor.diagnostics.utilities.Utilities
import com.velnenor.support.R
import com.velnenor.support.util.InDeviceUtils
import com.velnenor.support.util.PermissionsRequest
import com.velnenor.support.util.readLatestTestResultFromDb
import java.io.Serializable

/**
 * Data model for a diagnostic item.
 *
 * All details about a specific diagnostics item needed to display it in the list is
 * available in this class.
 *
 */
data class TestData(
        val testId: TestId,
        val latestTestResult: Int,
        val numberOfSteps: Int,
        val ctaPermission: String? = null,
        val requiredPermissionsRequest: PermissionsRequest? = null,
        val ctaMessageResId: Int = -1,
        val nameResId: Int,
        val listImageId: Int,
        val testTimeout: Int = 0,
        val isUserRestricted: Boolean = false,
        val isHardwareSupported: Boolean = true,
        val canShowFeedbackScreen: Boolean = false
) : TestListItem, Serializable {

    /**
     * The companion holds no state; every helper takes the Context it needs, so factories can be
     * called in any order and any number of times.
     */
    companion object {
        /**
         * Makes createWith callable from Java as a static TestData.createWith instead of through
         * the Companion instance.
         */
        @JvmStatic
        fun createWith(testId: TestId, context: Context): TestData {
            // Each branch returns a newly built object and nothing is cached, so every call
            // queries the result database again and checks the hardware again. Adding a TestId
            // constant means adding a branch and a factory here.
            when (testId) {
                TestId.CAMERA -> return cameraTest(context)
                TestId.FRONT_CAMERA -> return frontCameraTest(context)
                TestId.FLASH -> return flashTest(context)
                TestId.CAMERA_BUTTON -> return cameraButtonTest(context)
                TestId.TOUCH_SCREEN -> return touchScreenTest(context)
                TestId.DISPLAY -> return displayTest(context)
                TestId.MEDIA -> return mediaTest(context)
                TestId.VOLUME_UP_BUTTON -> return volumeUpButtonTest(context)
                TestId.VOLUME_DOWN_BUTTON -> return volumeDownButtonTest(context)
                TestId.VIBRATOR -> return vibratorTest(context)
                TestId.WIFI -> return wifiTest(context)
                TestId.BLUETOOTH -> return bluetoothTest(context)
                TestId.GPS -> return gpsTest(context)
                TestId.CHARGER -> return chargerTest(context)
                TestId.LIGHT_SENSOR -> return lightSensorTest(context)
                TestId.PROXIMITY -> return proximityTest(context)
                TestId.ACCELEROMETER -> return accelerometerTest(context)
                // Only the gyroscope entry varies its factory by platform. On Android 12 (S) and
                // above it carries PermissionsRequest.GYROSCOPE_TEST; below that it has no
                // permission request at all.
                TestId.GYROSCOPE -> return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    gyroscopeTestForAndroidS(context)
                } else
                    gyroscopeTest(context)
                TestId.SIM_CARD -> return simCardTest(context)
                TestId.SIM_CARD_2 -> return simCard2Test(context)
                TestId.NFC -> return nfcTest(context)
                TestId.FINGERPRINT -> return fingerprintTest(context)
                TestId.SD_CARD -> return sdCardTest(context)
            }
        }

        /**
         * One step with no permission, no call-to-action and no feature check, so the defaults
         * report the SD card test as hardware-supported and unrestricted on every device.
         */
        private fun sdCardTest(context: Context): TestData {
            return TestData(
                    TestId.SD_CARD,
                    getLatestTestResult(TestId.SD_CARD, context),
                    1,
                    requiredPermissionsRequest = null,
                    nameResId = R.string.test_list_sd_card,
                    listImageId = R.drawable.ic_sd_card_test_list
            )
        }

        /**
         * On devices without FEATURE_FINGERPRINT, the entry is still built but with
         * isHardwareSupported false, so callers decide whether to hide or disable it.
         */
        private fun fingerprintTest(context: Context): TestData {
            return TestData(
                    TestId.FINGERPRINT,
                    getLatestTestResult(TestId.FINGERPRINT, context),
                    1,
                    requiredPermissionsRequest = null,
                    nameResId = R.string.test_fingerprint_test_list,
                    listImageId = R.drawable.ic_finger_print_icon,
                    isHardwareSupported = isSystemFeatureSupported(context, PackageManager.FEATURE_FINGERPRINT)
            )
        }

        /**
         * Pairs the call-to-action key "TURN_ON_NFC" with its message resource, but has no
         * requiredPermissionsRequest. Support depends on FEATURE_NFC.
         */
        private fun nfcTest(context: Context): TestData {
            return TestData(
                    testId = TestId.NFC,
                    latestTestResult = getLatestTestResult(TestId.NFC, context),
                    numberOfSteps = 1,
                    ctaPermission = "TURN_ON_NFC",
                    ctaMessageResId = R.string.test_nfc_cta_enable,
                    nameResId = R.string.toggle_nfc_title,
                    listImageId = R.drawable.ic_nfc_24px,
                    isHardwareSupported = isSystemFeatureSupported(context, PackageManager.FEATURE_NFC)
            )
        }

        private fun simCard2Test(context: Context): TestData {
            // The !! throws NullPointerException when SLOT_E_SIM has no slot index, so building
            // SIM_CARD_2 depends on that index being set.
            val slotIndex = SimCardTestData.SLOT_E_SIM.slotIndex!!
            // Chooses the label by what is detected in that slot: eSIM wording if InDeviceUtils
            // finds an eSIM there, otherwise the physical slot-2 wording.
            val nameResId = if (InDeviceUtils.isESimSlotDetected(context, slotIndex))
                R.string.test_esim_slot_2_name else R.string.test_sim_card_slot_2_name
            // The second slot counts as present only when Utilities reports a secondary IMEI;
            // single-IMEI devices get an unsupported SIM_CARD_2 entry.
            return TestData(
                    testId = TestId.SIM_CARD_2,
                    latestTestResult = getLatestTestResult(TestId.SIM_CARD_2, context),
                    numberOfSteps = 1,
                    requiredPermissionsRequest = null,
                    nameResId = nameResId,
                    listImageId = R.drawable.ic_sim_card_test_list,
                    isHardwareSupported = Utilities.hasSecondaryImei(context)
            )
        }

        private fun simCardTest(context: Context): TestData {
            // The "slot 1" name is used only when a second IMEI exists. On single-SIM devices the
            // generic SIM card name avoids implying a second slot.
            val nameResId = if (Utilities.hasSecondaryImei(context)) R.string.test_sim_card_slot_1_name else R.string.test_sim_card_test_list
            return TestData(
                    TestId.SIM_CARD,
                    getLatestTestResult(TestId.SIM_CARD, context),
                    1,
                    requiredPermissionsRequest = null,
                    nameResId = nameResId,
                    listImageId = R.drawable.ic_sim_card_test_list,
                    isHardwareSupported = simCardIsSupported(context)
            )
        }

        /**
         * Differs from gyroscopeTest only by requiring PermissionsRequest.GYROSCOPE_TEST; name,
         * icon and the FEATURE_SENSOR_GYROSCOPE check are the same.
         */
        private fun gyroscopeTestForAndroidS(context: Context): TestData {
            return TestData(
                    TestId.GYROSCOPE,
                    getLatestTestResult(TestId.GYROSCOPE, context),
                    1,
                    requiredPermissionsRequest = PermissionsRequest.GYROSCOPE_TEST,
                    nameResId = R.string.test_list_gyroscope,
                    listImageId = R.drawable.ic_screen_rotation_black_24dp,
                    isHardwareSupported = isSystemFeatureSupported(context, PackageManager.FEATURE_SENSOR_GYROSCOPE)
            )
        }

        /**
         * Used below Android 12; the request parameter is left at its null default, so no
         * permission is asked before the gyroscope test.
         */
        private fun gyroscopeTest(context: Context): TestData {
            return TestData(
                    TestId.GYROSCOPE,
                    getLatestTestResult(TestId.GYROSCOPE, context),
                    1,
                    nameResId = R.string.test_list_gyroscope,
                    listImageId = R.drawable.ic_screen_rotation_black_24dp,
                    isHardwareSupported = isSystemFeatureSupported(context, PackageManager.FEATURE_SENSOR_GYROSCOPE)
            )
        }

        /**
         * Requires the accelerometer permission request, and support follows
         * FEATURE_SENSOR_ACCELEROMETER.
         */
        private fun accelerometerTest(context: Context): TestData {
            return TestData(
                    TestId.ACCELEROMETER,
                    getLatestTestResult(TestId.ACCELEROMETER, context),
                    1,
                    requiredPermissionsRequest = PermissionsRequest.ACCELEROMETER_TEST,
                    nameResId = R.string.test_list_accelerometer,
                    listImageId = R.drawable.ic_accelerometer,
                    isHardwareSupported = isSystemFeatureSupported(context, PackageManager.FEATURE_SENSOR_ACCELEROMETER)
            )
        }

        /**
         * Support follows FEATURE_SENSOR_PROXIMITY; the name and icon resources are the
         * ear-proximity ones.
         */
        private fun proximityTest(context: Context): TestData {
            return TestData(
                    TestId.PROXIMITY,
                    getLatestTestResult(TestId.PROXIMITY, context),
                    1,
                    requiredPermissionsRequest = PermissionsRequest.PROXIMITY_TEST,
                    nameResId = R.string.test_list_ear_proximity,
                    listImageId = R.drawable.ic_hearing_black_24dp,
                    isHardwareSupported = isSystemFeatureSupported(context, PackageManager.FEATURE_SENSOR_PROXIMITY)
            )
        }

        /**
         * No feature check is made for the light sensor, so the entry always reports its hardware
         * as supported.
         */
        private fun lightSensorTest(context: Context): TestData {
            return TestData(
                    TestId.LIGHT_SENSOR,
                    getLatestTestResult(TestId.LIGHT_SENSOR, context),
                    1,
                    requiredPermissionsRequest = null,
                    nameResId = R.string.test_list_light_sensor,
                    listImageId = R.drawable.ic_brightness_auto_black_24dp
            )
        }

        private fun gpsTest(context: Context): TestData {
            // Android 12 and above gets a separate GPS permission request; older versions use
            // GPS_TEST.
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PermissionsRequest.GPS_TEST_ANDROID_12
            } else {
                PermissionsRequest.GPS_TEST
            }
            // GPS is the only two-step test here that also has a call-to-action key, and its
            // testTimeout of 180000 is the largest set in this class. Touch screen uses 15000, and
            // all other tests keep the default of 0.
            return TestData(
                    testId = TestId.GPS,
                    latestTestResult = getLatestTestResult(TestId.GPS, context),
                    numberOfSteps = 2,
                    ctaPermission = "ctaRetrieveLocationInfo",
                    requiredPermissionsRequest = permission,
                    testTimeout = 180000,
                    ctaMessageResId = R.string.cta_gps_test,
                    nameResId = R.string.test_list_gps,
                    listImageId = R.drawable.ic_gps_fixed_black_24dp
            )
        }

        private fun bluetoothTest(context: Context): TestData {
            // Declared first and assigned by the if expression below; this behaves the same as the
            // single val used in gpsTest.
            val permission: PermissionsRequest
            permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PermissionsRequest.BLUETOOTH_Android_12_TEST
            } else {
                PermissionsRequest.BLUETOOTH_TEST
            }
            // Positional arguments: "TURN_ON_BLUETOOTH" fills ctaPermission and permission fills
            // requiredPermissionsRequest, so reordering the constructor parameters would silently
            // swap them. Three steps; restricted when DISALLOW_BLUETOOTH applies to the user.
            return TestData(
                    TestId.BLUETOOTH,
                    getLatestTestResult(TestId.BLUETOOTH, context),
                    3,
                    "TURN_ON_BLUETOOTH",
                    permission,
                    ctaMessageResId = R.string.cta_bluetooth_test,
                    nameResId = R.string.test_list_bluetooth,
                    listImageId = R.drawable.ic_bluetooth_black_24dp,
                    isUserRestricted = hasUserRestriction(context, UserManager.DISALLOW_BLUETOOTH)
            )
        }

        private fun wifiTest(context: Context): TestData {
            // The positional "TURN_ON_WIFI" fills the fourth parameter, ctaPermission. There is no
            // user-restriction or hardware check, so Wi‑Fi always counts as supported.
            return TestData(
                    TestId.WIFI,
                    getLatestTestResult(TestId.WIFI, context),
                    2,
                    "TURN_ON_WIFI",
                    requiredPermissionsRequest = PermissionsRequest.WIFI_TEST,
                    ctaMessageResId = R.string.cta_wifi_test,
                    nameResId = R.string.test_list_wi_fi,
                    listImageId = R.drawable.ic_wifi_black_24dp
            )
        }

        /**
         * Volume-up has a permission request but no key-presence check, unlike the camera button,
         * so it always counts as supported.
         */
        private fun volumeUpButtonTest(context: Context): TestData {
            return TestData(
                    TestId.VOLUME_UP_BUTTON,
                    getLatestTestResult(TestId.VOLUME_UP_BUTTON, context),
                    1,
                    requiredPermissionsRequest = PermissionsRequest.VOLUME_UP_BUTTON_TEST,
                    nameResId = R.string.test_list_volume_up_button,
                    listImageId = R.drawable.ic_volume_up_black_24dp
            )
        }

        /**
         * Mirrors volumeUpButtonTest with the down-button permission, name and icon.
         */
        private fun volumeDownButtonTest(context: Context): TestData {
            return TestData(
                    TestId.VOLUME_DOWN_BUTTON,
                    getLatestTestResult(TestId.VOLUME_DOWN_BUTTON, context),
                    1,
                    requiredPermissionsRequest = PermissionsRequest.VOLUME_DOWN_BUTTON_TEST,
                    nameResId = R.string.test_list_volume_down_button,
                    listImageId = R.drawable.ic_volume_down_black_24dp
            )
        }

        /**
         * Restricted if either restriction applies. For example, a user with only
         * DISALLOW_UNMUTE_MICROPHONE still gets isUserRestricted true. Support requires
         * FEATURE_MICROPHONE.
         */
        private fun mediaTest(context: Context): TestData {
            return TestData(
                    TestId.MEDIA,
                    getLatestTestResult(TestId.MEDIA, context),
                    2,
                    requiredPermissionsRequest = PermissionsRequest.MEDIA_TEST,
                    nameResId = R.string.test_media_test_list_title2,
                    listImageId = R.drawable.ic_media_black_24_dp,
                    isUserRestricted = hasUserRestriction(context, UserManager.DISALLOW_ADJUST_VOLUME) || hasUserRestriction(context, UserManager.DISALLOW_UNMUTE_MICROPHONE),
                    isHardwareSupported = isSystemFeatureSupported(context, PackageManager.FEATURE_MICROPHONE)
            )
        }

        /**
         * Two steps with a testTimeout of 15000 and the feedback screen enabled. There is no
         * permission or hardware check.
         */
        private fun touchScreenTest(context: Context): TestData {
            return TestData(
                    TestId.TOUCH_SCREEN,
                    getLatestTestResult(TestId.TOUCH_SCREEN, context),
                    2,
                    requiredPermissionsRequest = null,
                    nameResId = R.string.test_list_touchscreen,
                    listImageId = R.drawable.ic_touch_app_black_24dp,
                    testTimeout = 15000,
                    canShowFeedbackScreen = true
            )
        }

        /**
         * One step with the feedback screen enabled and no permission or hardware check.
         */
        private fun displayTest(context: Context): TestData {
            return TestData(
                    TestId.DISPLAY,
                    getLatestTestResult(TestId.DISPLAY, context),
                    1,
                    requiredPermissionsRequest = null,
                    nameResId = R.string.test_list_display,
                    listImageId = R.drawable.ic_phone_android_black_24dp,
                    canShowFeedbackScreen = true
            )
        }

        /**
         * The named context argument followed by a positional feature string compiles because
         * context stays in its declared first position. Support follows FEATURE_CAMERA.
         */
        private fun cameraTest(context: Context): TestData {
            return TestData(
                    TestId.CAMERA,
                    getLatestTestResult(TestId.CAMERA, context),
                    2,
                    requiredPermissionsRequest = PermissionsRequest.CAMERA_TEST,
                    nameResId = R.string.test_list_camera,
                    listImageId = R.drawable.ic_photo_camera_black_24dp,
                    isHardwareSupported = isSystemFeatureSupported(context = context, PackageManager.FEATURE_CAMERA),
                    canShowFeedbackScreen = true
            )
        }

        /**
         * Same shape as cameraTest but checks FEATURE_CAMERA_FRONT and uses the front-camera
         * permission request.
         */
        private fun frontCameraTest(context: Context): TestData {
            return TestData(
                    TestId.FRONT_CAMERA,
                    getLatestTestResult(TestId.FRONT_CAMERA, context),
                    2,
                    requiredPermissionsRequest = PermissionsRequest.FRONT_CAMERA_TEST,
                    nameResId = R.string.test_list_front_camera,
                    listImageId = R.drawable.ic_camera_front_black_24dp,
                    isHardwareSupported = isSystemFeatureSupported(context, PackageManager.FEATURE_CAMERA_FRONT),
                    canShowFeedbackScreen = true
            )
        }

        /**
         * No permission is requested; support depends only on FEATURE_CAMERA_FLASH.
         */
        private fun flashTest(context: Context): TestData {
            return TestData(
                    TestId.FLASH,
                    getLatestTestResult(TestId.FLASH, context),
                    1,
                    requiredPermissionsRequest = null,
                    nameResId = R.string.flash_torch_test_item_text,
                    listImageId = R.drawable.ic_flashlight,
                    isHardwareSupported = isSystemFeatureSupported(context, PackageManager.FEATURE_CAMERA_FLASH)
            )
        }

        /**
         * The support check takes no Context because KeyCharacterMap.deviceHasKey is a static
         * query over the device's key maps.
         */
        private fun cameraButtonTest(context: Context): TestData {
            return TestData(
                    TestId.CAMERA_BUTTON,
                    getLatestTestResult(TestId.CAMERA_BUTTON, context),
                    1,
                    requiredPermissionsRequest = PermissionsRequest.CAMERA_BUTTON_TEST,
                    nameResId = R.string.test_list_camera_button,
                    listImageId = R.drawable.ic_camera_button,
                    isHardwareSupported = cameraButtonIsSupported()
            )
        }

        /**
         * Support comes from the Vibrator service itself, not from a PackageManager feature.
         */
        private fun vibratorTest(context: Context): TestData {
            return TestData(
                    TestId.VIBRATOR,
                    getLatestTestResult(TestId.VIBRATOR, context),
                    1,
                    requiredPermissionsRequest = PermissionsRequest.VIBRATOR_TEST,
                    nameResId = R.string.test_list_vibration,
                    listImageId = R.drawable.ic_vibration_black_24dp,
                    isHardwareSupported = vibratorIsSupported(context)
            )
        }

        /**
         * One step with the feedback screen enabled; chargers need no permission or hardware
         * check, so the entry always counts as supported.
         */
        private fun chargerTest(context: Context): TestData {
            return TestData(
                    TestId.CHARGER,
                    getLatestTestResult(TestId.CHARGER, context),
                    1,
                    requiredPermissionsRequest = null,
                    nameResId = R.string.test_list_charger,
                    listImageId = R.drawable.ic_battery_charging_full_24dp,
                    canShowFeedbackScreen = true
            )
        }

        /**
         * Turns a stored result into the Int kept in latestTestResult. For example, isTestOk true
         * gives 1, false gives 0, and a null result gives 99.
         */
        private fun toInt(testResult: TestResult?): Int {
            if (testResult != null) {
                return if (testResult.isTestOk) {
                    1
                } else {
                    0
                }
            }
            // No stored result for this test
            return 99
        }

        /**
         * Reads the most recent stored TestResult for this id through the Context extension, so
         * each factory call does one database read before the entry is built.
         */
        private fun getLatestTestResult(testId: TestId, context: Context): Int {
            val testResult = context.readLatestTestResultFromDb(
                    testId)
            return toInt(testResult)
        }

        /**
         * Returns the boolean from PackageManager.hasSystemFeature for the given feature name.
         */
        private fun isSystemFeatureSupported(context: Context, systemFeature: String): Boolean {
            return context.packageManager.hasSystemFeature(systemFeature)
        }

        /**
         * True when the device's key character maps report KEYCODE_CAMERA.
         */
        private fun cameraButtonIsSupported(): Boolean {
            return KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_CAMERA)
        }

        private fun vibratorIsSupported(context: Context): Boolean {
            var isSupported = false
            // getSystemService may return null; in that case the default of false remains and the
            // vibrator counts as unsupported.
            val manager = context.getSystemService(Context.VIBRATOR_SERVICE)
            if (manager != null) {
                // The cast assumes the vibrator service object is a Vibrator; hasVibrator then
                // decides support.
                isSupported = (manager as Vibrator).hasVibrator()
            }
            return isSupported
        }

        private fun simCardIsSupported(context: Context): Boolean {
            // A missing telephony service makes the method fall through to false.
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE)
            if (manager != null) {
                // A slot counts as supported only when TelephonyManager returns a non-null IMEI.
                return (manager as TelephonyManager).imei != null
            }
            return false
        }

        private fun hasUserRestriction(context: Context, restrictionKey: String): Boolean {
            // Without a UserManager service the user is treated as unrestricted, because the
            // method returns false.
            val manager = context.getSystemService(Context.USER_SERVICE)
            if (manager != null) {
                // Asks UserManager whether the given restriction key, such as DISALLOW_BLUETOOTH,
                // applies to the current user.
                return (manager as UserManager).hasUserRestriction(restrictionKey)
            }
            return false
        }
    }
}
