/*
 * Runs an ambient light sensor check in two screens, an info screen and a test screen, and the
 * user judges the result by pressing pass or fail. resume and the next button call updateUI, which
 * picks a screen from testStep and registers this class as a light sensor listener. The first
 * sensor reading sets a lux threshold and unregisters the listener. The first reading after the
 * test screen opens fixes a still frame and sets the auto result to OK. Later readings move a
 * Lottie animation between light and dark frames. pause unregisters the listener, and a pass or
 * fail click logs the recorded readings.
 */
package com.velnenor.diagnostics.tests.impl

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.velnenor.diagnostics.tests.AbstractTest
import com.velnenor.diagnostics.tests.Misc
import com.velnenor.diagnostics.tests.TestData
import com.velnenor.diagnostics.tests.TestResultCode
import com.velnenor.support.R
import com.velnenor.support.databinding.TestPhoneBinding
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.InDeviceUtils

class LightSensorTest(binding: TestPhoneBinding, activity: Activity, testData: TestData) : AbstractTest(activity, binding, testData), SensorEventListener {

    @SuppressLint("ServiceCast")
    private val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private var isInfoPage = true
    private var shouldLogStartValues = true
    private var sensorStartValueInfoScreen = 0.0f
    private var sensorStartValueTestScreen = 0.0f
    private var sensorHighestValue = 0.0f
    /**
     * Acts as a marker meaning no reading fell below the threshold; logSensorValues checks for
     * this exact value and logs "N/A" instead.
     */
    private var sensorLowestValue = 50000f
    private var hasSensorChanged = false
    /**
     * Holds the last frame state acted on, so the animation only restarts when a reading crosses
     * the threshold.
     */
    private var minFrameValue = 0
    /**
     * Lux threshold set by setThresholdValue from the first reading; it stays 0 until then.
     */
    private var animationFrameStartValue = 0
    private var sensorStartedWithLowValue = false
    private var animationView: LottieAnimationView? = null
    private var typeImage: ImageView? = null
    private var testStep: TestStep = TestStep.INFO

    private enum class TestStep{
        ERROR,
        INFO,
        TEST
    }

    companion object {
        private const val ANIMATION_LIGHT_FRAME_VALUE = 90
        private const val ANIMATION_DARK_FRAME_VALUE = 45
        private const val ANIMATION_START_FRAME_VALUE = 0
    }

    override fun getTestContentViewResourceId(): Int {
        return R.layout.test_default
    }

    override fun bindView(rootView: View, testView: View) {
        super.bindView(rootView, testView)
        typeImage = rootView.findViewById(R.id.testTypeImage)
        typeImage?.contentDescription = rootView.resources.getString(R.string.talk_back_test_light_sensor)
        // If the half-screen animation view is missing, the method stops here, animationView stays
        // null, and every later animation call is skipped by its null check.
        animationView = rootView.findViewById(R.id.animation_half_screen_view) ?: return
        animationView?.let { animationView ->
            animationView.repeatCount = 0
            if (InDeviceUtils.isTablet(animationView.context)) {
                animationView.setAnimation(R.raw.light_sensor_tablet)
            } else {
                animationView.setAnimation(R.raw.light_sensor)
            }
        }
    }

    private fun updateAnimationFrameValues(maxValue: Int) {
        animationView?.let {
            // When the sensor started dark the range begins at frame 0; otherwise it begins at the
            // dark frame 45, so a light change plays frames 45 to 90.
            if (sensorStartedWithLowValue) {
                it.setMinAndMaxFrame(0, maxValue)
            } else {
                it.setMinAndMaxFrame(ANIMATION_DARK_FRAME_VALUE, maxValue)
            }
            it.playAnimation()
        }
    }

