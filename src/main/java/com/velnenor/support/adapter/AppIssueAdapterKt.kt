@file:JvmName("AppIssueAdapterKt")

package com.velnenor.support.adapter

import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.res.Resources

private fun isProtectedPackage(applicationPackage: String): Boolean {
    fun getDeviceProvisioningPackage(resources: Resources): String? {
        // getIdentifier returns 0 when the framework has no such resource.
        val resourceId = resources.getIdentifier(
            /* name = */ "config_deviceProvisioningPackage",
            /* defType = */ "string",
            /* defPackage = */ "android"
        )

        return if (resourceId > 0) {
            resources.getString(resourceId)
        } else {
            null
        }
    }

    // Read from the system resources, since the name belongs to the "android" package.
    val deviceProvisioningPackage = getDeviceProvisioningPackage(Resources.getSystem())
    return deviceProvisioningPackage == applicationPackage
}

internal fun Context.isPackageForceCloseable(applicationPackage: String): Boolean {
    // Returns false when the device policy service is unavailable. The provisioning package is
    // never force-closeable.
    val dpm = getSystemService(Context.DEVICE_POLICY_SERVICE) as? DevicePolicyManager
    return dpm != null &&
        !dpm.isDeviceOwnerApp(applicationPackage) && !dpm.isProfileOwnerApp(applicationPackage) &&
        isProtectedPackage(applicationPackage).not()
}

internal fun Context.xmlArrayToMutableList(arrayResourceId: Int): MutableList<String> {
    val resources = this.resources
    val arrayData = resources.getStringArray(arrayResourceId)
    // A new mutable list, so callers can replace or remove entries without touching the resource
    // array.
    return arrayData.toMutableList()
}
