/*
 * Runs the NFC check inside the shared phone test screen. bindView finds the views, registers a
 * receiver for NFC adapter state changes, starts observing the view model, sets the first step and
 * turns on reader mode. From then on the view model decides the step and emits view data, which
 * render applies. When the tag-detected step wants vibration, the animation's start queues vibrate
 * messages on a handler, and the animation's end cancels them. tearDown must undo the receiver,
 * reader mode and layout listener that bindView and render set up.
 */
package com.velnenor.diagnostics.tests.impl

import android.animation.Animator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Context.VIBRATOR_SERVICE
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.airbnb.lottie.LottieAnimationView
import com.velnenor.diagnostics.tests.AbstractTest
import com.velnenor.diagnostics.tests.LaunchDeviceSettingsOnClickListener
import com.velnenor.diagnostics.tests.TestData
import com.velnenor.diagnostics.tests.TestResultCode
import com.velnenor.diagnostics.tests.nfctest.view.NfcTestStep
import com.velnenor.diagnostics.tests.nfctest.view.NfcTestViewData
import com.velnenor.diagnostics.tests.nfctest.view.NfcTestViewModel
import com.velnenor.support.R
import com.velnenor.support.databinding.TestPhoneBinding
import com.velnenor.support.fragment.TextViewAccessibilityOverlayListener
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.InDeviceUtils
import com.velnenor.support.util.getParentFragment
import com.velnenor.support.util.isNotAdded
import com.velnenor.support.util.isTalkBackModeEnabled

