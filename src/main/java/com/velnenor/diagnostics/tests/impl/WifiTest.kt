/*
 * Runs a Wi-Fi diagnostic step inside a test screen and mirrors the state of a fragment-scoped
 * view model onto shared test views. bindView wires the views and listeners, renders an empty
 * state, subscribes to three LiveData streams and registers a broadcast receiver for Wi-Fi and
 * network state changes. Broadcasts go to the view model, whose view state re-renders the screen,
 * whose finish event sets OK or FAIL, and whose sub-results are logged. The connect button opens
 * the system Wi-Fi UI, and resume reports the user's return. The receiver registered in bindView
 * is unregistered in tearDown, so the two must stay paired.
 */
package com.velnenor.diagnostics.tests.impl

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.velnenor.diagnostics.tests.AbstractTest
import com.velnenor.diagnostics.tests.TestData
import com.velnenor.diagnostics.tests.TestResultCode
import com.velnenor.diagnostics.tests.wifitest.WifiTestResult
import com.velnenor.diagnostics.tests.wifitest.WifiTestSubResult
import com.velnenor.diagnostics.tests.wifitest.WifiTestViewData
import com.velnenor.diagnostics.tests.wifitest.WifiTestViewModel
import com.velnenor.support.R
import com.velnenor.support.databinding.TestPhoneBinding
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.getParentFragment

