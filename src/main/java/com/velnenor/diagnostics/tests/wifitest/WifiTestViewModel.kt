/*
 * Runs a Wi-Fi diagnostic as a step machine in which nextStep records the current WifiTestStep,
 * posts a view state for it and starts that step's work. The enable and connect steps poll on a
 * Handler every 2 s, for up to about 10 s, while the internet step zips two Rx Singles and reports
 * on the main thread. Progress goes out through three LiveData streams: view state, per-check sub
 * results and the final result with Wi-Fi details. The host calls startTestIfNotStarted to begin,
 * forwards Wi-Fi broadcasts to wifiEnabledReceived and signals returns from settings. onCleared
 * puts Wi-Fi back to its starting state and cancels pending work.
 */
package com.velnenor.diagnostics.tests.wifitest

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.velnenor.diagnostics.tests.Misc
import com.velnenor.diagnostics.tests.TestResultCode
import com.velnenor.diagnostics.tests.TestSubName.WIFI_CONNECT_TO_AP
import com.velnenor.diagnostics.tests.TestSubName.WIFI_CONNECT_TO_INTERNET
import com.velnenor.diagnostics.tests.TestSubName.WIFI_ENABLE
import com.velnenor.support.util.internet.ConnectionInfo
import com.velnenor.support.util.internet.checkInternet
import com.velnenor.support.util.internet.getSsid

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers

