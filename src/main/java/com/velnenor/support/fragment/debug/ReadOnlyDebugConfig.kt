/*
 * Reads option values stored as strings, each keyed by its DebugOption's name, in the private
 * "DebugConfig" preferences file. It turns them into failure flags, millisecond durations, a SIM
 * state and an update manager. Values are parsed again on every access, and only the preferences
 * object is kept. WriteableDebugConfig writes to the same file through sharedPrefs.
 */
package com.velnenor.support.fragment.debug

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateManager

/**
 * Read-only access to the debug options stored in shared preferences.
 */
internal open class ReadOnlyDebugConfig(context: Context) : DebugConfig {
    /**
     * Keeping the application context, rather than the one passed in, means the lazy preferences
     * lookup does not keep the caller's context reachable.
     */
    private val applicationContext = context.applicationContext

    protected val sharedPrefs: SharedPreferences
            by lazy { applicationContext.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE) }

    override fun shouldFailBluetoothEnableStep(): Boolean =
        checkOptionValue(DebugOption.FAIL_BLUETOOTH_TEST, "On Enable Step")

    override fun shouldFailGpsSatelliteStep(): Boolean =
        checkOptionValue(DebugOption.FAIL_GPS_TEST, "On Search Satellites Step")

    override fun shouldFailGpsFindLocationStep(): Boolean =
        checkOptionValue(DebugOption.FAIL_GPS_TEST, "On Find Location Step")

    /**
     * Both GPS steps read the same FAIL_GPS_TEST key, so at most one of them can match at a time.
     */
    override fun shouldFailGpsTest(): Boolean =
        shouldFailGpsSatelliteStep() || shouldFailGpsFindLocationStep()

    /**
     * The first space-separated word is taken as minutes: a first word of 5 gives 5 * 60 * 1000 =
     * 300000 ms. A non-numeric first word makes toInt throw NumberFormatException, and an unset
     * option gives null.
     */
    override val restartReminderInterval: Long?
        get() = getOptionValue(DebugOption.RESTART_REMINDER_INTERVAL)
            ?.run { split(" ").first().toInt() * SEC_IN_MINUTE * MS_IN_SEC }

    /**
     * The first word is taken as seconds, so 30 becomes 30000 ms.
     */
    override val sdCardTestTimeout: Long?
        get() = getOptionValue(DebugOption.SD_CARD_TEST_TIMEOUT)
            ?.run { split(" ").first().toInt() * MS_IN_SEC }

    override val appNamesNotificationTimeout: Long?
        get() = getOptionValue(DebugOption.APP_NAMES_NOTIFICATION_TIMEOUT)
            ?.run { split(" ").first().toInt() * MS_IN_SEC }

    // The last word of the option value is one of the TelephonyManager.SIM_STATE_* values,
    // e.g. SIM_STATE_ABSENT = 1; SIM_STATE_READY = 5;
    override val forcedSimState: Int?
        get() = getOptionValue(DebugOption.FORCE_SIM_TEST_STATE)?.run { split(" ").last().toInt() }

    /**
     * The stored APP_UPDATE string is handed to DebugAppUpdateManagerProvider, and an unset option
     * yields null.
     */
    override fun getAppUpdateManager(appContext: Context): AppUpdateManager? = getOptionValue(DebugOption.APP_UPDATE)
        ?.let { DebugAppUpdateManagerProvider.get(appContext, it) }

    override fun logFail(c: Class<*>) {
        super.logFail(c)
    }

    override fun logFail(tag: String) {
        Log.d(tag, "Force failed!")
    }

    /**
     * Needs an exact, case-sensitive match with the step label, and an unset option counts as
     * false.
     */
    private fun checkOptionValue(debugOptionToCheck: DebugOption, valueToCheck: String) =
        getOptionValue(debugOptionToCheck)?.run { this == valueToCheck } ?: false

    private fun getOptionValue(debugOption: DebugOption): String? {
        return sharedPrefs.getString(debugOption.name, null)
    }

    companion object {
        private const val SEC_IN_MINUTE = 60
        private const val MS_IN_SEC = 1000L
        private const val sharedPrefsName = "DebugConfig"
    }
}
