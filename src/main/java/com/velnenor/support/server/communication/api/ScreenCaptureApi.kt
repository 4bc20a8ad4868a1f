/*
 * Declares Retrofit calls that read and write the status of a screen-capture session and of the
 * captures and streams under it. Each call is keyed by session id, plus a capture or stream id
 * where needed. Each resource path is used twice: a PUT sends a status body and completes, and a
 * GET returns the same status type. Every path starts with a slash, so it resolves from the host
 * root and ignores any path in the base URL.
 */
package com.velnenor.support.server.communication.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface ScreenCaptureApi {

    @PUT("/screencapture/{id}/")
    fun putSessionStatus(
        @Path("id") sessionId: String,
        @Body sessionStatus: SessionStatus
    ): Completable

    @GET("/screencapture/{id}/")
    fun getSessionStatus(
        @Path("id") sessionId: String
    ): Single<SessionStatus>

    @PUT("/screencapture/{id}/capture/{captureId}/")
    fun putCaptureStatus(
        @Path("id") sessionId: String,
        @Path("captureId") captureId: String,
        @Body captureStatus: CaptureStatus
    ): Completable

    @PUT("/screencapture/{id}/stream/{streamId}/")
    fun putStreamStatus(
        @Path("id") sessionId: String,
        @Path("streamId") streamId: String,
        @Body streamStatus: StreamStatus
    ): Completable

    @GET("/screencapture/{id}/capture/{captureId}/")
    fun getCaptureStatus(
        @Path("id") sessionId: String,
        @Path("captureId") captureId: String
    ): Single<CaptureStatus>

    @GET("/screencapture/{id}/stream/{streamId}/")
    fun getStreamStatus(
        @Path("id") sessionId: String,
        @Path("streamId") streamId: String
    ): Single<StreamStatus>
}
