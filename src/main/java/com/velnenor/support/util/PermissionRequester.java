package com.velnenor.support.util;

/**
 * Interface used to request permission.
 */
public interface PermissionRequester {
    /**
     * Requests permission by sending to activity
     * @param permissions with array of permissions
     * @param requestCode with a value
     */
    void requestPermissions(final String[] permissions, final int requestCode);

    /**
     * Updates the listener with the request result and data,
     * and optionally a callback that will be invoked
     * when the request is complete.
     * @param request used for permissions data
     * @param complete used during callback to check for complete request
     */
    void onRequestPermissionsFinalResult(final PermissionsRequest request, final boolean complete);
}