    private fun updateAnimation(frameValue: Int) {
        when (frameValue) {
            // A reading above the threshold marks the state light, clears the low-start flag, and
            // plays up to frame 90.
            100 -> {
                minFrameValue = 100
                sensorStartedWithLowValue = false
                updateAnimationFrameValues(ANIMATION_LIGHT_FRAME_VALUE)
            }
            0 -> {
                // The range here is chosen from sensorStartedWithLowValue before it changes,
                // because the flag is set only after this call.
                updateAnimationFrameValues(ANIMATION_DARK_FRAME_VALUE)
                minFrameValue = 0
                sensorStartedWithLowValue = true
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // Empty on purpose
    }

    private fun initSensor() {
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)
        if (sensor != null) {
            // SENSOR_DELAY_UI delivers readings at a rate suited to updating the screen; without a
            // light sensor the error screen is shown instead.
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI)
        } else {
            displayErrorUI()
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        hasSensorChanged = true
        // For TYPE_LIGHT the first value is the ambient light level in lux.
        val sensorValue = event.values[0]
        val frameValue = getFrameValue(sensorValue)
        setLowestAndHighestSensorValues(sensorValue)
        when {
            shouldLogStartValues -> {
                shouldLogStartValues = false
                sensorStartValueInfoScreen = sensorValue
                setThresholdValue(sensorValue)
                // The listener is removed after this first reading; it is registered again only by
                // a later updateUI call, such as from the next button.
                sensorManager.unregisterListener(this)
                // Only first run (short)
                // Log start values when Info-screen is shown.
            }
            isInfoPage -> {
                isInfoPage = false
                sensorStartValueTestScreen = sensorValue
                // Log start values when Test-screen is shown.
                // The user will evaluate and continue.
                // The frame value is fetched for every sensor changed event
                // Even though this part of code is only run once initially
                setMinAndMaxFrameValuesFromSensor(frameValue)
                // Receiving any reading on the test screen counts as an automatic OK; the user's
                // pass or fail is the manual result.
                setAutoResult(TestResultCode.OK)
                setSensorValueText(sensorValue)
            }
            else -> {
                setSensorValueText(sensorValue)
                // After a dark start minFrameValue is 45, while getFrameValue returns only 0 or
                // 100, so the first later dark reading (0 versus 45) still calls updateAnimation.
                if (frameValue != minFrameValue) {
                    updateAnimation(frameValue)
                }
                // Min frame equals the last minFrame that was set.
            }
        }
    }

    override fun pause() {
        super.pause()
        // Stops readings while the test is not visible; resume registers the listener again
        // through updateUI.
        sensorManager.unregisterListener(this)
    }

    override fun resume() {
        super.resume()
        mTextHolder.visibility = View.VISIBLE
        // A device without a light sensor goes straight to the error step, whatever step it was on
        // before.
        if (!isSensorsAvailable()) {
            testStep = TestStep.ERROR
        }

        updateUI()
    }

    override fun getFinalAutoResult(): TestResultCode {
        // Any auto result other than OK or FAIL, such as one never set, is reported as NS.
        if (this.mAutoResult.isNotOkNorFail) {
            return TestResultCode.NS
        }
        return this.mAutoResult
    }

    override fun getFinalManualResult(): TestResultCode {
        // When the auto result is FAIL, as set by displayErrorUI when no sensor exists, the manual
        // result is NA, because the user could not judge the test.
        if (mAutoResult.isFail) {
            return TestResultCode.NA
        }

        return if (this.mManualTestResultCode.isNotOkNorFail) {
            TestResultCode.NS
        } else this.mManualTestResultCode
    }

    override fun handleClick(view: View) {
        when (view.id) {
            R.id.buttonTestPassed -> {
                // Values are logged before testPassed or testFailed so they are attached to the
                // result being reported.
                logSensorValues()
                testPassed()
            }
            R.id.buttonTestFailed -> {
                logSensorValues()
                testFailed()
            }
            else -> {
                // Empty on purpose
            }
        }
    }

    private fun setMinAndMaxFrameValuesFromSensor(frameValue: Int) {
        animationView?.let { animationView ->
            if (frameValue == 100) {
                minFrameValue = 100
                animationView.setMinAndMaxFrame(ANIMATION_LIGHT_FRAME_VALUE, ANIMATION_LIGHT_FRAME_VALUE)
            } else {
                minFrameValue = ANIMATION_DARK_FRAME_VALUE
                animationView.setMinAndMaxFrame(ANIMATION_DARK_FRAME_VALUE, ANIMATION_DARK_FRAME_VALUE)
            }
        }
    }

    private fun setSensorValueText(sensorValue: Float) {
        mTextHeader.text = mParentActivity.getString(R.string.test_light_sensor_value, sensorValue.toString())
    }

    private fun getFrameValue(event: Float): Int {
        // Values above the threshold map to the light frame (100),
        // the rest to the dark frame (0).
        return if (event > animationFrameStartValue) {
            100
        } else {
            0
        }
    }

    /**
     * The threshold grows with the starting brightness, so a bright room needs a larger drop to
     * count as dark. For example, 300 lux gives 20, 700 gives 50, and 1200 gives 100. Exactly 500
     * or 1000 lux falls to the else branch and gives 100.
     */
    private fun setThresholdValue(sensorValue: Float) {
        animationFrameStartValue =
                when {
                    sensorValue < 500 -> 20
                    sensorValue > 500 && sensorValue < 1000 -> 50
                    else -> 100
                }
    }

    private fun isSensorsAvailable(): Boolean {
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)
        return sensor != null
    }

