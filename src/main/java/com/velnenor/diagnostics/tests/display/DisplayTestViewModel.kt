/*
 * Drives the display test as a step machine. onNextClicked advances testStep, and each change is
 * pushed to viewState as Info, a coloured Test screen or Evaluation. Leaving INFO starts a timer
 * on the Handler that advances one step every 15 seconds and then reschedules itself, so the
 * colour screens also move on without taps. Reaching EVAL, or clearing the ViewModel, removes all
 * pending callbacks and sets a flag that stops the timer task from posting itself again.
 */
package com.velnenor.diagnostics.tests.display

import android.graphics.Color
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velnenor.diagnostics.tests.display.DisplayTestStep.BLACK
import com.velnenor.diagnostics.tests.display.DisplayTestStep.BLUE
import com.velnenor.diagnostics.tests.display.DisplayTestStep.EVAL
import com.velnenor.diagnostics.tests.display.DisplayTestStep.GREEN
import com.velnenor.diagnostics.tests.display.DisplayTestStep.INFO
import com.velnenor.diagnostics.tests.display.DisplayTestStep.RED
import com.velnenor.diagnostics.tests.display.DisplayTestStep.WHITE
import com.velnenor.diagnostics.tests.display.DisplayTestViewState.Evaluation
import com.velnenor.diagnostics.tests.display.DisplayTestViewState.Info
import com.velnenor.diagnostics.tests.display.DisplayTestViewState.Test
import com.velnenor.support.R

class DisplayTestViewModel : ViewModel() {

    val viewState = MutableLiveData<DisplayTestViewState>()

    private val timeoutHandler = Handler()
    private val timeoutTask = TimeoutTask()
    /**
     * Starts at INFO, so the first onBindView emits Info.
     */
    private var testStep: DisplayTestStep = INFO
    /**
     * Set by cancelTimeoutTask, so that a TimeoutTask that has just stepped into EVAL does not
     * post itself again.
     */
    private var timeoutTaskWasCanceled = false

    fun onBindView() {
        updateUi()
    }

    fun onNextClicked() {
        step()
    }

    override fun onCleared() {
        cancelTimeoutTask()
    }

    private fun step() {
        // The order is INFO, RED, GREEN, BLUE, BLACK, WHITE, EVAL; from EVAL the else branch
        // returns to INFO, and the next press from there starts the timer again.
        testStep = when (testStep) {
            // Only leaving INFO starts the timer, so the intro screen waits for the user.
            INFO -> {
                scheduleTimeoutTask()
                RED
            }
            RED -> GREEN
            GREEN -> BLUE
            BLUE -> BLACK
            BLACK -> WHITE
            WHITE -> EVAL
            else -> INFO
        }

        // Cancelling here covers both a tap and the timer. For example, the timer fires on WHITE,
        // step moves to EVAL and cancels, and run() then sees the flag and does not reschedule.
        if (testStep == EVAL) {
            cancelTimeoutTask()
        }

        updateUi()
    }

    private fun updateUi() {
        viewState.value = when (testStep) {
            INFO -> Info
            RED -> {
                Test(
                    testDescription = R.string.display_test_red_screen_text,
                    backgroundColor = Color.RED
                )
            }
            GREEN -> {
                Test(
                    testDescription = R.string.display_test_green_screen_text,
                    backgroundColor = Color.GREEN
                )
            }
            BLUE -> {
                Test(
                    testDescription = R.string.display_test_blue_screen_text,
                    backgroundColor = Color.BLUE,
                    textColor = Color.WHITE
                )
            }
            BLACK -> {
                Test(
                    testDescription = R.string.test_display_no_dots_solid_black,
                    backgroundColor = Color.BLACK,
                    textColor = Color.WHITE
                )
            }
            WHITE -> {
                Test(
                    testDescription = R.string.test_display_no_dots_solid_white,
                    backgroundColor = Color.WHITE
                )
            }
            EVAL -> Evaluation
        }
    }

    private fun scheduleTimeoutTask() {
        // The flag is cleared after posting so that TimeoutTask.run keeps the chain going.
        timeoutHandler.postDelayed(timeoutTask, STEP_TIMEOUT_MS)
        timeoutTaskWasCanceled = false
    }

    private fun cancelTimeoutTask() {
        // Passing null removes every callback and message on this Handler, not only timeoutTask.
        timeoutHandler.removeCallbacksAndMessages(null)
        timeoutTaskWasCanceled = true
    }

    /**
     * An inner class, so it can call step and read the flag of its owning view model.
     */
    private inner class TimeoutTask : Runnable {

        override fun run() {
            step()

            if (!timeoutTaskWasCanceled) {
                scheduleTimeoutTask()
            }
        }
    }

    companion object {
        /**
         * Each colour screen is shown for at most 15 seconds before the timer advances it.
         */
        private const val STEP_TIMEOUT_MS = 15000L
    }
}
