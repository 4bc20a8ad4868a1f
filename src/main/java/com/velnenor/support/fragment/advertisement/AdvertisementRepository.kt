/*
 * Fetches the advertisement response for a country, name and app version by passing the arguments
 * straight to the injected API and returning its Single unchanged.
 */
package com.velnenor.support.fragment.advertisement

import com.velnenor.support.server.communication.api.AdvertisementApi

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class AdvertisementRepository
@Inject constructor() {
    @Inject lateinit var mAdvertisementApi: AdvertisementApi

    fun getAdvertise ( countryCode:String, commercialName:String, appVersion:String) : Single<AdvertisementResponseBody> {
        return mAdvertisementApi.getAdvertisement(countryCode,commercialName,appVersion)
    }
}
