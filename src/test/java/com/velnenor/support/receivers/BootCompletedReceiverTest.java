/*
 * Checks what the boot-completed broadcast does. boot sends it and idles the main looper so the
 * receiver has finished. With the reminder marked shown and safe mode on, one boot must reschedule
 * RestartReminderJob, store the boot's wall-clock time under the safe-mode key, record the SDK
 * level and enable the diagnostics launcher component. AppConfigSyncJob is only scheduled after
 * the main activity has been launched once, which a second boot confirms.
 */
package com.velnenor.support.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;

import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.service.BackgroundJobs;
import com.velnenor.support.service.AppConfigSyncJob;
import com.velnenor.support.service.RestartReminderJob;
import com.velnenor.support.service.RestartReminderJobKt;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

public class BootCompletedReceiverTest extends BackgroundJobs {

    private void boot() {
        context().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bootReschedulesTheJobs() {
        SharedPreferences prefs = context().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        PackageManager pm = context().getPackageManager();
        // Shown before this boot; the device boots in safe mode.
        RestartReminderJobKt.setRestartReminderShown(prefs, true);
        shadowOf(pm).setSafeMode(true);

        boot();

        // The reminder is due again, by the default config (28 days after boot).
        assertEquals(TimeUnit.DAYS.toMillis(28) - SystemClock.elapsedRealtime(),
                pending(RestartReminderJob.class).getMinLatencyMillis(), 60_000);
        // Wall-clock time minus the time since boot gives the boot moment. For example, a clock of
        // 1,000,000 ms with 200,000 ms since boot gives 800,000.
        assertEquals(System.currentTimeMillis() - SystemClock.elapsedRealtime(), prefs.getLong("PREFS_SAFEMODE_TIMESTAMP", 0), 60_000);
        assertEquals(Build.VERSION.SDK_INT, prefs.getInt("key_current_sdk_version", -1));
        // The component is looked up by class name through the package manager, so its enabled
        // state must have been set explicitly.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(
                new ComponentName(context(), "com.velnenor.support.DiagnosticsLauncher")));
        // The config sync waits for the app's first start.
        assertNull(pending(AppConfigSyncJob.class));

        ((InDeviceApplication) context()).getSettings().setMainActivityLaunched();
        // A second boot, after the first-start flag is set, now schedules the config sync.
        boot();
        assertNotNull(pending(AppConfigSyncJob.class));
    }
}
