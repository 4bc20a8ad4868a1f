/*
 * Fetches the remote app settings; callers may omit both query parameters, which default to option
 * settings and a fixed helpAppVersion.
 */
package com.velnenor.support.server.communication.api

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigApi {
    @GET("/config")
    fun getAppConfig(
        @Query("option") option: String = "settings",
        @Query(
            "helpAppVersion"
        ) helpAppVersion: String = "8.5.4"
    ): Single<AppConfigResponse>
}
