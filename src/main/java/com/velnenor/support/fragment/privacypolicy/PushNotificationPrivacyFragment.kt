/*
 * Shows a push-notification consent screen during deferred setup and carries the user's answer
 * onward. A click on either button saves the EULA state and the push choice to mSharedPrefs and
 * may schedule battery work. It then moves on at once, or asks for the notification permission and
 * moves on from the permission callback. Agreeing also starts push work once an FCM token arrives,
 * without blocking the flow. The last step depends on the action of the setup_wizard_intent
 * argument: the launch action finishes the hosting activity for the setup wizard, and any other
 * action closes back to the home fragment with setup marked complete.
 */
package com.velnenor.support.fragment.privacypolicy

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.android.setupcompat.util.WizardManagerHelper
import com.velnenor.support.R
import com.velnenor.support.activities.InDeviceMainActivity
import com.velnenor.support.databinding.FragmentPushNotificationPrivacyBinding
import com.velnenor.support.fragment.AbstractTitleFragment
import com.velnenor.support.fragment.privacypolicy.network.PushNotificationWork
import com.velnenor.support.service.BatteryWork
import com.velnenor.support.service.cloudMessaging.getFcmTokenAsync
import com.velnenor.support.util.ClickDelayHelper
import com.velnenor.support.util.EulaUtils
import com.velnenor.support.util.InDeviceUtils
import com.velnenor.support.util.PermissionUtil
import com.velnenor.support.util.PermissionsRequest
import com.velnenor.support.util.isNotificationPermission

