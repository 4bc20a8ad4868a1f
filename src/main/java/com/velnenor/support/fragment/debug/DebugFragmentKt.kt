@file:JvmName("DebugFragmentKt")

package com.velnenor.support.fragment.debug

import android.app.ActivityManager
import android.content.Context
import android.content.Context.ACTIVITY_SERVICE
import android.content.DialogInterface
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.S

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velnenor.support.R
import com.velnenor.support.activities.AbstractNavigateActivity
import com.velnenor.support.fragment.list.ShowroomListFragment
import com.velnenor.support.service.cloudMessaging.getFcmTokenAsync
import com.velnenor.support.util.InDeviceLog

/**
 * Asynchronous: the token only reaches InDeviceLog, nothing is returned.
 */
internal fun printFcmToken() = getFcmTokenAsync {
    InDeviceLog.d("FCM Token: $it")
}

/**
 * Navigates with no arguments.
 */
internal fun startListFragment(activity: AbstractNavigateActivity) {
    activity.navigateToFragment(
        ShowroomListFragment.FRAGMENT_ID,
        null
    )
}

private fun activityManager(context: Context): ActivityManager {
    return context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
}

internal fun clearAppData(context: Context?) {
    // No dialog without a context.
    context ?: return

    val alertBuilder = when {
        SDK_INT >= S -> MaterialAlertDialogBuilder(context)
        else -> AlertDialog.Builder(context)
    }

    val alertDialog = alertBuilder
        .setTitle(DebugOption.CLEAR_APP_DATA.visibleName)
        .setMessage("Are you sure you want to delete all the app data?")
        .setPositiveButton("Yes") { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            // Wipes all app data and ends the app process, so nothing after this can run.
            activityManager(context).clearApplicationUserData()
        }
        .setNeutralButton("No", null)
        .create()


    // Same version rule as DebugFragment, but both the No and Yes buttons are recolored.
    when {
        SDK_INT <= S -> alertDialog.setOnShowListener {
            val color = ContextCompat.getColor(context, R.color.dynamic_optimization_color)
            alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(color)
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color)
        }
    }

    alertDialog.show()
}
