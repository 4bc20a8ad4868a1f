package com.velnenor.support.service.questions

import android.content.SharedPreferences
import com.google.gson.Gson
import com.velnenor.diagnostics.tests.TestId
import com.velnenor.support.datamodel.FeedbackQuestion
import com.velnenor.support.server.communication.data.QuestionItem

/**
 * Provides access to feedback questions retrieved from server.
 */
interface FeedbackQuestionsRepository {

    /**
     * Sets feedback question list. Used mostly for storing questions that were received from the server.
     */
    fun setFeedbackQuestions(questions: List<QuestionItem>)

    /**
     * Returns the feedback questions for a specific [testId]. Returns null if there are no feedback questions for the [testId].
     */
    fun getTestFeedbackQuestions(testId: TestId): List<FeedbackQuestion>?

    /**
     * Returns the current battery feedback questions, or null if not available.
     */
    fun getBatteryFeedbackQuestions(): BatteryFeedbackQuestions?

    companion object {
        /**
         * Provides default factory method for platform independent code.
         */
        fun defaultInstance(gson: Gson, sharedPrefs: SharedPreferences): FeedbackQuestionsRepository = FeedbackQuestionsRepositoryImpl(gson, sharedPrefs)
    }
}
