/*
 * Saves and reads diagnostic test results in the testResult table. Saving goes through the content
 * resolver inside a Completable that prunes old rows before inserting. Reading bypasses the
 * provider and queries the database helper directly for the newest row of one test. Failures are
 * logged and become a normal completion or a null result rather than errors for the caller.
 */
package com.velnenor.support.util

import android.content.ContentResolver
import android.content.Context

import com.velnenor.diagnostics.content.ResultContentProvider
import com.velnenor.diagnostics.content.TestResult
import com.velnenor.diagnostics.persistence.AiddaDBHelper
import com.velnenor.diagnostics.tests.TestId

import io.reactivex.rxjava3.core.Completable

fun saveTestResultDataToDb(
    contentResolver: ContentResolver?,
    testId: String,
    success: Boolean,
    endTime: Long
): Completable = Completable.create {
    // The body runs only on subscription. Exceptions other than SecurityException reach the
    // subscriber through onError.
    try {
        if (contentResolver != null) {
            // Keeps only rows whose timestamp is among the 99 newest across all tests. After the
            // following insert, the table holds about 100 rows, or more if timestamps tie.
            val whereNotLatestEntries =
                "testCompletedAt NOT IN ( SELECT testCompletedAt FROM testResult ORDER BY testCompletedAt DESC LIMIT 99)"
            contentResolver.delete(
                ResultContentProvider.TEST_RESULTS_URI,
                whereNotLatestEntries,
                null
            )

            // The insert comes after the delete, so the new row does not use up one of the 99 kept
            // places.
            contentResolver.insert(
                ResultContentProvider.TEST_RESULTS_URI,
                TestResult(testId, endTime, success).toContentValues()
            )
        }
    } catch (e: SecurityException) {
        ExceptionLogger.logException(e)
    }
    // Completion is signalled even when the resolver is null or the delete or insert is denied.
    it.onComplete()
}

fun Context.readLatestTestResultFromDb(
    testId: TestId
): TestResult? {
    // If the helper cannot be obtained, the whole function returns null.
    val dbHelper = try {
        AiddaDBHelper.getInstance(this)
    } catch (e: Exception) {
        ExceptionLogger.logException(e)
        null
    }

    val projection = arrayOf(
        "testSuccessful",
        "testCompletedAt"
    )

    val selection = "testName = ?"
    val selectionArgs = arrayOf(testId.name)

    // Sorting by timestamp DESC with a limit of "1" returns only the newest result for this test
    // name.
    return dbHelper?.query(
        "testResult",
        projection,
        selection,
        selectionArgs,
        null,
        "testCompletedAt DESC",
        "1"
    )?.use { cursor ->
        if (cursor.moveToFirst()) {

            try {
                val successfulIndex =
                    cursor.getColumnIndexOrThrow("testSuccessful")
                val testDoneTime =
                    cursor.getColumnIndexOrThrow("testCompletedAt")

                val testDoneTimeValue = cursor.getLong(testDoneTime)
                // A stored value of 1 is success; every other value reads as failure.
                val success = cursor.getInt(successfulIndex) == 1
                return@use TestResult(testId.name, testDoneTimeValue, success)
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
        }
        // Reached when there is no row or a column is missing.
        null
    }
}
