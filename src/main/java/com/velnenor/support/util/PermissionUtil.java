package com.velnenor.support.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velnenor.support.fragment.PermissionDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utility class that keeps track of when a permission has been requested,
 * whether the permission was granted or not and generate a dialog based on the state.
 */
public final class PermissionUtil {

    /**
     * Check if rationale should be shown for given permission.
     * Activity should explain why permission is needed before requesting it.
     *
     * @param activity activity context
     * @param permission requested permission
     * @return true if rationale needs to be given, false otherwise
     */
    @SuppressWarnings("deprecation")
    private static boolean shouldShowRequestPermissionRationale(@NonNull Activity activity,
                                                                @NonNull String permission) {
        // Only permissions with no result stored in "prefs" are examined. Once any result is
        // stored for the permission, this returns false.
        try {
            // rationale is needed if the permission has not been requested before
            if (!hasBeenRequested(activity, permission)) {
                PackageManager packageManager = activity.getPackageManager();
                // An unknown permission name throws NameNotFoundException, which is rethrown below
                // as IllegalArgumentException. Every permission in a request must therefore be one
                // the platform knows.
                PermissionInfo permInfo = packageManager.getPermissionInfo(permission, 128);
                // A permission without a group never gets a rationale from this check.
                if (!TextUtils.isEmpty(permInfo.group)) {
                    List<PermissionInfo> permsInGroup = packageManager.queryPermissionsByGroup(
                            permInfo.group,
                            128);
                    // check if any of the permissions of the group is granted
                    for (PermissionInfo permissionInfo : permsInGroup) {
                        // Every member of the group is checked, not only the requested permission,
                        // so one granted sibling suppresses the rationale for the whole group.
                        if (activity.checkSelfPermission(permissionInfo.name)
                                == PackageManager.PERMISSION_GRANTED) {
                            // if any of the permissions is granted no rationale is needed
                            return false;
                        }
                        // keep iterating since all permissions should be denied before giving
                        // rationale
                    }
                    // all permissions of the group are denied, give rationale
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException("Name was not found.", e);
        }
        // Reached for permissions already recorded and for permissions that have no group.
        return false;
    }

    /**
     * Check if permission has been requested before.
     *
     * @param activity activity context
     * @param permission requested permission
     * @return true if it has been requested, false otherwise
     */
    private static boolean hasBeenRequested(@NonNull Activity activity,
                                            @NonNull String permission) {
        // This must be the same "prefs" file written in getRequestPermissionsInfo. The key only
        // has to be present: a stored denial counts as "requested" just like a grant.
        SharedPreferences sharedPref = activity.getSharedPreferences("prefs",
                Context.MODE_PRIVATE);
        return sharedPref.contains(permission);
    }

    /**
     * Gets the permission group for the given permission
     *
     * @param context Context for getting PackageManager
     * @param permission is the requested permission
     * @return permission group or empty string if group could not be found
     */
    private static String getPermissionGroup(@NonNull Context context,
                                             @NonNull String permission) {
        // An unknown permission leaves this empty. A known permission without a group yields null
        // instead, so callers test the result with TextUtils.isEmpty.
        String permGroup = "";
        PackageManager packageManager = context.getPackageManager();
        try {
            PermissionInfo permInfo = packageManager.getPermissionInfo(permission, 128);
            permGroup = permInfo.group;
        } catch (PackageManager.NameNotFoundException e) {
            // keep empty permGroup
        }
        return permGroup;
    }

    /**
     * Builds the dialog text with one description per permission group. The first permission seen
     * in a group supplies the text, and permissions without a group are left out.
     */
    @NonNull
    private static String getPermissionDescriptions(@NonNull Activity activity, @NonNull String[] permissions, @NonNull PermissionsRequest request) {
        Map<String, String> permGroupToLabel = new HashMap<>();

        for (String permission : permissions) {
            String permGroup = getPermissionGroup(activity, permission);

            if (!TextUtils.isEmpty(permGroup)) {
                if (!permGroupToLabel.containsKey(permGroup)) {
                    permGroupToLabel.put(permGroup, request.getDescription(activity, permission));
                } else {
                    permGroupToLabel.put(permGroup, permGroupToLabel.get(permGroup));
                }
            }
        }
        // HashMap iteration order applies, so the descriptions need not follow the order of the
        // permissions. They are joined with no separator.
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : permGroupToLabel.entrySet()) {
            builder.append(entry.getValue());
        }
        return builder.toString();
    }

    /**
     * List form of the array overload above. The list is copied into a new array before the call.
     */
    @NonNull
    private static String getPermissionDescriptions(@NonNull Activity activity, @NonNull List<String> permissions, @NonNull PermissionsRequest request) {
        return getPermissionDescriptions(activity, permissions.toArray(new String[permissions.size()]), request);
    }

    /**
     * Gets the label of the permission group with given name.
     *
     * @param context   context for getting package manager
     * @param permGroup is the given permission group name
     * @return permission group label or empty string if group could not be found
     */
    @NonNull
    private static String getPermissionGroupLabel(@NonNull Context context, @Nullable String permGroup) {
        if (!TextUtils.isEmpty(permGroup)) {
            // Get permission group info and label
            try {
                PermissionGroupInfo permissionGroupInfo = context.getPackageManager()
                        .getPermissionGroupInfo(permGroup, 128);
                if (permissionGroupInfo != null) {
                    CharSequence permissionGroupLabel = permissionGroupInfo.loadLabel(context.getPackageManager());
                    if (!TextUtils.isEmpty(permissionGroupLabel)) {
                        return permissionGroupLabel.toString();
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                InDeviceLog.d("permissionGroupInfo label :" + permGroup);
            }
        }
        return "";
    }

    /**
     * Show permission information dialog to the user if permission was not granted.
     *
     * @param requester    activity requesting the permissions,
     *                     a fragment requester should use its hosting activity
     * @param permissions  the requested permissions
     * @param grantResults permission result array
     * @param requestCode  permission group request code
     */
    public static void onRequestPermissionsResult(@NonNull PermissionRequester requester,
                                                  @NonNull String[] permissions,
                                                  @NonNull int[] grantResults,
                                                  int requestCode) {
        // The final result reaches the requester only when no info dialog was shown.
        if (!showRequestPermissionsInfo(requester, permissions, grantResults, requestCode)) {
            PermissionsRequest request = PermissionsRequest.getRequest(requestCode);
            // An unknown request code maps to UNKNOWN. UNKNOWN has no permissions, so isGranted
            // reports true for it.
            requester.onRequestPermissionsFinalResult(request, PermissionsRequest.isGranted(
                    request,
                    permissions,
                    grantResults));
        }
    }

    /**
     * Show permission information dialog to the user if permission was not granted.
     *
     * @param requester    the PermissionRequester requesting the permissions,
     * @param grantResults permission result array
     * @param permissions  the requested permissions
     * @param requestCode  permission group request code
     * @return true if the PermissionInfoDialog was shown, false if a final request is needed.
     */
    private static boolean showRequestPermissionsInfo(
            @NonNull PermissionRequester requester,
            @NonNull String[] permissions,
            @NonNull int[] grantResults,
            int requestCode) {
        // Fragment is checked first. A requester that is neither type never gets a dialog, so its
        // final result is always delivered.
        if (requester instanceof Fragment) {
            return showRequestPermissionsInfo((Fragment) requester, permissions, grantResults, requestCode);
        } else if (requester instanceof FragmentActivity) {
            return showRequestPermissionsInfo((FragmentActivity) requester,
                    permissions,
                    grantResults,
                    requestCode);
        }
        return false;
    }

    /**
     * Show permission information dialog to the user if permission was not granted.
     *
     * @param activity     the activity requesting the permission
     * @param permissions  the requested permissions
     * @param grantResults permission result array
     * @param requestCode  permission group request code
     * @return true if the PermissionInfoDialog was shown, false if a final request is needed.
     */
    private static boolean showRequestPermissionsInfo(
            @NonNull FragmentActivity activity,
            @NonNull String[] permissions,
            @NonNull int[] grantResults,
            int requestCode) {
        // If permission not granted ask the user to go to settings and enable the permission.
        PermissionDialogFragment fragment = getRequestPermissionsInfo(activity,
                permissions,
                grantResults,
                requestCode);
        if (fragment != null) {
            // Shown with a null tag, so nothing here finds or replaces an earlier copy of the
            // dialog.
            fragment.show(activity.getSupportFragmentManager(), null);
            return true;
        }
        return false;
    }

    /**
     * Show permission information dialog to the user if permission was not granted.
     *
     * @param fragment     the fragment requesting the permission
     * @param permissions  the requested permissions
     * @param grantResults permission result array
     * @param requestCode  permission group request code
     * @return true if the PermissionInfoDialog was shown, false if a final request is needed.
     */
    private static boolean showRequestPermissionsInfo(@NonNull Fragment fragment,
                                                      @NonNull String[] permissions,
                                                      @NonNull int[] grantResults,
                                                      int requestCode) {
        // If permission not granted ask the user to go to settings and enable the permission.
        PermissionDialogFragment permissionDialogFragment = getRequestPermissionsInfo(fragment.getActivity(),
                permissions,
                grantResults,
                requestCode);
        // The dialog is built, and the results are stored, before isAdded is checked. A fragment
        // that is not added still has its results recorded, but it shows nothing and receives the
        // final result instead.
        if (permissionDialogFragment != null && fragment.isAdded()) {
            // The target fragment is set with the request code, so the dialog can route its
            // outcome back to this fragment.
            permissionDialogFragment.setTargetFragment(fragment, requestCode);
            permissionDialogFragment.show(fragment.getParentFragmentManager(), null);
            return true;
        }
        return false;
    }

    /**
     * Gets the permission information fragment if needed by this instances state.
     *
     * @param activity     the activity requesting the permission
     * @param permissions  the requested permissions
     * @param grantResults permission result array
     * @param requestCode  permission group request code
     * @return the PermissionDialogFragment if the dialog should be shown, null otherwise
     */
    @Nullable
    private static PermissionDialogFragment getRequestPermissionsInfo(@NonNull Activity activity,
                                                                      @NonNull String[] permissions,
                                                                      @NonNull int[]
                                                                              grantResults,
                                                                      int requestCode) {
        // Every result, granted or not, is written here. From then on, hasBeenRequested is true
        // for that permission.
        SharedPreferences.Editor editor = activity
                .getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
        List<String> deniedPermissions = new ArrayList<>();
        boolean showPermissionDialog = false;
        for (int i = 0; i < permissions.length; i++) {
            // grantResults must be at least as long as permissions, index for index.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
                // After a denial, a false answer means the platform will not explain the
                // permission itself. That is the only case that can lead to the settings dialog.
                if (!activity.shouldShowRequestPermissionRationale(permissions[i])) {
                    // A notification test denial never triggers the settings dialog on its own.
                    if (requestCode != PermissionsRequest.NOTIFICATION_TEST.getRequestCode()) {
                        showPermissionDialog = true;
                    }
                }
            } else {
                FirebaseHelper.getInstance().logEvent("permission_granted",
                        permissions[i]);
            }
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.putInt(permissions[i], grantResults[i]);
        }
        editor.apply();

        // Logged as the list's toString, e.g. "[android.permission.CAMERA]".
        if (deniedPermissions.size() > 0) {
            FirebaseHelper.getInstance().logEvent("permission_denied",
                    deniedPermissions.toString());

            // verify that we have something to explain
            PermissionsRequest request = PermissionsRequest.getRequest(requestCode);

            // Two conditions must both hold: the request is critical, and at least one denial got
            // no platform rationale. UNKNOWN is not critical, so unknown codes never produce the
            // dialog.
            if (request.isCritical() && showPermissionDialog) {
                // If permission not granted ask the user to go to settings and enable the permission.
                String permissionText = getPermissionDescriptions(activity, deniedPermissions, request);
                return PermissionDialogFragment.newInstance(permissionText,
                        2, requestCode);
            }
        }
        return null;
    }

    /**
     * Request the given permissions, see PermissionsUtil#onRequestPermissionsResult
     * for handling additional requests.
     *
     * @param request  permissions to request
     * @param activity that is requesting
     */
    public static void requestPermissions(@NonNull PermissionsRequest request,
                                          @NonNull FragmentActivity activity) {
        // If a rationale dialog is shown, the real request is not issued here. It is left to
        // requestPermissionsPostRationale.
        if (!showRequestPermissionsRationale(request, activity)) {
            activity.requestPermissions(request.getPermissions(), request.getRequestCode());
        }
    }

    /**
     * Request the given permissions, see PermissionsUtil#onRequestPermissionsResult
     * for handling additional requests.
     *
     * @param request  permissions to request
     * @param fragment that is requesting
     */
    public static void requestPermissions(@NonNull PermissionsRequest request,
                                          @NonNull Fragment fragment) {
        if (!showRequestPermissionsRationale(request, fragment)) {
            fragment.requestPermissions(request.getPermissions(), request.getRequestCode());
        }
    }

    /**
     * Requests the rationale (dialog explaining why G4M needs the given permissions) to be
     * posted and when dismissed the request be issued.
     *
     * @param requestCode Code to know which request to be issued.
     * @param requester   PermissionRequester that will request for a permission.
     */
    public static void requestPermissionsPostRationale(final int requestCode,
                                                       final PermissionRequester requester) {
        // An unknown code resolves to UNKNOWN, which requests an empty permission array.
        PermissionsRequest request = PermissionsRequest.getRequest(requestCode);
        requester.requestPermissions(request.getPermissions(), request.getRequestCode());
    }

    /**
     * Shows the rationale dialog that in the given scenario should be shown prior to
     * the default rationale (the dialog that G4M is complaining that the permission is denied).
     *
     * @param request  permissions to request
     * @param activity that is requesting
     * @return true if the rationale was shown, false if a regular request should be issued
     */
    private static boolean showRequestPermissionsRationale(@NonNull PermissionsRequest request,
                                                           @NonNull FragmentActivity activity) {
        PermissionDialogFragment dialog = getRequestPermissionsRationale(request, activity);
        if (dialog != null) {
            dialog.show(activity.getSupportFragmentManager(), null);
            return true;
        }
        return false;
    }

    /**
     * Shows the rationale dialog that in the given scenario should be shown prior to
     * the default rationale (the dialog that G4M is complaining that the permission is denied).
     *
     * @param request  permissions to request
     * @param fragment that is requesting
     * @return true if the rationale was shown, false if a regular request should be issued
     */
    private static boolean showRequestPermissionsRationale(@NonNull PermissionsRequest request,
                                                           @NonNull Fragment fragment) {
        PermissionDialogFragment permissionDialogFragment = getRequestPermissionsRationale(request,
                fragment.getActivity());
        if (permissionDialogFragment != null && fragment.isAdded()) {
            permissionDialogFragment.setTargetFragment(fragment, request.getRequestCode());
            permissionDialogFragment.show(fragment.getParentFragmentManager(), null);
            return true;
        }
        return false;
    }

    /**
     * Shows the rationale dialog that in the given scenario should be shown prior to
     * the default rationale (the dialog that G4M is complaining that the permission is denied).
     *
     * @param request  permissions to request
     * @param activity that is requesting
     * @return PermissionDialogFragment dialog to show or null if no dialog should be shown
     */
    @Nullable
    private static PermissionDialogFragment getRequestPermissionsRationale(@NonNull PermissionsRequest request,
                                                                           @NonNull FragmentActivity activity) {
        // Only requests built with hasUnexpectedPermission set to true reach the rationale check.
        if (request.hasUnexpectedPermission()) {
            String[] permissions = request.getPermissions();
            for (String permission : permissions) {
                // The first permission that needs a rationale produces one dialog describing every
                // permission of the request. The second argument is 1, where the post-denial
                // dialog uses 2.
                if (shouldShowRequestPermissionRationale(activity, permission)) {
                    return PermissionDialogFragment.newInstance(getPermissionDescriptions(activity,
                                    request.getPermissions(), request),
                            1, request.getRequestCode());
                }
            }
        }
        return null;
    }
}
