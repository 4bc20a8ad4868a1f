/*
 * Runs the gyroscope check through a GyroscopeDrawView and keeps its automatic and manual results.
 * At construction it requires an accelerometer, a magnetic field sensor and a gyroscope. On resume
 * it either fails at once with a message or gives the SensorManager to the view and resumes it,
 * keeping the screen on until the view finishes. When the view calls finishListener, the elapsed
 * seconds are shown, the Done bar replaces the evaluation bar and OK is recorded. Passing or
 * failing releases the screen lock and attaches whether the sensor detected movement.
 */
package com.velnenor.diagnostics.tests.impl

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.velnenor.diagnostics.listeners.OnTestFinishListener
import com.velnenor.diagnostics.tests.AbstractTest
import com.velnenor.diagnostics.tests.Misc
import com.velnenor.diagnostics.tests.TestData
import com.velnenor.diagnostics.tests.TestResultCode
import com.velnenor.diagnostics.views.GyroscopeDrawView
import com.velnenor.support.R
import com.velnenor.support.databinding.TestPhoneBinding

/**
 * The Gyroscope test implementation.
 *
 */

class GyroscopeTest(
    binding: TestPhoneBinding,
    parent: Activity,
    testData: TestData
) : AbstractTest(parent, binding, testData) {

  private val windowManager: WindowManager = parent.windowManager
  /**
   * The nullable cast means a missing service leaves isSensorsAvailable false rather than
   * throwing.
   */
  private val sensorManager: SensorManager? = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
  private lateinit var gyroImage: GyroscopeDrawView
  private lateinit var testTypeImage: ImageView
  private val finishListener: OnTestFinishListener
  private val isSensorsAvailable: Boolean

  init {
    finishListener = OnTestFinishListener { time ->
      mTestScreenConfigurator.releaseKeepScreenOn()
      // Divides the reported time by 1000, so with an integral time, 12500 becomes 12.
      val testTime = time / ONE_SECOND_MS
      mTextBody.text = context.getString(R.string.test_completed_gyroscope, testTime)
      showDoneView()
    }
    // All three sensors must exist; any one missing sends resume to autoFailTest.
    isSensorsAvailable =
        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null &&
            sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null &&
            sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null
  }

  override fun getTestContentViewResourceId() = R.layout.test_default

  override fun bindView(rootView: View, testView: View) {
    super.bindView(rootView, testView)
    gyroImage = rootView.findViewById(R.id.gyroscopeImage)
    testTypeImage = rootView.findViewById(R.id.testTypeImage)

    gyroImage.visibility = View.VISIBLE
    testTypeImage.visibility = View.GONE
    gyroImage.setWindowManager(windowManager)
    gyroImage.contentDescription = context.getString(R.string.talk_back_test_gyroscope)
    gyroImage.setListener(finishListener)
    mTextBody.setText(R.string.test_question_gyroscope)
    mDoneButton.setOnClickListener { mCompletionListener.onTestDone() }
  }

  override fun resume() {
    super.resume()

    // bindView must run before resume, because both branches use the lateinit views.
    if (!isSensorsAvailable) {
      autoFailTest()
      return
    }

    // The screen is kept on only while the view is unfinished; finishListener, testPassed and
    // testFailed each release it.
    if (gyroImage.isNotFinished) {
      mTestScreenConfigurator.requestKeepScreenOn()
    }

    // The sensor manager is handed to the view before resumeSensorView starts it.
    setSensorManagerOnView()
    testTypeImage.visibility = View.GONE
    mTextHolder.visibility = View.VISIBLE
    gyroImage.resumeSensorView()
  }

  override fun pause() {
    super.pause()
    // Guarded like resume, which never starts the view when sensors are missing.
    if (isSensorsAvailable) {
      gyroImage.pauseSensorView()
    }
  }

  override fun testPassed() {
    mTestScreenConfigurator.releaseKeepScreenOn()
    // The movement flag is attached before the base class handles the result.
    buildMiscData()
    super.testPassed()
  }

  override fun testFailed() {
    mTestScreenConfigurator.releaseKeepScreenOn()
    buildMiscData()
    super.testFailed()
  }

  /**
   * Only OK or FAIL count; for example, an untouched automatic result is reported as NS.
   */
  override fun getFinalAutoResult(): TestResultCode =
    if (mAutoResult.isOkOrFail()) mAutoResult else TestResultCode.NS

  /**
   * An automatic OK or FAIL makes the manual result NA; otherwise a manual OK or FAIL is kept, and
   * anything else becomes NS.
   */
  override fun getFinalManualResult(): TestResultCode =
    if (mAutoResult.isOkOrFail()) {
      TestResultCode.NA
    } else if (mManualTestResultCode.isOkOrFail()) {
      mManualTestResultCode
    } else {
      TestResultCode.NS
    }

  private fun buildMiscData() {
    setMiscData(listOf(
        Misc(
            context.getString(R.string.gyroscope_test_sensor_detected_movement),
            gyroImage.sensorHasDetectedMovement())
    ))
  }

  private fun showDoneView() {
    mDoneButtonBar.visibility = View.VISIBLE
    mDoneButton.visibility = View.VISIBLE
    mEvaluationButtonBar.visibility = View.GONE
    // Reaching the end of the view's sequence is itself the automatic pass.
    mAutoResult = TestResultCode.OK
  }

  private fun autoFailTest() {
    mAutoResult = TestResultCode.FAIL
    mTextBody.setText(R.string.test_gyroscope_sensor_not_available)
    gyroImage.visibility = View.GONE
    testTypeImage.visibility = View.VISIBLE
    testTypeImage.setImageDrawable(context.getDrawable(R.drawable.ic_gyroscope_failed))
    mEvaluationButtonBar.visibility = View.GONE
    // Only the Done bar stays, so the user can leave without giving a manual verdict.
    mDoneButtonBar.visibility = View.VISIBLE
  }

  private fun setSensorManagerOnView() {
    // When the sensor manager is null, the view is left without one.
    sensorManager?.let { gyroImage.setSensorManager(it) }
  }

  companion object {
    private const val ONE_SECOND_MS = 1000L
  }
}
