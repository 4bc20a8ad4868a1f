/*
 * Runs the Bluetooth adapter test screen and leaves the test logic to BluetoothTestViewModel,
 * passing pause, resume and teardown on to it. On the first resume it subscribes to the view
 * model's notifications. Those notifications register or unregister a receiver for adapter state
 * broadcasts, switch the screen between the enable step and pass or fail, and supply a value shown
 * under the MAC address label. Every broadcast the receiver gets goes back to viewModel.onReceive,
 * which closes the loop. bindView must run before any step update, because the views used there
 * are lateinit.
 */
package com.velnenor.diagnostics.tests.impl

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.velnenor.diagnostics.tests.AbstractTest
import com.velnenor.diagnostics.tests.Misc
import com.velnenor.diagnostics.tests.TestData
import com.velnenor.diagnostics.tests.TestResultCode
import com.velnenor.diagnostics.tests.TestSubName
import com.velnenor.diagnostics.tests.bluetoothtest.BluetoothTestConfig
import com.velnenor.diagnostics.tests.bluetoothtest.BluetoothTestStep
import com.velnenor.diagnostics.tests.bluetoothtest.BluetoothTestViewModel
import com.velnenor.support.R
import com.velnenor.support.databinding.TestPhoneBinding
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.InDeviceLog
import com.velnenor.support.util.getParentFragment

/**
 * Tests for the Bluetooth adapter.
 */
