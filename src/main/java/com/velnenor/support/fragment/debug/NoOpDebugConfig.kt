/*
 * Every failure check answers false, and every override property, as well as getAppUpdateManager,
 * yields null. logFail(String) does nothing, while logFail(Class) defers to DebugConfig's default
 * implementation.
 */
package com.velnenor.support.fragment.debug

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager

/**
 * Debug options that do nothing, so they cause no interference with the normal flow.
 */
internal class NoOpDebugConfig : DebugConfig {
    override fun shouldFailBluetoothEnableStep(): Boolean = false
    override fun shouldFailGpsSatelliteStep(): Boolean = false
    override fun shouldFailGpsFindLocationStep(): Boolean = false
    override fun shouldFailGpsTest(): Boolean = false
    override val restartReminderInterval: Long? get() = null
    override val sdCardTestTimeout: Long? get() = null
    override val appNamesNotificationTimeout: Long? get() = null
    override val forcedSimState: Int? get() = null
    override fun getAppUpdateManager(appContext: Context): AppUpdateManager? = null

    override fun logFail(c: Class<*>) {
        super.logFail(c)
    }
    override fun logFail(tag: String) { }
}
