/*
 * Drives the NFC test screen: stepTo maps each step to its view data and posts it as viewState.
 * When NFC was off at creation, Next asks for it to be turned on, and the enabled-change event
 * then chooses between waiting and failure. When it was on, Next goes straight to waiting. While
 * reader mode is on, a tag seen outside the intro step records OK and moves to the detected step.
 * onCleared restores the NFC setting captured at construction.
 */
package com.velnenor.diagnostics.tests.nfctest.view

import android.app.Activity
import android.app.Application
import android.nfc.NfcAdapter

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.velnenor.diagnostics.tests.TestResultCode
import com.velnenor.support.util.InDeviceUtils
import com.velnenor.support.util.applicationContext

internal class NfcTestViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * The reader callback reads this, so stepTo must run before any tag arrives.
     */
    lateinit var testStep: NfcTestStep
    val autoResult: TestResultCode
        get() = mutableAutoResult

    private var mutableAutoResult = TestResultCode.NS
    private val nfcAdapter = NfcAdapter.getDefaultAdapter(applicationContext())
    /**
     * Captured once at construction; later changes to the setting do not update it.
     */
    private val isNfcEnabledByUser = InDeviceUtils.isNfcEnabled(applicationContext())
    /**
     * True while an enable request from onNextClicked is pending, so a disabled event in that
     * window is not counted as failure.
     */
    private var enablingNfcInProgress = false

    val viewState: LiveData<NfcTestViewData>
        get() = mutableViewState
    private val mutableViewState = MutableLiveData<NfcTestViewData>()

    fun stepTo(testStep: NfcTestStep) {
        this.testStep = testStep

        val newState = when (testStep) {
            NfcTestStep.INITIAL_INFO -> NfcTestViewData.createInitialInfoState()
            NfcTestStep.WAIT_FOR_TAG -> NfcTestViewData.createWaitForTagState()
            NfcTestStep.TAG_DETECTED -> NfcTestViewData.createTagDetectedState()
            NfcTestStep.ENABLE_NFC_FAILED -> NfcTestViewData.createEnableNfcFailState()
        }

        // postValue lets this run off the main thread, as it does when called from the reader
        // callback.
        mutableViewState.postValue(newState)
    }

    fun onNfcEnabledChangedEvent(isEnabled: Boolean) {
        if (isEnabled) {
            mutableAutoResult = TestResultCode.NS
            stepTo(NfcTestStep.WAIT_FOR_TAG)
        } else if (!enablingNfcInProgress) {
            mutableAutoResult = TestResultCode.FAIL
            stepTo(NfcTestStep.ENABLE_NFC_FAILED)
        }

        // Reset after every event, so only the first event after an enable request is shielded.
        enablingNfcInProgress = false
    }

    fun onNextClicked() {
        if (!isNfcEnabledByUser) {
            enablingNfcInProgress = true
            InDeviceUtils.setNfcEnabled(applicationContext(), true)
        } else {
            mutableAutoResult = TestResultCode.NS
            stepTo(NfcTestStep.WAIT_FOR_TAG)
        }
    }

    fun enableReaderMode(activity: Activity) {
        nfcAdapter?.enableReaderMode(
            activity,
            {
                if (testStep != NfcTestStep.INITIAL_INFO) {
                    mutableAutoResult = TestResultCode.OK
                    stepTo(NfcTestStep.TAG_DETECTED)
                }
            },
            NfcAdapter.FLAG_READER_NFC_A or
                NfcAdapter.FLAG_READER_NFC_B or
                NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS or
                NfcAdapter.FLAG_READER_NFC_F or
                NfcAdapter.FLAG_READER_NFC_V or
                NfcAdapter.FLAG_READER_NFC_BARCODE or
                NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
            null
        )
    }

    fun disableReaderMode(activity: Activity) {
        nfcAdapter?.disableReaderMode(activity)
    }

    override fun onCleared() {
        // Puts NFC back to the user's original setting, which turns it off again if the test
        // enabled it.
        InDeviceUtils.setNfcEnabled(applicationContext(), isNfcEnabledByUser)
    }

    companion object {
        private const val NFC_NO_CONFIRM_TAG = 1
    }
}
