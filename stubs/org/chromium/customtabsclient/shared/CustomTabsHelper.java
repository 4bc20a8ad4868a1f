// Stand-in for the custom tabs client "shared" module (org.chromium.customtabsclient.shared),
// which no Maven registry serves: picks the browser package that offers the custom tabs service.
package org.chromium.customtabsclient.shared;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;

import java.util.ArrayList;
import java.util.List;

public final class CustomTabsHelper {
    private CustomTabsHelper() {
    }

    /** The default browser if it supports custom tabs, else another one that does, else null. */
    public static String getPackageNameToUse(Context context) {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        List<String> browsers = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager()
                .queryIntentActivities(viewIntent, PackageManager.MATCH_ALL)) {
            browsers.add(info.activityInfo.packageName);
        }
        return CustomTabsClient.getPackageName(context, browsers);
    }
}
