/*
 * Defines the single entry point for processing a test result and the data it takes: result, test
 * id and optional origin.
 */
package com.velnenor.support.fragment

import androidx.annotation.VisibleForTesting

import com.velnenor.diagnostics.content.TestParams

/**
 * Handles test results.
 */
@VisibleForTesting
interface TestResultHandler {
    fun handleResult(result: ResultData)

    data class ResultData(
        val result: TestParams,
        val testId: String,
        val startedFrom: TestFragmentArgs.StartedFrom?,
    )
}
