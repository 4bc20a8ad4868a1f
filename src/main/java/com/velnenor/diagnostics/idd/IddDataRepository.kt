/*
 * Reads IDD data only when the app holds either of two permissions, then decodes the event files
 * and maps them into an IddData summary.
 */
package com.velnenor.diagnostics.idd

import android.content.Context
import android.content.pm.PackageManager
import javax.inject.Inject

class IddDataRepository @Inject constructor(
    private val context: Context,
    private val iddFileProvider: IddFileProvider,
    private val clock: Clock
) {
    /**
     * Returns null without reading anything when neither permission is granted. Each call builds a
     * new mapper, so its cutoff restarts from the clock's current time and it rereads the
     * installed packages.
     */
    fun get(): IddData? =
        if (isPermissionGranted(context, PERMISSION_IDD_PRIVATE) ||
            isPermissionGranted(context, APPLICATION_CERTIFICATE)
        ) {
            val iddDataDecoder = IddDataDecoder(iddFileProvider)
            val events = iddDataDecoder.decodeEvents()
            val mapper = IddDataMapper(context, clock)
            mapper.mapEventsToIddData(events)
        } else {
            null
        }

    /**
     * Checks the permission for this app's own package name.
     */
    private fun isPermissionGranted(context: Context, permission: String): Boolean =
        context.packageManager.checkPermission(permission, context.packageName) ==
                PackageManager.PERMISSION_GRANTED

    companion object {
        private const val PERMISSION_IDD_PRIVATE =
            "com.sonyericsson.permission.IDD_PRIVATE"
        private const val APPLICATION_CERTIFICATE =
            "com.velnenor.idd.permission.APPLICATION_CERTIFICATE"
    }
}
