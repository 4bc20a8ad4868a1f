/*
 * Runs a manual vibration test: each resume checks whether vibration haptics are enabled and
 * either starts a vibration for the user to judge or explains how to enable it. When enabled, the
 * evaluation buttons show and a message posted to VibrateHandler, after a delay only under
 * TalkBack, fires an 8-second one-shot vibration. When disabled, only a done button shows, which
 * counts as a fail. bindView must run before resume because it assigns the lateinit views. pause
 * cancels the vibration and drops any pending message.
 */
package com.velnenor.diagnostics.tests.impl

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.velnenor.diagnostics.tests.AbstractTest
import com.velnenor.diagnostics.tests.LaunchDeviceSettingsOnClickListener
import com.velnenor.diagnostics.tests.TestData
import com.velnenor.diagnostics.tests.TestResultCode
import com.velnenor.support.R
import com.velnenor.support.databinding.TestPhoneBinding
import com.velnenor.support.util.InDeviceUtils
import com.velnenor.support.util.isTalkBackModeEnabled

/**
 * A test for vibrations
 */
class VibratorTest(binding: TestPhoneBinding, parent: Activity, testData: TestData) :
    AbstractTest(parent, binding, testData) {

    companion object {
        private const val MSG_VIBRATE = 123

        /**
         * Duration of the vibration
         */
        private const val VIBRATION_TIME: Long = 8_000

        /**
         * The delay before starting vibration test when TalkBack mode is enabled
         */
        private const val TALK_BACK_DELAY: Long = 500

        /**
         * 255 is the highest amplitude VibrationEffect.createOneShot accepts, whose valid range is
         * 1 to 255.
         */
        private const val VIBRATION_AMPLITUDE = 255
    }

    private val vibrator: Vibrator = parent.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this test, so the
     * vibration starts on that thread.
     */
    private val handler: Handler = VibrateHandler(vibrator)
    /**
     * These three views are assigned in bindView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var testTypeImage: ImageView
    private lateinit var testDoneButtonBar: LinearLayout
    private lateinit var testEvaluationButtonBar: LinearLayout

    override fun bindView(rootView: View, testView: View) {
        super.bindView(rootView, testView)

        testTypeImage = rootView.findViewById(R.id.testTypeImage)
        testDoneButtonBar = rootView.findViewById(R.id.testDoneButtonBar)
        testEvaluationButtonBar = rootView.findViewById(R.id.testEvaluationButtonBar)

        testTypeImage.setImageResource(R.drawable.ic_vibration)
        testTypeImage.contentDescription = context.getString(R.string.talk_back_vibration_image)

        InDeviceUtils.enableVibration(context)

        // The done button is visible only when haptics are off, and a click on it is handled as if
        // the fail button had been clicked.
        mDoneButton.setOnClickListener { super.handleClick(mFailButton) }
    }

    override fun getFinalAutoResult(): TestResultCode {
        return mAutoResult
    }

    /**
     * Only an OK or FAIL manual answer is reported; an unset or other code becomes NS, and the
     * non-null assertion depends on isOkOrFail having passed.
     */
    override fun getFinalManualResult(): TestResultCode {
        return if (mManualTestResultCode.isOkOrFail()) {
            mManualTestResultCode!!
        } else {
            TestResultCode.NS
        }
    }

    /**
     * The vibration is stopped first so it cannot outlast the paused test screen.
     */
    override fun pause() {
        stopVibrating()
        super.pause()
    }

    override fun resume() {
        super.resume()
        // Rechecking on each resume lets a haptics setting changed in device settings take effect
        // on return, and it restarts the vibration.
        updateVibrationTestUi()
    }

    private fun vibrate() {
        // With TalkBack on, the message is delivered 500 ms later; otherwise the delay is 0 and it
        // runs on the next pass of the looper.
        val waitTime = if (context.isTalkBackModeEnabled()) {
            TALK_BACK_DELAY
        } else {
            0L
        }
        val msg = Message.obtain(handler, MSG_VIBRATE)
        handler.sendMessageDelayed(msg, waitTime)
        mTextHolder.visibility = View.VISIBLE
    }

    private fun stopVibrating() {
        vibrator.cancel()
        // Passing null removes every pending message, so a delayed MSG_VIBRATE cannot start a
        // vibration after pause.
        handler.removeCallbacksAndMessages(null)
    }

    private fun updateVibrationTestUi() {
        val vibrationHapticEnabled = InDeviceUtils.isVibrationHapticEnabled(context)
        if (vibrationHapticEnabled) {
            testEvaluationButtonBar.visibility = View.VISIBLE
            testDoneButtonBar.visibility = View.GONE
            mTextBody.setText(R.string.test_vibration_message)
            InDeviceUtils.logFirebaseEvent("vibration_haptics_enabled")
            vibrate()
        } else {
            testEvaluationButtonBar.visibility = View.GONE
            testDoneButtonBar.visibility = View.VISIBLE
            // LinkMovementMethod makes the link spans in the HTML message respond to taps.
            mTextBody.movementMethod = LinkMovementMethod.getInstance()
            val message =
                context.getString(R.string.test_vibration_enable_vibration_failed_with_html_tag)
            InDeviceUtils.setTextViewHtml(
                mTextBody,
                message,
                LaunchDeviceSettingsOnClickListener(Settings.ACTION_ACCESSIBILITY_SETTINGS),
                mTextBody.currentTextColor,
                true
            )
            InDeviceUtils.logFirebaseEvent("vibration_haptics_disabled")
        }
    }

    override fun getTestContentViewResourceId(): Int {
        return R.layout.test_default
    }

    /**
     * It holds only the Vibrator, not the test, and ignores any message other than MSG_VIBRATE.
     */
    private class VibrateHandler(private val vibrator: Vibrator) : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_VIBRATE -> {
                    vibrator.vibrate(
                        VibrationEffect.createOneShot(
                            VIBRATION_TIME,
                            VIBRATION_AMPLITUDE
                        )
                    )
                }
            }
        }
    }
}
