/*
 * Runs the accelerometer hardware test. On resume it registers for accelerometer events; if the
 * device has no accelerometer, it marks the automatic result FAIL and leaves only a done button.
 * Each event's acceleration magnitude is compared with Earth's gravity. A deviation of more than 3
 * m/s² counts as movement: it records OK once, vibrates, swaps to the active image and posts a
 * runnable that restores the default image after one second. Pause removes that runnable,
 * unregisters the listener and resets the once-only flag.
 */
package com.velnenor.diagnostics.tests.impl

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.ImageView
import com.velnenor.diagnostics.tests.AbstractTest
import com.velnenor.diagnostics.tests.TestData
import com.velnenor.diagnostics.tests.TestResultCode
import com.velnenor.support.R
import com.velnenor.support.databinding.TestPhoneBinding
import kotlin.math.sqrt

class AccelerometerTest(
        binding: TestPhoneBinding,
        activity: Activity,
        testData: TestData
) :
        AbstractTest(
                activity,
                binding,
                testData
        ), SensorEventListener {

    private val testHandler = Handler()

    private val sensorManager: SensorManager =
            mParentActivity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    private lateinit var testRunnable: Runnable
    private lateinit var image: ImageView

    /**
     * Guards setAutoResult so that only the first qualifying event records OK; it is reset on
     * pause.
     */
    private var hasSetAutoResult: Boolean = false

    override fun bindView(rootView: View, testView: View) {
        super.bindView(rootView, testView)

        image = testView.findViewById(R.id.testTypeImage)
        image.setImageResource(R.drawable.ic_accelerometer_image)
        image.contentDescription = image.context.getString(R.string.talk_back_test_accelerometer)
        mTextBody.setText(R.string.test_question_accelerometer)
    }

    /**
     * Any auto result for which isNotOkNorFail is true is reported as NS; otherwise the auto
     * result is returned unchanged.
     */
    override fun getFinalAutoResult(): TestResultCode =
            if (mAutoResult.isNotOkNorFail()) {
                TestResultCode.NS
            } else {
                mAutoResult
            }

    /**
     * A failed auto result, such as a missing sensor, makes the manual result NA whatever the user
     * chose.
     */
    override fun getFinalManualResult(): TestResultCode =
            if (mAutoResult.isFail()) {
                TestResultCode.NA
            } else if (mManualTestResultCode.isNotOkNorFail()) {
                TestResultCode.NS
            } else {
                mManualTestResultCode
            }

    override fun getTestContentViewResourceId(): Int = R.layout.test_default

    companion object {
        private const val VIBRATION_TIME = 500L
        /**
         * Timings for two pulses: 0 ms off, then 500 ms on, repeated, for about one second of
         * vibration in total.
         */
        private val WAVE_TIME = longArrayOf(0, VIBRATION_TIME, 0, VIBRATION_TIME)
        /**
         * Amplitudes match WAVE_TIME entry by entry: off, then the maximum of 255 for each on
         * segment.
         */
        private val WAVE_AMPL = intArrayOf(0, 255, 0, 255)
        private const val ACCELERATION_THRESHOLD = 3
        private const val SHOW_DEFAULT_IMAGE_DELAY = 1000
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // not used
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // Length of the three-axis acceleration vector. At rest it is about GRAVITY_EARTH
            // (9.81), so a reading of 9.8 stays inside 6.81 to 12.81 and is ignored, while 13.0 or
            // 5.0 triggers.
            val ac = sqrt((event.values[0] * event.values[0] +
                    event.values[1] * event.values[1] +
                    event.values[2] * event.values[2]).toDouble())
            if (ac > SensorManager.GRAVITY_EARTH + ACCELERATION_THRESHOLD
                    || ac < SensorManager.GRAVITY_EARTH - ACCELERATION_THRESHOLD) {
                if (!hasSetAutoResult) {
                    setAutoResult(TestResultCode.OK)
                    hasSetAutoResult = true
                }
                // A repeat index of -1 plays the waveform once.
                vibrator.vibrate(VibrationEffect.createWaveform(WAVE_TIME, WAVE_AMPL, -1))
                image.setImageResource(R.drawable.ic_accelerometer_active)
                mTextBody.setText(R.string.test_accelerometer_notification_feedback)
                // Each trigger restarts the one-second delay, so the active image stays up while
                // shaking continues.
                startRunnable()
            }
        }
    }

    override fun pause() {
        stopRunnable()
        hasSetAutoResult = false
        sensorManager.unregisterListener(this)
        super.pause()
    }

    override fun resume() {
        super.resume()
        mTextHolder.visibility = View.VISIBLE
        initSensor()

        // Rebuilt on each resume; it only restores the default image after movement feedback.
        testRunnable = Runnable { image.setImageResource(R.drawable.ic_accelerometer_image) }
    }

    private fun initSensor() {
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        if (accelerometer != null) {
            sensorManager
                    .registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
        } else {
            // With no accelerometer, the test fails at once instead of waiting for events that
            // will never arrive.
            autoFailTest()
        }
    }

    private fun autoFailTest() {
        mAutoResult = TestResultCode.FAIL
        mTextBody.text = context.getString(R.string.test_light_sensor_sensor_not_available)
        image.setImageDrawable(context.getDrawable(R.drawable.ic_accelerometer_failed))
        // Hides the evaluation buttons, so the user can only finish the test.
        mEvaluationButtonBar.visibility = View.GONE
        mDoneButtonBar.visibility = View.VISIBLE
        mDoneButton.setOnClickListener {
            mCompletionListener.onTestDone()
        }
    }

    private fun startRunnable() {
        // Clears any pending reset first, so at most one is queued.
        stopRunnable()
        testHandler.postDelayed(testRunnable, SHOW_DEFAULT_IMAGE_DELAY.toLong())
    }

    private fun stopRunnable() {
        testHandler.removeCallbacksAndMessages(null)
    }
}