class BluetoothTest(binding: TestPhoneBinding, parent: Activity, testInfo: TestData) :
    AbstractTest(parent, binding, testInfo) {

    /**
     * Every observer in setupObservers is tied to this owner, which comes from
     * getParentFragment(parent).
     */
    private val lifecycleOwner: LifecycleOwner =
        getParentFragment(parent)
    /**
     * Set in bindView; reading this, animationView or testLearnMoreButton before bindView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var testDoneView: View
    private lateinit var animationView: LottieAnimationView
    private lateinit var testLearnMoreButton: View
    /**
     * Keeps the registered receiver so unregisterReceiver can pass the same instance; it is null
     * before the first registration and after a successful unregister.
     */
    private var receiver: BroadcastReceiver? = null
    /**
     * Stays true after the first setupObservers call, so later resume calls add no duplicate
     * observers.
     */
    private var observersSet = false
    /**
     * Created on first use, which is the first pause, resume or tearDown that reaches it.
     */
    private val viewModel: BluetoothTestViewModel by lazy {
        BluetoothTestViewModel(
            BluetoothTestConfig.Companion.DefaultImplementation(
                parent.application
            )
        )
    }

    override fun getTestContentViewResourceId(): Int {
        return R.layout.test_default
    }

    override fun bindView(rootView: View, testView: View) {
        super.bindView(rootView, testView)
        animationView = rootView.findViewById(R.id.animation_view)
        animationView.contentDescription =
            rootView.resources.getString(R.string.talk_back_bluetooth_image)
        animationView.visibility = View.VISIBLE
        // Both button bars stay hidden while the test runs; showTestFinishedUi shows
        // mButtonBarHolder again.
        mEvaluationButtonBar.visibility = View.GONE
        mButtonBarHolder.visibility = View.GONE
        testDoneView = rootView.findViewById(R.id.testDoneButtonBar)
        // The next button becomes the pairing action; handleClick opens the system Bluetooth
        // settings when it is tapped.
        mNextButton.setText(R.string.test_bt_button_pair)
        testLearnMoreButton = rootView.findViewById(R.id.buttonTestLearnMore)
        testLearnMoreButton.setOnClickListener(this)
        testLearnMoreButton.visibility = View.GONE
        mNextButton.setOnClickListener(this)
        mDoneButton.setOnClickListener(this)
    }

    override fun pause() {
        super.pause()
        // The keep-screen-on request from resume is dropped while the test is paused.
        mTestScreenConfigurator.releaseKeepScreenOn()
        viewModel.onPause()
    }

    override fun resume() {
        super.resume()
        mTestScreenConfigurator.requestKeepScreenOn()
        viewModel.onResume()
        // Safe to call on every resume, because observersSet lets the subscriptions happen only
        // once.
        setupObservers()
    }

    override fun tearDown() {
        super.tearDown()
        viewModel.onTearDown()
    }

    override fun handleClick(view: View) {
        when (view.id) {
            R.id.buttonTestDone -> mCompletionListener.onTestDone()
            R.id.buttonTestNext -> {
                FirebaseHelper.getInstance().logEvent("Click", "test_next_step")
                val bluetoothPairingSettings = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                // Starts the settings screen with request code 0.
                mParentActivity.startActivityForResult(bluetoothPairingSettings, 0)
            }
            R.id.buttonTestLearnMore -> {
                FirebaseHelper.getInstance().logEvent("bluetooth_survey")
                super.navigateToLeanMorePage()
            }
        }
    }

    override fun onTimeout() {
        // A timeout only stops the timer and sets no result, so a test that never finished is
        // reported as NS by getFinalAutoResult.
        stopTimer()
    }

    override fun getFinalAutoResult(): TestResultCode {
        // OK or FAIL passes through; any other stored result, such as one from a test that never
        // ended, becomes NS.
        return if (mAutoResult.isOkOrFail()) mAutoResult else TestResultCode.NS
    }

    override fun getFinalManualResult(): TestResultCode {
        // The test has no manual evaluation, so the manual result is always NA.
        return TestResultCode.NA
    }

    // Set up all the observers from the ViewModel
    private fun setupObservers() {
        if (observersSet) return
        observersSet = true
        viewModel.notifyRegisterReceiver.observe(lifecycleOwner) { shouldRegisterReceiver: Boolean ->
            registerReceiver(
                shouldRegisterReceiver
            )
        }
        viewModel.notifyUnregisterReceiver.observe(lifecycleOwner) { shouldUnregisterReceiver: Boolean ->
            unregisterReceiver(
                shouldUnregisterReceiver
            )
        }
        viewModel.notifyUpdateUi.observe(lifecycleOwner) { currentStep: BluetoothTestStep ->
            updateUi(
                currentStep
            )
        }
        viewModel.notifyMiscData.observe(lifecycleOwner) { miscData: String ->
            setMiscData(
                miscData
            )
        }
        viewModel.notifyLogSubTestStatus.observe(lifecycleOwner) { action: TestSubName ->
            logSubTestStatus(
                action
            )
        }
    }

    private fun setMiscData(miscDataValue: String) {
        // Wraps the single value in a one-element list labelled with the bt_mac_address string.
        val miscDataList: MutableList<Misc> = ArrayList()
        miscDataList.add(
            Misc(
                context.getString(R.string.bt_mac_address),
                miscDataValue
            )
        )
        setMiscData(miscDataList)
    }

    /**
     * Register broadcast receiver
     *
     * @param shouldRegisterReceiver boolean if true, register broadcast receiver
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerReceiver(shouldRegisterReceiver: Boolean) {
        // A false notification is ignored, and no receiver is created.
        if (!shouldRegisterReceiver) {
            return
        }
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                viewModel.onReceive(intent)
            }
        }
        // Stored before registering so a later unregister can find this instance.
        this.receiver = receiver
        // On Android 14 and later the overload with an export flag is used; older versions use the
        // two-argument overload, which the lint suppression covers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            mParentActivity.registerReceiver(
                receiver,
                IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
                Context.RECEIVER_EXPORTED
            )
        } else {
            mParentActivity.registerReceiver(
                receiver,
                IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
            )
        }
    }

    /**
     * Unregister broadcast receiver
     *
     * @param shouldUnregisterReceiver boolean if true, unregister broadcast receiver
     */
    private fun unregisterReceiver(shouldUnregisterReceiver: Boolean) {
        // A false notification leaves the current receiver registered.
        if (!shouldUnregisterReceiver) {
            return
        }
        try {
            context.unregisterReceiver(receiver)
            receiver = null
        } catch (e: IllegalArgumentException) {
            InDeviceLog.e("BluetoothTest, unregisterReceiver caused exception = ", e)
        }
    }

    /**
     * Updates the views to reflect test finished
     */
    private fun showTestFinishedUi(hasTestPassed: Boolean) {
        // On a pass, animate loads and starts the animation, frame is reset to 0, and
        // pauseAnimation below stops it, so a still first frame is shown; on a fail the view shows
        // the failure drawable instead.
        if (hasTestPassed) {
            setAutoResult(TestResultCode.OK)
            mTextHeader.setText(R.string.test_passed)
            animate()
            animationView.frame = 0
        } else {
            setAutoResult(TestResultCode.FAIL)
            mTextHeader.setText(R.string.test_failed)
            animationView.setImageDrawable(mParentActivity.getDrawable(R.drawable.ic_bluetooth_failed))
        }
        // The screen may sleep again once a result is set.
        mTestScreenConfigurator.releaseKeepScreenOn()
        mNextButton.visibility = View.GONE
        mButtonBarHolder.visibility = View.VISIBLE
        testDoneView.visibility = View.VISIBLE
        testLearnMoreButton.visibility = View.VISIBLE
        animationView.pauseAnimation()
    }

    private fun animate() {
        animationView.setAnimation(R.raw.bluetooth_testing)
        animationView.repeatCount = LottieDrawable.INFINITE
        // Skips restarting playback when an earlier ENABLE update already started it.
        if (!animationView.isAnimating) {
            animationView.playAnimation()
        }
    }

    /**
     * Helper function to Update the UI
     *
     * @param currentStep BluetoothTestStep that holds the information of the current test step
     */
    private fun updateUi(currentStep: BluetoothTestStep) {
        when (currentStep) {
            BluetoothTestStep.ENABLE -> {
                mTextHeader.setText(R.string.test_bt_title_step_1)
                mTextBody.setText(R.string.test_wifi_bt_running_text)
                testLearnMoreButton.visibility = View.GONE
                animate()
            }

            BluetoothTestStep.SUCCESS -> {
                showTestFinishedUi(true)
                // The body text is cleared after the finished screen is set up; ENABLE_ERROR shows
                // the error text instead.
                mTextBody.text = ""
            }

            BluetoothTestStep.ENABLE_ERROR -> {
                showTestFinishedUi(false)
                mTextBody.setText(R.string.test_error_text)
            }
        }
    }
}
