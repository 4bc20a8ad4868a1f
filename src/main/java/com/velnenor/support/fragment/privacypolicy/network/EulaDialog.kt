/*
 * Shows a consent dialog that the user can close only by accepting the EULA. showEulaDialog stores
 * the shared preferences in companion state, then shows a non-cancelable instance. onCreateDialog
 * inflates the layout, ties the accept button's enabled state to the checkbox, and renders the
 * HTML consent text with tappable links. Pressing accept records acceptance through EulaUtils
 * using the stored preferences, then dismisses the dialog.
 */
package com.velnenor.support.fragment.privacypolicy.network

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velnenor.support.Connectable
import com.velnenor.support.R
import com.velnenor.support.util.EulaUtils

class EulaDialog : DialogFragment() {
    private lateinit var chkEula: AppCompatCheckBox
    private lateinit var acceptButton: AppCompatButton
    private lateinit var rootNestedScrollView: NestedScrollView
    private lateinit var acceptEulaText: AppCompatTextView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent because the dialog builder supplies the container through
        // setView.
        val layout = inflater.inflate(
            R.layout.custom_eula_dialog,
            null,
            false
        )

        acceptEulaText = layout.findViewById(R.id.lblAcceptEula)
        acceptButton = layout.findViewById(R.id.btnAccept)
        chkEula = layout.findViewById(R.id.chkEula)
        rootNestedScrollView = layout.findViewById(R.id.root)

        // Accept is usable only while the box is checked, and unchecking disables it again.
        chkEula.setOnCheckedChangeListener { _, isChecked ->
            acceptButton.isEnabled = isChecked
        }
        acceptButton.setOnClickListener {
            // Reads the preferences stored by showEulaDialog, so that call must come before the
            // dialog is created.
            EulaUtils.acceptNewEula(context, mSharedPreferences)
            dismiss()
        }
        addEulaText()
        // From API 31 (S) the Material builder with the rounded theme is used, and older versions
        // get an AppCompat dialog with the same view.
        val dialogBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MaterialAlertDialogBuilder(context, R.style.RoundShapeTheme)
                .setView(layout)
        } else {
            AlertDialog.Builder(context)
                .setView(layout)
        }
        return dialogBuilder.create()
    }

    private fun addEulaText() {
        val eulaText = getString(R.string.setupguide_eula_consent_text)
        acceptEulaText.text = HtmlCompat.fromHtml(
            eulaText,
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        // Without this movement method the links produced by fromHtml would be drawn but would not
        // respond to taps.
        acceptEulaText.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        /** Defines the fragment tag */
        private var TAG = Companion::class.java.name
        /**
         * These companion fields are shared by every instance and overwritten by each
         * showEulaDialog call.
         */
        private lateinit var mConnectable: Connectable
        private lateinit var mSharedPreferences: SharedPreferences
        @JvmStatic
        fun showEulaDialog(
            fragmentManager: FragmentManager,
            mSharedPrefs: SharedPreferences,
            connectable: Connectable
        ) {
            mConnectable = connectable
            mSharedPreferences = mSharedPrefs
            val eulaDialogFragment = EulaDialog()
            // Back presses and outside taps cannot dismiss it, which leaves the accept button as
            // the way out.
            eulaDialogFragment.isCancelable = false
            eulaDialogFragment.show(
                fragmentManager,
                TAG
            )
        }
    }
}
