/*
 * Handles taps on links inside HTML text. onClick takes the tapped span's URL and dispatches it
 * either to the personal data screen or to one of three legal pages whose URLs are read from
 * string resources when the listener is built. Each legal-page handler logs an event. If
 * connected, it opens the URL through UtmHelper.buildUtmUrl with its own tag, using the hosting
 * AbstractNavigateActivity. Otherwise it shows HtmlOfflineAlertDialog in the fragment's child
 * fragment manager. The fragment is held weakly, and onClick sets url before any handler reads it.
 */
package com.velnenor.support.fragment.eula

import android.app.Activity
import android.text.style.URLSpan
import android.view.View
import androidx.fragment.app.Fragment
import com.velnenor.support.Connectable
import com.velnenor.support.R
import com.velnenor.support.activities.AbstractNavigateActivity
import com.velnenor.support.fragment.PersonalDataFragment
import com.velnenor.support.util.ClickDelayHelper
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.SpannableUrlClickListener
import com.velnenor.support.util.UtmHelper
import com.velnenor.support.util.isNotAdded
import java.lang.ref.WeakReference

class HtmlDataClickListener(val activity: Activity, val view: View, private val connected: Connectable, parentFragment: Fragment) : SpannableUrlClickListener {
    /**
     * Weak so the listener does not keep the fragment reachable; onClick does nothing once the
     * reference is cleared.
     */
    private val fragmentReference: WeakReference<Fragment>
    /**
     * Set in onClick from the tapped span; the three legal-page handlers build their outgoing link
     * from it, so calling one directly before any click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var url: String
    private val clickDelayHelper = ClickDelayHelper()
    private val strUrlEULA: String
    private val strUrlPrivacyPolicy: String
    private val strUrlCAPrivacyNotice: String
    override fun onClick(widget: View, span: URLSpan) {
        val fragmentCtx: Fragment? = fragmentReference.get()
        // A tap is ignored when the fragment is gone or when clickDelayHelper.click() returns
        // false.
        if (null == fragmentCtx || !clickDelayHelper.click()) {
            return
        }
        if (fragmentCtx.isNotAdded()) {
            return
        }

        // Only house activities are allowed here, otherwise we fail
        val houseActivity = fragmentCtx.activity as AbstractNavigateActivity

        // Switch and do what the user clicked..
        url = span.url
        // Matching is by exact string equality, so a link that differs from the resource value in
        // any character falls through with no action; for example, "#personal-data" opens the
        // personal data screen.
        when (url) {
            LINK_PERSONAL_DATA -> {
                navigateToPersonalData(houseActivity)
            }
            strUrlEULA -> {
                onEulaUrlClicked(houseActivity, fragmentCtx)
            }
            strUrlPrivacyPolicy -> {
                onPrivacyPolicyUrlClicked(houseActivity, fragmentCtx)
            }
            strUrlCAPrivacyNotice -> {
                onCAUrlClicked(houseActivity, fragmentCtx)
            }
        }
        widget.invalidate() // if you need to update the text on the widget..
    }

    /**
     * Opens the personal data screen with a null argument and, unlike the other handlers, checks
     * no connectivity.
     */
    fun navigateToPersonalData(activity: AbstractNavigateActivity) {
        logClick("eula_personal_data")
        activity.navigateToFragment(PersonalDataFragment.fragmentId, null)
    }

    /**
     * When offline, the dialog shows the shared offline template, formatted with the EULA URL as
     * both arguments; the privacy policy and CA handlers follow the same pattern with their own
     * title, event names and URL.
     */
    fun onEulaUrlClicked(activity: AbstractNavigateActivity, parentFragment: Fragment) {
        if (connected.isConnected) {
            logClick("eula_link")
            activity.goToUrl(activity, view, UtmHelper.buildUtmUrl(url, "eula"), null)
        } else {
            logClick("eula_offline")
            val title: String = parentFragment.getString(R.string.eula_offline_end_user)
            val txtOfflineMsg: String = parentFragment.getString(R.string.setupguide_no_data_error_dialog_text)
            // String.format ignores surplus arguments, so a template with a single placeholder
            // still formats without error.
            val message: String = String.format(txtOfflineMsg, strUrlEULA, strUrlEULA)
            HtmlOfflineAlertDialog.showOfflineDialog(parentFragment.childFragmentManager, title, message, connected)
        }
    }

    fun onPrivacyPolicyUrlClicked(activity: AbstractNavigateActivity, parentFragment: Fragment) {
        if (connected.isConnected) {
            logClick("eula_privacy_policy")
            activity.goToUrl(activity, view, UtmHelper.buildUtmUrl(url, "privacy_policy"), null)
        } else {
            logClick("eula_offline_privacy_policy")
            val title: String = parentFragment.getString(R.string.setupguide_privacy_error_dialog_title)
            val txtOfflineMsg: String = parentFragment.getString(R.string.setupguide_no_data_error_dialog_text)
            val message: String = String.format(txtOfflineMsg, strUrlPrivacyPolicy, strUrlPrivacyPolicy)
            HtmlOfflineAlertDialog.showOfflineDialog(parentFragment.childFragmentManager, title, message, connected)
        }
    }

    fun onCAUrlClicked(activity: AbstractNavigateActivity, parentFragment: Fragment) {
        if (connected.isConnected) {
            logClick("eula_ca_privacy_notice")
            activity.goToUrl(activity, view, UtmHelper.buildUtmUrl(url, "ca_privacy_notice"), null)
        } else {
            logClick("eula_offline_ca_privacy_notice")
            val title: String = parentFragment.getString(R.string.setupguide_ca_privacy_error_dialog_title)
            val txtOfflineMsg: String = parentFragment.getString(R.string.setupguide_no_data_error_dialog_text)
            val message: String = String.format(txtOfflineMsg, strUrlCAPrivacyNotice, strUrlCAPrivacyNotice)
            HtmlOfflineAlertDialog.showOfflineDialog(parentFragment.childFragmentManager, title, message, connected)
        }
    }

    companion object {
        private const val LINK_PERSONAL_DATA = "#personal-data"
        /**
         * Each click is logged twice: once under the event name itself and once as a "Click" event
         * carrying that name.
         */
        private fun logClick(event: String) {
            FirebaseHelper.getInstance().logEvent(event)
            FirebaseHelper.getInstance().logEvent("Click", event)
        }
    }

    /**
     * Runs after the property initializers above, resolving the three legal URLs once from the
     * activity's resources; later changes to those resources are not seen by this listener.
     */
    init {
        fragmentReference = WeakReference(parentFragment)
        strUrlEULA = activity.getString(R.string.url_eula)
        strUrlPrivacyPolicy = activity.getString(R.string.url_privacy_policy)
        strUrlCAPrivacyNotice = activity.getString(R.string.url_ca_notice_link)
    }
}
