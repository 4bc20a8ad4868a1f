/*
 * Sync job for app configuration: fetchData asks ConfigApi for the config, and onDataFetched
 * converts the reply's settings to the app's own AppConfig and saves it through
 * AppConfigRepository. Both dependencies are lateinit and are filled in init, so init has to run
 * before either call uses them. A JobScheduler extension schedules this job, and a converter maps
 * the API model to the app model.
 */
package com.velnenor.support.service

import com.velnenor.support.server.communication.api.AppConfigResponse
import com.velnenor.support.server.communication.api.ConfigApi
import com.velnenor.support.util.appconfig.AppConfigRepository

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import android.app.job.JobScheduler
import com.velnenor.support.util.appconfig.AppConfig
import com.velnenor.support.util.appconfig.OptimizationConfig
import com.velnenor.support.util.appconfig.RestartReminderConfig

class AppConfigSyncJob : SyncJob<AppConfigResponse>() {

    @Inject lateinit var appConfigRepo: AppConfigRepository

    @Inject lateinit var configApi: ConfigApi

    override fun init() {
        appComponent.inject(this)
    }

    override fun fetchData(): Single<AppConfigResponse> = configApi.getAppConfig()

    /**
     * Saves the converted settings through the repository, then always returns false.
     */
    override fun onDataFetched(response: AppConfigResponse): Boolean {
        appConfigRepo.setAppConfig(response.settings.toAppDataType())

        return false
    }
}

fun JobScheduler.scheduleAppConfigJob(
    replaceExisting: Boolean = false
) = scheduleSyncJob(AppConfigSyncJob::class.java,
                    replaceExisting)

/**
 * restartReminderNotification.days becomes daysToWait, and a null optimization block falls back to
 * OptimizationConfig's defaults instead of failing.
 */
internal fun com.velnenor.support.server.communication.api.AppConfig.toAppDataType(): AppConfig {
    val restartConfig = RestartReminderConfig(enabled = restartReminderNotification.enabled,
                                              daysToWait = restartReminderNotification.days)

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
