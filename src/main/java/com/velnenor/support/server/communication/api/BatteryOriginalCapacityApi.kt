/*
 * Retrofit GET that looks up the original battery capacity; the parameter named country is sent as
 * the model query value.
 */
package com.velnenor.support.server.communication.api

import com.velnenor.support.datamodel.OriginalBatteryCapacityModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface BatteryOriginalCapacityApi {
    @GET("/originalCapacity")
    fun getBatteryOrginalCapacity(@Query("model") country:String): Single<OriginalBatteryCapacityModel>
}
