@file:JvmName("AppConfigSyncJobKt")

package com.velnenor.support.service

import android.app.job.JobScheduler

import com.velnenor.support.util.appconfig.AppConfig
import com.velnenor.support.util.appconfig.OptimizationConfig
import com.velnenor.support.util.appconfig.RestartReminderConfig

fun JobScheduler.scheduleAppConfigJob(
    replaceExisting: Boolean = false
) = scheduleSyncJob(AppConfigSyncJob::class.java,
                    replaceExisting)

/**
 * Receiver is fully qualified because the app-side AppConfig has the same simple name.
 */
internal fun com.velnenor.support.server.communication.api.AppConfig.toAppDataType(): AppConfig {
    val restartConfig = RestartReminderConfig(enabled = restartReminderNotification.enabled,
                                              daysToWait = restartReminderNotification.days)

    // A missing optimization section falls back to OptimizationConfig's defaults instead of
    // failing.
    val appDataType =
        optimization?.let {
            OptimizationConfig(it.minProgress,
                               it.roundedFullProgress,
                               it.roamingWeight,
                               it.backgroundAppsWeight,
                               it.junkFilesWeight)
        } ?: OptimizationConfig()

    return AppConfig(restartConfig, appDataType)
}
