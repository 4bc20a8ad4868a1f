package com.velnenor.support.cta;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.velnenor.support.R;
import com.velnenor.support.util.InDeviceUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Handles interaction with CTA dialog.
 */
public class CTA {

    public static final String READ_IMEI_AND_XPERIA_ID = "ctaReadImeiAndXperiaId";
    public static final String USE_WIFI_AND_MOBILE_DATA = "ctaUseWifiAndMobileData";
    public static final String ACCEPTED_WIFI = "ACCEPTED_WIFI";

    public static final String TURN_ON_WIFI = "TURN_ON_WIFI";
    public static final String TURN_ON_BLUETOOTH = "TURN_ON_BLUETOOTH";
    public static final String TURN_ON_NFC = "TURN_ON_NFC";
    public static final String TURN_ON_LOCATION_SERVICES = "ctaRetrieveLocationInfo";

    public static final int NO_REASON = -1;

    private final boolean mShowCTADialog;
    private static CTA mInstance;
    private SharedPreferences mPrefs;

    private CTA(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // This is decided once for the process, because the singleton keeps the first caller's
        // result. When it is false, prefs are never loaded.
        mShowCTADialog = InDeviceUtils.isPackageInstalled(
                packageManager, "com.velnenor.cta", true)
                || getTotalPackageCount() <= 0;
        if (mShowCTADialog) {
            // mPrefs stays null when no dialog is shown. Every read of it is therefore guarded by
            // mShowCTADialog first.
            mPrefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        }
    }

    /**
     * Gets singleton instance of CTA
     *
     * @param context Context to resolve instance
     * @return static instance of CTA class
     */
    public static synchronized CTA getInstance(Context context) {
        // The synchronized method creates only one instance. Contexts passed on later calls are
        // ignored.
        if (mInstance == null) {
            mInstance = new CTA(context);
        }
        return mInstance;
    }

    /**
     * Used to determine if application should show CTA dialog
     *
     * @return true if dialog should be shown given the state of some APKs
     */
    public boolean shouldShowCTADialog() {
        return mShowCTADialog;
    }

    /**
     * @return total package count
     */
    public int getTotalPackageCount() {
        return InDeviceUtils.getTotalPackageCount();
    }

    /**
     * Get all available permissions for this application.
     *
     * @return an array of the available permissions.
     */
    public String[] getAvailablePermissions() {
        // This list fixes which keys setGrant will store and the order in which
        // getMissingPermissions returns them.
        ArrayList<String> permissions = new ArrayList<String>() {
            {
                add(USE_WIFI_AND_MOBILE_DATA);
                add(READ_IMEI_AND_XPERIA_ID);
                add(TURN_ON_LOCATION_SERVICES);
            }
        };
        return permissions.toArray(new String[permissions.size()]);
    }

    /**
     * Get all missing permissions for this application
     *
     * @return an array of the missing permissions that have not been accepted (or are not
     * persisted)
     */
    public String[] getMissingPermissions() {
        ArrayList<String> permissions = new ArrayList<>();
        // When no dialog is shown, nothing is missing and the result is an empty array.
        if (mShowCTADialog) {
            for (String permission : getAvailablePermissions()) {
                if (!isPersisted(permission)) {
                    permissions.add(permission);
                }
            }
        }
        return permissions.toArray(new String[permissions.size()]);
    }

    /**
     * Requests using wifi and mobile data, together with reading IMEI and Xperia ID.
     *
     * @param activity CTA-activity to request from, should not be null
     * @param listener RequestPermissionsListener receiving the result
     */
    public void requestUseWifiAndMobileData(CTAActivity activity,
            RequestPermissionsListener listener) {
        requestPermissions(activity, new String[] {
                CTA.USE_WIFI_AND_MOBILE_DATA,
                CTA.READ_IMEI_AND_XPERIA_ID
        }, listener);
    }

    /**
     * Unlike the overload above, this one requests only USE_WIFI_AND_MOBILE_DATA and not
     * READ_IMEI_AND_XPERIA_ID.
     */
    public void requestUseWifiAndMobileData(CTAActivity activity, int reason,
            RequestPermissionListener listener) {
        requestPermission(activity, USE_WIFI_AND_MOBILE_DATA, reason, listener);
    }

    /**
     * Requests using wifi and mobile data with the request retained.
     *
     * Similar behaviour to {@link #requestUseWifiAndMobileData} but with retainability
     */
    public void retainRequestUseWifiAndMobileData(CTAActivity activity,
            RequestPermissionsListener listener) {
        requestPermissions(activity, new String[] {
                CTA.USE_WIFI_AND_MOBILE_DATA,
                CTA.READ_IMEI_AND_XPERIA_ID
        }, listener, true);
    }

