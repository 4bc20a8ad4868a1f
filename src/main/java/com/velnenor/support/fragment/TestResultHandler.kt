/*
 * Contract for handling a finished test's result. ResultData bundles the result params, the test
 * id string and the optional starting point, and the factory returns TestResultHandlerImpl.
 */
package com.velnenor.support.fragment

import com.google.gson.Gson
import com.velnenor.diagnostics.content.TestParams
import com.velnenor.support.InDeviceApplication

interface TestResultHandler {

    fun handleResult(result: ResultData)

    data class ResultData(
        val result: TestParams,
        val testId: String,
        val startedFrom: TestFragmentArgs.StartedFrom?,
    )

    companion object {
        fun defaultImplementation(
            app: InDeviceApplication,
            gson: Gson,
        ): TestResultHandler = TestResultHandlerImpl(app, gson = gson)
    }
}
