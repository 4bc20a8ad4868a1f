package com.velnenor.support.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.velnenor.support.R;

import java.io.Serializable;

/**
 * PermissionsRequest
 * <p>
 * Class that manages the requesting and granting of permissions. The purpose is to configure all
 * permission request for a Test or action from one place.
 * <p>
 * For requesting a permission call PermissionUtil#requestPermissions.
 * <p>
 * For handling the requests answer (i.e. Activity#onRequestPermissionsResult/
 * Fragment#onRequestPermissionsResult) call
 * PermissionUtil#onRequestPermissionsResult with the result.
 * <p>
 * For permission request that has only optional or system permissions make room for requesting that
 * (plus optional permissions) at onRequestPermissionsFinalResult in PermissionRequester.
 * <p>
 * This enum is intentionally not marked as @Keep. If the permission have to to be accessible after
 * optimization, then please @Keep the values.
 * <p>
 */
public enum PermissionsRequest implements Serializable {

    /**
     * Permission request in the beginning of downloading zip files
     */
    ON_DOWNLOAD_START(8,
            true,
            false,
            new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
            new int[] {R.string.permission_desc_storage}),

    /**
     * Permission request on start of camera test
     */
    CAMERA_TEST(100,
            true,
            false,
            new String[] {Manifest.permission.CAMERA},
            new int[] {R.string.test_list_camera}),

    /**
     * Permission request on start of front camera test
     */
    FRONT_CAMERA_TEST(101,
            true,
            false,
            new String[] {Manifest.permission.CAMERA},
            new int[] {R.string.test_list_front_camera}),

    /**
     * Permission request on start of camera button test
     */
    CAMERA_BUTTON_TEST(102,
            true,
            false,
            new String[] {Manifest.permission.VIBRATE},
            new int[] {R.string.test_list_camera_button}),

    /**
     * Permission request on start of vibration test
     */
    VIBRATOR_TEST(103,
            true,
            false,
            new String[] {Manifest.permission.VIBRATE},
            new int[] {R.string.test_list_vibration}),

    /**
     * Permission request on start of speaker test
     */
    SPEAKER_TEST(104,
            true,
            false,
            new String[] {Manifest.permission.MODIFY_AUDIO_SETTINGS,
                    Manifest.permission.READ_EXTERNAL_STORAGE},
            new int[] {R.string.test_list_ear_speaker}),
    /**
     * Permission request on start of ear speaker test
     */
    EAR_SPEAKER_TEST(105,
            true,
            false,
            new String[] {Manifest.permission.MODIFY_AUDIO_SETTINGS,
                    Manifest.permission.READ_EXTERNAL_STORAGE},
            new int[] {R.string.test_list_ear_speaker}),

    /**
     * Permission request on start of microphone test
     */
    MICROPHONE_TEST(106,
            true,
            false,
            new String[] {Manifest.permission.RECORD_AUDIO},
            new int[] {R.string.test_list_microphone}),

    /**
     * Permission request on start of ProximityTest (and UpButtonTest)
     */
    PROXIMITY_TEST(107,
            true,
            false,
            new String[] {Manifest.permission.VIBRATE},
            new int[] {R.string.test_list_ear_proximity}),

    /**
     * Permission request on start of GPS test
     */
    GPS_TEST(108,
            true,
            false,
            new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
            new int[] {R.string.test_list_gps}),

    /**
     * Permission request on start of GPS test for Android 12
     */
    GPS_TEST_ANDROID_12(118,
            true,
            false,
            new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
            new int[] {R.string.test_list_gps}),

    /**
     * Permission request on start of up button test
     */
    VOLUME_UP_BUTTON_TEST(109,
            true,
            false,
            new String[] {Manifest.permission.VIBRATE},
            new int[] {R.string.test_list_volume_up_button}),

    /**
     * Permission request on start of down button test
     */
    VOLUME_DOWN_BUTTON_TEST(110,
            true,
            false,
            new String[] {Manifest.permission.VIBRATE},
            new int[] {R.string.test_list_volume_down_button}),

    /**
     * Permission request on start accelerometer test
     */
    ACCELEROMETER_TEST(111,
            true,
            false,
            new String[] {Manifest.permission.VIBRATE},
            new int[] {R.string.test_list_accelerometer}),

    /**
     * Permission request on start gyroscope test
     */
    GYROSCOPE_TEST(117,
            true,
            false,
            new String[] {Manifest.permission.HIGH_SAMPLING_RATE_SENSORS},
            new int[] {R.string.test_list_gyroscope}),

    /**
     * Permission request on start of bluetooth test
     */
    BLUETOOTH_TEST(112,
            true,
            false,
            new String[] {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN},
            new int[] {R.string.test_list_bluetooth}),

    /**
     * Permission request on start of bluetooth test for Android 12
     */
    BLUETOOTH_Android_12_TEST(116,
            true,
            false,
            new String[] {Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN},
            new int[] {R.string.test_list_bluetooth}),

    /**
     * Permission request on start of NFC test
     */
    NFC_TEST(113,
            true,
            false,
            new String[] {Manifest.permission.NFC},
            new int[] {R.string.test_list_nfc}),

    /**
     * Permission request on start of Wi-Fi test
     */
    WIFI_TEST(114,
            true,
            false,
            new String[] {Manifest.permission.CHANGE_WIFI_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE},
            new int[] {R.string.test_list_wi_fi}),

    /**
     * Permission request on start media recorder test
     */
    MEDIA_TEST(115,
            true,
            false,
            new String[] {Manifest.permission.RECORD_AUDIO},
            new int[] {R.string.test_list_microphone}),

