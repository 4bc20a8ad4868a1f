/*
 * Shows a non-cancelable consent dialog for the EULA and an optional privacy policy, built from a
 * custom layout whose texts are HTML with clickable links. showEulaDialog first writes shared
 * companion state (the prior-consent flags, the caller source and a Connectable), and the dialog
 * later reads it to pick which checkboxes and footnote to show. onAttach takes the parent fragment
 * as the Callbacks receiver and restores the parcelled dialog data, and onCreateDialog inflates
 * the views, wires the checkboxes and fills the texts. The accept button reports both consent
 * flags through the callback.
 */
package com.velnenor.support.fragment.eula

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velnenor.support.Connectable
import com.velnenor.support.InDeviceApplication
import com.velnenor.support.R
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.InDeviceUtils

class HtmlOnlineAlertDialog : DialogFragment() {

    /**
     * Mirrors the EULA checkbox and is passed to the callback on accept.
     */
    private var eulaAccepted: Boolean = false
    /**
     * Set by the privacy checkbox, or forced to true in addEulaText when the privacy box is
     * hidden.
     */
    private var privacyAccepted: Boolean = false

    private lateinit var rootNestedScrollView: NestedScrollView
    private lateinit var acceptEulaText: AppCompatTextView
    private lateinit var optionalPrivacyText: AppCompatTextView
    private lateinit var footText: AppCompatTextView
    private lateinit var acceptButton: AppCompatButton
    private lateinit var chkEula: AppCompatCheckBox
    private lateinit var chkPrivacyPolicy: AppCompatCheckBox
    private lateinit var dialogData: HtmlOnlineAlertDialogData
    /**
     * The parent fragment, cast in onAttach; every accept click is reported here.
     */
    private lateinit var callbacks: Callbacks

    /**
     * Interface to handle click actions
     */
    interface Callbacks {
        fun onEulaAccepted(
            dialogData: HtmlOnlineAlertDialogData,
            isEulaAccepted: Boolean,
            isPrivacyAccepted: Boolean
        )
    }

    companion object {

        private val TAG = HtmlOnlineAlertDialog::class.java.canonicalName
        private const val KEY_DATA = "DATA"
        /**
         * Companion fields are shared by every instance and keep their last values until the next
         * showEulaDialog call overwrites them.
         */
        var isEulaChecked = false
        var isPrivacyChecked = false
        /**
         * Compared with "WelcomeFragment" on accept to decide whether the dialog dismisses itself.
         */
        var source = ""
        /**
         * Must be non-null by the time onCreateDialog runs, because addEulaText dereferences it
         * with !!. A dialog restored in a new process takes the app's, set in onAttach.
         */
        var mConnectable: Connectable? = null

        @JvmStatic
        fun showDialog(
            fragmentManager: FragmentManager,
            isEula: Boolean,
            isPrivacy: Boolean,
            strSource: String,
            connectable: Connectable
        ) {
            showEulaDialog(fragmentManager, isEula, isPrivacy, strSource, connectable)
        }

        /**
         * Logs each event twice: once under its own name, and once under "Click" with the name as
         * the second argument.
         */
        private fun logClick(event: String) {
            FirebaseHelper.getInstance().logEvent(event)
            FirebaseHelper.getInstance().logEvent("Click", event)
        }

        fun showEulaDialog(
            fragmentManager: FragmentManager,
            isEula: Boolean,
            isPrivacy: Boolean,
            strSource: String,
            connectable: Connectable
        ) {
            isEulaChecked = isEula
            isPrivacyChecked = isPrivacy
            source = strSource
            mConnectable = connectable
            val fragment = HtmlOnlineAlertDialog()
            val args = Bundle()
            // Set directly and also put into the arguments. onAttach reads it back from the
            // arguments, so a fragment recreated by the system gets the same value.
            fragment.dialogData = HtmlOnlineAlertDialogData.EULA_DIALOG
            args.putParcelable(KEY_DATA, fragment.dialogData)
            fragment.arguments = args
            // Back presses and outside touches do not close the dialog; the only dismiss in this
            // class is in the accept handler.
            fragment.isCancelable = false
            fragment.show(fragmentManager, TAG)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFragment = parentFragment
        // Fails if the dialog has no parent fragment or the parent does not implement Callbacks,
        // so the dialog must be shown with a child fragment manager.
        callbacks = parentFragment as Callbacks
        // Keeps a Connectable already set by showEulaDialog and only falls back to the
        // application's when it is still null.
        mConnectable = mConnectable ?: (context.applicationContext as InDeviceApplication).appComponent.connectable()
        // The !! throws if the arguments lack the parcelled data, so a fragment built without
        // showEulaDialog fails here.
        dialogData = requireArguments().getParcelable(KEY_DATA)!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val view = LayoutInflater.from(context).inflate(R.layout.custom_eula_dialog, null, false)
        acceptEulaText = view.findViewById(R.id.lblAcceptEula)
        optionalPrivacyText = view.findViewById(R.id.lblAcceptOptionalPrivacyPolicy)
        footText = view.findViewById(R.id.lblFootnote)
        acceptButton = view.findViewById(R.id.btnAccept)
        chkEula = view.findViewById(R.id.chkEula)
        chkPrivacyPolicy = view.findViewById(R.id.chkOptionalPrivacyPolicy)
        rootNestedScrollView = view.findViewById(R.id.root)
        // The Accept button is enabled only while the EULA box is checked, so eulaAccepted is true
        // whenever the button can be pressed.
        chkEula.setOnCheckedChangeListener { _, isChecked ->
            acceptButton.isEnabled = isChecked
            eulaAccepted = isChecked
        }

        chkPrivacyPolicy.setOnCheckedChangeListener { _, isChecked ->
            privacyAccepted = isChecked
        }
        // Must run after all the findViewById assignments, because it reads those lateinit views
        // and throws if any is unset.
        addEulaText(context)
        // Build.VERSION_CODES.S is 31, so the Material builder is used from API 32 upward.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            // round corner shape on API levels above 31
            val dialog: AlertDialog = MaterialAlertDialogBuilder(context, R.style.RoundShapeTheme).setView(view).create()
            dialog
        } else {
            val dialog: AlertDialog = AlertDialog.Builder(context).setView(view).create()
            dialog
        }
    }


