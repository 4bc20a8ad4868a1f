/*
 * Holds one test's name, end time and pass flag as a Serializable record, and converts it into
 * ContentValues keyed by the companion's field-name constants.
 */
package com.velnenor.diagnostics.content

import android.content.ContentValues

import java.io.Serializable

data class TestResult(
    val testName: String,
    val testEndTime: Long,
    val isTestOk: Boolean,
) : Serializable {
    /**
     * Each field is stored under its companion key, so these constants must match the column names
     * the values are written to.
     */
    fun toContentValues(): ContentValues {
        val values = ContentValues()
        values.put(FIELD_TEST_NAME, testName)
        values.put(FIELD_TEST_COMPLETION_TIME, testEndTime)
        values.put(FIELD_TEST_SUCCESSFUL, isTestOk)
        return values
    }

    companion object {
        const val FIELD_TEST_NAME = "testName"
        const val FIELD_TEST_COMPLETION_TIME = "testCompletedAt"
        const val FIELD_TEST_SUCCESSFUL = "testSuccessful"
    }
}
