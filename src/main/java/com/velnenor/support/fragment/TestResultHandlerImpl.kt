/*
 * Takes each test result through three steps in a fixed order. First it schedules a server job,
 * plus a file upload job when the result carries a file. Next it logs a Firebase event for the
 * passed, failed or not-completed outcome. Last it writes to the database when the result is final
 * and decisive. The manual result code wins, and the automatic code is read only when the manual
 * code is NA. The database write runs on the IO scheduler and is observed on the main thread.
 */
package com.velnenor.support.fragment

import androidx.annotation.VisibleForTesting

import com.google.gson.Gson
import com.velnenor.diagnostics.content.TestParams
import com.velnenor.diagnostics.tests.TestResultCode
import com.velnenor.support.InDeviceApplication
import com.velnenor.support.service.TestFileJob
import com.velnenor.support.service.TestResultJob
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.InDeviceLog
import com.velnenor.support.util.saveTestResultDataToDb

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Calendar

/**
 * A [TestResultHandler] that:
 * - sends the results to the server,
 * - logs the results to Firebase, and
 * - saves the result to a local database if it is to be shown to the user in Results.
 */
@VisibleForTesting
internal class TestResultHandlerImpl(
    private val app: InDeviceApplication,
    private val gson: Gson,
) : TestResultHandler {

    override fun handleResult(result: TestResultHandler.ResultData) {
        logToServer(result)
        logToFirebaseIfNecessary(result)
        saveToDatabaseIfNecessary(result)
    }

    /** Logs the results to the server. Also uploads files if there are any to upload.*/
    private fun logToServer(resultData: TestResultHandler.ResultData) {
        SendFeedbackFragment.IS_DEVICE_FACT = false

        // The timestamp is taken here, apart from the one stored in the database, so the two can
        // differ slightly.
        TestResultJob.scheduleTestResult(app, resultData.result, gson, resultData.testId, nowMillis())
        // Only the file job depends on the result; the result job is scheduled for every result,
        // feedback ones included.
        if (resultData.result.hasFileToUpload()) {
            TestFileJob.scheduleTestFile(app, resultData.result, resultData.testId)
        }
    }

    private fun saveToDatabaseIfNecessary(resultData: TestResultHandler.ResultData) {
        // Checked first because didTestSucceed throws for the combinations that
        // shouldSaveToDatabase rejects, such as manual NS or manual NA with automatic NS.
        if (shouldNotSaveToDatabase(resultData.result)) {
            return
        }

        saveTestResultDataToDb(
            app.contentResolver,
            resultData.testId,
            didTestSucceed(resultData.result),
            nowMillis(),
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    companion object {
        /**
         * The manual verdict decides, and only manual NA falls back to the automatic verdict. For
         * example, manual NA with auto FAIL gives false, while manual NA with auto NS throws.
         */
        private fun didTestSucceed(params: TestParams): Boolean = when (params.manualResult) {
            TestResultCode.OK -> true
            TestResultCode.FAIL -> false
            TestResultCode.NA -> when (params.autoResult) {
                TestResultCode.OK -> true
                TestResultCode.FAIL -> false
                else -> throw UnexpectedTestResultException()
            }
            else -> throw UnexpectedTestResultException()
        }

        private fun shouldNotSaveToDatabase(params: TestParams): Boolean =
            !shouldSaveToDatabase(params)

        /**
         * Only final results qualify. Manual NS is excluded, manual NA needs an automatic OK or
         * FAIL, and any other manual code is accepted; for manual OK, FAIL or NA this keeps
         * didTestSucceed off its throwing branches.
         */
        private fun shouldSaveToDatabase(params: TestParams): Boolean {
            if (!params.isFinalResult()) {
                return false
            } else {
                return when (params.manualResult) {
                    TestResultCode.NA -> params.autoResult == TestResultCode.OK || params.autoResult == TestResultCode.FAIL
                    TestResultCode.NS -> false
                    else -> true
                }
            }
        }

        /** Logs the test result to Firebase. */
        private fun logToFirebaseIfNecessary(resultData: TestResultHandler.ResultData) {
            val eventName = getFirebaseEventName(resultData.result)
            if (eventName != null) {
                // startedFrom is optional, so a missing origin is passed on as null.
                FirebaseHelper.getInstance().logEvent(
                    eventName,
                    resultData.testId,
                    resultData.startedFrom?.value,
                    resultData.result.subTestName,
                )
            }
        }

        /**
         * Feedback results yield null and so skip Firebase. Otherwise manual OK or FAIL maps
         * directly and manual NA defers to the automatic code. For example, NA with auto NS gives
         * test_not_completed, and an automatic code outside OK, FAIL and NS gives null.
         */
        private fun getFirebaseEventName(params: TestParams): String? =
            when {
                params.isFeedback() -> null
                else -> when (params.manualResult) {
                    TestResultCode.OK -> "test_passed"
                    TestResultCode.FAIL -> "test_failed"
                    TestResultCode.NA -> when (params.autoResult) {
                        TestResultCode.OK -> "test_passed"
                        TestResultCode.FAIL -> "test_failed"
                        TestResultCode.NS -> "test_not_completed"
                        else -> null
                    }
                    TestResultCode.NS -> "test_not_completed"
                }
            }

        /** Logs the test result to logcat. */
        private fun logResultToLogcat(params: TestParams) {
            val subTestName = params.subTestName
            val autoResult = params.autoResult
            val manualResult = params.manualResult
            val miscData = params.miscData
            InDeviceLog.d("Sub test name: $subTestName\tAuto: $autoResult\tManual: $manualResult\tMisc: $miscData")
        }

        /**
         * Epoch milliseconds; the Calendar's default time zone does not change this value.
         */
        private fun nowMillis(): Long = Calendar.getInstance().timeInMillis
    }
}
