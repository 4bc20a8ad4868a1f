/*
 * Robolectric shadow of ApplicationPackageManager that adds cache clearing.
 * deleteApplicationCacheFiles looks up the package's data directory, deletes the entries in its
 * cache subdirectory and sets the package's StorageStatsManager cache figure to 0 through
 * cacheStats. On success and on failure it calls the observer with the outcome. Tests enable the
 * shadow with @Config and call cacheStats beforehand to seed the size the app reads.
 */
package com.velnenor.support.fragment.optimization;

import static org.robolectric.Shadows.shadowOf;

import android.app.ApplicationPackageManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.os.Process;
import android.os.RemoteException;
import android.os.storage.StorageManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/**
 * The package manager service's cache clearing, which Robolectric leaves out (its shadow never answers the
 * observer): deletes the files in the package's cache directory, updates its storage stats and reports back.
 */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class ShadowCacheClearingPackageManager extends ShadowApplicationPackageManager {

    @Implementation
    @Override
    protected void deleteApplicationCacheFiles(String packageName, IPackageDataObserver observer) {
        boolean cleared;
        try {
            // The data directory comes from the installed package's ApplicationInfo, so the
            // package must be installed with dataDir set. An unknown package ends in
            // NameNotFoundException and reports false.
            File[] files = new File(RuntimeEnvironment.getApplication().getPackageManager()
                    .getApplicationInfo(packageName, 0).dataDir, "cache").listFiles();
            cleared = true;
            // Only direct entries are deleted, and any failed delete turns cleared to false. A
            // missing cache directory gives null and still counts as cleared.
            if (files != null) for (File f : files) cleared &= f.delete();
            // The stats are zeroed even if some deletion failed.
            cacheStats(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            cleared = false;
        }
        try {
            // The observer is answered on the calling thread before the method returns.
            observer.onRemoveCompleted(packageName, cleared);
        } catch (RemoteException e) {
            // RemoteException is checked, so it is rethrown unchecked to make the test fail.
            throw new IllegalStateException(e);
        }
    }

    /** What StorageStatsManager reports as the package's cache. */
    static void cacheStats(String packageName, long cacheBytes) {
        // StorageStats cannot be built through the public SDK. It is constructed by reflection and
        // only its cacheBytes field is set, so the other fields keep their defaults.
        StorageStats stats = ReflectionHelpers.callConstructor(StorageStats.class);
        ReflectionHelpers.setField(stats, "cacheBytes", cacheBytes);
        // Stored under the default storage volume and the current user, the keys a query for this
        // package in the app would use.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle(), stats);
    }
}
