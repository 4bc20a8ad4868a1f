/*
 * Retrofit endpoint that POSTs a SubmitPushRequest to pushNotification and emits the server's
 * response once as a Single.
 */
package com.velnenor.support.fragment.privacypolicy.network

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface PushNotificationApi {

    @POST("pushNotification")
    fun submitPush(@Body submitPushRequest: SubmitPushRequest): Single<SubmitPushResponse>
}
