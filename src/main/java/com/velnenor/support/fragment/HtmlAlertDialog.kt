/*
 * Shows a non-cancelable dialog whose title and HTML message come from an HtmlAlertDialogData in
 * its arguments, with accept and decline buttons that report back to the parent fragment. The
 * companion helpers pick the US or general variant of the privacy policy or anonymous data dialog
 * and show it on the given FragmentManager. onAttach reads both the callbacks and the data before
 * onCreateDialog builds the view. The dialog must therefore be shown through the child fragment
 * manager of a fragment that implements Callbacks.
 */
package com.velnenor.support.fragment

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velnenor.support.R
import com.velnenor.support.util.DataUsageSpanClickListener
import com.velnenor.support.util.InDeviceUtils

import kotlin.jvm.JvmStatic

class HtmlAlertDialog : DialogFragment() {

    private lateinit var callbacks: Callbacks
    private lateinit var dialogData: HtmlAlertDialogData

    /**
     * Communicate user's reaction back to hosting Fragment.
     * Note that the user possibly also dismissed the dialog
     * in some other way
     */
    interface Callbacks {

        /** Invoked when the user explicitly presses accept. */
        fun onAccepted(dialogData: HtmlAlertDialogData)

        /** Invoked when the user explicitly presses decline. */
        fun onDeclined(dialogData: HtmlAlertDialogData)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws when there is no parent fragment or the parent does not implement
        // Callbacks. The data read uses !!, so missing arguments fail here too.
        callbacks = parentFragment as Callbacks
        dialogData = requireArguments().getParcelable(KEY_DATA)!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = requireContext()
        val inflater = LayoutInflater.from(ctx)
        // Inflated without a parent because the builder attaches it through setView below.
        val alertDialogLayout = inflater.inflate(R.layout.html_dialog_content, null, false)

        val message = alertDialogLayout.findViewById<TextView>(R.id.message)
        val accept = alertDialogLayout.findViewById<Button>(R.id.btnAccept)
        val decline = alertDialogLayout.findViewById<Button>(R.id.btnDecline)

        val messageText = resources.getString(dialogData.contentResId)

        // Converts the HTML resource string into styled text whose link spans go to a
        // DataUsageSpanClickListener tied to this dialog, using the secondary text color.
        message.text = InDeviceUtils.buildTextViewHtml(
            messageText,
            DataUsageSpanClickListener(this),
            ContextCompat.getColor(ctx, R.color.secondary_text_color),
            true
        )
        // Without LinkMovementMethod the link spans would render but not react to taps.
        message.movementMethod = LinkMovementMethod.getInstance()

        accept.setOnClickListener {
            // The callback runs before dismissal, so the host gets the answer while the dialog is
            // still showing.
            callbacks.onAccepted(dialogData)
            dialog?.dismiss()
        }
        decline.setOnClickListener {
            callbacks.onDeclined(dialogData)
            dialog?.dismiss()
        }

        // From Android 12 (API 31, S) the Material builder is used; older versions use the
        // AppCompat builder with the same title and view.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MaterialAlertDialogBuilder(ctx)
                .setTitle(dialogData.titleResId)
                .setView(alertDialogLayout)
                .create()
        } else {
            AlertDialog.Builder(ctx)
                .setTitle(dialogData.titleResId)
                .setView(alertDialogLayout)
                .create()
        }
    }

    companion object {

        private val TAG = HtmlAlertDialog::class.java.canonicalName

        private const val KEY_DATA = "DATA"

        @JvmStatic
        fun showPrivacyPolicyDialog(context: Context, fragmentManager: FragmentManager) {
            // The US variant check picks US_PRIVACY_POLICY_DIALOG; every other case gets
            // PRIVACY_POLICY_DIALOG.
            val dialogData = if (InDeviceUtils.isUsVariant(context)) {
                HtmlAlertDialogData.US_PRIVACY_POLICY_DIALOG
            } else {
                HtmlAlertDialogData.PRIVACY_POLICY_DIALOG
            }
            showDialog(dialogData, fragmentManager)
        }

        @JvmStatic
        fun showAnonymousDataDialog(context: Context, fragmentManager: FragmentManager) {
            if (InDeviceUtils.isUsVariant(context)) {
                showDialog(HtmlAlertDialogData.US_ANONYMOUS_DATA_DIALOG, fragmentManager)
            } else {
                showDialog(HtmlAlertDialogData.ANONYMOUS_DATA_DIALOG, fragmentManager)
            }
        }

        private fun showDialog(dialogData: HtmlAlertDialogData, fragmentManager: FragmentManager) {
            val dialog = HtmlAlertDialog().apply {
                arguments = bundleOf(
                    KEY_DATA to dialogData
                )
                // Back presses and outside taps do not cancel it, so the user can close it only
                // with accept or decline.
                isCancelable = false
            }
            // Added under TAG, the canonical class name, so every dialog shown here shares one
            // tag.
            dialog.show(fragmentManager, TAG)
        }
    }
}
