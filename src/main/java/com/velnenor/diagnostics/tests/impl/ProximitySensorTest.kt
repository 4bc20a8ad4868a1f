/*
 * Runs as a three-step screen driven by testStep. updateUI draws INFO, TEST or ERROR, and only the
 * TEST step registers this object as the proximity listener. pause unregisters the listener, and
 * resume redraws the current step, which registers it again while in TEST. Readings update the
 * near and far fields that logSensorValues writes as misc data when the user presses pass or fail.
 */
package com.velnenor.diagnostics.tests.impl

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.ImageView
import com.velnenor.diagnostics.tests.AbstractTest
import com.velnenor.diagnostics.tests.Misc
import com.velnenor.diagnostics.tests.TestData
import com.velnenor.diagnostics.tests.TestResultCode
import com.velnenor.support.R
import com.velnenor.support.databinding.TestPhoneBinding
import com.velnenor.support.util.FirebaseHelper

/**
 * Ear proximity sensor test. The info screen explains the test; on the test screen the user covers
 * and uncovers the sensor. A near reading followed by a far reading sets the auto result OK, and
 * the user gives the manual verdict. The phone vibrates briefly each time the sensor turns to near,
 * as the screen may be hidden by the hand (or the ear) then.
 */
class ProximitySensorTest(binding: TestPhoneBinding, activity: Activity, testData: TestData) : AbstractTest(activity, binding, testData), SensorEventListener {

    @SuppressLint("ServiceCast")
    private val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * A nullable cast, so the test still runs without haptic feedback when the vibrator service is
     * missing.
     */
    private val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    private var hasBeenNear = false
    /**
     * isNear is the current state and is used only to vibrate on the far-to-near change.
     * hasBeenNear stays true once any near reading has come in.
     */
    private var isNear = false
    /**
     * Last near and last far readings, null until one arrives, in which case they are logged as
     * "N/A".
     */
    private var nearValue: Float? = null
    private var farValue: Float? = null
    private var typeImage: ImageView? = null
    private var testStep: TestStep = TestStep.INFO

    companion object {
        // Time in milliseconds to vibrate when the sensor turns to near
        private const val VIBRATION_TIME = 100L
    }

    private enum class TestStep {
        ERROR,
        INFO,
        TEST
    }

    override fun getTestContentViewResourceId(): Int {
        return R.layout.test_default
    }

    override fun bindView(rootView: View, testView: View) {
        super.bindView(rootView, testView)
        typeImage = rootView.findViewById(R.id.testTypeImage)
        typeImage?.setImageResource(R.drawable.ic_hearing_black_24dp)
        typeImage?.contentDescription = rootView.resources.getString(R.string.test_list_ear_proximity)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // Empty on purpose
    }

    /**
     * A reading below the sensor's maximum range counts as near, anything else as far (most
     * proximity sensors only report 0 and the maximum range).
     */
    override fun onSensorChanged(event: SensorEvent) {
        val sensorValue = event.values[0]
        setSensorValueText(sensorValue)
        // With a maximum range of 5.0, a reading of 0.0 is near and vibrates if the previous state
        // was far. A later reading of 5.0 is far and, because hasBeenNear is set, sets OK. A far
        // reading first sets nothing.
        if (sensorValue < event.sensor.maximumRange) {
            if (!isNear) {
                vibrator?.vibrate(VibrationEffect.createOneShot(VIBRATION_TIME, VibrationEffect.DEFAULT_AMPLITUDE))
            }
            isNear = true
            hasBeenNear = true
            nearValue = sensorValue
        } else {
            isNear = false
            farValue = sensorValue
            // Covered and uncovered again: the sensor responds.
            if (hasBeenNear) {
                setAutoResult(TestResultCode.OK)
            }
        }
    }

    override fun pause() {
        super.pause()
        // Stops readings while the test is not shown. Registration returns only through updateUI
        // in the TEST step.
        sensorManager.unregisterListener(this)
    }

    override fun resume() {
        super.resume()
        mTextHolder.visibility = View.VISIBLE
        // Without a proximity sensor only the error screen is shown.
        if (getSensor() == null) {
            testStep = TestStep.ERROR
        }
        updateUI()
    }

    override fun getFinalAutoResult(): TestResultCode {
        // A test left before the sensor was covered and uncovered is reported as NS.
        if (this.mAutoResult.isNotOkNorFail) {
            return TestResultCode.NS
        }
        return this.mAutoResult
    }

    override fun getFinalManualResult(): TestResultCode {
        // A failed auto result means the sensor was missing, so no manual verdict applies.
        if (mAutoResult.isFail) {
            return TestResultCode.NA
        }
        return if (this.mManualTestResultCode.isNotOkNorFail) {
            TestResultCode.NS
        } else this.mManualTestResultCode
    }

    override fun handleClick(view: View) {
        // Both verdict buttons record the sensor values before the verdict. Other views are
        // ignored.
        when (view.id) {
            R.id.buttonTestPassed -> {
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

    private fun getSensor(): Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)

    private fun initSensor() {
        val sensor = getSensor()
        if (sensor != null) {
            // Because TEST is redrawn on each resume, registration happens again after every
            // pause.
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI)
        } else {
            displayErrorUI()
        }
    }

    private fun setSensorValueText(sensorValue: Float) {
        mTextHeader.text = mParentActivity.getString(R.string.test_proximity_sensor_value, sensorValue.toString())
    }

    private fun displayErrorUI() {
        // Setting FAIL here makes the manual result NA; only the Done button is left to leave the
        // test.
        mAutoResult = TestResultCode.FAIL
        mTextBody.text = context.getString(R.string.test_proximity_sensor_not_available)
        mEvaluationButtonBar.visibility = View.GONE
        mNextButtonBar.visibility = View.GONE
        mDoneButtonBar.visibility = View.VISIBLE
        // Done ends the test directly through the completion listener, with no evaluation buttons
        // shown.
        mDoneButton.setOnClickListener {
            mCompletionListener.onTestDone()
        }
    }

    private fun displayInfoUI() {
        mEvaluationButtonBar.visibility = View.GONE
        mTextBody.setText(R.string.test_proximity_introduction)
        mNextButtonBar.visibility = View.VISIBLE
        mNextButton.setOnClickListener {
            FirebaseHelper.getInstance().logEvent("Click", "test_next_step")
            // Moving to TEST via updateUI registers the listener and shows the pass and fail
            // buttons.
            testStep = TestStep.TEST
            updateUI()
        }
        mDoneButtonBar.visibility = View.GONE
    }

    private fun displayTestUI() {
        mEvaluationButtonBar.visibility = View.VISIBLE
        mNextButtonBar.visibility = View.GONE
        mProgressText.visibility = View.GONE
        mTextBody.setText(R.string.test_proximity_during_test)
    }

    private fun updateUI() {
        when (testStep) {
            TestStep.INFO -> displayInfoUI()
            TestStep.TEST -> {
                initSensor()
                displayTestUI()
            }
            TestStep.ERROR -> displayErrorUI()
        }
    }

    private fun logSensorValues() {
        val nameTagValue = ArrayList<Misc>().apply {
            add(Misc(context.getString(R.string.proximity_near_value), nearValue?.toString() ?: "N/A"))
            add(Misc(context.getString(R.string.proximity_far_value), farValue?.toString() ?: "N/A"))
        }
        setMiscData(nameTagValue)
    }
}
