/*
 * Checks the Optimize action of the device overview end to end. The test installs a fake app whose
 * data directory holds a real cache file, seeds matching storage stats through
 * ShadowCacheClearingPackageManager, and turns data roaming on in the global settings. It then
 * navigates to OptimizationFragment, presses the optimize button and waits for the result text.
 * The @Config shadow is what deletes the cache files and answers the clearing observer, so the
 * result this test waits for depends on it.
 */
package com.velnenor.support.fragment.optimization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.text.format.Formatter;

import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.fragment.DeviceOverviewFragment;
import com.velnenor.support.fragment.DeviceScreens;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** Device overview, Optimize: clears other apps' cached files and turns data roaming off. */
@Config(shadows = ShadowCacheClearingPackageManager.class)
public class OptimizationFragmentTest extends DeviceScreens {

    @Test
    public void optimizeClearsCachedFilesAndRoaming() throws Exception {
        // An installed app with 3 MB of cached files, and data roaming on.
        File data = Files.createTempDirectory("com.example.game").toFile();
        File junk = new File(data, "cache/junk.bin");
        assertTrue(junk.getParentFile().mkdirs());
        // 3,000,000 zero bytes, the same figure the expected "cleared up" text is formatted from.
        Files.write(junk.toPath(), new byte[3_000_000]);
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.game";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.dataDir = data.getPath();
        shadowOf(context().getPackageManager()).installPackage(app);
        // Reports the file's length as the package's cache, so the fragment has a size to show.
        // The shadow resets it to 0 once it clears the files.
        ShadowCacheClearingPackageManager.cacheStats(app.packageName, junk.length());
        Settings.Global.putInt(context().getContentResolver(), Settings.Global.DATA_ROAMING, 1);

        InDeviceMainActivity activity = start();
        tap(activity, activity.getString(R.string.device_overview_title));
        waitFor(() -> top(activity) instanceof DeviceOverviewFragment);
        tap(activity, activity.getString(R.string.optimization_title));
        waitFor(() -> top(activity) instanceof OptimizationFragment);
        tap(activity.findViewById(R.id.btn_optimize));

        waitFor(() -> shows(activity, activity.getString(R.string.optimization_optimized_text)));
        assertFalse(junk.exists());
        // The size is formatted with the platform's short file-size format for the activity, so
        // the expected text follows the test device's locale.
        assertTrue(shows(activity, activity.getString(R.string.optimization_cleared_up_text,
                Formatter.formatShortFileSize(activity, 3_000_000))));
        assertTrue(shows(activity, activity.getString(R.string.optimization_disabled_data_roaming)));
        // The setting itself must be written back to 0, not just reported on screen.
        assertEquals(0, Settings.Global.getInt(context().getContentResolver(), Settings.Global.DATA_ROAMING));
    }
}