    private fun setLowestAndHighestSensorValues(sensorValue: Float) {
        // Only values below the threshold count as a drop in light.
        if (sensorValue < animationFrameStartValue) {
            if (sensorValue < sensorLowestValue) {
                sensorLowestValue = sensorValue
            }
        }
        // The field holds the highest reading seen above 20.
        if (sensorValue > 20) {
            if (sensorValue > sensorHighestValue) {
                sensorHighestValue = sensorValue
            }
            // Avoid sensor value zero
        }
    }

    private fun displayErrorUI() {
        // Setting FAIL here makes getFinalManualResult return NA.
        mAutoResult = TestResultCode.FAIL

        mTextBody.text = context.getString(R.string.test_light_sensor_sensor_not_available)

        typeImage?.let { image ->
            image.setImageDrawable(context.getDrawable(R.drawable.ic_light_sensor_lamp_failed))
        }

        // Only the done button stays visible, and it ends the test through the completion listener
        // without any pass or fail click.
        mEvaluationButtonBar.visibility = View.GONE
        mNextButtonBar.visibility = View.GONE
        mDoneButtonBar.visibility = View.VISIBLE

        mDoneButton?.let{ done ->
            done.setOnClickListener {
                mCompletionListener.onTestDone()
            }
        }
    }

    private fun displayTestUI() {
        // Swaps the static icon for the animation view on the test screen.
        animate()

        typeImage?.let { image ->
            image.setImageResource(R.drawable.ic_light_sensor_lamp)
            image.contentDescription = mParentActivity.resources.getString(R.string.talk_back_test_light_sensor)
        }

        mEvaluationButtonBar.visibility = View.VISIBLE
        mNextButtonBar.visibility = View.GONE
        mProgressText.visibility = View.GONE
        mTextBody.setText(R.string.test_lightsensor_during_test)
    }

    private fun displayInfoUI() {
        typeImage?.let { image ->
            image.setImageResource(R.drawable.ic_light_sensor_lamp)
            image.contentDescription = mParentActivity.resources.getString(R.string.test_light_sensor_introduction_talk_back_description)
        }

        mEvaluationButtonBar.visibility = View.GONE

        mTextBody.setText(R.string.test_lightsensor_introduction)

        mNextButtonBar.visibility = View.VISIBLE
        mNextButton.setOnClickListener {
            FirebaseHelper.getInstance().logEvent("Click", "test_next_step")
            // If no reading arrived while the info screen was shown, the test moves to the error
            // screen instead of the test screen.
            testStep = if (!hasSensorChanged) { TestStep.ERROR } else { TestStep.TEST }
            updateUI()
        }
        mDoneButtonBar.visibility = View.GONE
    }

    private fun updateUI() {
        when (testStep) {
            TestStep.INFO -> {
                // Registers the listener so the first reading can set the threshold while the
                // introduction is shown.
                initSensor()
                displayInfoUI()
            }
            TestStep.TEST -> {
                // Registers again, since the first reading unregistered the listener; the next
                // reading takes the isInfoPage branch in onSensorChanged.
                initSensor()
                displayTestUI()
            }
            TestStep.ERROR -> {
                displayErrorUI()
            }
        }
    }

    private fun animate() {
        typeImage?.visibility = View.GONE
        animationView?.visibility = View.VISIBLE
    }

    private fun logSensorValues() {
        val nameTagValue = ArrayList<Misc>().apply {
            this.add(Misc(context.getString(R.string.start_value_light_test_info_screen), sensorStartValueInfoScreen))
            this.add(Misc(context.getString(R.string.start_value_light_test_screen), sensorStartValueTestScreen))
            // The 50000 marker means no reading ever fell below the threshold, so "N/A" is logged
            // instead of a number.
            when (sensorLowestValue) {
                50000f -> { // Indicating no value-drop
                    this.add(Misc(context.getString(R.string.lowest_light_value), "N/A"))
                }
                else -> {
                    this.add(Misc(context.getString(R.string.lowest_light_value), sensorLowestValue))
                }
            }
            this.add(Misc(context.getString(R.string.highest_light_value), sensorHighestValue))
        }
        setMiscData(nameTagValue)
        // The extremes are reset after each log, so a second click records only readings taken
        // after the first.
        sensorLowestValue = 50000f
        sensorHighestValue = 0f
    }
}
