/*
 * Shows a privacy settings screen with two switches: data-upload Eula consent and the stored
 * push-notification preference. setupUi loads the current values from mSharedPrefs into the
 * switches, hides the push section on CTA devices and renders the policy texts as HTML with
 * tappable links. onClick writes each new switch state back and schedules or cancels background
 * work to match; a push opt-in posts a delayed PushNotificationWork activation on mHandler. The
 * fragment registers as a back-press listener with AbstractNavigateActivity in onAttach and
 * unregisters in onDetach.
 */
package com.velnenor.support.fragment.privacypolicy

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.work.WorkManager
import com.velnenor.diagnostics.report.DeviceFactsOrigin
import com.velnenor.support.R
import com.velnenor.support.activities.AbstractNavigateActivity
import com.velnenor.support.databinding.PersonalDataFragmentBinding
import com.velnenor.support.fragment.AbstractTitleFragment
import com.velnenor.support.fragment.privacypolicy.network.PushNotificationWork
import com.velnenor.support.interfaces.OnBackPressedListener
import com.velnenor.support.service.BatteryWork
import com.velnenor.support.service.DeviceFactsJob
import com.velnenor.support.util.ClickDelayHelper
import com.velnenor.support.util.EulaUtils
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.InDeviceUtils

class PrivacySettingsFragment: AbstractTitleFragment(), OnBackPressedListener,
        View.OnClickListener {

    private var fragmentBinding: PersonalDataFragmentBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; at other times fragmentBinding is null
     * and the !! throws.
     */
    private val binding
        get() = fragmentBinding!!
    private lateinit var mContext: Context

    companion object {
        @JvmStatic
        val fragmentId = PrivacySettingsFragment::class.java.name
    }

    /**
     * Main-looper handler created in setupUi; the notification switch branch of onClick depends on
     * setupUi having run first.
     */
    private lateinit var mHandler: Handler

    /**
     * This Override method is for adding the listeners on backpressed button
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject(this)
        (context as AbstractNavigateActivity).addOnBackPressedListeners(this)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        InDeviceUtils.logFirebaseView(
            requireActivity(),
            "privacy_settings_screen_view"
        )
        fragmentBinding = PersonalDataFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
    }

    override fun getTitle(): CharSequence? {
        return getString(R.string.deferred_setup_privacy_settings)
    }

    /**
     * This method  is for clearing the menu
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears every item already in the menu, so no options appear on this screen.
        menu.clear()
    }


    override fun onResume() {
        super.onResume()
        FirebaseHelper.getInstance().logView(activity, "PrivacySettings")
        // Runs on every resume, not only at creation, so the bottom navigation is hidden again
        // when the user returns to this screen.
        hideBottomNavigation()
    }

    /**
     * Here we are initialising all the UI Items
     * which are required in this fragment and defined click listener to that.
     */
    private fun setupUi() {
        mClickDelayHelper = ClickDelayHelper()
        mHandler = Handler(Looper.getMainLooper())
        // Click listeners, unlike checked-change listeners, are not fired by the isChecked
        // assignments below, so loading saved state does not rewrite it.
        binding.switchDataUpload.setOnClickListener(this)
        binding.switchNotificationStatus.setOnClickListener(this)

        binding.switchDataUpload.isChecked = EulaUtils.hasAcceptedEula(mContext, mSharedPrefs)

        binding.switchNotificationStatus.isChecked = InDeviceUtils.getDeferred(mSharedPrefs,
            "KEY_PUSH_NOTIFICATION")
        // On CTA devices the push section is hidden and the upload title uses the _c2 string
        // instead.
        binding.constraintPushNotification.visibility = if (InDeviceUtils.isCTADevice(mContext)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (InDeviceUtils.isCTADevice(mContext)) {
            binding.lblDataUploadTitle.text = getString(R.string.deferred_setup_upload_phone_data_c2)
        } else {
            binding.lblDataUploadTitle.text = getString(R.string.deferred_setup_upload_phone_data)
        }
        // The URL from getPrivacyUrlByModel with false fills the format argument before the result
        // is parsed as HTML.
        val dataUploadURLText = getString(
            R.string.deferred_setup_data_xperia_privacy_policy,
            InDeviceUtils.getPrivacyUrlByModel(mContext, false)
        )
        val lblDataUploadMoreInfo = binding.lblDataUploadMoreInfo
        lblDataUploadMoreInfo.text = HtmlCompat.fromHtml(
            dataUploadURLText,
            HtmlCompat.FROM_HTML_MODE_LEGACY or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
        )
        lblDataUploadMoreInfo.movementMethod = LinkMovementMethod.getInstance()

        binding.lblNotificationUploadTitle.text =
            getString(R.string.deferred_setup_upload_notification)

        // Two URLs, fetched with false and then true, fill the two format arguments in that order.
        val serviceURLText = getString(
            R.string.deferred_setup_notification_xperia_privacy_policy,
            InDeviceUtils.getPrivacyUrlByModel(mContext, false),
            InDeviceUtils.getPrivacyUrlByModel(mContext, true)
        )
        binding.lblNotificationUploadMoreInfo.text = HtmlCompat.fromHtml(
            serviceURLText,
            HtmlCompat.FROM_HTML_MODE_LEGACY or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
        )
        binding.lblNotificationUploadMoreInfo.movementMethod = LinkMovementMethod.getInstance()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        if (fragmentBinding != null) {
            fragmentBinding = null
        }
    }

    /**
     * This Override method for Removing onBackpressed listeners.
     */
    override fun onDetach() {
        val baseActivity: AbstractNavigateActivity? = baseActivity
        // baseActivity may be null, in which case no removal happens; unregistering happens before
        // super.onDetach.
        baseActivity?.removeOnBackPressedListeners(this)
        super.onDetach()
    }


    /**
     * This method click listeners for the switch which handle the clicks
     */
    override fun onClick(view: View?) {
        // A switch toggles before its click listener runs, so isChecked below is already the new
        // state.
        when (view?.id) {
            R.id.switchDataUpload -> {
                // Turning on accepts the Eula and schedules device facts with
                // SendFeedbackNoReference. On non-CTA devices it starts the battery work only if
                // its schedule flag is unset and mCta grants ctaUseWifiAndMobileData. For example,
                // flag false and grant true calls activateWorkManager, while a flag already true
                // does nothing.
                if (binding.switchDataUpload.isChecked) {
                    InDeviceUtils.logFirebaseEvent("privacy_settings_tailored_on")
                    EulaUtils.acceptEula(mContext, mSharedPrefs)

                    // context is null once detached, and scheduling is then skipped.
                    context?.let {
                        DeviceFactsJob.scheduleDeviceFacts(
                            it,
                            DeviceFactsOrigin.SendFeedbackNoReference
                        )
                    }
                    if (!InDeviceUtils.isCTADevice(context)) {
                        if (!BatteryWork.getSchedule(
                                "DefaultBatteryEnable",
                                mSharedPrefs
                            ) && mCta.getGrant("ctaUseWifiAndMobileData")
                        ) {
                            BatteryWork.activateWorkManager(
                                "DefaultBatteryEnable",
                                mSharedPrefs,
                                mContext
                            )
                        }
                    }
                } else {
                    // Turning off declines the Eula. On non-CTA devices, only if the schedule flag
                    // is set, it cancels every work item tagged by getBatteryWorkTag() and then
                    // clears the flag.
                    InDeviceUtils.logFirebaseEvent("privacy_settings_tailored_off")
                    EulaUtils.declineEula(mContext, mSharedPrefs)
                    if (!InDeviceUtils.isCTADevice(context)) {
                        if (BatteryWork.getSchedule(
                                "DefaultBatteryEnable",
                                mSharedPrefs
                            )
                        ) {
                            WorkManager.getInstance(mContext)
                                .cancelAllWorkByTag(BatteryWork.getBatteryWorkTag())
                            BatteryWork.removeSchedule(
                                "DefaultBatteryEnable",
                                mSharedPrefs
                            )
                        }
                    }
                }
            }

            R.id.switchNotificationStatus -> {
                // Removes any pending delayed activation first. For example, switching on at 0 s
                // and off at 1 s cancels the 3 s post, and switching on twice leaves only one post
                // pending.
                mHandler.removeCallbacksAndMessages(null)
                if (binding.switchNotificationStatus.isChecked) {
                    InDeviceUtils.logFirebaseEvent("privacy_settings_marketing_on")
                    InDeviceUtils.saveDeferred(mSharedPrefs, "KEY_PUSH_NOTIFICATION", true)
                    makePushApiCall()
                } else {
                    InDeviceUtils.logFirebaseEvent("privacy_settings_marketing_off")
                    InDeviceUtils.saveDeferred(mSharedPrefs, "KEY_PUSH_NOTIFICATION", false)
                }
            }
        }
    }

    /**
     * This method use  to make api work manager if toggle isChecked.
     */

    private fun makePushApiCall() {
        try {
            // The block runs on the main looper after getWaitTime() milliseconds (3000); the try
            // only covers posting, so an exception thrown later inside the block is not caught
            // here.
            mHandler.postDelayed({
                InDeviceUtils.logFirebaseEvent("push_api_work_manager_activated")
                PushNotificationWork.activatePushWork(mContext)
            }, getWaitTime())
        } catch (e: Exception) {
            // Scheduling failures are ignored
        }
    }


    /**
     * Delay before the push work is activated, in milliseconds.
     */
    private fun getWaitTime(): Long {
        return 3000L
    }

    /**
     * Pops the back stack if it has entries and reports whether it did.
     */
    override fun onBackPressed(): Boolean {
        return if (parentFragmentManager.backStackEntryCount > 0) {
            // popBackStack is asynchronous, so the pop happens after this method has already
            // returned true.
            parentFragmentManager.popBackStack()
            true
        } else {
            false
        }
    }

    /**
     * This Override method  is for backpressed button if it can go back or not
     */
    override fun canGoBack(): Boolean {
        return true
    }
}
