/*
 * Helpers for test fragments: one reports whether the activity is in multi-window mode, the other
 * shows the multi-window exit string as a short toast.
 */
package com.velnenor.support.fragment

import android.app.Activity
import android.widget.Toast
import com.velnenor.support.R

fun isInMultiWindowMode(activity: Activity): Boolean {
    return activity.isInMultiWindowMode
}

fun showMultiWindowToast(activity: Activity) {
    val text = activity.getString(R.string.toast_exit_multi_window)
    Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
}
