/*
 * Declares the overrides that test and diagnostic code can query: forced failures of the Bluetooth
 * and GPS steps, replacement timeouts and intervals, a forced SIM state and an optional
 * AppUpdateManager.
 */
package com.velnenor.support.fragment.debug

import android.content.Context

import com.google.android.play.core.appupdate.AppUpdateManager

interface DebugConfig {
    val forcedSimState: Int?
    val restartReminderInterval: Long?
    val sdCardTestTimeout: Long?
    val appNamesNotificationTimeout: Long?

    fun shouldFailBluetoothEnableStep(): Boolean
    fun shouldFailGpsSatelliteStep(): Boolean
    fun shouldFailGpsFindLocationStep(): Boolean
    fun logFail(tag: String)
    fun logFail(clazz: Class<*>) = logFail(clazz.name)
    fun shouldFailGpsTest(): Boolean
    fun getAppUpdateManager(appContext: Context): AppUpdateManager?

    companion object {
        // Returns a NoOpDebugConfig whatever context is passed in.
        fun create(context: Context): DebugConfig = NoOpDebugConfig()
    }
}
