/*
 * Supplies the available-update info as a Single, preferring a fresh server answer and otherwise
 * the copy cached in SharedPreferences through Gson. get reads the cache first and then, only when
 * canSendRequest allows network use, calls the api with the injected params, caches the new result
 * and emits it. If the request fails, the cached value is emitted instead. If requests are not
 * allowed, the cached value is emitted at once without contacting the server.
 */
package com.velnenor.diagnostics.availableupdateinfo

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.velnenor.support.cta.CTA
import com.velnenor.support.injection.scopes.SoftwareInfo
import com.velnenor.support.server.communication.api.SwInfoApi
import com.velnenor.support.server.communication.data.SoftwareAvailability
import com.velnenor.support.util.AvailableUpdate
import com.velnenor.support.util.EulaUtils
import com.velnenor.support.util.cacheAvailableUpdate
import com.velnenor.support.util.getCachedAvailableUpdate

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class AvailableUpdateInfoRepository @Inject constructor(
    private val applicationContext: Context,
    val sharedPreferences: SharedPreferences,
    val gson: Gson,
    private val api: SwInfoApi,
    @SoftwareInfo private val params: Map<String, String>,
) {
    fun get(): Single<AvailableUpdate> {
        // The cache is read when get() is called, not on subscription, so both fallback paths emit
        // the value cached at call time.
        val cachedAvailableUpdate = getCachedAvailableUpdate(sharedPreferences, gson)
        return if (canSendRequest()) {
            // Single.create defers the api call until subscription, and both callbacks end in
            // onSuccess, so this Single never signals an error to its subscriber.
            Single.create { emitter ->
                api.getDeviceInfo(params)
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { result: SoftwareAvailability ->
                            val update = AvailableUpdate.create(result)
                            // Storing before emitting means a later get() falls back to this
                            // newest result if its own request fails.
                            cacheAvailableUpdate(update, sharedPreferences, gson)
                            emitter.onSuccess(update)
                        },
                        {
                            // On request failure, fall back to the cached update info
                            emitter.onSuccess(cachedAvailableUpdate)
                        }
                    )
            }
        } else {
            Single.just(cachedAvailableUpdate)
        }
    }

    /**
     * Both the CTA grant for "ctaUseWifiAndMobileData" and EULA acceptance must hold; if either is
     * false, get takes the cache-only path.
     */
    private fun canSendRequest(): Boolean {
        return CTA.getInstance(applicationContext).getGrant("ctaUseWifiAndMobileData") &&
            EulaUtils.hasAcceptedEula(applicationContext, sharedPreferences)
    }
}
