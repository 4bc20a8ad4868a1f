/*
 * Finds an installed screen that answers the GET_PREFERENCE action by trying three package and
 * class pairs in a fixed order. It returns an intent aimed at the first pair found, or null when
 * the context is null or no pair is found.
 */
package com.velnenor.support.fragment.settings

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.velnenor.support.util.InDeviceUtils

private const val PACKAGE_IDD_AGENT = "com.sonyericsson.idd.agent"
private const val CLASS_IDD_AGENT = "com.sonyericsson.idd.agent.ui.IDDSettingsActivity"

private const val PACKAGE_DATA_DISCLAIMER = "com.velnenor.datadisclaimer"
private const val CLASS_DATA_DISCLAIMER = "com.velnenor.datadisclaimer.ui.Settings"

private const val PACKAGE_ANONDATA = "com.velnenor.anondata"
private const val CLASS_ANONDATA = "com.velnenor.anondata.ui.Settings"

private const val ACTION_GET_PREFERENCE = "com.sonyericsson.intent.action.GET_PREFERENCE"

fun getEnableIddLoggingIntent(context: Context?): Intent? {
    context ?: return null
    val packageManager = context.packageManager!!
    val getPreferenceIntent = Intent().apply { action = ACTION_GET_PREFERENCE }
    return receiverExists(getPreferenceIntent, PACKAGE_ANONDATA, CLASS_ANONDATA, packageManager)
        ?: receiverExists(
            getPreferenceIntent, PACKAGE_DATA_DISCLAIMER, CLASS_DATA_DISCLAIMER, packageManager
        ) ?: receiverExists(
            getPreferenceIntent, PACKAGE_IDD_AGENT, CLASS_IDD_AGENT,
            packageManager
        )
}

/**
 * Retargets the caller's intent in place, so the shared intent always points at the last pair
 * tried, and returns it only when the check passes. For example, if the first pair is absent and
 * the second is present, the second call returns the intent aimed there.
 */
private fun receiverExists(
    intent: Intent,
    packageName: String,
    className: String,
    packageManager: PackageManager
): Intent? {
    intent.setClassName(packageName, className)
    return if (InDeviceUtils.checkIfReceiverExist(intent, packageManager)) {
        intent
    } else {
        null
    }
}
