/*
 * Passes the model name straight to the API and returns its Single unchanged, leaving schedulers
 * and subscription to the caller.
 */
package com.velnenor.support.service

import com.velnenor.support.datamodel.OriginalBatteryCapacityModel
import com.velnenor.support.server.communication.api.BatteryOriginalCapacityApi

import io.reactivex.rxjava3.core.Single

import jakarta.inject.Inject

class OriginalBatteryCapacityRepository @Inject constructor(private val orginalCapacityApi: BatteryOriginalCapacityApi) {

    fun getOrginaBatteryCapacity(modelName: String): Single<OriginalBatteryCapacityModel> {
        return orginalCapacityApi.getBatteryOrginalCapacity(modelName)
    }

}
