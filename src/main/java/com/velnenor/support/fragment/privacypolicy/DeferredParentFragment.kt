/*
 * Hosts the consent flow in a child container and decides which child screen to show first. When
 * the view is created, it hides the action bar and bottom navigation. It packs the launching
 * intent and the saved state into one bundle, then picks the first unmet step: new EULA, old EULA,
 * the deferred push-notification prompt, or home. navigateFragments swaps the child synchronously.
 * onAttach must run before setup or onResume, because both read mContext.
 */
package com.velnenor.support.fragment.privacypolicy

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.velnenor.support.R
import com.velnenor.support.fragment.AbstractTitleFragment
import com.velnenor.support.fragment.home.HomeFragment
import com.velnenor.support.util.EulaUtils
import com.velnenor.support.util.InDeviceLog
import com.velnenor.support.util.InDeviceUtils
import com.velnenor.support.util.abstractnavigateactivity.getFragmentById

class DeferredParentFragment : AbstractTitleFragment() {
    /**
     * Assigned in onAttach; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    companion object {
        @JvmStatic
        val fragmentId = DeferredParentFragment::class.java.name
        const val KEY_SUPPORT_SETUP_COMPLETED = "setupCompleted"
        const val INTENT_OBJECT = "intentObject"
        const val SETUP_WIZARD_INTENT_MAIN = "android.intent.action.MAIN"
        const val SETUP_WIZARD_INTENT_ACTION = "com.velnenor.support.intent.action.ACTION_LAUNCH"
        const val KEY_PUSH_NOTIFICATION = "KEY_PUSH_NOTIFICATION"
        const val KEY_FRAGMENT = "KEY_FRAGMENT"
        const val SETUP_WIZARD_INTENT = "setup_wizard_intent"
        const val Y23_MODEL_PACKAGE = "com.velnenor.xperiaservices"
        /**
         * Key under which setup stores savedInstanceState; navigateFragments looks for it to skip
         * replacing the child after recreation.
         */
        val savedInstanceKey: String
            get() = "savedInstanceState"

        val pushNotificationId: String
            get() {
                return PushNotificationPrivacyFragment.fragmentId
            }

        val initialFragmentId: String
            get() {
                return InitialPrivacyFragment.fragmentId
            }

        val uploadDataFragmentId: String
            get() {
                return UploadDataPrivacyFragment.fragmentId
            }

        val homeFragmentId: String
            get() = HomeFragment.fragmentId
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject(this)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A retained instance survives configuration changes instead of being rebuilt.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        InDeviceUtils.logFirebaseView(requireActivity(), "deferred_fragment_parent_screen_view")
        val view = inflater.inflate(R.layout.fragment_deferred_parent, container, false)
        // Called before the view is returned; on recreation the non-null savedInstanceState makes
        // setup leave the restored child in place.
        setup(savedInstanceState)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Both bars are recoloured on every resume, not once, so the colours come back whenever
        // this screen returns to the foreground.
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(mContext, R.color.glif_appbar_color)
        requireActivity().window.navigationBarColor =
            ContextCompat.getColor(mContext, R.color.glif_appbar_color)
    }

    private fun setup(savedInstanceState: Bundle?) {
        // The !! throws if the hosting activity has no support action bar.
        baseActivity?.let { it.supportActionBar!!.hide() }
        hideBottomNavigation()
        val bundle = Bundle()
        bundle.putParcelable(SETUP_WIZARD_INTENT, receiveIntent())
        bundle.putBundle(savedInstanceKey, savedInstanceState)
        // Branches are checked in order and the first match wins. For example, if the new EULA is
        // accepted but the old one is not, the upload-data screen is shown. If both are accepted
        // on a non-CTA device whose deferred flag is false, the push prompt is shown.
        when {
            !EulaUtils.hasAcceptedNewEula(mContext, mSharedPrefs) -> {
                navigateFragments(initialFragmentId, bundle, false)
            }

            !EulaUtils.hasAcceptedEula(mContext, mSharedPrefs) -> {
                navigateFragments(uploadDataFragmentId, bundle, false)
            }

            // `and` does not short-circuit, so getDeferred is read even on CTA devices, which then
            // always go to home.
            !InDeviceUtils.isCTADevice(mContext) and
                    !InDeviceUtils.getDeferred(mSharedPrefs, KEY_PUSH_NOTIFICATION) -> {
                navigateFragments(pushNotificationId, bundle, false)
            }

            else -> {
                navigateFragments(homeFragmentId, bundle, false)
            }
        }
    }

    fun navigateFragments(fragmentId: String, args: Bundle?, keepInBackStack: Boolean) {
        //only navigate when there is no saved instance state
        if (args?.getBundle(savedInstanceKey) == null) {
            val fragment: Fragment? = getFragmentById(fragmentId)
            // Safe calls apply arguments and retention only to a found fragment; a null lookup
            // falls through to the log below.
            fragment?.arguments = args
            fragment?.retainInstance = true
            //If the fragment id is invalid, nothing is done
            if (fragment == null) {
                InDeviceLog.d("Illegal Fragment ID:$fragmentId")
            } else {
                val transaction = childFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.enter,
                        R.anim.exit,
                        R.anim.pop_enter,
                        R.anim.pop_exit
                    )
                    .replace(getContainerId(), fragment, fragmentId)
                    .setTransition(FragmentTransaction.TRANSIT_NONE)
                // setup always passes false, so these replacements are not on the back stack and
                // Back does not return to a previous consent screen.
                if (keepInBackStack) {
                    transaction.addToBackStack(fragmentId)
                }
                transaction.commit()
                // Runs the replace immediately instead of on a later main-loop pass, so the child
                // exists when this method returns.
                childFragmentManager.executePendingTransactions()

            }
        }
    }

    private fun receiveIntent(): Intent? {
        // The API 33+ branch uses the typed getParcelable. The older branch casts and throws
        // ClassCastException if the extra is not an Intent. With no extra, a new intent with the
        // MAIN action is returned.
        return if (activity?.intent?.extras?.get(INTENT_OBJECT) != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity?.intent?.extras?.getParcelable(INTENT_OBJECT, Intent::class.java)
            } else {
                @Suppress("DEPRECATION")
                activity?.intent?.extras?.get(INTENT_OBJECT) as Intent
            }
        } else {
            Intent(SETUP_WIZARD_INTENT_MAIN)
        }
    }

    private fun getContainerId(): Int {
        return R.id.deferred_container
    }
}
