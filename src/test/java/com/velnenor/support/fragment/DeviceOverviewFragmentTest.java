/*
 * Checks the Device overview screen against faked device state. Each test sets telephony, battery,
 * build, storage or device policy through Robolectric shadows, then openOverview starts the app
 * and taps into the screen; the test then reads what is shown or taps a tile and waits for its
 * screen. Results are read as visible text, so expected values are either literal strings or built
 * from the same string resources. The IMEI test follows two dialogs and decodes the QR bitmap with
 * ZXing to compare it with the IMEI set on the phone.
 */
package com.velnenor.support.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.fragment.optimization.OptimizationFragment;
import com.velnenor.support.util.InDeviceUtils;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** Home, Device overview: the tiles follow the device state and open their screens; the IMEI opens the QR dialog. */
public class DeviceOverviewFragmentTest extends DeviceScreens {

    /**
     * Set as the phone's IMEI; the screens show it grouped in threes, 490 154 203 237 518, which
     * is the text the checks look for.
     */
    private static final String IMEI = "490154203237518";

    @Test
    public void tilesFollowTheDeviceState() {
        // Up to date: the build is the latest the server knows for this IMEI.
        ShadowBuild.setId("VN1.0.0.100");
        InDeviceMainActivity activity = openOverview(IMEI);

        // The battery changes after the screen is up and the tile has to follow: 30% while
        // unplugged, then 80% on AC shown with Charging.
        battery(30, 0, BatteryManager.BATTERY_HEALTH_GOOD);
        waitFor(() -> shows(activity, "30%"));
        battery(80, BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_HEALTH_GOOD);
        waitFor(() -> shows(activity, "80% · Charging"));
        // The software tile shows the text from getCurrentCookieNameAndCode, and with the build up
        // to date no update prompt appears.
        waitFor(() -> shows(activity, InDeviceUtils.getCurrentCookieNameAndCode()));
        assertFalse(shows(activity, activity.getString(R.string.hytt_update_your_software)));
        assertTrue(shows(activity, "490 154 203 237 518"));
        // The App issues tile counts the apps a person can launch and the one that crashed.
        int apps = InDeviceUtils.getLaunchableApplications(context().getPackageManager()).size();
        assertTrue(shows(activity, apps + " apps with 1 issues"));
    }

    @Test
    public void tilesOpenTheirScreensWithTheDeviceState() {
        // A phone with an SD card, half charged, whose IMEI the server has release plans for.
        File card = context().getExternalFilesDirs(null)[0];
        // The first external files directory becomes a removable, non-emulated, mounted volume,
        // which the storage screen shows as the SD card entry.
        ShadowEnvironment.setExternalStorageRemovable(card, true);
        ShadowEnvironment.setExternalStorageEmulated(card, false);
        ShadowEnvironment.setExternalStorageState(card, Environment.MEDIA_MOUNTED);
        battery(55, 0, BatteryManager.BATTERY_HEALTH_GOOD);
        // With this build id and IMEI the software screen is expected to name Android 16.
        ShadowBuild.setId("VN1.1.0.90");
        InDeviceMainActivity activity = openOverview("350000000000011");

        // tiles, screens and values are parallel arrays: tapping tiles[i] opens screens[i], which
        // must show values[i]; for example the battery tile opens BatteryFragment showing 55%, the
        // level set above.
        String[] tiles = {activity.getString(R.string.dash_board_software), activity.getString(R.string.dash_board_storage),
                activity.getString(R.string.dash_board_battery), activity.getString(R.string.dash_board_app_issues),
                activity.getString(R.string.optimization_title)};
        Class<?>[] screens = {SoftwareFragment.class, StorageFragment.class, BatteryFragment.class,
                AppIssuesFragment.class, OptimizationFragment.class};
        String[] values = {"Android 16", activity.getString(R.string.internal_sdcard), "55%",
                activity.getString(R.string.app_name), activity.getString(R.string.optimization_description)};
        for (int i = 0; i < tiles.length; i++) {
            tap(activity, tiles[i]);
            // Copied to locals because the lambdas need effectively final values while i changes.
            Class<?> screen = screens[i];
            waitFor(() -> screen.isInstance(top(activity)));
            String value = values[i];
            waitFor(() -> shows(activity, value));
            // Back returns to the overview before the next tile is tapped.
            activity.getOnBackPressedDispatcher().onBackPressed();
            waitFor(() -> top(activity) instanceof DeviceOverviewFragment);
        }
    }

