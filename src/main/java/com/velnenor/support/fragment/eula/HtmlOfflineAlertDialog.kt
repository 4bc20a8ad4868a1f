/*
 * Shows a non-cancelable offline notice whose title and HTML message arrive through
 * companion-object fields. showOfflineDialog stores them and then shows a new instance.
 * onCreateDialog reads them when it inflates the custom layout. The message is rendered as HTML
 * with tappable links, and the single OK button logs an event and dismisses the dialog.
 */
package com.velnenor.support.fragment.eula

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velnenor.support.Connectable
import com.velnenor.support.R
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.InDeviceUtils
import kotlin.jvm.JvmStatic

class HtmlOfflineAlertDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // Inflated without a parent because the AlertDialog supplies the window through setView
        // below.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.custom_eula_offline_dialog, null, false)
        val offlineSubTitleText = dialogView.findViewById<AppCompatTextView>(R.id.lblOfflineSubTitle)
        val offlineMessageText = dialogView.findViewById<AppCompatTextView>(R.id.lblOfflineDescription)
        val btnOK = dialogView.findViewById<AppCompatButton>(R.id.btnOk)

        // set our text fields
        offlineSubTitleText.text = Title
        // The message is built into styled text by InDeviceUtils.buildTextViewHtml, with
        // link_text_color as the color argument.
        offlineMessageText.text = InDeviceUtils.buildTextViewHtml(
            Message, null,
            ContextCompat.getColor(context, R.color.link_text_color),
            true
        )
        // Without LinkMovementMethod the link spans in the message would render but would not
        // respond to taps.
        offlineMessageText.movementMethod = LinkMovementMethod.getInstance()
        btnOK.text = resources.getString(R.string.eula_offline_ok)
        btnOK.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                logClick("eula_offline_ok")
                dismiss()
            }
        })
        val dialog: Dialog
        // VERSION_CODES.S is 31, so the Material builder with RoundShapeTheme is used only from
        // API 32 on; API 31 and below use the plain AppCompat builder.
        dialog = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            MaterialAlertDialogBuilder(context, R.style.RoundShapeTheme)
                .setView(dialogView).create()
        } else {
            AlertDialog.Builder(context).setView(dialogView).create()
        }
        return dialog
    }

    companion object {
        private val TAG = HtmlOfflineAlertDialog::class.java.canonicalName
        /**
         * Static and shared by every instance: each showOfflineDialog call overwrites them, and
         * onCreateDialog reads whatever they hold when it runs.
         */
        var Title: String? = null
        var Message: String? = null
        var mConnectable: Connectable? = null
        private fun logClick(event: String) {
            FirebaseHelper.getInstance().logEvent(event)
            FirebaseHelper.getInstance().logEvent("Click", event)
        }

        @JvmStatic
        fun showOfflineDialog(
            fragmentManager: FragmentManager, strTitle: String, strMessage: String,
            connectable: Connectable
        ) {
            // The fields must be assigned before show(), because the fragment reads them only when
            // it creates its dialog.
            Title = strTitle
            Message = strMessage
            mConnectable = connectable
            val dialog = HtmlOfflineAlertDialog()
            // Because the dialog is not cancelable, back presses and outside taps do not close it;
            // only the OK button dismisses it.
            dialog.isCancelable = false
            dialog.show(fragmentManager, TAG)
        }
    }
}
