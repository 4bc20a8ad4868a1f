/*
 * A Robolectric shadow that sends each static native call of IddJniLib to the matching static
 * method of IddService. Tests can then read log files without loading the native library.
 */
package com.sonyericsson.idd.api;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Replaces the native boundary of IddJniLib (libiddjni) with the IDD service stand-in in stubs/.
 * Needs com.sonyericsson.idd.api among Robolectric's instrumentedPackages (robolectric.properties);
 * System.loadLibrary is then a no-op there.
 */
@Implements(IddJniLib.class)
public class ShadowIddJniLib {

    @Implementation
    protected static int init(int requestedApiVersion) {
        return IddService.init(requestedApiVersion);
    }

    /**
     * Does nothing here: no IddService state is released, and a later init call reaches IddService
     * again.
     */
    @Implementation
    protected static void destroy() {
    }

    @Implementation
    protected static int fileIteratorNext(int logType, int maxEventCount) {
        return IddService.fileIteratorNext(logType, maxEventCount);
    }

    @Implementation
    protected static byte[] fileGet(int logFileId, int command) {
        return IddService.fileGet(logFileId, command);
    }
}