    @Test
    public void imeiOpensItsQrCode() throws Exception {
        InDeviceMainActivity activity = openOverview(IMEI);
        waitFor(() -> shows(activity, "490 154 203 237 518"));
        tap(activity, "490 154 203 237 518");
        // The first dialog is the device info dialog; the wait needs it both created and showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog info = ShadowDialog.getLatestDialog();
        // A phone's dialog names its IMEI, not a tablet's device ID.
        assertTrue(textsIn(info.getWindow().getDecorView()).contains(context().getString(R.string.device_info_imei)));
        tap(info.findViewById(R.id.open_qr_dialog_button));
        // The QR dialog counts as open once the latest dialog is no longer the info dialog and is
        // showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != info && ShadowDialog.getLatestDialog().isShowing());
        ImageView image = ShadowDialog.getLatestDialog().findViewById(R.id.image);
        // The QR image is set after the dialog shows, so this waits for a drawable.
        waitFor(() -> image.getDrawable() != null);
        // The decoded text has to be the raw IMEI, without the grouping spaces.
        assertEquals(IMEI, decode(((BitmapDrawable) image.getDrawable()).getBitmap()));
    }

    @Test
    public void softwareNamesTheFinalAndroidRelease() {
        // With the build's own release string, the software screen names the final release and its
        // number.
        InDeviceMainActivity activity = openOverview("350000000000021");
        tap(activity, activity.getString(R.string.dash_board_software));
        waitFor(() -> top(activity) instanceof SoftwareFragment);
        waitFor(() -> shows(activity, activity.getString(R.string.final_android_version_title)));
        assertTrue(shows(activity, "Android " + Build.VERSION.RELEASE));
    }

    @Test
    public void softwareOnAPreviewReleaseNamesTheComingRelease() {
        // A preview build names its release by codename, not by number.
        ShadowBuild.setVersionRelease("Baklava");
        InDeviceMainActivity activity = openOverview("350000000000011");
        tap(activity, activity.getString(R.string.dash_board_software));
        waitFor(() -> top(activity) instanceof SoftwareFragment);
        waitFor(() -> shows(activity, activity.getString(R.string.next_android_version_title)));
        // The screen has to show the numbered name, not the codename set above.
        assertTrue(shows(activity, "Android 16"));
    }

    @Test
    public void appIssueStepsOfADeviceOwnerAppLeaveOutForceStop() {
        // Making the app's admin component the device owner turns the app into a device owner app,
        // whose issue steps keep Update but leave out Force stop.
        shadowOf(context().getSystemService(DevicePolicyManager.class))
                .setDeviceOwner(new ComponentName(context(), "com.velnenor.support.Admin"));
        InDeviceMainActivity activity = openOverview(IMEI);
        tap(activity, activity.getString(R.string.dash_board_app_issues));
        // Waits for both the screen and the app's row, since the list may fill after the fragment
        // is on top.
        waitFor(() -> top(activity) instanceof AppIssuesFragment && shows(activity, activity.getString(R.string.app_name)));
        tap(activity, activity.getString(R.string.app_name));
        waitFor(() -> shows(activity, "Update the app"));
        assertFalse(shows(activity, "Force stop the app"));
    }

    /** Reads the QR code as a scanner does: opaque pixels are its dark modules. */
    private static String decode(Bitmap bitmap) throws Exception {
        // One int per pixel, row by row, with the stride equal to the width.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Maps by alpha rather than colour: alpha above 127 of 255 becomes black and anything more
        // transparent becomes white, so a transparent background reads as light.
        for (int i = 0; i < pixels.length; i++) pixels[i] = Color.alpha(pixels[i]) > 127 ? Color.BLACK : Color.WHITE;
        // HybridBinarizer thresholds the luminance of these black and white pixels, and getText
        // returns the decoded content.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** The phone reports its IMEI; Home, Device overview. */
    static InDeviceMainActivity openOverview(String imei) {
        TelephonyManager telephony = context().getSystemService(TelephonyManager.class);
        // Both the default IMEI and the one for slot 0 are set, so either lookup returns it.
        shadowOf(telephony).setImei(imei);
        shadowOf(telephony).setImei(0, imei);
        // The overview is reached from Home by tapping its title.
        InDeviceMainActivity activity = start();
        tap(activity, activity.getString(R.string.device_overview_title));
        waitFor(() -> top(activity) instanceof DeviceOverviewFragment);
        return activity;
    }
}
