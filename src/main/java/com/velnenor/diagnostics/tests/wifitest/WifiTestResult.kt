/*
 * Holds the outcome of a Wi-Fi test, with optional extra data.
 */
package com.velnenor.diagnostics.tests.wifitest

import com.velnenor.diagnostics.tests.Misc

data class WifiTestResult(
    val hasSucceed: Boolean,
    val miscData: List<Misc>?
) {

}