    public void requestPermission(CTAActivity activity, String permission,
            RequestPermissionListener listener) {
        // Exactly one permission is requested, so results[0] is its answer. A null listener is
        // allowed, and the result is then dropped.
        requestPermissions(activity, new String[] { permission }, (permissions, results, a) -> {
            if (listener != null) {
                listener.onResult(results[0], a);
            }
        });
    }

    public interface RequestPermissionListener {
        void onResult(boolean granted, CTAActivity activity);
    }

    public void requestPermission(CTAActivity activity, String permission, int reason,
            RequestPermissionListener listener) {
        requestPermissions(activity, new String[] { permission }, new int[] { reason },
                (permissions, results, a) -> {
                    if (listener != null) {
                        listener.onResult(results[0], a);
                    }
                });
    }

    public void requestPermission(CTAActivity activity, String permission, int requestCode,
            RequestPermissionListener listener, boolean retain) {
        requestPermissions(activity, new String[] { permission }, new int[] { requestCode },
                (permissions, results, a) -> {
                    if (listener != null) {
                        listener.onResult(results[0], a);
                    }
                }, retain);
    }

    public interface RequestPermissionsListener {
        void onResult(String[] permission, boolean[] granted, CTAActivity activity);
    }

    public void requestPermissions(CTAActivity activity, String[] permissions,
            RequestPermissionsListener listener) {
        // When no codes are given, each permission gets NO_REASON (-1). This keeps the codes array
        // the same length as the permissions.
        int[] requestCodes = new int[permissions.length];
        Arrays.fill(requestCodes, NO_REASON);
        requestPermissions(activity, permissions, requestCodes, listener);
    }

    public void requestPermissions(CTAActivity activity, String[] permissions,
            RequestPermissionsListener listener, boolean retain) {
        int[] requestCodes = new int[permissions.length];
        Arrays.fill(requestCodes, NO_REASON);
        requestPermissions(activity, permissions, requestCodes, listener, retain);
    }

    public void requestPermissions(CTAActivity activity, String[] permissions, int[] requestCodes,
            RequestPermissionsListener listener) {
        requestPermissions(activity, permissions, requestCodes, listener, false);
    }

    /**
     * All request overloads end here. The activity must be non-null.
     */
    public void requestPermissions(CTAActivity activity, String[] permissions, int[] requestCodes,
            RequestPermissionsListener listener, boolean retain) {
        activity.requestCTAPermissions(permissions, requestCodes, listener, retain);
    }

    /**
     * Sets a flag on whether or not a permission has been granted.
     *
     * @param permission the permission to set
     * @param granted    grant status
     */
    public void setGrant(String permission, boolean granted) {
        // Permissions outside getAvailablePermissions() are ignored, as is every call when no
        // dialog is shown. apply() writes asynchronously.
        if (mShowCTADialog) {
            String[] permissions = getAvailablePermissions();
            for (String p : permissions) {
                if (p.equals(permission)) {
                    SharedPreferences.Editor editor = mPrefs.edit();
                    editor.putBoolean(permission, granted);
                    editor.apply();
                }
            }
        }
    }

    /**
     * @param permission permission to get status for
     * @return true if granted or CTA wasn't available, will be false otherwise
     */
    public boolean getGrant(String permission) {
        // A permission that was never answered counts as not granted.
        return !mShowCTADialog || mPrefs.getBoolean(permission, false);
    }

    /**
     * @param permission permission to get persisted status for
     * @return true if the permission has been answered on (or does not have a CTA dialog), false
     * otherwise
     */
    public boolean isPersisted(String permission) {
        // contains() separates "answered no" from "never asked", which is what
        // getMissingPermissions relies on.
        return !mShowCTADialog || mPrefs.contains(permission);
    }

    /**
     * Get the CTA permission name.
     *
     * @param activity   the activity to get the permission name.
     * @param permission the permission string.
     * @return the resolved permission name string.
     */
    public String getPermissionName(CTAActivity activity, String permission) {
        switch (permission) {
        case USE_WIFI_AND_MOBILE_DATA:
            return activity.getString(R.string.cta_use_wifi_mobile_data);
        case TURN_ON_LOCATION_SERVICES:
            return activity.getString(R.string.cta_retrieve_location_info);
        default:
            // READ_IMEI_AND_XPERIA_ID, like any unlisted key, falls through here and gets an empty
            // name.
            return "";
        }
    }
}