    /**
     * Permission request on start of notification test
     */
    NOTIFICATION_TEST(119,
            true,
            false,
            new String[] {Manifest.permission.POST_NOTIFICATIONS},
            null),
    /**
     * Unknown request, contains no permissions
     */
    UNKNOWN(999, false, false, new String[] {}, null);

    /**
     * Request codes must be unique across constants, because getRequest returns the first match in
     * declaration order. Declaration order is not numeric order: 117 and 118 appear among the
     * lower codes.
     */
    private final int mRequestCode;
    private final boolean mIsCritical;
    private final boolean mHasUnexpectedPermission;
    private final String[] mPermissions;
    /**
     * Either null or index-aligned with mPermissions, possibly shorter: getDescription reads entry
     * i for permission i, or the last entry when i is past its end. Null means no descriptions.
     */
    private final int[] mDescriptionIds;

    /**
     * Define a permission request set.
     *
     * @param requestCode               The id used for managing the permission e.g. 523
     * @param isCritical                Whether a permission request has been denied from any of the permissions
     *                                  that will not allow the application to continue working properly.
     * @param hasUnexpectedPermission   permission is not one of user statuses, e.g. notification
     * @param permissions               The permissions to request and their descriptions
     * @param descriptionIds            The descriptions to show to the user for
     *                                  permissions to request (if one request call then one string description)
     */
    PermissionsRequest(int requestCode,
                       boolean isCritical,
                       boolean hasUnexpectedPermission,
                       String[] permissions,
                       int[] descriptionIds) {
        // The arrays are stored as given, not copied. Outside callers only reach mPermissions
        // through the clone in getPermissions.
        mRequestCode = requestCode;
        mIsCritical = isCritical;
        mHasUnexpectedPermission = hasUnexpectedPermission;
        mPermissions = permissions;
        mDescriptionIds = descriptionIds;
    }

    /**
     * Gets the request code for this permission request.
     *
     * @return The id of the permission request.
     */
    public int getRequestCode() {
        return mRequestCode;
    }

    /**
     * Gets cloned array of permission strings.
     *
     * @return The permissions to request.
     */
    public String[] getPermissions() {
        // Cloned so a caller cannot alter the array shared by the enum constant.
        return mPermissions.clone();
    }

    /**
     * Returns true if unexpected permission is requested.
     *
     * @return has unexpected permission
     */
    public boolean hasUnexpectedPermission() {
        return mHasUnexpectedPermission;
    }

    /**
     * Returns whether this permission request can deny the application to continue working properly
     * which means that a message informing the user for settings will be shown.
     *
     * @return is critical
     */
    public boolean isCritical() {
        return mIsCritical;
    }

    /**
     * Gets the request which has this request code, otherwise UNKNOWN.
     *
     * @param requestCode the requestCode to search for
     * @return The request instance which matches the request code
     */
    public static PermissionsRequest getRequest(int requestCode) {
        // A linear scan over all constants. Any undefined code, e.g. 0, yields UNKNOWN, which is
        // not critical and holds no permissions.
        for (PermissionsRequest p : PermissionsRequest.values()) {
            if (p.mRequestCode == requestCode) {
                return p;
            }
        }
        return UNKNOWN;
    }

    /**
     * Returns whether all permissions for requestCode have been granted.
     *
     * @param requestCode  the requestCode for this permission request
     * @param permissions  the requested permissions
     * @param grantResults permission result array
     * @return if all permissions for requestCode have been granted
     */
    public static boolean isGranted(int requestCode,
                                    @NonNull String[] permissions,
                                    @NonNull int[] grantResults) {
        return isGranted(getRequest(requestCode), permissions, grantResults);
    }

    /**
     * Returns whether all permissions for requestCode have been granted.
     *
     * @param request the request to check for
     * @param permissions  the requested permissions
     * @param grantResults permission result array
     * @return if all permissions for requestCode have been granted
     */
    public static boolean isGranted(@NonNull PermissionsRequest request,
                                    @NonNull String[] permissions,
                                    @NonNull int[] grantResults) {
        // Every permission of the request must appear in the result arrays with
        // PERMISSION_GRANTED. Extra entries in the results are ignored. Example: CAMERA_TEST with
        // empty result arrays returns false, while UNKNOWN always returns true.
        for (String permission : request.getPermissions()) {
            int i = 0;
            for (; i < permissions.length; i++) {
                if (permissions[i].equals(permission)) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                    break;
                }
            }
            // i equals the length only when the inner loop ran to the end without a break.
            if (i == permissions.length) {
                // Didn't find the permission
                return false;
            }
        }
        return true;
    }

    /**
     * Check is the requestCode has permissions granted.
     *
     * @param context Context for getting ContextCompat
     * @param requestCode is the requestCode
     */
    public static boolean isGranted(@NonNull Context context, int requestCode) {
        return isGranted(context, getRequest(requestCode));
    }

    /**
     * Check is the PermissionsRequest has permissions granted.
     *
     * @param context Context for getting ContextCompat
     * @param request is the permission request
     */
    public static boolean isGranted(@NonNull Context context, @NonNull PermissionsRequest request) {
        // Checks the current grant state rather than a result array. A request with no permissions
        // counts as granted.
        for (String permission : request.getPermissions()) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Get the description for the given permission
     *
     * @param context    context for loading the description
     * @param permission the permission to get description for
     * @return the description or null if no description exist
     */
    public String getDescription(@NonNull Context context, @NonNull String permission) {
        // Returns null when the request has no description ids, or when the permission is not part
        // of the request.
        if (mDescriptionIds != null) {
            for (int i = 0; i < mPermissions.length; i++) {
                if (mPermissions[i].equals(permission)) {
                    return context.getString(mDescriptionIds[Math.min(i, mDescriptionIds.length - 1)]);
                }
            }
        }
        return null;
    }
}
