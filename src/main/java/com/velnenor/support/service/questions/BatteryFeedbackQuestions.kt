package com.velnenor.support.service.questions

import com.velnenor.support.datamodel.FeedbackQuestion

/**
 * Holds all feedback questions belonging to the [TestId.BATTERY] test.
 */
data class BatteryFeedbackQuestions(
        val firstPageQuestions: List<FeedbackQuestion>,
        val secondPageQuestions: List<FeedbackQuestion>)
