/*
 * Keeps the server's feedback questions in memory and as a JSON string in SharedPreferences under
 * "FEEDBACK_QUESTIONS". The list is loaded once at construction, and setFeedbackQuestions replaces
 * both the in-memory copy and the stored JSON. Queries filter the in-memory list by test name and
 * map each item to a FeedbackQuestion, with battery questions split into two pages by subtest.
 */
package com.velnenor.support.service.questions

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.velnenor.diagnostics.tests.TestId
import com.velnenor.support.datamodel.FeedbackQuestion
import com.velnenor.support.server.communication.data.QuestionItem
import com.velnenor.support.util.ExceptionLogger

internal class FeedbackQuestionsRepositoryImpl(private val gson: Gson, private val sharedPrefs: SharedPreferences) : FeedbackQuestionsRepository {
    /**
     * Stays null until questions are set if nothing was stored or the stored JSON failed to parse;
     * both getters then return null.
     */
    private var questions: List<QuestionItem>? = readQuestions()

    override fun setFeedbackQuestions(questions: List<QuestionItem>) {
        this.questions = questions
        writeQuestions(questions)
    }

    /**
     * A test with no matching items gives an empty list rather than null; null comes only when no
     * list is held.
     */
    override fun getTestFeedbackQuestions(testId: TestId): List<FeedbackQuestion>? =
        questions?.filter { it.test == testId.name }?.map { it.toTestFeedbackItem() }

    override fun getBatteryFeedbackQuestions(): BatteryFeedbackQuestions? =
            questions?.filter { it.isBatteryFeedbackQuestion() }
                    ?.groupBy { it.subtest }
                    ?.mapValues { it.value.map { question -> question.toTestFeedbackItem() } }
                    ?.let {
                        // Both pages are required: questions only under ISSUES1 give null, while
                        // one item under each subtest gives two single-item pages.
                        if (it.containsKey(BATTERY_SUBTEST_1_NAME) && it.containsKey(BATTERY_SUBTEST_2_NAME)) {
                            BatteryFeedbackQuestions(it.getValue(BATTERY_SUBTEST_1_NAME), it.getValue(BATTERY_SUBTEST_2_NAME))
                        } else {
                            null
                        }
                    }

    /**
     * Stores the feedback questions to SharePreferences in JSON format.
     */
    @SuppressLint("ApplySharedPref")
    private fun writeQuestions(list: List<QuestionItem>): Unit = sharedPrefs.edit {
        // The whole list is serialized on each call, overwriting the previous JSON.
        val json = gson.toJson(list)
        putString(KEY_QUESTIONS, json)
    }

    /**
     * Gets the previously saved latest feedback questions from SharePreferences in JSON format.
     */
    private fun readQuestions(): List<QuestionItem>? = sharedPrefs.getString(KEY_QUESTIONS, null)?.let {
        try {
            gson.fromJson<List<QuestionItem>>(it, object : TypeToken<List<QuestionItem>>() {}.type)
        } catch (e: JsonParseException) {
            // The unparseable JSON is removed so that later constructions neither fail on it nor
            // report it again.
            ExceptionLogger.logException(e)
            // Delete cached questions if it cannot be parsed
            sharedPrefs.edit { remove(KEY_QUESTIONS) }
            null
        }
    }

    companion object {
        // Key of the stored questions JSON
        private const val KEY_QUESTIONS = "FEEDBACK_QUESTIONS"

        // Battery specific values
        private const val KEY_BATTERY_FEEDBACK_ID = "BATTERY"
        private const val BATTERY_SUBTEST_1_NAME = "ISSUES1"
        private const val BATTERY_SUBTEST_2_NAME = "ISSUES2"
        /**
         * Only items with test BATTERY and subtest ISSUES1 or ISSUES2 count as battery questions;
         * other BATTERY subtests are ignored.
         */
        private fun QuestionItem.isBatteryFeedbackQuestion() = test == KEY_BATTERY_FEEDBACK_ID && (subtest == BATTERY_SUBTEST_1_NAME || subtest == BATTERY_SUBTEST_2_NAME)
        private fun QuestionItem.toTestFeedbackItem() = FeedbackQuestion(feedback, title, text)
    }
}
