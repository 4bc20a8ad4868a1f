package com.velnenor.support.server.communication.data

/**
 * The data object for Diagnostic survey questions response
 *
 * @property test tests
 * @property subtest subtests
 * @property text text body
 * @property feedback Feedback(Description) of the question item.
 * @property order Position of the question item, 0 by default
 * @property title title of the question item.
 */
data class QuestionItem (
    val test: String,
    val subtest: String,
    val text: String,
    val feedback: String,
    val order: Int = 0,
    val title: String
)