class PushNotificationPrivacyFragment : AbstractTitleFragment(), View.OnClickListener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, and is null outside that
     * window.
     */
    private var fragmentBinding: FragmentPushNotificationPrivacyBinding? = null

    /**
     * Non-null accessor for the binding; reading it before onCreateView or after onDestroyView
     * throws a NullPointerException.
     */
    private val binding get() = fragmentBinding!!

    /**
     * Set in onAttach, so every use from onCreateView on finds it initialised; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mContext : Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject(this)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        InDeviceUtils.logFirebaseView(requireActivity(), "marketing_screen_view")
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        fragmentBinding = FragmentPushNotificationPrivacyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance survives activity re-creation; onAttach runs again then and refreshes
        // mContext.
        setRetainInstance(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the retained
        // fragment lives on.
        if (fragmentBinding != null) {
            fragmentBinding = null
        }
    }

    private fun setupUI() {
        hideBottomNavigation()
        mClickDelayHelper = ClickDelayHelper()

        binding.btnAgree.setOnClickListener(this)
        binding.btnDisagree.setOnClickListener(this)
        bindDescriptionView()
    }

    private fun bindDescriptionView() {
        binding.lblMainTitle.text = getString(R.string.deferred_setup_upload_notification)

        binding.lblDescriptionOne.text = getString(R.string.deferred_setup_notification_consent)
        binding.lblDescriptionTwo.text = getString(R.string.deferred_setup_note_notification)
        binding.lblDescriptionThree.text = getString(R.string.deferred_setup_withdraw_consent)
        // The format string receives two privacy URLs, the one for false first and the one for
        // true second.
        val xperiaDescription = getString(
            R.string.deferred_setup_notification_xperia_privacy_policy,
            InDeviceUtils.getPrivacyUrlByModel(mContext, false),
            InDeviceUtils.getPrivacyUrlByModel(mContext, true))
        // Parsed as HTML so the URLs become links; the movement method set next is what makes them
        // respond to taps.
        binding.lblDescriptionFour.text = HtmlCompat.fromHtml(xperiaDescription, HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding.lblDescriptionFour.movementMethod = LinkMovementMethod.getInstance()
        binding.lblDescriptionFour.setLinkTextColor(ContextCompat.getColor(binding.lblDescriptionFour.context,
            R.color.dynamic_optimization_color))
    }

    override fun onClick(v: View?) {
        // A null view or any other id does nothing.
        when (v?.id) {
            R.id.btnAgree -> {
                InDeviceUtils.logFirebaseEvent("marketing_agree_and_proceed")
                makePushApiCall()
            }
            R.id.btnDisagree -> {
                InDeviceUtils.logFirebaseEvent("marketing_disagree_and_proceed")
                receiveIntentAndContinue(false)
            }
        }
    }
    /**
     * The runtime check makes the call inert below Android 13; the answer comes back through
     * onRequestPermissionsFinalResult.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtil.requestPermissions(PermissionsRequest.NOTIFICATION_TEST, this)
        }
    }

    /**
     * The two outcomes differ only in the logged event; setup proceeds whether or not the
     * permission was granted.
     */
    override fun onRequestPermissionsFinalResult(request: PermissionsRequest,
                                                 granted: Boolean) {
        super.onRequestPermissionsFinalResult(request, granted)
        if (granted) {
            InDeviceUtils.logFirebaseEvent("deferred_push_notification_granted")
        } else {
            InDeviceUtils.logFirebaseEvent("deferred_push_notification_denied")
        }
        proceedToNextStep()
    }

    /**
     * NewApi is suppressed because requestNotificationPermission is reached only in the else
     * branch, which the SDK check limits to Android 13 and above.
     */
    @SuppressLint("NewApi")
    private fun receiveIntentAndContinue(isAgree: Boolean) {
        // Saved first: proceedToNextStep reads the choice back.
        saveDeferredSetupSelectionByUser(isAgree)
        // Runs after the EULA state is saved, because scheduling checks hasAcceptedEula.
        scheduleBatteryHistorian()
        // Before Android 13 notifications need no runtime permission
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS)
            == PackageManager.PERMISSION_GRANTED
            || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
        ) {
            proceedToNextStep()
        } else {
            // Here proceeding waits for onRequestPermissionsFinalResult.
            requestNotificationPermission()
            isNotificationPermission = false
        }
    }

    private fun proceedToNextStep() {
        val intent = receiveIntent()
        // toString turns a missing intent or action into the text "null", which never matches, so
        // those cases take the else branch.
        if (intent?.action.toString().contentEquals("com.velnenor.support.intent.action.ACTION_LAUNCH")) {
            // `and` evaluates both calls; setupCompleted is set here only when the EULA is
            // accepted and push was agreed, so a disagreeing user leaves it unset.
            if (EulaUtils.hasAcceptedEula(mContext, mSharedPrefs) and InDeviceUtils.getDeferred(mSharedPrefs, "KEY_PUSH_NOTIFICATION")) {
                InDeviceUtils.saveDeferred(mSharedPrefs, "setupCompleted", true)
            }
            try {
                // Above Android 14 the activity just returns RESULT_OK to its caller; on Android
                // 14 and below the next wizard step is started from the received wizard intent.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    (activity as? InDeviceMainActivity)?.setResult(Activity.RESULT_OK)
                    (activity as? InDeviceMainActivity)?.finish()
                } else {
                    // If no activity handles the next intent, startActivity throws, the catch
                    // below logs it, and the finish call after it is skipped.
                    startActivity(WizardManagerHelper.getNextIntent(receiveIntent(), Activity.RESULT_OK))
                    (activity as? InDeviceMainActivity)?.finish()
                }
            } catch (e: ActivityNotFoundException) {
                Log.e(PushNotificationPrivacyFragment::class.java.name, "Could not find Activity", e)
            }
        } else {
            // Outside the launch action the flow returns to the home fragment, passing on the
            // action, which may be null.
            val bundle = Bundle().apply {
                putString("KEY_FRAGMENT", DeferredParentFragment.homeFragmentId)
                putString("com.velnenor.support.intent.action.ACTION_LAUNCH", receiveIntent()?.action)
            }
            // Unlike the launch branch, setupCompleted is set here without any condition.
            InDeviceUtils.saveDeferred(mSharedPrefs, "setupCompleted", true)
            clearEntirePopBackStack()
            close(bundle)
        }
    }

    /**
     * acceptNewEula runs first, and the accept or decline branch is then chosen from the
     * hasAcceptedEula value it leaves behind.
     */
    private fun saveDeferredSetupSelectionByUser(isAgree : Boolean) {
        EulaUtils.acceptNewEula(mContext, mSharedPrefs)
        if (EulaUtils.hasAcceptedEula(mContext, mSharedPrefs)) {
            logClick("eula_accepted")
            EulaUtils.acceptEula(mContext, mSharedPrefs)
        } else {
            logClick("eula_declined")
            EulaUtils.declineEula(mContext, mSharedPrefs)
        }

        InDeviceUtils.saveDeferred(mSharedPrefs, "KEY_PUSH_NOTIFICATION", isAgree)
    }

    private fun scheduleBatteryHistorian() {
        val isCTADevice = InDeviceUtils.isCTADevice(mContext)
        // Battery work is scheduled only on non-CTA devices, only when not already scheduled, and
        // only with an accepted EULA.
        if (!isCTADevice) {
            if (!BatteryWork.getSchedule("DefaultBatteryEnable", mSharedPrefs)
                && EulaUtils.hasAcceptedEula(mContext, mSharedPrefs)
            ) {
                BatteryWork.activateWorkManager(
                    "DefaultBatteryEnable", mSharedPrefs, mContext
                )
            }
        }
    }

    private fun makePushApiCall() {
        // The token callback runs asynchronously while the flow below continues at once, so push
        // work may start after this fragment has moved on.
        getFcmTokenAsync {
            InDeviceUtils.logFirebaseEvent("push_api_work_manager_activated")
            PushNotificationWork.activatePushWork(mContext)
        }
        receiveIntentAndContinue(true)
    }

    /**
     * Reads the wizard intent from the arguments: requireArguments throws when there are none, and
     * a missing key yields null. The typed getParcelable overload exists only from Android 13.
     */
    private fun receiveIntent() : Intent? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("setup_wizard_intent", Intent::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable("setup_wizard_intent")
        }
    }

    companion object {
        /**
         * The class name serves as the fragment identifier; JvmStatic exposes it to Java callers
         * as a static getter.
         */
        @JvmStatic
        val fragmentId : String = PushNotificationPrivacyFragment::class.java.name
    }
}
