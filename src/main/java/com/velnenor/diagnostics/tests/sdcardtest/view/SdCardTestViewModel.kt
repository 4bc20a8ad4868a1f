/*
 * Runs the SD card tests once and publishes the outcome as LiveData. It first posts the running
 * state and runs the initial test synchronously. If that test fails, its result becomes the final
 * result. If it passes, the view model observes the executor's speed test events and starts the
 * speed test. Each event then becomes a result and a matching view state. When the view model is
 * cleared, it stops observing and shuts down the speed test.
 */
package com.velnenor.diagnostics.tests.sdcardtest.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.velnenor.diagnostics.tests.sdcardtest.test.SdCardSpeed
import com.velnenor.diagnostics.tests.sdcardtest.test.SdCardTestExecutor
import com.velnenor.diagnostics.tests.sdcardtest.test.SdCardTestResult
import com.velnenor.diagnostics.tests.sdcardtest.test.SpeedTestEvent
import com.velnenor.diagnostics.tests.sdcardtest.test.Success
import com.velnenor.diagnostics.tests.sdcardtest.test.Timeout

internal class SdCardTestViewModel internal constructor(
    private val testExecutor: SdCardTestExecutor
) : ViewModel() {

    /**
     * Survives view re-creation, so a new view does not start the tests a second time.
     */
    private var hasStartedTests: Boolean = false
    val viewState = MutableLiveData<SdCardTestViewData>()
    val testResult = MutableLiveData<SdCardTestResult>()

    fun onViewCreated() {
        if (!this.hasStartedTests) {
            startTests()
            hasStartedTests = true
        }
    }

    private fun startTests() {
        updateViewState(SdCardTestViewData.createRunningTestViewState())
        val sdCardInitialState = testExecutor.executeInitialTest()

        if (sdCardInitialState.passed()) {
            // The observer is added before the test starts so that no event is missed, and
            // onCleared removes it because observeForever has no lifecycle.
            testExecutor.onSpeedTestEvent.observeForever(speedTestObserver)
            testExecutor.executeSpeedTest()
        } else {
            updateTestResult(sdCardInitialState)
            updateViewState(SdCardTestViewData.createFailureViewState(sdCardInitialState))
        }
    }

    /**
     * Any event other than Success, Timeout included, goes to the failure path.
     */
    private val speedTestObserver = Observer<SpeedTestEvent> { event ->
        if (event is Success) {
            handleSpeedTestSuccess(event)
        } else {
            handleSpeedTestFailed(event)
        }
    }

    override fun onCleared() {
        testExecutor.onSpeedTestEvent.removeObserver(speedTestObserver)
        testExecutor.shutdownSpeedTest()
    }

    private fun handleSpeedTestSuccess(testSuccess: Success) {
        // A BAD speed wins over low storage, so a slow card that is also nearly full reports
        // PASS_SLOW_SPEED.
        val result = when {
            testSuccess.sdCardSpeed.speedClassification == SdCardSpeed.SdCardSpeedClassification.BAD -> {
                SdCardTestResult.PASS_SLOW_SPEED
            }
            testSuccess.sdCardSpace.hasLowStorage -> {
                SdCardTestResult.PASS_LOW_SPACE
            }
            else -> {
                SdCardTestResult.PASS
            }
        }
        // The measured speed is attached to the chosen result before it is posted.
        result.speed = testSuccess.sdCardSpeed
        updateTestResult(result)
        updateViewState(SdCardTestViewData.createSuccessViewData(result,
                testSuccess.sdCardSpace))
    }

    private fun handleSpeedTestFailed(failedEvent: SpeedTestEvent) {
        // Timeout is an object, so equality identifies it; every other failure becomes
        // ERROR_GENERIC.
        val result = if (failedEvent == Timeout) {
            SdCardTestResult.TIMEOUT
        } else {
            SdCardTestResult.ERROR_GENERIC
        }
        updateTestResult(result)
        updateViewState(SdCardTestViewData.createFailureViewState(result))
    }

    /**
     * postValue works from any thread, and if several posts come before the main thread dispatches
     * them, observers get only the last one.
     */
    private fun updateTestResult(result: SdCardTestResult) = testResult.postValue(result)
    private fun updateViewState(state: SdCardTestViewData) = viewState.postValue(state)
}
