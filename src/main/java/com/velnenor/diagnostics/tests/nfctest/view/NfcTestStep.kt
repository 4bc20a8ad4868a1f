/*
 * Lists the steps of the NFC test that the view model switches between.
 */
package com.velnenor.diagnostics.tests.nfctest.view

internal enum class NfcTestStep {
    INITIAL_INFO,
    WAIT_FOR_TAG,
    TAG_DETECTED,
    ENABLE_NFC_FAILED
}
