package com.velnenor.diagnostics.tests.buttontest

import android.os.Handler
import android.view.KeyEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velnenor.diagnostics.tests.TestResultCode

/**
 * Stays responsive to test button presses.
 * When a test button is pressed viewState is set to buttonClicked, the device vibrates and the
 * test passes automatically. When the button is released, a runnable is posted that resets the
 * view and view model after one second.
 */
class ButtonTestViewModel(
    private val viewStateCreator: ButtonTestViewStateCreator
) : ViewModel() {

    val viewState = MutableLiveData<ButtonTestViewState>()
    val vibrateState = MutableLiveData<Boolean>()
    val autoResult = MutableLiveData<TestResultCode>()

    private val handler = Handler()
    /**
     * Set from key release until the reset runs, about 1000 ms later.
     */
    private var isAnimating = false

    fun create() {
        viewState.postValue(viewStateCreator.createInitialState())
    }

    fun onTestButtonClicked(event: KeyEvent) {
        // During that window every key event, new presses included, is ignored.
        if (isAnimating) {
            return
        }

        // A held key sends repeated DOWN events, and each one posts the clicked state and
        // vibration again.
        if (event.action == KeyEvent.ACTION_DOWN) {
            handleButtonClicked()
        } else {
            // Any non-DOWN action, normally ACTION_UP, schedules the reset.
            startRunnable()
        }
    }

    override fun onCleared() {
        // Drops a pending reset so it cannot post values after the ViewModel is cleared.
        stopRunnable()
    }

    private fun startRunnable() {
        isAnimating = true
        handler.postDelayed({
            stopRunnable()
            viewState.postValue(viewStateCreator.createButtonIdleState())
            vibrateState.postValue(false)
            isAnimating = false
        }, SHOW_DEFAULT_IMAGE_DELAY)
    }

    private fun stopRunnable() {
        handler.removeCallbacksAndMessages(null)
    }

    private fun handleButtonClicked() {
        viewState.postValue(viewStateCreator.createButtonClickedState())
        vibrateState.postValue(true)
        autoResult.postValue(TestResultCode.OK)
    }

    companion object {
        private const val SHOW_DEFAULT_IMAGE_DELAY = 1000L
    }
}
