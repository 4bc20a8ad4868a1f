/*
 * Shows the first deferred setup screen, with a setup-wizard footer whose Next button depends on
 * an Eula consent checkbox. setupUI builds the footer button. It then uses the launch intent's
 * action, the package check and the stored new-Eula status to decide whether the consent block is
 * shown and whether Next starts disabled. Ticking the checkbox enables Next. Clicking Next
 * re-reads the Intent stored under "setup_wizard_intent" in the arguments. proceedNextStep then
 * chooses the upload-data step, the push-notification step, or closing to the home fragment, based
 * on stored preferences.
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
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.android.setupcompat.template.FooterBarMixin
import com.google.android.setupcompat.template.FooterButton
import com.velnenor.support.R
import com.velnenor.support.databinding.FragmentInitialDeferredBinding
import com.velnenor.support.fragment.AbstractTitleFragment
import com.velnenor.support.util.ClickDelayHelper
import com.velnenor.support.util.EulaUtils
import com.velnenor.support.util.InDeviceUtils

class InitialPrivacyFragment : AbstractTitleFragment(), View.OnClickListener {

    /**
     * Resolved on first access and kept; null when the parent fragment is not a
     * DeferredParentFragment, because of the safe cast.
     */
    private val deferredFragment: DeferredParentFragment? by lazy {
        parentFragment as? DeferredParentFragment
    }

    lateinit var mContext: Context

    private var fragmentBinding: FragmentInitialDeferredBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; outside that window fragmentBinding is
     * null and the !! throws.
     */
    private val binding
        get() = fragmentBinding!!
    private var btnNext: Button? = null
    /**
     * Mirrors the checkbox state as last reported by its listener in setupUI.
     */
    private var isEulaChecked = false

    companion object {
        @JvmStatic
        val fragmentId = InitialPrivacyFragment::class.java.name
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject(this)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so fields such as mContext and
        // isEulaChecked persist while the view is rebuilt.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        InDeviceUtils.logFirebaseView(requireActivity(), "initial_fragment_child_screen_view")
        fragmentBinding = FragmentInitialDeferredBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    /**
     * Handles the next button: passes the setup intent on to the next step.
     */

    override fun onClick(view: View?) {
        // mClickDelayHelper is assigned in setupUI, and the click is handled only when its click()
        // returns true.
        if (mClickDelayHelper.click()) {
            if (view === btnNext) {
                InDeviceUtils.logFirebaseEvent("deferred_next_button")
                val bundle = Bundle()
                // Passes on the same Intent that arrived in the arguments, under the same key, so
                // the next step can read it the same way.
                bundle.putParcelable("setup_wizard_intent", receiveIntent())
                proceedNextStep(bundle)
            }
        }
    }

    /**
     * This method we used for call Next Deferred Fragment
     */

    private fun proceedNextStep(args: Bundle) {
        // An unaccepted Eula always leads to the upload-data step first. Otherwise a non-CTA
        // device whose stored push preference is false goes to the push step. For example, Eula
        // accepted, non-CTA and push off gives pushNotificationId. Every other case clears the
        // back stack and closes with KEY_FRAGMENT set to the home fragment.
        if (!EulaUtils.hasAcceptedEula(mContext, mSharedPrefs)) {
            navigateToFragment(DeferredParentFragment.uploadDataFragmentId, args)
        } else if (!InDeviceUtils.isCTADevice(mContext)
            and
            !InDeviceUtils.getDeferred(mSharedPrefs, "KEY_PUSH_NOTIFICATION")
        ) {
            args.putParcelable("setup_wizard_intent", receiveIntent())
            navigateToFragment(
                DeferredParentFragment.pushNotificationId, args
            )
        } else {
            args.putString("KEY_FRAGMENT", DeferredParentFragment.homeFragmentId)
            clearEntirePopBackStack()
            close(args)
        }
    }

    /**
     * Here we are initialising all the UI Items
     * which are required in this fragment and defined click listener to that.
     */
    private fun setupUI() {
        hideBottomNavigation()
        mClickDelayHelper = ClickDelayHelper()
        // The primary button is a setup-compat FooterButton built with this fragment as its
        // listener.
        val footer = binding.initialGlifLayout.getMixin(FooterBarMixin::class.java)

        footer.setPrimaryButton(
            FooterButton.Builder(mContext)
                .setText(getString(R.string.next))
                .setListener(this)
                .setButtonType(FooterButton.ButtonType.NEXT)
                .build()
        )

        // The button's view is kept and given this listener as well, so onClick can compare the
        // clicked view against btnNext by identity.
        btnNext = footer.primaryButtonView
        btnNext?.setOnClickListener(this)

        val setupIntent = receiveIntent()
        val action = setupIntent?.action.toString()
        // True only when the package check passes and the new Eula is not yet accepted; this is
        // the one case that shows the consent UI and disables Next.
        val proceedNextFirstStep = InDeviceUtils.checkPackageName(mContext) and !getEulaAcceptStatus()
        // Both branches give the same result. A null setupIntent makes action the string "null",
        // which falls through to the else-if; that else-if repeats the proceedNextFirstStep test.
        if (action.contentEquals("com.velnenor.support.intent.action.ACTION_LAUNCH")) {
            if (proceedNextFirstStep) {
                eulaUIVisibility(View.VISIBLE, View.VISIBLE, false)
            } else {
                eulaUIVisibility(View.GONE, View.GONE, true)
            }
        } else if (InDeviceUtils.checkPackageName(mContext) and !getEulaAcceptStatus()) {

            eulaUIVisibility(View.VISIBLE, View.VISIBLE, false)
        } else {

            eulaUIVisibility(View.GONE, View.GONE, true)
        }

        // Checking enables Next with white text, and unchecking disables it with grey text, using
        // the same colours as eulaUIVisibility.
        binding.chkEula.setOnCheckedChangeListener { _, isChecked ->
            btnNext?.isEnabled = isChecked
            isEulaChecked = isChecked
            if (isChecked) {
                btnNext?.setTextColor(ContextCompat.getColor(mContext, android.R.color.white))
            } else {
                btnNext?.setTextColor(ContextCompat.getColor(mContext, R.color.grey_400))
            }
        }

        // Eula paragraph text adjustment
        val eulaText = getString(R.string.setupguide_eula_consent_text)
        val tvEula = binding.lblEula
        // Parses the consent string as HTML, with line breaks after block elements;
        // LinkMovementMethod below makes its links tappable.
        tvEula.text = HtmlCompat.fromHtml(
            eulaText,
            HtmlCompat.FROM_HTML_MODE_LEGACY or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
        )
        tvEula.movementMethod = LinkMovementMethod.getInstance()
        tvEula.setLinkTextColor(ContextCompat.getColor(tvEula.context, R.color.dynamic_optimization_color))
    }

    /**
     * The method receiving the Setting setup intent
     */
    private fun receiveIntent(): Intent? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and up use the typed getParcelable and older versions use the deprecated one;
            // requireArguments throws when there are no arguments, and a missing key gives null.
            requireArguments().getParcelable("setup_wizard_intent", Intent::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<Intent>("setup_wizard_intent")
        }

    /**
     * The method is checking for the eula setting and consent
     * based on the consent value it will return true else returns false
     */

    private fun getEulaAcceptStatus(): Boolean {
        // This reads the new-Eula status, whereas proceedNextStep checks hasAcceptedEula.
        return EulaUtils.hasAcceptedNewEula(
            requireContext(), mSharedPrefs
        )
    }

    /**
     * Sets the consent label and card visibility, plus Next's enabled state and text colour; it
     * must run after btnNext is assigned, or the null-safe calls do nothing.
     */
    private fun eulaUIVisibility(
        eulaVisibility: Int,
        eulaCardVisibility: Int,
        nextEnable: Boolean
    ) {
        binding.lblCheckTheFollowing.visibility = eulaVisibility
        binding.constraintEula.visibility = eulaCardVisibility
        btnNext?.isEnabled = nextEnable
        if (nextEnable) {
            btnNext?.setTextColor(ContextCompat.getColor(mContext, android.R.color.white))
        } else {
            btnNext?.setTextColor(ContextCompat.getColor(mContext, R.color.grey_400))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means binding must not be read again until the next
        // onCreateView.
        if (fragmentBinding != null) {
            fragmentBinding = null
        }
    }
}
