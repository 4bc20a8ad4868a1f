package com.velnenor.support.service.restrictedmcc

import com.velnenor.support.datamodel.RestrictedMccResponse
import com.velnenor.support.server.communication.api.RestrictedMccApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Repository class for getting RestrictedMcc data
 *
 * @constructor Create empty Restricted mcc repository
 */
class RestrictedMccRepository @Inject constructor() {

    @Inject
    lateinit var restrictedMccApi: RestrictedMccApi

    /**
     * get the restricted mcc list from api
     * using [restrictedMccApi] instance
     *
     * @return Single<RestrictedMccResponse>
     */
    fun getRestrictedMccCode(): Single<RestrictedMccResponse> {
        // restrictedMccApi is field-injected, so injection must have run before this is called, or
        // the lateinit access throws.
        return restrictedMccApi.getRestrictedMccCode()
    }
}
