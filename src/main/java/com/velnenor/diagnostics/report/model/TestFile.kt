/*
 * Describes one file produced by a test, keyed by serial, test and sub-test names and test id,
 * with optional content; the companion first builds an instance holding only metadata, then a
 * second one that carries the data.
 */
package com.velnenor.diagnostics.report.model

import com.velnenor.diagnostics.content.TestParams

data class TestFile(
    val serial: String,
    val testName: String,
    val subTestName: String,
    val testId: String,
    val fileType: String,
    val fileName: String,
    val data: String? = null,
) {
    companion object {
        @JvmStatic
        fun create(
            serial: String,
            testName: String,
            testParams: TestParams,
        ): TestFile {
            // testParams.testFileMetadata must be non-null, or the !! throws; data is left null
            // here.
            return TestFile(
                serial = serial,
                testName = testName,
                subTestName = testParams.subTestName,
                testId = testParams.uniqueID,
                fileType = testParams.testFileMetadata!!.type.name,
                fileName = testParams.testFileMetadata!!.path
            )
        }

        @JvmStatic
        fun create(temp: TestFile, data: String): TestFile {
            // Gives a new instance equal to temp except for data; temp itself is unchanged.
            return TestFile(
                serial = temp.serial,
                testName = temp.testName,
                subTestName = temp.subTestName,
                testId = temp.testId,
                fileType = temp.fileType,
                fileName = temp.fileName,
                data = data
            )
        }
    }
}
