/*
 * Fetches the notification list; every entry of the params map becomes a query parameter, so
 * callers choose which filters are sent.
 */
package com.velnenor.support.server.communication.api

import com.velnenor.support.server.communication.data.NotificationResponseBody
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface NotificationListApi {

    @GET("getNotificationList")
    fun getNotificationListDocuments(@QueryMap params: Map<String, String>): Single<NotificationResponseBody>
}
