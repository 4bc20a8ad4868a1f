@file:JvmName("FeedbackQuestionsSyncJobKt")

package com.velnenor.support.service.questions

import android.app.job.JobScheduler
import android.content.Context
import com.velnenor.support.service.scheduleSyncJob

fun Context.scheduleFeedbackQuestionsJob(replaceExisting: Boolean = false) {
    // Nothing is scheduled when the JobScheduler service is unavailable, because the call is
    // skipped on null.
    getSystemService(JobScheduler::class.java)?.scheduleSyncJob(
            FeedbackQuestionsSyncJob::class.java,
            replaceExisting)
}
