/*
 * Works with a separate services package. It checks that some receiver handles that package's
 * sign-in action and launches the action with this app's package name. It reads the package's API
 * version from its manifest meta-data to decide whether shared personal data is supported, and
 * reads two IDs from its content provider. Each lookup tolerates a missing package by returning
 * false, -1 or a pair of nulls.
 */
package com.velnenor.support.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import com.velnenor.support.R;
import com.velnenor.xperiaservices.ServicePromotion;

public class XperiaServicesUtil {

    private static final String XPERIA_SERVICES_PACKAGE_NAME = "com.velnenor.xperiaservices";

    /**
     * This is the lowest meta-data API version that counts as supporting shared personal data, and
     * the -1 fallback is always below it.
     */
    private static final int SHARED_PERSONAL_DATA_SUPPORTED_VERSION = 7;

    private static final String XPERIA_SERVICES_ACTION_SIGN_IN =
            "com.velnenor.xperiaservices.intent.action.ACTION_SIGN_IN";

    private static final String XPERIA_SERVICES_API_VERSION_KEY =
            "com.velnenor.xperiaservices.api.version";

    public static boolean canXSSignIn(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return InDeviceUtils
                .checkIfReceiverExist(new Intent(XPERIA_SERVICES_ACTION_SIGN_IN), packageManager);
    }

    public static void launchXSSignIn(Context context) {
        Intent intent = new Intent(XPERIA_SERVICES_ACTION_SIGN_IN);
        intent.putExtra("package-name", context.getApplicationContext().getPackageName());
        InDeviceUtils
                .launchIntent(context, intent,
                        context.getString(R.string.toast_action_not_available));
    }

    public static boolean isSharedPersonalDataSupported(Context context) {
        return getXSAPIVersion(context) >= SHARED_PERSONAL_DATA_SUPPORTED_VERSION;
    }

    private static int getXSAPIVersion(Context context) {
        int apiVersion = -1;

        try {
            Bundle metaData = context
                    .getPackageManager()
                    .getApplicationInfo(XPERIA_SERVICES_PACKAGE_NAME, PackageManager.GET_META_DATA)
                    .metaData;
            if (metaData != null) {
                // The value is -1 when the key is absent, and the method also returns -1 when the
                // package is not installed or has no meta-data.
                apiVersion = metaData.getInt(XPERIA_SERVICES_API_VERSION_KEY, -1);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return apiVersion;
    }

    public static Pair<String, String> getXSIds(ContentResolver contentResolver) {
        Uri xsidUri = ServicePromotion.XperiaServicesId.CONTENT_URI;

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(xsidUri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read, and the finally block still closes the cursor on
                // this early return.
                return Pair.create(cursor.getString(cursor.getColumnIndex("xs_android_id")),
                        cursor.getString(cursor.getColumnIndex("xs_guid")));
            }
        } catch (Exception e) {
            // No need for specific handling if the query fails.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // This is reached for a null or empty cursor, or for any exception thrown while querying.
        return Pair.create(null, null);
    }
}
