package com.velnenor.support.receivers

import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.SystemClock
import androidx.core.content.edit
import com.velnenor.support.InDeviceSettings
import com.velnenor.support.R
import com.velnenor.support.service.RestartReminderScheduler
import com.velnenor.support.service.scheduleAppConfigJob
import com.velnenor.support.service.setRestartReminderShown
import com.velnenor.support.util.InDeviceLog
import com.velnenor.support.util.appconfig.AppConfigRepository
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * On boot, reapplies component states when the SDK version changed, schedules jobs and records
 * safe-mode boots.
 */
class BootCompletedReceiver : BroadcastReceiver() {

    @Inject lateinit var jobScheduler: JobScheduler
    @Inject lateinit var packageManager: PackageManager
    @Inject lateinit var preferences: SharedPreferences
    @Inject lateinit var settings: InDeviceSettings
    @Inject lateinit var appConfigRepository: AppConfigRepository
    @Inject lateinit var restartReminderScheduler: RestartReminderScheduler

    override fun onReceive(context: Context?, intent: Intent?) {
        // Injection runs before the action check, so it happens for every broadcast.
        AndroidInjection.inject(this, context)

        if (context != null && Intent.ACTION_BOOT_COMPLETED == intent?.action) {
            configureComponents(context)
            scheduleAppConfigJobIfPossible()
            scheduleRestartReminderIfNecessary()
            checkSafeMode()
        }
    }

    private fun scheduleAppConfigJobIfPossible() {
        // The app config job is scheduled only after the main activity has launched at least once.
        if (!settings.isMainActivityLaunched) {
            return
        }

        jobScheduler.scheduleAppConfigJob()
    }

    private fun scheduleRestartReminderIfNecessary() {
        // The shown flag is cleared on every boot, so the reminder can appear again after this
        // restart.
        preferences.setRestartReminderShown(false)
        restartReminderScheduler.applyConfig(appConfigRepository.getAppConfig().restartReminderConfig)
    }

    private fun checkSafeMode() {
        if (packageManager.isSafeMode) {
            // Wall-clock time of boot: current time minus time since boot, e.g. 1,000,000 ms now
            // minus 60,000 ms elapsed gives 940,000.
            val safeModeTimestamp = System.currentTimeMillis() - SystemClock.elapsedRealtime()
            preferences.edit {
                putLong("PREFS_SAFEMODE_TIMESTAMP", safeModeTimestamp)
            }
        }
    }

    /**
     * Make sure that the right configuration of components is registered.
     */
    private fun configureComponents(context: Context) {
        val currentSdkVersion = Build.VERSION.SDK_INT
        /*
         * Update the components if the SDK version has changed
         */
        if (currentSdkVersion != preferences.getInt(KEY_CURRENT_SDK_VERSION, -1)) {
            val startSupportName = context.getString(R.string.start_support_name)

            // First disable all of them
            disableAllInAppSupportComponents(context)

            val enableCondition = ArrayList<Int>()
            enableCondition.add(R.bool.enable_support)
            enableOrDisableComponent(enableCondition, context, "enable_launcher_icon = ", "com.velnenor.support",
                    startSupportName)

            // The list is reused, so it is cleared to make each component depend only on its own
            // flag.
            enableCondition.clear()
            enableCondition.add(R.bool.enable_in_app_support)
            enableOrDisableComponent(enableCondition, context, "enable_in_app_support = ", "com.velnenor.support",
                    "com.velnenor.support.InApplicationSupport")

            enableCondition.clear()
            enableCondition.add(R.bool.enable_diagnostics_launcher)
            enableOrDisableComponent(enableCondition, context, "enable_diagnostics_icon = ", "com.velnenor.support",
                    "com.velnenor.support.DiagnosticsLauncher")

            // The version is stored only after all components are set, so an interrupted run is
            // repeated on the next boot.
            preferences.edit {
                putInt(KEY_CURRENT_SDK_VERSION, currentSdkVersion)
            }
        }
    }

    private fun disableAllInAppSupportComponents(context: Context) {
        val components = listOf(
                ComponentName("com.velnenor.support", "com.velnenor.support.InAppSupport"),
                ComponentName("com.velnenor.support", "com.velnenor.support.InNAppSupport"),
                ComponentName("com.velnenor.support", "com.velnenor.support.InOAppSupport"),
                ComponentName("com.velnenor.support", "com.velnenor.support.InPAppSupport"),
                ComponentName("com.velnenor.support", "com.velnenor.support.InQAppSupport"))
        for (componentName in components) {
            context.packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        }
    }

    /**
     * Enables or disables a component based on the result of processing a list of parameters. If all the resources
     * listed in @{boolIds} are true, then the component state will be set to
     * [PackageManager.COMPONENT_ENABLED_STATE_ENABLED] with [PackageManager.DONT_KILL_APP] otherwise
     * [PackageManager.COMPONENT_ENABLED_STATE_DISABLED] with [PackageManager.DONT_KILL_APP].
     *
     * @param boolIds aka boolean rsource id, all the resources to be check before set the component state
     * @param ctx android context.
     * @param prefixMessage A prefix to be appeared in the log when component's state is ENABLED, for example, let's
     * suppose we pass: `enable_in_app_support = ` and the component state is ENABLED, so the message in the log will
     * be: `enable_in_app_support = true`.
     * @param packageName the package, e.g: "com.velnenor.support"
     * @param launcherName the launcher, this class name as to be fully qualified, e.g: "com.velnenor.support.DiagnosticsLauncher"
     */
    private fun enableOrDisableComponent(boolIds: List<Int>, ctx: Context, prefixMessage: String, packageName: String,
                                         launcherName: String) {
        // Starts true and is ANDed with each flag, so an empty list enables the component.
        var enableCondition = true
        for (boolId in boolIds) {
            enableCondition = enableCondition && ctx.resources.getBoolean(boolId)
        }

        if (enableCondition) {
            // Only the enabled state is logged; disabling writes nothing to the log.
            InDeviceLog.i(prefixMessage + enableCondition)
        }

        val componentSettingOption = if (enableCondition)
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        else
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED

        val componentName = ComponentName (packageName, launcherName)
        packageManager.setComponentEnabledSetting(componentName, componentSettingOption, PackageManager.DONT_KILL_APP)
    }

    companion object {
        private const val KEY_CURRENT_SDK_VERSION = "key_current_sdk_version"
    }
}
