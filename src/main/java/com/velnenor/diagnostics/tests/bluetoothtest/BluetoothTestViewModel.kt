/*
 * Tests Bluetooth by toggling the default adapter away from its starting state and treating the
 * resulting state change broadcast as a pass. The hosting view observes the LiveData fields to
 * register or unregister a broadcast receiver, redraw for the current step, show the adapter
 * address and log sub-test results, and it forwards lifecycle calls and received intents back
 * here. onResume starts the toggle after the configured delay while the step is still ENABLE.
 * onReceive advances the step, and onTearDown puts the adapter back in its starting state.
 */
package com.velnenor.diagnostics.tests.bluetoothtest

import android.bluetooth.BluetoothAdapter
import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velnenor.diagnostics.tests.TestSubName
import com.velnenor.diagnostics.tests.TestSubName.BLUETOOTH_ENABLE
import com.velnenor.diagnostics.tests.TestSubName.FINALRESULT
import com.velnenor.diagnostics.tests.bluetoothtest.BluetoothTestStep.ENABLE
import com.velnenor.diagnostics.tests.bluetoothtest.BluetoothTestStep.ENABLE_ERROR
import com.velnenor.diagnostics.tests.bluetoothtest.BluetoothTestStep.SUCCESS
import com.velnenor.diagnostics.tests.impl.BluetoothTest

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

class BluetoothTestViewModel(
    private val testConfig: BluetoothTestConfig
) : ViewModel() {
    companion object {
        private val TAG = BluetoothTest::class.java.name
    }

    private val debugConfig = testConfig.getDebugConfig()
    private val bluetoothAdapter: BluetoothAdapter? = testConfig.getBluetoothAdapter()

    private var disposable: Disposable? = null

    /**
     * Holds STATE_ON or STATE_OFF once canUseBluetooth runs; until then 0 matches neither, so
     * returnToInitialState does nothing.
     */
    private var originalState = 0

    /**
     * Only goToNextStep moves this off ENABLE, after which onResume no longer reruns the test.
     */
    private var testStep = ENABLE

    val notifyRegisterReceiver = MutableLiveData<Boolean>()
    val notifyUnregisterReceiver = MutableLiveData<Boolean>()
    val notifyUpdateUi = MutableLiveData<BluetoothTestStep>()
    val notifyMiscData = MutableLiveData<String>()
    val notifyLogSubTestStatus = MutableLiveData<TestSubName>()

    fun onResume() {
        notifyUpdateUi.postValue(testStep)
        if (testStep == ENABLE) {
            runTest()
        }
    }

    fun onPause() {
        // Cancels a pending delayed toggle; the next onResume starts a fresh one while the step is
        // still ENABLE.
        disposable?.dispose()
    }

    fun onTearDown() {
        returnToInitialState()
        notifyUnregisterReceiver.postValue(true)
        notifyLogSubTestStatus.postValue(FINALRESULT)
    }

    fun onReceive(intent: Intent) {
        if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
            // A missing EXTRA_STATE reads as 0, which matches neither branch, so the intent is
            // ignored.
            if (BluetoothAdapter.STATE_ON == intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                onEnabledBluetooth()
            } else if (BluetoothAdapter.STATE_OFF == intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                // Started off: the test enabled it, so this OFF follows the restore in onTearDown
                // and listening ends. Started on: this OFF is the test's own toggle, so the
                // adapter is turned back on and the next STATE_ON passes the test.
                if (originalState == BluetoothAdapter.STATE_OFF) {
                    notifyUnregisterReceiver.postValue(true)
                } else {
                    bluetoothAdapter?.enable()
                }
            }
        }
    }

    private fun onEnabledBluetooth() {
        // Started on means this ON is the re-enable after the test's disable, so no further
        // broadcast is needed; in both flows reaching ON counts as a pass.
        if (originalState == BluetoothAdapter.STATE_ON) {
            notifyUnregisterReceiver.postValue(true)
        }
        goToNextStep(true)
    }

    private fun runTest() {
        if (testStep == ENABLE) {
            val delay: Long = testConfig.getEnableBluetoothDelay()
            if (delay != 0L) {
                // delay emits on RxJava's computation scheduler by default, so enableBluetooth
                // runs off the main thread; postValue works from any thread.
                disposable = Completable.create { emitter -> emitter.onComplete() }
                    .delay(delay, TimeUnit.MILLISECONDS)
                    .subscribe { enableBluetooth()
                    }
            } else {
                enableBluetooth()
            }
        }
    }

    private fun returnToInitialState() {
        when (originalState) {
            BluetoothAdapter.STATE_OFF -> {
                bluetoothAdapter?.disable()
            }
            BluetoothAdapter.STATE_ON -> {
                bluetoothAdapter?.enable()
            }
        }
    }

    private fun goToNextStep(isPassed: Boolean) {
        // Only the first result is recorded and logged; later calls just repost the current step.
        if (testStep == ENABLE) {
            testStep = if (isPassed){
                SUCCESS
            } else {
                ENABLE_ERROR
            }
            notifyLogSubTestStatus.postValue(BLUETOOTH_ENABLE)
        }
        notifyUpdateUi.postValue(testStep)
    }

    // Toggles the adapter away from its original state; the state change broadcast reports the outcome.
    private fun enableBluetooth() {
        if (canUseBluetooth() && bluetoothAdapter != null) {
            // The receiver is requested before toggling so the state change broadcast can be
            // caught.
            notifyRegisterReceiver.postValue(true)
            when (originalState) {
                BluetoothAdapter.STATE_OFF -> {
                    // A false return means the request could not start, failing the test at once;
                    // true only means the change is pending.
                    if (!bluetoothAdapter!!.enable()) {
                        goToNextStep(false)
                    }
                }
                BluetoothAdapter.STATE_ON -> {
                    if (!bluetoothAdapter!!.disable()) {
                        goToNextStep(false)
                    }
                }
            }
        } else {
            goToNextStep(false)
        }
    }

    private fun canUseBluetooth(): Boolean {
        // Returns false only when there is no adapter; otherwise it records the starting state
        // each call, e.g. an enabled adapter gives STATE_ON, so the test disables it.
        val bluetoothAdapter = bluetoothAdapter ?: return false
        originalState = if (bluetoothAdapter.isEnabled) {
            BluetoothAdapter.STATE_ON
        } else {
            BluetoothAdapter.STATE_OFF
        }
        // The address is posted for display only when the adapter reports one.
        if (this.bluetoothAdapter!!.address != null) {
            notifyMiscData.postValue(bluetoothAdapter.address)
        }
        return true
    }
}
