/*
 * Declares a Retrofit call that posts a TestFile as the request body and completes without reading
 * any response payload.
 */
package com.velnenor.support.server.communication.api

import com.velnenor.diagnostics.report.model.TestFile
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface ReportExtrasApi {
    @POST("test_file/")
    fun reportExtrasFile(@Body testFile: TestFile): Completable
}
