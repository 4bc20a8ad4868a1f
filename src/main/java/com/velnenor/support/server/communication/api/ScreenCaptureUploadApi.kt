/*
 * Declares a Retrofit multipart upload of one screenshot part, with the session id, capture id and
 * token sent as headers. Its path has no leading slash, so it resolves under the base URL.
 */
package com.velnenor.support.server.communication.api

import io.reactivex.rxjava3.core.Completable
import okhttp3.MultipartBody
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ScreenCaptureUploadApi {
    @Multipart
    @POST("uploadScreenCapture/")
    fun uploadScreenshot(
        @Header("X-APP-SC-Session") sessionId: String,
        @Header("X-APP-SC-Capture") captureId: String,
        @Header("X-APP-FCM-Token") token: String,
        @Part image: MultipartBody.Part
    ): Completable
}
