/*
 * Fetches the feedback question list from the server through a scheduled sync job and stores it in
 * the feedback questions repository. The base job calls init to inject the API and repository,
 * then fetchData to get the response, then onDataFetched to handle it. The extension function at
 * the end schedules this job class with the platform JobScheduler.
 */
package com.velnenor.support.service.questions

import com.velnenor.support.server.communication.api.QuestionsApi
import com.velnenor.support.server.communication.data.QuestionItem
import com.velnenor.support.service.SyncJob
import com.velnenor.support.util.ExceptionLogger
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import retrofit2.Response
import android.app.job.JobScheduler
import android.content.Context
import com.velnenor.support.service.scheduleSyncJob

class FeedbackQuestionsSyncJob : SyncJob<Response<List<QuestionItem>>>() {

    @Inject
    lateinit var questionsApi: QuestionsApi

    @Inject
    lateinit var questionsRepo: FeedbackQuestionsRepository

    /**
     * Both fields are lateinit, so injection here has to happen before fetchData or onDataFetched
     * reads them.
     */
    override fun init() {
        appComponent.inject(this)
    }

    override fun fetchData(): Single<Response<List<QuestionItem>>> {
        return questionsApi.getQuestions()
    }

    /**
     * Returns false when a body arrived and was stored, and true only when the body is null, which
     * is also logged with the HTTP code.
     */
    override fun onDataFetched(response: Response<List<QuestionItem>>): Boolean {
        val questions = response.body()

        if (questions != null) {
            // Null entries inside the list are dropped, so the repository receives only non-null
            // items.
            questionsRepo.setFeedbackQuestions(questions.filterNotNull())
            return false
        } else {
            logQuestionsResponseError(response.code())
        }

        return true
    }


    private fun logQuestionsResponseError(responseCode: Int) {
        val exception = RuntimeException("Questions list was null! Response code: $responseCode")
        ExceptionLogger.logException(exception)
    }
}

fun Context.scheduleFeedbackQuestionsJob(replaceExisting: Boolean = false) {
    // If the JobScheduler service is unavailable, the safe call skips scheduling and nothing
    // happens.
    getSystemService(JobScheduler::class.java)?.scheduleSyncJob(
            FeedbackQuestionsSyncJob::class.java,
            replaceExisting)
}