class WifiTest(
    binding: TestPhoneBinding,
    parent: Activity,
    testData: TestData,
) : AbstractTest(parent, binding, testData) {
    /**
     * Resolved from the parent activity; its view lifecycle owner scopes the observers and it also
     * owns the view model.
     */
    private val fragment: Fragment = getParentFragment(parent)
    private lateinit var textBodyContainer: FrameLayout
    private lateinit var testLearnMoreButton: View
    /**
     * One drawable instance is reused across renders; the cast throws ClassCastException if the
     * resource is not an animated vector.
     */
    private val animationDrawable =
        parent.getDrawable(R.drawable.ic_wifi) as AnimatedVectorDrawable
    private lateinit var animatorImageView: ImageView
    private lateinit var animationView: LottieAnimationView

    override fun bindView(
        rootView: View,
        testView: View,
    ) {
        super.bindView(rootView, testView)
        // Must run before renderViews, which reads the lateinit views; reversing the order throws
        // UninitializedPropertyAccessException.
        bindViews(rootView)
        setUpListeners()
        renderViews(WifiTestViewData.createEmptyState())
        // Subscribing after the empty render lets any value the LiveData already holds replace the
        // empty state at once.
        setupObserves(fragment.viewLifecycleOwner)
        registerReceiver()
    }

    /**
     * The delegate resolves lazily, on first access from setupObserves, handleClick or resume.
     */
    private val viewModel: WifiTestViewModel by fragment.viewModels()

    override fun getTestContentViewResourceId(): Int = R.layout.test_default

    override fun handleClick(view: View) {
        when (view.id) {
            R.id.buttonTestLearnMore -> {
                FirebaseHelper.getInstance().logEvent("wifi_survey")
                super.navigateToLeanMorePage()
            }

            R.id.buttonTestNext -> {
                FirebaseHelper.getInstance().logEvent("Click", "wifi connect button")
                startWifiIntent()
                // Flag survives in the view model so the next resume can tell the user is coming
                // back from settings.
                viewModel.userLeftToSettings = true
            }

            R.id.buttonTestDone -> {
                // Any auto result other than OK, including the NA left by logSubResult, is routed
                // to the fail handler.
                if (mAutoResult == TestResultCode.OK) {
                    super.handleClick(mPassButton)
                } else {
                    super.handleClick(mFailButton)
                }
            }

            else -> super.handleClick(view)
        }
    }

    /**
     * Test will start from here
     */
    override fun resume() {
        super.resume()
        // resume runs on every return to the screen, so the view model decides whether the test
        // has already started.
        viewModel.startTestIfNotStarted()
        mTestScreenConfigurator.requestKeepScreenOn()
        if (viewModel.userLeftToSettings) {
            viewModel.userReturnedFromSettings()
        }
    }

    override fun tearDown() {
        super.tearDown()
        // unregisterReceiver throws IllegalArgumentException if registerReceiver never ran, that
        // is, if bindView was skipped.
        mParentActivity.unregisterReceiver(this)
        mTestScreenConfigurator.releaseKeepScreenOn()
    }

    override fun getFinalAutoResult(): TestResultCode =
        if (mAutoResult.isOkOrFail()) {
            mAutoResult
        } else {
            TestResultCode.NS
        }

    /**
     * The Wi-Fi step has no manual evaluation, so the manual result is always NA.
     */
    override fun getFinalManualResult(): TestResultCode = TestResultCode.NA

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        viewModel.wifiEnabledReceived(intent)
    }

    private fun startWifiIntent() {
        // From API 29 an in-app settings panel is shown; older levels open the full Wi-Fi settings
        // screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            showSettingsPanel()
        } else {
            showWifiInSettings()
        }
    }

    private fun showWifiInSettings() {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        mParentActivity.startActivity(intent)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun showSettingsPanel() {
        val panel = Intent(Settings.Panel.ACTION_WIFI)
        mParentActivity.startActivity(panel)
    }

    private fun handleTestResult(result: WifiTestResult) {
        setMiscData(result.miscData)
        if (result.hasSucceed) {
            setAutoResult(TestResultCode.OK)
        } else {
            setAutoResult(TestResultCode.FAIL)
        }
    }

    private fun logSubResult(result: WifiTestSubResult) {
        // The sub-result's codes occupy the shared result fields only around logSubTestStatus.
        // Both are then reset to NA, so a sub-result never becomes the final result unless
        // handleTestResult later sets OK or FAIL.
        mAutoResult = result.autoResult
        mManualTestResultCode = result.manualResult
        logSubTestStatus(result.subName)
        mAutoResult = TestResultCode.NA
        mManualTestResultCode = TestResultCode.NA
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerReceiver() {
        val wifiStateChangeFilter =
            IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        // Both network connection changes and radio on or off changes reach onReceive through the
        // same filter.
        wifiStateChangeFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        // From API 34 the receiver is registered with an explicit export flag; older levels use
        // the plain overload, hence the suppressed lint warning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            mParentActivity.registerReceiver(this, wifiStateChangeFilter, Context.RECEIVER_EXPORTED)
        } else {
            mParentActivity.registerReceiver(this, wifiStateChangeFilter)
        }
    }

    private fun startAnimation() {
        val callback: Animatable2.AnimationCallback =
            object : Animatable2.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable) {
                    super.onAnimationEnd(drawable)
                    // Restart on the view's message queue so the animation keeps looping
                    animatorImageView.post { animationDrawable.start() }
                }
            }
        // Each end of the animation restarts it through this callback, giving a loop;
        // stopAnimation clears callbacks before stopping so the stop cannot trigger a restart.
        animationDrawable.registerAnimationCallback(callback)
        animationDrawable.start()
    }

    private fun stopAnimation() {
        animationDrawable.clearAnimationCallbacks()
        animationDrawable.stop()
    }

    private fun renderViews(viewData: WifiTestViewData) {
        renderVisibilityOnViews(viewData)
        renderTextOnViews(viewData)
        renderAnimation(viewData)
    }

    private fun renderAnimation(viewData: WifiTestViewData) {
        animatorImageView.contentDescription =
            animatorImageView.context.getString(viewData.animationViewContentDescription)
        // The looping drawable is shown only when requested; otherwise a static image from the
        // view data's resource id replaces it.
        if (viewData.showAnimationView) {
            animatorImageView.setImageDrawable(animationDrawable)
        } else {
            animatorImageView.setImageDrawable(animatorImageView.context.getDrawable(viewData.animationResId))
        }
        if (viewData.shouldPlayAnimation) {
            startAnimation()
        } else {
            stopAnimation()
        }
    }

    private fun renderTextOnViews(viewData: WifiTestViewData) {
        mTextHeader.text = context.getString(viewData.titleTextResId)
        // connectionInfoName is passed as the format argument of the body string resource.
        mTextBody.text =
            context.getString(viewData.bodyTextResId, viewData.connectionInfoName)
        mNextButton.text = context.getString(viewData.nextButtonTextResId)
    }

    private fun renderVisibilityOnViews(viewData: WifiTestViewData) {
        // GONE rather than INVISIBLE, so hidden bars take no layout space.
        mButtonBarHolder.visibility = if (viewData.showButtonBarHolder) View.VISIBLE else View.GONE
        mNextButtonBar.visibility = if (viewData.showConnectButtonBar) View.VISIBLE else View.GONE
        mNextButton.visibility = if (viewData.showConnectButton) View.VISIBLE else View.GONE
        mEvaluationButtonBar.visibility = if (viewData.showEvaluationButtons) View.VISIBLE else View.GONE
        mDoneButtonBar.visibility = if (viewData.showDoneButton) View.VISIBLE else View.GONE
        testLearnMoreButton.visibility = if (viewData.showLearnMoreButton) View.VISIBLE else View.GONE
    }

    private fun bindViews(view: View) {
        animationView = view.findViewById(R.id.animation_view)
        animatorImageView = view.findViewById(R.id.testTypeImage)
        textBodyContainer = view.findViewById(R.id.body_text_container)
        testLearnMoreButton = view.findViewById(R.id.buttonTestLearnMore)
    }

    private fun setUpListeners() {
        testLearnMoreButton.setOnClickListener(this)
        mDoneButton.setOnClickListener(this)
        mNextButton.setOnClickListener(this)
    }

    private fun setupObserves(lifecycleOwner: LifecycleOwner) {
        // Method references make each emission call the matching handler, only while the
        // fragment's view is at least started.
        viewModel.viewState.observe(lifecycleOwner, ::renderViews)
        viewModel.notifyTestFinished.observe(lifecycleOwner, ::handleTestResult)
        viewModel.notifyWifiTestSubResult.observe(lifecycleOwner, ::logSubResult)
    }
}
