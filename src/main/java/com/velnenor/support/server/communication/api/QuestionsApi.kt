/*
 * Declares a Retrofit call that fetches question items. Each query parameter has a default: the
 * device locale, a fixed support version, the Android release and the device model, which is
 * passed through Uri.encode.
 */
package com.velnenor.support.server.communication.api

import android.net.Uri
import android.os.Build
import com.velnenor.support.server.communication.data.QuestionItem
import io.reactivex.rxjava3.core.Single
import java.util.Locale
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface QuestionsApi {

    /**
     * Wrapping the list in Response means HTTP error codes reach the caller as values to inspect,
     * not as stream errors.
     */
    @GET("/feedback_options/")
    fun getQuestions(
        @Query("locale") locale: String = Locale.getDefault().toString(),
        @Query("support_version") appVersionName: String = "8.5.4",
        @Query("android_version") androidVersion: String = Build.VERSION.RELEASE,
        @Query("commercial_name") commercialName: String = Uri.encode(Build.MODEL)

    ): Single<Response<List<QuestionItem>>>
}
