/*
 * Shows the device-data upload consent screen in deferred setup and records the answer as the EULA
 * state. Agreeing accepts the EULA and schedules a device-facts job, and disagreeing declines it.
 * Either way the flow then finishes setup and closes to the home fragment, or forwards the
 * setup_wizard_intent argument to the push notification fragment. It finishes on CTA devices and
 * when push notifications were already agreed, and forwards otherwise.
 */
package com.velnenor.support.fragment.privacypolicy

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.velnenor.diagnostics.report.DeviceFactsOrigin
import com.velnenor.support.R
import com.velnenor.support.databinding.FragmentUploadDataPrivacyBinding
import com.velnenor.support.fragment.AbstractTitleFragment
import com.velnenor.support.service.DeviceFactsJob
import com.velnenor.support.util.ClickDelayHelper
import com.velnenor.support.util.EulaUtils
import com.velnenor.support.util.InDeviceUtils
import java.util.Locale

class UploadDataPrivacyFragment : AbstractTitleFragment(), View.OnClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var fragmentBinding: FragmentUploadDataPrivacyBinding? = null

    /**
     * Throws a NullPointerException when read outside the view's lifetime.
     */
    private val binding get() = fragmentBinding!!

    /**
     * Assigned in onAttach, which runs before any method here that reads it.
     */
    lateinit var mContext : Context

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        InDeviceUtils.logFirebaseView(requireActivity(), "tailored_screen_view")
        fragmentBinding = FragmentUploadDataPrivacyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding frees the destroyed views while the retained instance stays alive.
        if (fragmentBinding != null) {
            fragmentBinding = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance survives activity re-creation, and onAttach refreshes mContext each time.
        setRetainInstance(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject(this)
        mContext = context
    }

    private fun setupUI() {
        hideBottomNavigation()
        mClickDelayHelper = ClickDelayHelper()
        binding.btnAgree.setOnClickListener(this)
        binding.btnDisagree.setOnClickListener(this)
        bindDescriptionView()
    }

    private fun bindDescriptionView() {
        // C2 localization is available only for English and simplified chinese
        val deviceLanguage = Locale.getDefault().language
        val localeCountryCode = InDeviceUtils.getLocaleCountryCode(mContext)
        val isCTADevice = InDeviceUtils.isCTADevice(mContext)
        // && binds tighter than ||, so this is (zh and CN) or en: "zh" with "TW" gives false, and
        // "en" gives true with any country.
        val isChineseOrEnglish = deviceLanguage.equals("zh", true) && localeCountryCode.equals("CN", true) || deviceLanguage.equals("en", true)

        // The C2 strings are used only when the device is CTA and the language test passes; every
        // other case gets the default strings.
        binding.lblMainTitle.text = if (isCTADevice && isChineseOrEnglish) {
            getString(R.string.deferred_setup_upload_phone_data_c2)
        } else {
            getString(R.string.deferred_setup_upload_phone_data)
        }

        binding.lblDescriptionOne.text = if (isCTADevice && isChineseOrEnglish) {
            getString(R.string.deferred_setup_data_consent_c2)
        } else {
            getString(R.string.deferred_setup_data_consent)
        }

        binding.lblDescriptionTwo.text = getString(R.string.deferred_setup_note_data)
        binding.lblDescriptionThree.text = getString(R.string.deferred_setup_withdraw_consent)
        // Unlike the push screen, this format string takes one privacy URL, the one for false.
        val xperiaDescription = getString(
            R.string.deferred_setup_data_xperia_privacy_policy,
            InDeviceUtils.getPrivacyUrlByModel(mContext, false))
        // HTML parsing plus LinkMovementMethod make the embedded URL a tappable link.
        binding.lblDescriptionFour.text =  HtmlCompat.fromHtml(xperiaDescription, HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding.lblDescriptionFour.movementMethod = LinkMovementMethod.getInstance()
        binding.lblDescriptionFour.setLinkTextColor(ContextCompat.getColor(binding.lblDescriptionFour.context,
            R.color.dynamic_optimization_color))
    }

    override fun onClick(view: View?) {
        // A null view or any other id does nothing.
        when (view?.id) {
            R.id.btnAgree -> {
                InDeviceUtils.logFirebaseEvent("tailored_agree_and_proceed")
                handleUploadDataAccepted()
            }
            R.id.btnDisagree -> {
                InDeviceUtils.logFirebaseEvent("tailored_disagree_and_proceed")
                handleUploadDataRejected()
            }
        }
    }

    private fun handleUploadDataAccepted() {
        // Go to appropriate blade
        EulaUtils.acceptEula(mContext, mSharedPrefs)
        // The nullable context getter is null once the fragment is detached, and the job is then
        // skipped.
        if (context != null) {
            DeviceFactsJob.scheduleDeviceFacts(context, DeviceFactsOrigin.SendFeedbackNoReference)
        }
        // Proceeds even when the job was skipped.
        proceedToNextFragment()
    }

    private fun handleUploadDataRejected() {
        EulaUtils.declineEula(mContext, mSharedPrefs)
        proceedToNextFragment()
    }

    private fun proceedToNextFragment() {
        val bundle = Bundle()
        val isCTADevise = InDeviceUtils.isCTADevice(mContext)
        val isPushNotificationEnable = InDeviceUtils.getDeferred(mSharedPrefs, "KEY_PUSH_NOTIFICATION")
        // `or` evaluates both values; either one true ends setup here and skips the push screen.
        if (isCTADevise or isPushNotificationEnable) {
            bundle.putString("KEY_FRAGMENT", DeferredParentFragment.homeFragmentId)
            bundle.putString("com.velnenor.support.intent.action.ACTION_LAUNCH", receiveIntent()?.action)
            // setupCompleted is saved before the back stack is cleared and the fragment closes.
            InDeviceUtils.saveDeferred(mSharedPrefs, "setupCompleted", true)
            clearEntirePopBackStack()
            close(bundle)
        } else {
            // Passed on under the same key, so the push notification fragment's receiveIntent
            // finds it; that fragment's requireArguments also needs this bundle.
            bundle.putParcelable("setup_wizard_intent", receiveIntent())
            navigateToFragment(DeferredParentFragment.pushNotificationId, bundle)
        }
    }

    /**
     * Throws when the fragment has no arguments and yields null when the key is absent; the typed
     * overload exists only from Android 13.
     */
    private fun receiveIntent() : Intent? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("setup_wizard_intent", Intent::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable("setup_wizard_intent")
        }
    }

    /**
     * Resolved on first access and cached; null when the parent is not a DeferredParentFragment.
     */
    private val deferredFragment: DeferredParentFragment? by lazy {
        return@lazy parentFragment as? DeferredParentFragment
    }

    companion object {
        /**
         * The class name is the fragment identifier, exposed to Java as a static getter.
         */
        @JvmStatic
        val fragmentId : String = UploadDataPrivacyFragment::class.java.name
    }
}
