/*
 * Entry points that turn a DialogResources value into DialogData for the given activity and show
 * it, doing nothing when the activity is null.
 */
package com.velnenor.support.fragment

import android.app.Activity

fun showDialog(activity: Activity?, dialogResources: DialogResources) {
    activity?.run {
        dialogResources.toDialogData(this)
            .show(this)
    }
}

/**
 * OK maps to the positive button and Later maps to the negative button.
 */
fun showApplicationUpdateDialog(activity: Activity?, onOkClicked: Runnable, onLaterClicked: Runnable) {
    activity?.run {
        DialogResources.APPLICATION_UPDATE
            .toDialogData(this)
            .show(
                activity = this,
                onPositiveButtonClicked = onOkClicked,
                onNegativeButtonClicked = onLaterClicked,
            )
    }
}
