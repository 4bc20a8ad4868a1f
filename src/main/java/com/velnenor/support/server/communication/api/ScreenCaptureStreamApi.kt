/*
 * Declares a Retrofit multipart upload of one stream image part. The session id, stream id and
 * token are sent in request headers, not in the body.
 */
package com.velnenor.support.server.communication.api

import io.reactivex.rxjava3.core.Completable
import okhttp3.MultipartBody
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ScreenCaptureStreamApi {
    @Multipart
    @POST("uploadStream/")
    fun uploadStream(
        @Header("X-APP-SC-Session") sessionId: String,
        @Header("X-APP-SC-Stream") streamId: String,
        @Header("X-APP-FCM-Token") token: String,
        @Part image: MultipartBody.Part
    ): Completable
}
