/*
 * Lists the stages a Wi-Fi test can be in; WifiTestViewData picks failure text from these.
 */
package com.velnenor.diagnostics.tests.wifitest

enum class WifiTestStep {
    CHECK_IF_WIFI_IS_ENABLED,
    ENABLE_WIFI,
    ENABLE_WIFI_MANUALLY,
    CONNECT_TO_WIFI_MANUALLY,
    CONNECT_TO_WIFI_MANUALLY_FAILED,
    CONNECT_TO_WIFI,
    CONNECT_TO_INTERNET,
    CONNECT_TO_INTERNET_FAILED,
    TEST_PASSED,
    TEST_FAILED
}