    /**
     * Builds the three spanned texts (consent, privacy, footnote), each with its own
     * HtmlDataClickListener and the link colour. It then sets visibilities from the companion
     * flags and finally installs the accept-button listener.
     */
    fun addEulaText(context: Context) {
        val acceptEulaTextValue = resources.getString(R.string.setupguide_eula_consent_text)
        val mSpannedEulaText = InDeviceUtils.buildTextViewHtml(acceptEulaTextValue,
            HtmlDataClickListener(requireActivity(), rootNestedScrollView, mConnectable!!,this),
            ContextCompat.getColor(context, R.color.link_text_color), true)
        this.acceptEulaText.text = mSpannedEulaText
        // Without LinkMovementMethod, the clickable spans in the text would not respond to taps.
        this.acceptEulaText.movementMethod = LinkMovementMethod.getInstance()

        val privacyPolicyText = resources.getString(R.string.confirmation_box_optional_privacy_policy_text)
        val mSpannedPrivacyPolicyText = InDeviceUtils.buildTextViewHtml(privacyPolicyText,
            HtmlDataClickListener(requireActivity(), rootNestedScrollView, mConnectable!!,this),
            ContextCompat.getColor(context, R.color.link_text_color), true)
        this.optionalPrivacyText.text = mSpannedPrivacyPolicyText
        this.optionalPrivacyText.movementMethod = LinkMovementMethod.getInstance()
        var footNoteText: String
        // Neither consent given yet: both boxes are shown. Only the EULA pending: the privacy box
        // is hidden. EULA given: visibilities stay as in the layout.
        if ((isEulaChecked.not()) && (isPrivacyChecked.not())) {
            chkEula.visibility = View.VISIBLE
            this.acceptEulaText.visibility = View.VISIBLE
            chkPrivacyPolicy.visibility = View.VISIBLE
            this.optionalPrivacyText.visibility = View.VISIBLE
            // The "_ca" footnote string is chosen when isUsVariant returns true; the same choice
            // is repeated in the final else branch.
            footNoteText = if (InDeviceUtils.isUsVariant(context))
                resources.getString(R.string.setupguide_eula_footnote_text_ca)
            else
                resources.getString(R.string.setupguide_eula_footnote_text)
        } else if (isEulaChecked.not()) {
            // For example, with isEula false and isPrivacy true the privacy box is hidden, so the
            // callback receives privacyAccepted true without the user touching that box.
            privacyAccepted = true

            chkEula.visibility = View.VISIBLE
            this.acceptEulaText.visibility = View.VISIBLE
            chkPrivacyPolicy.visibility = View.GONE
            this.optionalPrivacyText.visibility = View.GONE
            footNoteText = resources.getString(R.string.confirmation_box_eula_accept_text)
        } else {
            footNoteText = if (InDeviceUtils.isUsVariant(context))
                resources.getString(R.string.setupguide_eula_footnote_text_ca)
            else
                resources.getString(R.string.setupguide_eula_footnote_text)
        }
        // foot note text
        val mSpannedFootText = InDeviceUtils.buildTextViewHtml(footNoteText,
            HtmlDataClickListener(requireActivity(), rootNestedScrollView, mConnectable!!,this),
            ContextCompat.getColor(context, R.color.link_text_color), true)
        this.footText.text = mSpannedFootText
        this.footText.movementMethod = LinkMovementMethod.getInstance()
        acceptButtonListener()
    }

    fun acceptButtonListener() {
        acceptButton.setOnClickListener {
            // For the "WelcomeFragment" source the dialog is not dismissed here, so it stays on
            // screen after the callback.
            if (source.contentEquals("WelcomeFragment")) {
                logClick("eula_accept_welcome")
                callbacks.onEulaAccepted(dialogData, eulaAccepted, privacyAccepted)
            } else {
                logClick("eula_accept_home")
                callbacks.onEulaAccepted(dialogData, eulaAccepted, privacyAccepted)
                dismiss()
            }
        }
    }
}