public class NfcTest(binding: TestPhoneBinding, parent: Activity, testData: TestData) :
    AbstractTest(parent, binding, testData) {

    /**
     * Serves as owner for the view model and as the lifecycle source for observing it.
     */
    private val fragment: Fragment = getParentFragment(parent)

    /**
     * Scoped to the parent fragment and created lazily, on first access in bindView.
     */
    private val viewModel: NfcTestViewModel by fragment.viewModels()

    /**
     * Holds the listener most recently added by render, so tearDown can detach it.
     */
    private var overlayListener: TextViewAccessibilityOverlayListener? = null

    private val vibrator = parent.getSystemService(VIBRATOR_SERVICE) as Vibrator

    /**
     * Delivers MSG_VIBRATE messages. stopVibrating clears it, which also drops any queued
     * vibrations.
     */
    private val handler: Handler = VibrateHandler(vibrator)

    private lateinit var animationView: LottieAnimationView

    private lateinit var testDoneButtonBar: View

    private lateinit var textBodyContainer: FrameLayout

    /**
     * Assigned only in registerNfcEnabledReceiver, so tearDown relies on bindView having run
     * first.
     */
    private lateinit var nfcEnabledReceiver: BroadcastReceiver

    override fun getTestContentViewResourceId(): Int = R.layout.test_default

    override fun bindView(rootView: View, testView: View) {
        super.bindView(rootView, testView)

        animationView = rootView.findViewById(R.id.animation_view)
        testDoneButtonBar = rootView.findViewById(R.id.testDoneButtonBar)
        textBodyContainer = rootView.findViewById(R.id.body_text_container)

        mNextButton.setOnClickListener(this)
        mDoneButton.setOnClickListener(this)

        // Registered before the first step is set, so adapter changes made from settings reach the
        // view model.
        registerNfcEnabledReceiver()

        // Every emitted state is drawn by render for as long as the fragment's view lives.
        viewModel.viewState.observe(fragment.viewLifecycleOwner) { render(it) }
        viewModel.stepTo(NfcTestStep.INITIAL_INFO)
        viewModel.enableReaderMode(mParentActivity)
    }

    override fun pause() {
        // Resetting to frame zero before cancelling makes a later resume start the animation from
        // the beginning.
        animationView.progress = 0.0f
        animationView.cancelAnimation()
        super.pause()
    }

    override fun resume() {
        // Replays only while the current state asks for animation and the step waits for a tag or
        // shows the NFC-enable failure.
        if (viewModel.viewState.value!!.shouldPlayAnimation && (viewModel.testStep == NfcTestStep.WAIT_FOR_TAG || viewModel.testStep == NfcTestStep.ENABLE_NFC_FAILED)) {
            animationView.playAnimation()
        }
        super.resume()
    }

    override fun getFinalAutoResult(): TestResultCode {
        // Any auto result for which isNotOkNorFail holds is reported as NS; the others pass
        // through unchanged.
        return if (viewModel.autoResult.isNotOkNorFail) TestResultCode.NS else viewModel.autoResult
    }

    override fun getFinalManualResult(): TestResultCode {
        return if (mManualTestResultCode.isNotOkNorFail) TestResultCode.NS else mManualTestResultCode
    }

    override fun tearDown() {
        // Android throws if this receiver was never registered, so this call must pair with the
        // one in bindView.
        context.unregisterReceiver(nfcEnabledReceiver)
        // Reader mode is only turned off while the activity still exists.
        if (!mParentActivity.isDestroyed) {
            viewModel.disableReaderMode(mParentActivity)
        }
        if (overlayListener != null) {
            mTextBody.viewTreeObserver.removeOnGlobalLayoutListener(overlayListener)
            overlayListener = null
        }
        super.tearDown()
    }

    override fun handleClick(v: View) {
        when (v.id) {
            R.id.buttonTestNext -> {
                FirebaseHelper.getInstance()
                    .logEvent("Click", "test_next_step")

                viewModel.onNextClicked()
            }
            R.id.buttonTestDone -> {
                // Done leaves the test by going back.
                mParentActivity.onBackPressed()
            }
            else -> {
                super.handleClick(v)
            }
        }
    }

    private fun registerNfcEnabledReceiver() {
        nfcEnabledReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The intent's extras are ignored; the current adapter state is read again from
                // the device.
                val isNfcEnabled = InDeviceUtils.isNfcEnabled(context)
                viewModel.onNfcEnabledChangedEvent(isNfcEnabled)
            }
        }
        val intent = IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)
        // From API 34 the call passes an explicit export flag; older versions use the two-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            context.registerReceiver(nfcEnabledReceiver, intent, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(nfcEnabledReceiver, intent)
        }
    }

    private fun render(viewData: NfcTestViewData) {
        mButtonBarHolder.visibility = if (viewData.showButtonBarHolder) VISIBLE else GONE
        mNextButtonBar.visibility = if (viewData.showNextButton) VISIBLE else GONE
        mTextHeader.visibility = if (viewData.showTextHeader) VISIBLE else GONE
        mEvaluationButtonBar.visibility = if (viewData.showEvaluationButtons) VISIBLE else GONE
        animationView.visibility = if (viewData.showAnimationView) VISIBLE else GONE
        testDoneButtonBar.visibility = if (viewData.showDoneButton) VISIBLE else GONE
        animationView.contentDescription = context.getString(viewData.animationViewContentDescription)
        mProgressText.visibility = if (viewData.showProgressText) VISIBLE else GONE

        // Makes links in the HTML body clickable; the link listener opens the system NFC settings.
        mTextBody.movementMethod = LinkMovementMethod.getInstance()
        val text = context.getString(viewData.bodyTextResId)
        InDeviceUtils.setTextViewHtml(
            mTextBody,
            text,
            LaunchDeviceSettingsOnClickListener(android.provider.Settings.ACTION_NFC_SETTINGS),
            mTextBody.currentTextColor,
            true
        )
        // A new overlay listener is created and attached on every render, using the same text as
        // the body.
        overlayListener = TextViewAccessibilityOverlayListener(textBodyContainer, R.id.bodyText, text).also {
            mTextBody.viewTreeObserver.addOnGlobalLayoutListener(it)
        }

        // An info drawable wins when present. Otherwise the static image is cleared with 0 before
        // the Lottie animation is set. If both are null, the view keeps what it showed before.
        viewData.infoDrawableResId?.let {
            animationView.setImageResource(it)
        } ?: viewData.animationResId?.let {
            animationView.setImageResource(0)
            animationView.setAnimation(it)
        }

        if (viewData.shouldPlayAnimation) {
            // Posted so it runs after layout. It bails out if the fragment was removed in the
            // meantime.
            animationView.post {
                if (fragment.isNotAdded()) return@post

                animationView.speed = viewData.animationSpeed
                animationView.repeatCount = viewData.animationRepeatCount
                animationView.addAnimatorListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            // Two vibrate calls, one now and one TALK_BACK_DELAY later. With
                            // TalkBack off, the buzzes queue at 0 and 500 ms; with it on, vibrate
                            // adds another 500, so they land at 500 and 1000 ms.
                            if (viewData.shouldVibrate && viewModel.testStep == NfcTestStep.TAG_DETECTED) {
                                Handler(Looper.getMainLooper()).postDelayed({ vibrate() }, TALK_BACK_DELAY)
                                vibrate()
                            }
                        }
                        // Ending the animation cancels both the running vibration and any buzz
                        // still queued.
                        override fun onAnimationEnd(animation: Animator) = stopVibrating()
                        override fun onAnimationCancel(animation: Animator) { /* no-op */ }
                        override fun onAnimationRepeat(animation: Animator) { /* no-op */ }
                    }
                )
                animationView.playAnimation()
            }
        }
    }

    internal fun vibrate() {
        // Under TalkBack the buzz waits 500 ms, likely so it does not clash with spoken feedback.
        val delayMillis = if (context.isTalkBackModeEnabled()) TALK_BACK_DELAY else 0L
        val vibrationMessage = Message.obtain(handler, MSG_VIBRATE)
        handler.sendMessageDelayed(vibrationMessage, delayMillis)
    }

    internal fun stopVibrating() {
        vibrator.cancel()
        // A null token removes every message and callback queued on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the test.
     */
    private class VibrateHandler(private val vibrator: Vibrator) : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what != MSG_VIBRATE) return

            // The segments alternate zero-length gaps with 500 ms pulses at full amplitude 255, so
            // the result is about 1500 ms of strong vibration. A repeat index of -1 plays it once.
            val vibrationCode = VibrationEffect.createWaveform(
                longArrayOf(0, 500, 0, 500, 0, 500), intArrayOf(0, 255, 0, 255, 0, 255), -1
            )
            vibrator.vibrate(vibrationCode)
        }
    }

    public companion object {

        private const val VIBRATION_TIME = 1100L // Milliseconds

        /**
         * handleMessage ignores any message whose what differs from this code.
         */
        private const val MSG_VIBRATE = 123

        /**
         * Used both as the TalkBack delay and as the gap between the two vibrate calls at tag
         * detection.
         */
        private const val TALK_BACK_DELAY = 500L // Milliseconds
    }
}
