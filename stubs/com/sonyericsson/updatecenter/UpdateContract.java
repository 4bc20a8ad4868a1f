// Stand-in for the Update Center's contract class, which the device's Update Center app provides
// (not served on Maven): only the content URI of application updates that the app queries and opens.
package com.sonyericsson.updatecenter;

import android.net.Uri;

public final class UpdateContract {

    private UpdateContract() {
    }

    /** Pending application updates; the appended path is an update id or a package name. */
    public static final class ApplicationUpdate {
        public static final Uri CONTENT_URI = Uri.parse("content://com.sonyericsson.updatecenter/application_update");

        private ApplicationUpdate() {
        }
    }
}
