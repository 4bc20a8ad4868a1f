/*
 * Runs the Tests tab on a device set up through Robolectric shadows. System features, telephony,
 * user restrictions, sensors and the Bluetooth adapter decide which tests are listed and how each
 * one ends. Each hardware test is started from the list and driven by sending the shadows the
 * events the device would report. It is finished with its pass, fail or done button, and the
 * stored result is read back. A failed test leads to the feedback questions fetched by the
 * background sync, and then to a hints page on the test server.
 */
package com.velnenor.support.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Process;
import android.os.UserManager;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.fragment.testfail.XperiaTestFailFragment;
import com.velnenor.support.service.questions.FeedbackQuestionsSyncJob;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The Tests tab: what it offers on a device, and each hardware test run from it as the device reports. */
public class TestListFragmentTest extends TestsTab {

    @Test
    public void listOffersTheTestsTheDeviceSupports() {
        // These features are switched on and the fingerprint feature off, and the expected list
        // below has no fingerprint test.
        PackageManager pm = context().getPackageManager();
        for (String feature : new String[] {PackageManager.FEATURE_CAMERA, PackageManager.FEATURE_CAMERA_FRONT,
                PackageManager.FEATURE_CAMERA_FLASH, PackageManager.FEATURE_MICROPHONE,
                PackageManager.FEATURE_SENSOR_PROXIMITY, PackageManager.FEATURE_SENSOR_ACCELEROMETER,
                PackageManager.FEATURE_SENSOR_GYROSCOPE, PackageManager.FEATURE_NFC}) {
            shadowOf(pm).setSystemFeature(feature, true);
        }
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, false);
        shadowOf(context().getSystemService(TelephonyManager.class)).setImei("490154203237518");
        shadowOf(context().getSystemService(UserManager.class))
                .setUserRestriction(Process.myUserHandle(), UserManager.DISALLOW_BLUETOOTH, true);

        InDeviceMainActivity activity = openTests();
        // The expected order is the run-all row followed by twenty tests. The light sensor test is
        // listed even though no light sensor has been added yet.
        assertEquals(names(activity, R.string.test_list_run_all_item, R.string.test_list_camera, R.string.test_list_front_camera,
                R.string.flash_torch_test_item_text, R.string.test_list_sd_card, R.string.test_list_touchscreen,
                R.string.test_list_display, R.string.test_list_charger, R.string.test_media_test_list_title2,
                R.string.test_list_volume_up_button, R.string.test_list_volume_down_button,
                R.string.test_list_vibration, R.string.test_list_wi_fi, R.string.test_list_bluetooth,
                R.string.test_list_gps, R.string.test_sim_card_test_list, R.string.test_list_light_sensor,
                R.string.test_list_ear_proximity, R.string.test_list_accelerometer, R.string.test_list_gyroscope,
                R.string.toggle_nfc_title), testNames(activity));

        // Bluetooth is turned off for this user: offered, but not started.
        tap(row(activity, R.string.test_list_bluetooth));
        assertEquals(activity.getString(R.string.toast_action_not_available), ShadowToast.getTextOfLatestToast());
        assertTrue(top(activity) instanceof TestListFragment);

