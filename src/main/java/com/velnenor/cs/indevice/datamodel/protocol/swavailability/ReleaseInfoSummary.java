/*
 * Read-only holder for one device's release summary: a restriction flag and the release entries.
 */
package com.velnenor.cs.indevice.datamodel.protocol.swavailability;

import java.util.ArrayList;
import java.util.List;

/**
 * The Android releases known for a device, e.g. {"restricted":false,"releases":[{"status":"Latest",
 * "version":"15","versionName":"Android 15"}]}. A missing list reads as empty.
 */
public class ReleaseInfoSummary {

    private boolean restricted;
    private List<Release> releases;

    public boolean isRestricted() {
        return restricted;
    }

    public List<Release> getReleases() {
        // A missing list yields a new empty ArrayList on every call, so items added to that result
        // are not kept. A present list is returned by reference.
        return releases != null ? releases : new ArrayList<>();
    }

    /**
     * One release; status is "Latest", "LatestAndFinal" or "Next".
     */
    public static class Release {
        private String status;
        private String version;
        private String versionName;

        public String getStatus() {
            return status;
        }

        public String getVersion() {
            return version;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
