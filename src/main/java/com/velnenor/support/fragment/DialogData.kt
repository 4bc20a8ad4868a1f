/*
 * Shows an alert dialog built from optional text fields, adding a title, message or button only
 * when its text is non-null. Each button's runnable becomes a click listener that logs an optional
 * analytics event through FirebaseHelper before it runs, and a separate event is logged when the
 * dialog is shown.
 */
package com.velnenor.support.fragment

import android.app.Activity
import android.content.DialogInterface
import android.os.Build
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velnenor.support.util.FirebaseHelper

/**
 * Holds data required for an [AlertDialog] to be shown
 */
data class DialogData(
    val titleId: CharSequence? = null,
    val messageId: CharSequence? = null,
    val positiveButtonText: CharSequence? = null,
    val negativeButtonText: CharSequence? = null,
    val neutralButtonText: CharSequence? = null,
    val cancelable: Boolean = true,
    val firebaseEventName: String? = null,
    val firebasePositiveClickEventName: String? = null,
    val firebaseNegativeClickEventName: String? = null,
) {
    fun show(
        activity: Activity,
        onPositiveButtonClicked: Runnable? = null,
        onNegativeButtonClicked: Runnable? = null,
        onNeutralButtonClicked: Runnable? = null,
    ) {
        // From API 31 (S) upward the Material builder is used; it extends the appcompat
        // AlertDialog.Builder, so the calls below work on either one.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MaterialAlertDialogBuilder(activity)
        } else {
            AlertDialog.Builder(activity)
        }
        builder.setCancelable(cancelable)
        titleId?.let { builder.setTitle(it) }
        messageId?.let { builder.setMessage(it) }
        // A button with text but a null runnable still appears, but it has no listener.
        positiveButtonText?.let {
            builder.setPositiveButton(
                it,
                onPositiveButtonClicked.toOnClickListener(firebasePositiveClickEventName),
            )
        }
        negativeButtonText?.let {
            builder.setNegativeButton(
                it,
                onNegativeButtonClicked.toOnClickListener(firebaseNegativeClickEventName),
            )
        }
        // No event name is passed for the neutral button, so its clicks are never logged.
        neutralButtonText?.let {
            builder.setNeutralButton(
                it,
                onNeutralButtonClicked.toOnClickListener(),
            )
        }
        builder.show()

        // This is logged once per call, right after show() and before any button is pressed.
        firebaseEventName?.let {
            FirebaseHelper.getInstance().logEvent(it)
        }
    }

    /**
     * Returns null for a null runnable, so no click event is logged in that case. Otherwise the
     * event is logged first and then the runnable runs.
     */
    private fun Runnable?.toOnClickListener(firebaseEvent: String? = null) =
        this?.let { runnable ->
            DialogInterface.OnClickListener { _, _ ->
                firebaseEvent?.let {
                    FirebaseHelper.getInstance().logEvent(it)
                }
                runnable.run()
            }
        }
}
