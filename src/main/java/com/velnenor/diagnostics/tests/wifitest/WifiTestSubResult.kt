/*
 * Records one named part of a test, with a success flag and manual and automatic result codes.
 */
package com.velnenor.diagnostics.tests.wifitest

import com.velnenor.diagnostics.tests.TestResultCode
import com.velnenor.diagnostics.tests.TestSubName

data class WifiTestSubResult(
        val subName: TestSubName,
        val hasSucceed: Boolean,
        val manualResult: TestResultCode,
        val autoResult: TestResultCode
    ) {

}