internal class WifiTestViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        /**
         * All values are in milliseconds. With a 2000 ms retry and a 10000 ms timeout, a poll runs
         * about every 2 s, and timeout is declared on the first run whose elapsed time is strictly
         * over 10000, so usually around the sixth or seventh run.
         */
        private const val ANIMATION_DELAY = 2000L
        private const val CONNECT_TO_WIFI_RETRY_DELAY = 2000L
        private const val CONNECT_TO_WIFI_TIMEOUT_DELAY = 10000L

        /**
         * Bucket count for calculateSignalLevel, so the reported level falls in 0..4.
         */
        private const val SIGNAL_LEVELS = 5
        private const val KEY_WIFI_SSID = "wifi_ssid"
        private const val KEY_WIFI_BSSID = "wifi_bssid"
        private const val KEY_WIFI_MAC = "wifi_mac"
        private const val KEY_WIFI_RSSI = "wifi_rssi"
        private const val KEY_WIFI_FREQUENCY = "wifi_frequency"
        private const val KEY_WIFI_LINK_SPEED = "wifi_link_speed"
    }

    internal val wifiManager = application.getSystemService(Context.WIFI_SERVICE) as WifiManager
    /**
     * Built without a Looper argument, so it uses the constructing thread's Looper. Every polling
     * runnable and the delayed first decision run there, and nextStep and onCleared clear them all
     * at once.
     */
    private val testHandler = Handler()
    /**
     * Ensures the step machine is started at most once per view model instance.
     */
    private var isTestStarted = false
    /**
     * Read both by the dispatch in nextStep and by the host callbacks, which ignore events that do
     * not fit the current step.
     */
    private var testStep = WifiTestStep.CHECK_IF_WIFI_IS_ENABLED
    private val isAndroidQorAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    private val mutableWifiTestSubResult = MutableLiveData<WifiTestSubResult>()
    private val mutableViewState = MutableLiveData<WifiTestViewData>()
    private val mutableNotifyTestFinished = MutableLiveData<WifiTestResult>()
    /**
     * Captured once at construction so onCleared can switch Wi-Fi back off if the test found it
     * off.
     */
    private val isWifiEnabledInitialState = wifiManager.isWifiEnabled
    private val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Assigned only on a successful internet emission, so it stays null until then and is passed
     * as-is into the passed and failed view states.
     */
    private var connectionInfo: ConnectionInfo? = null
    private val disposable = CompositeDisposable()
    /**
     * Affects which result-code column is filled, stops enable polling early, and makes the second
     * connect timeout fatal. connectToWifiTimeoutReached resets it to false.
     */
    internal var hasReturnedFromSettings: Boolean = false
    
    val viewState: LiveData<WifiTestViewData>
        get() = mutableViewState
    val notifyTestFinished: LiveData<WifiTestResult>
        get() = mutableNotifyTestFinished
    val notifyWifiTestSubResult: LiveData<WifiTestSubResult>
        get() = mutableWifiTestSubResult

    var userLeftToSettings: Boolean
        get() = hasReturnedFromSettings
        set(leftToSettings) {
            hasReturnedFromSettings = leftToSettings
        }

    /**
     * Restores Wi-Fi first, then drops any pending poll and disposes the internet check so no
     * callback runs after clearing.
     */
    override fun onCleared() {
        super.onCleared()
        returnToInitialWifiState()
        testHandler.removeCallbacksAndMessages(null)
        disposable.clear()
    }

    /**
     * Acts only on a state-changed broadcast that reports ENABLED. On the automatic step it logs
     * success and advances, and that nextStep also cancels the enable polling. On the manual step
     * it only logs, and the step waits for userReturnedFromSettings.
     */
    fun wifiEnabledReceived(intent: Intent) {
        val action = intent.action
        val wifiState = wifiManager.wifiState

        if (WifiManager.WIFI_STATE_CHANGED_ACTION == action && wifiState == WifiManager.WIFI_STATE_ENABLED) {
            when (testStep) {
                WifiTestStep.ENABLE_WIFI -> {
                    logSubTestResult(WifiTestSubResult(WIFI_ENABLE, true, TestResultCode.NA, TestResultCode.OK))
                    nextStep(WifiTestStep.CONNECT_TO_WIFI)
                }
                WifiTestStep.ENABLE_WIFI_MANUALLY -> logSubTestResult(WifiTestSubResult(WIFI_ENABLE, true, TestResultCode.OK, TestResultCode.NA))
                else -> { }
            }
        }
    }

    /**
     * Only the two manual steps advance, so returning during any other step does not restart
     * polling.
     */
    fun userReturnedFromSettings() {
        if (testStep == WifiTestStep.CONNECT_TO_WIFI_MANUALLY || testStep == WifiTestStep.ENABLE_WIFI_MANUALLY) {
            nextStep(WifiTestStep.CONNECT_TO_WIFI)
        }
    }

    fun startTestIfNotStarted() {
        if (!isTestStarted) {
            isTestStarted = true
            nextStep(WifiTestStep.CHECK_IF_WIFI_IS_ENABLED)
        }
    }

    @Suppress("ComplexMethod")
    private fun buildMiscData(): ArrayList<Misc>? {
        val wifiInfo = wifiManager.connectionInfo
        return if (wifiInfo == null) {
            null
        } else {
            val devMiscList = ArrayList<Misc>()

            devMiscList.add(Misc(KEY_WIFI_SSID, wifiInfo.ssid))
            wifiInfo.bssid?.let { Misc(KEY_WIFI_BSSID, it) }?.let { devMiscList.add(it) }
            wifiInfo.macAddress?.let { Misc(KEY_WIFI_MAC, it) }?.let { devMiscList.add(it) }
            Misc(KEY_WIFI_RSSI, wifiInfo.rssi).let { devMiscList.add(it) }
            Misc(KEY_WIFI_FREQUENCY, wifiInfo.frequency).let { devMiscList.add(it) }
            Misc(KEY_WIFI_LINK_SPEED, wifiInfo.linkSpeed).let { devMiscList.add(it) }

            devMiscList
        }
    }

    /**
     * Only ever turns Wi-Fi off, and on Q and above setWifiEnabled does nothing, so Wi-Fi stays as
     * the user left it.
     */
    private fun returnToInitialWifiState() {
        if (!isWifiEnabledInitialState) {
            setWifiEnabled(false)
        }
    }

    internal val isWifiEnabled: Boolean
        get() = wifiManager.isWifiEnabled

    private fun enableWifi() {
        //On Q and above enabling Wi-Fi programmatically is not possible
        setWifiEnabled(true)

        // Check if Wi-Fi is enabled and manual connect
        val startTimeOut = System.currentTimeMillis()

        // When Wi-Fi is on but hasReturnedFromSettings is false, the check keeps polling. In that
        // case the step normally ends through wifiEnabledReceived, whose nextStep removes this
        // runnable. The early return only logs and does not change the step.
        val checkIfEnabledRunnable = object : Runnable {
            override fun run() {
                // Recomputed on every run against the start time captured when enableWifi was
                // called.
                val timeoutExceeded = System.currentTimeMillis() - startTimeOut > CONNECT_TO_WIFI_TIMEOUT_DELAY

                if (wifiManager.isWifiEnabled && hasReturnedFromSettings) {
                    logSubTestResult(WifiTestSubResult(WIFI_ENABLE, true, TestResultCode.NA, TestResultCode.OK))
                    return
                }

                if (timeoutExceeded) {
                    nextStep(WifiTestStep.CONNECT_TO_WIFI_MANUALLY)
                } else {
                    retryWifiEnableAndConnect(this)
                }
            }
        }
        // The first check runs immediately, and later checks are rescheduled through
        // retryWifiEnableAndConnect.
        testHandler.post(checkIfEnabledRunnable)
    }

    private fun setWifiEnabled(enable: Boolean) {
        if (!isAndroidQorAbove) {
            @Suppress("DEPRECATION")
            wifiManager.setWifiEnabled(enable)
        }
    }

    /**
     * Pending callbacks are removed before the step changes so a poll from the previous step
     * cannot fire afterwards. The view state is posted asynchronously, but the final result uses
     * setValue, which LiveData only accepts on the main thread.
     */
    internal fun nextStep(nextTestStep: WifiTestStep) {
        testHandler.removeCallbacksAndMessages(null)
        testStep = nextTestStep
        mutableViewState.postValue(buildViewState())

        when (testStep) {
            WifiTestStep.CHECK_IF_WIFI_IS_ENABLED -> decideFirstStep()
            WifiTestStep.ENABLE_WIFI -> enableWifi()
            WifiTestStep.ENABLE_WIFI_MANUALLY, WifiTestStep.CONNECT_TO_WIFI_MANUALLY -> { /* no op */ }
            WifiTestStep.CONNECT_TO_WIFI -> checkIfWifiIsEnabledAndConnected()
            WifiTestStep.CONNECT_TO_INTERNET -> checkInternetConnection()
            // Four terminal steps end the test, and only TEST_PASSED counts as a pass. The Wi-Fi
            // details are read at this moment.
            WifiTestStep.TEST_PASSED, WifiTestStep.TEST_FAILED, WifiTestStep.CONNECT_TO_WIFI_MANUALLY_FAILED, WifiTestStep.CONNECT_TO_INTERNET_FAILED -> mutableNotifyTestFinished.value = WifiTestResult(testStep == WifiTestStep.TEST_PASSED, buildMiscData())
        }
    }

    private fun buildViewState(): WifiTestViewData {
        return when (testStep) {
            WifiTestStep.ENABLE_WIFI, WifiTestStep.CONNECT_TO_WIFI -> WifiTestViewData.createConnectToWifiState()
            WifiTestStep.ENABLE_WIFI_MANUALLY, WifiTestStep.CONNECT_TO_WIFI_MANUALLY -> WifiTestViewData.createManualConnectState()
            WifiTestStep.CHECK_IF_WIFI_IS_ENABLED -> decideFirstViewState()
            WifiTestStep.CONNECT_TO_INTERNET -> WifiTestViewData.createConnectToNetworkState()
            WifiTestStep.TEST_PASSED -> WifiTestViewData.createWifiPassedState(getSignalLevel(), connectionInfo)
            WifiTestStep.TEST_FAILED,
            WifiTestStep.CONNECT_TO_WIFI_MANUALLY_FAILED,
            WifiTestStep.CONNECT_TO_INTERNET_FAILED ->  WifiTestViewData.createWifiFailedState(testStep, connectionInfo)
        }
    }

    /**
     * Dispatches immediately, so callers must be on the main thread. Two calls in a row, as in
     * connectToWifiTimeoutReached, each reach observers.
     */
    internal fun logSubTestResult(subTestResult: WifiTestSubResult) {
        mutableWifiTestSubResult.value = subTestResult
    }

    /**
     * Waits ANIMATION_DELAY before checking. If Wi-Fi is already on, the test goes straight to
     * connecting. On Q and above it must be enabled by hand, and below Q it is switched on
     * programmatically.
     */
    private fun decideFirstStep() {
        testHandler.postDelayed({
            when {
                isWifiEnabled -> nextStep(WifiTestStep.CONNECT_TO_WIFI)
                isAndroidQorAbove -> nextStep(WifiTestStep.ENABLE_WIFI_MANUALLY)
                else -> nextStep(WifiTestStep.ENABLE_WIFI)
            }
        }, ANIMATION_DELAY)
    }

    /**
     * Mirrors decideFirstStep but is evaluated at once, so Wi-Fi may change state before the
     * delayed decision runs. When Wi-Fi is off below Q, this shows the same connecting view as
     * ENABLE_WIFI.
     */
    private fun decideFirstViewState(): WifiTestViewData {
        return when {
            isWifiEnabled -> WifiTestViewData.createConnectToWifiState()
            isAndroidQorAbove -> WifiTestViewData.createManualConnectState()
            else -> WifiTestViewData.createConnectToWifiState()
        }
    }

    /**
     * False when there is no active network or its capabilities are null. Otherwise true only if
     * the active network uses the Wi-Fi transport.
     */
    internal val isWifiConnected: Boolean
        get() {
            val network = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)

            return networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
        }

    /**
     * Succeeds only when Wi-Fi is both enabled and the active transport. Otherwise it polls until
     * the timeout and then hands off to connectToWifiTimeoutReached.
     */
    private fun checkIfWifiIsEnabledAndConnected() {
        val startTimeOut = System.currentTimeMillis()
        var timeoutExceeded = false

        val checkIfEnabledRunnable = object : Runnable {
            override fun run() {
                timeoutExceeded = System.currentTimeMillis() - startTimeOut > CONNECT_TO_WIFI_TIMEOUT_DELAY

                if (isWifiEnabled && isWifiConnected) {
                    connectAndEnableWifiSucceeded()
                    return
                }

                if (timeoutExceeded) {
                    connectToWifiTimeoutReached()
                } else {
                    retryWifiEnableAndConnect(this)
                }
            }
        }

        testHandler.post(checkIfEnabledRunnable)
    }

    /**
     * As in wifiEnabledReceived, the third code records the manual-path outcome and the fourth the
     * automatic one, chosen by whether the user came back from settings.
     */
    internal fun connectAndEnableWifiSucceeded() {
        if (hasReturnedFromSettings) logSubTestResult(WifiTestSubResult(WIFI_CONNECT_TO_AP, true, TestResultCode.OK, TestResultCode.NA))
        else logSubTestResult(WifiTestSubResult(WIFI_CONNECT_TO_AP, true, TestResultCode.NA, TestResultCode.OK))
        nextStep(WifiTestStep.CONNECT_TO_INTERNET)
    }

    /**
     * The first timeout without a settings return sends the user to the manual step. After
     * returning, timing out again fails the test, and on Q and above it also logs an enable
     * failure. Resetting the flag afterwards means a later success is logged on the automatic
     * column.
     */
    internal fun connectToWifiTimeoutReached() {
        if (hasReturnedFromSettings) {
            if (isAndroidQorAbove) logSubTestResult(WifiTestSubResult(WIFI_ENABLE, true, TestResultCode.FAIL, TestResultCode.NA))
            logSubTestResult(WifiTestSubResult(WIFI_CONNECT_TO_AP, true, TestResultCode.FAIL, TestResultCode.NA))
            nextStep(WifiTestStep.CONNECT_TO_WIFI_MANUALLY_FAILED)
        } else {
            nextStep(WifiTestStep.CONNECT_TO_WIFI_MANUALLY)
        }
        hasReturnedFromSettings = false
    }

    /**
     * Reposts the same runnable object, so its captured start time and timeout carry over between
     * retries.
     */
    internal fun retryWifiEnableAndConnect(runnable: Runnable) {
        testHandler.postDelayed(runnable, CONNECT_TO_WIFI_RETRY_DELAY)
    }

    private fun getSignalLevel(): Int {
        val wifiInfo = wifiManager.connectionInfo
        // Maps the current RSSI to one of SIGNAL_LEVELS buckets.
        return WifiManager.calculateSignalLevel(wifiInfo.rssi, SIGNAL_LEVELS)
    }

    private fun checkInternetConnection() {
        val connected = checkInternet()

        val ssid = getSsid()

        // zip emits only once both the reachability check and the SSID lookup succeed. The work
        // runs on the IO scheduler and the result is delivered on the main thread, as setValue in
        // logSubTestResult and nextStep requires.
        val observable = Single.zip(connected, ssid, BiFunction { isConnected: Boolean, ssid: String ->
            createConnectionInfo(isConnected, ssid)
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        observable.subscribe({ result ->
            connectionInfo = result

            if (result.isConnected) {
                logSubTestResult(WifiTestSubResult(WIFI_CONNECT_TO_INTERNET, true, TestResultCode.NA, TestResultCode.OK))
                nextStep(WifiTestStep.TEST_PASSED)
            } else {
                logSubTestResult(WifiTestSubResult(WIFI_CONNECT_TO_INTERNET, false, TestResultCode.NA, TestResultCode.FAIL))
                nextStep(WifiTestStep.CONNECT_TO_INTERNET_FAILED)
            }
        }, {
            logSubTestResult(WifiTestSubResult(WIFI_CONNECT_TO_INTERNET, false, TestResultCode.NA, TestResultCode.FAIL))
            nextStep(WifiTestStep.CONNECT_TO_INTERNET_FAILED)
        }).addTo(disposable)
    }

    /**
     * Swaps the argument order to match the ConnectionInfo constructor, which takes the SSID
     * first.
     */
    private fun createConnectionInfo(connected: Boolean, ssid: String): ConnectionInfo {
        return ConnectionInfo(ssid, connected)
    }
}