        // The labelled run-all row starts the first test of the run.
        tap(row(activity, R.string.test_list_run_all_item));
        // The breadcrumb is formatted with 1 and 20: the first test of a run over the twenty tests
        // that follow the run-all row.
        waitFor(() -> screenTexts(activity).contains(activity.getString(R.string.test_run_all_breadcrumb, 1, 20)));
    }

    @Test
    public void touchTestPassesWhenBothStepsAreAnsweredYes() {
        InDeviceMainActivity activity = openTests();
        passTouchTest(activity);
        assertEquals("passed", stored(activity, "TOUCH_SCREEN"));
    }

    @Test
    public void displayTestShowsEachColourThenAsks() {
        InDeviceMainActivity activity = openTests();
        startTest(activity, R.string.test_list_display);
        tap(activity.findViewById(R.id.buttonTestNext));
        // The order in which the display test shows its full-screen colours: red, green, blue,
        // solid black, solid white.
        int[] colours = {R.string.display_test_red_screen_text, R.string.display_test_green_screen_text,
                R.string.display_test_blue_screen_text, R.string.test_display_no_dots_solid_black,
                R.string.test_display_no_dots_solid_white};
        for (int colour : colours) {
            // Each colour screen shows that colour's text and nothing else.
            assertEquals(List.of(activity.getString(colour)), screenTexts(activity));
            // Tapping the test's own view moves to the next colour; after the fifth colour, the
            // end text appears.
            tap(top(activity).getView());
        }
        assertTrue(screenTexts(activity).contains(activity.getString(R.string.display_test_end_text)));
        tap(activity.findViewById(R.id.buttonTestPassed));
        assertEquals("passed", stored(activity, "DISPLAY"));
    }

    @Test
    public void lightSensorTestShowsTheReadingsAndFailsWithoutASensor() {
        InDeviceMainActivity activity = openTests();
        // No light sensor on the device: the test says so and fails.
        startTest(activity, R.string.test_list_light_sensor);
        // Without a light sensor the test says so, and its done button stores a failure.
        assertTrue(screenTexts(activity).contains(activity.getString(R.string.test_light_sensor_sensor_not_available)));
        tap(activity.findViewById(R.id.buttonTestDone));
        assertEquals("failed", stored(activity, "LIGHT_SENSOR"));

        SensorManager sensors = context().getSystemService(SensorManager.class);
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        // Adding a light sensor to the shadow sensor manager makes the next run read from it.
        shadowOf(sensors).addSensor(light);
        startTest(activity, R.string.test_list_light_sensor);
        lux(light, 300);
        tap(activity.findViewById(R.id.buttonTestNext));
        lux(light, 800);
        // The reading is shown as the float's text, so 800 lux appears as 800.0.
        assertTrue(screenTexts(activity).contains(activity.getString(R.string.test_light_sensor_value, "800.0")));
        lux(light, 5);
        // A later, lower reading is shown too, as 5.0.
        assertTrue(screenTexts(activity).contains(activity.getString(R.string.test_light_sensor_value, "5.0")));
        tap(activity.findViewById(R.id.buttonTestPassed));
        assertEquals("passed", stored(activity, "LIGHT_SENSOR"));
    }

    @Test
    public void bluetoothTestPassesWhenTheAdapterTurnsOnAndFailsWithoutOne() {
        InDeviceMainActivity activity = openTests();
        startTest(activity, R.string.test_list_bluetooth);
        // The permission dialog is accepted before the test can turn the adapter on.
        closePermissionDialog(activity, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The test turns the adapter on itself; the wait ends once the adapter is enabled.
        waitFor(adapter::isEnabled);
        // The system reports the adapter's new state.
        context().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        waitFor(() -> screenTexts(activity).contains(activity.getString(R.string.test_passed)));
        tap(activity.findViewById(R.id.buttonTestDone));
        assertEquals("passed", stored(activity, "BLUETOOTH"));
        // The adapter was off when the test began, and finishing turns it back off.
        assertFalse("left as it was found", adapter.isEnabled());

        // With Bluetooth unsupported there is no adapter to enable, and the test fails on its own.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        startTest(activity, R.string.test_list_bluetooth);
        waitFor(() -> screenTexts(activity).contains(activity.getString(R.string.test_failed)));
        tap(activity.findViewById(R.id.buttonTestDone));
        assertEquals("failed", stored(activity, "BLUETOOTH"));
    }

    @Test
    public void simTestPassesWithAReadySimAndFailsWithoutOne() {
        TelephonyManager telephony = context().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setImei("490154203237518");
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        InDeviceMainActivity activity = openTests();
        startTest(activity, R.string.test_sim_card_test_list);
        waitFor(() -> screenTexts(activity).contains(activity.getString(R.string.test_sim_card_passed)));
        tap(activity.findViewById(R.id.buttonTestDone));
        assertEquals("passed", stored(activity, "SIM_CARD"));

        // Only the SIM state changes between the two runs, so the outcome follows it.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        startTest(activity, R.string.test_sim_card_test_list);
        waitFor(() -> screenTexts(activity).contains(activity.getString(R.string.test_sim_card_no_sim_detected_title)));
        tap(activity.findViewById(R.id.buttonTestDone));
        assertEquals("failed", stored(activity, "SIM_CARD"));

        // The list shows the latest result when it is opened again.
        activity.findViewById(R.id.action_main).performClick();
        activity.findViewById(R.id.action_tests).performClick();
        waitFor(() -> top(activity) instanceof TestListFragment && !testNames(activity).isEmpty());
        // The second run's failure has replaced the first run's pass.
        assertEquals("failed", lastRun(activity, R.string.test_sim_card_test_list));
    }

    @Test
    public void failedTestAsksWhatWentWrongThenShowsHints() {
        // The model is set before start, so everything the app requests during the run uses it.
        ShadowBuild.setModel("VN-100");
        InDeviceMainActivity activity = openTests();
        // The feedback questions the app fetched in the background.
        assertEquals(1, runJobs(FeedbackQuestionsSyncJob.class));
        startTest(activity, R.string.test_list_display);
        tap(activity.findViewById(R.id.buttonTestNext));
        // Five taps pass the five colour screens and reach the end screen, as in the display test
        // above.
        for (int i = 0; i < 5; i++) tap(top(activity).getView());
        tap(activity.findViewById(R.id.buttonTestFailed));
        waitFor(() -> top(activity) instanceof TestFeedBackFragment);
        waitFor(() -> screenTexts(activity).contains("I see lines on the screen"));

        tap(activity.findViewById(R.id.skip_button));
        waitFor(() -> top(activity) instanceof XperiaTestFailFragment);
        WebView hints = activity.findViewById(R.id.test_fail_web_view);
        waitFor(() -> shadowOf(hints).getLastLoadedUrl() != null);
        String url = shadowOf(hints).getLastLoadedUrl();
        // The last colon is the port separator, so the comparison skips the scheme and host. For
        // port 8080 the compared text reads :8080/page/testfail-display/?language=en.
        assertEquals(":" + server.port() + "/page/testfail-display/?language=en", url.substring(url.lastIndexOf(':')));
        // Back to the questions, back again to the list: the run is over and its failure stored, not the feedback.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> top(activity) instanceof TestFeedBackFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("failed", stored(activity, "DISPLAY"));
    }

    /**
     * Sends one light reading, stamped with the current time, to every registered listener.
     */
    private static void lux(Sensor light, float value) {
        shadowOf(context().getSystemService(SensorManager.class)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(light).setValues(new float[] {value})
                        .setTimestamp(System.nanoTime()).build());
        // Idling 100 ms lets the posted screen update run before the caller reads the texts.
        idle(Duration.ofMillis(100));
    }

    private static List<String> names(InDeviceMainActivity activity, int... res) {
        // Resource ids become strings in argument order, so the comparison also checks the list's
        // order.
        return java.util.Arrays.stream(res).mapToObj(activity::getString).toList();
    }
}
