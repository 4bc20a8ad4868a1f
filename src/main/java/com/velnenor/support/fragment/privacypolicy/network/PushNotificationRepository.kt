/*
 * Pass-through to PushNotificationApi. Dagger builds it through the inject constructor and then
 * fills the api field, so submitPush must not run before injection.
 */
package com.velnenor.support.fragment.privacypolicy.network

import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class PushNotificationRepository @Inject constructor() {

    @Inject
    lateinit var pushNotificationApi: PushNotificationApi

    fun submitPush(submitPushRequest: SubmitPushRequest): Single<SubmitPushResponse> {
        return pushNotificationApi.submitPush(submitPushRequest)
    }
}
