package com.velnenor.support.service

import com.velnenor.support.server.communication.api.AppConfigResponse
import com.velnenor.support.server.communication.api.ConfigApi
import com.velnenor.support.util.appconfig.AppConfigRepository

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class AppConfigSyncJob : SyncJob<AppConfigResponse>() {

    @Inject lateinit var appConfigRepo: AppConfigRepository

    @Inject lateinit var configApi: ConfigApi

    override fun init() {
        // Fills the lateinit fields; using them before this throws
        // UninitializedPropertyAccessException.
        appComponent.inject(this)
    }

    override fun fetchData(): Single<AppConfigResponse> = configApi.getAppConfig()

    override fun onDataFetched(response: AppConfigResponse): Boolean {
        // Server settings are converted to the app's own AppConfig type before being stored.
        appConfigRepo.setAppConfig(response.settings.toAppDataType())

        return false
    }
}
