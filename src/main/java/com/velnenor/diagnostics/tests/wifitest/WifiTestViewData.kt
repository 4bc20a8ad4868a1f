/*
 * Describes one screen state of the Wi-Fi test as string and drawable resource ids plus visibility
 * flags, built by the companion's factory functions. The defaults leave every visibility flag
 * false and connectionInfoName null, so each factory turns on only what its screen shows. The pass
 * state chooses its body text from a signal level through getSuccessMessage. The fail state
 * chooses its body text from a WifiTestStep through getFailMessage.
 */
package com.velnenor.diagnostics.tests.wifitest

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.velnenor.support.R
import com.velnenor.support.util.internet.ConnectionInfo

data class WifiTestViewData(
        @StringRes val titleTextResId: Int,
        @StringRes val bodyTextResId: Int,
        @StringRes val nextButtonTextResId: Int = R.string.test_wifi_state_2_no_connection,
        @StringRes val animationViewContentDescription: Int = R.string.talk_back_wifi_image,
        @DrawableRes val animationResId: Int,
        val connectionInfoName: String? = null,
        val showButtonBarHolder: Boolean = false,
        val showAnimationView: Boolean = false,
        val shouldPlayAnimation: Boolean = false,
        val showConnectButton: Boolean = false,
        val showConnectButtonBar: Boolean = false,
        val showEvaluationButtons: Boolean = false,
        val showDoneButton: Boolean = false,
        val showLearnMoreButton: Boolean = false
) {
    companion object {
        /**
         * Signal levels from 0 to 4 that getSuccessMessage recognises; any other value matches
         * none of them.
         */
        private const val SIGNAL_POOR = 0
        private const val SIGNAL_BAD = 1
        private const val SIGNAL_FAIR = 2
        private const val SIGNAL_GOOD = 3
        private const val SIGNAL_EXCELLENT = 4

        /**
         * The empty state is the same animated connecting screen that createConnectToWifiState
         * builds.
         */
        fun createEmptyState(): WifiTestViewData = createConnectToWifiState()

        fun createConnectToWifiState(): WifiTestViewData =
                WifiTestViewData(
                        titleTextResId = R.string.test_wifi_title_step_1,
                        bodyTextResId = R.string.test_wifi_bt_running_text,
                        animationResId = R.drawable.ic_wifi_morphable,
                        showAnimationView = true,
                        shouldPlayAnimation = true)

        /**
         * Differs from the connect-to-Wi-Fi state only in its title; the body text and animation
         * are the same.
         */
        fun createConnectToNetworkState(): WifiTestViewData =
                WifiTestViewData(
                        titleTextResId = R.string.test_wifi_title_step_3,
                        bodyTextResId = R.string.test_wifi_bt_running_text,
                        animationResId = R.drawable.ic_wifi_morphable,
                        showAnimationView = true,
                        shouldPlayAnimation = true)

        /**
         * Uses the static ic_wifi drawable and leaves the animation view hidden, showing the
         * connect button bar instead.
         */
        fun createManualConnectState(): WifiTestViewData =
                WifiTestViewData(
                        animationResId = R.drawable.ic_wifi,
                        titleTextResId = R.string.test_wifi_connect_to_network,
                        bodyTextResId = R.string.test_wifi_subtitle_saved_network,
                        showButtonBarHolder = true,
                        showConnectButtonBar = true,
                        showConnectButton = true)

        fun createWifiPassedState(
                signalLevel: Int,
                connectionInfo: ConnectionInfo?
        ): WifiTestViewData {
            // A signal level outside 0 to 4 gives a body text id of 0.
            val successMessage: Int = getSuccessMessage(signalLevel)
            // A null connectionInfo gives an empty name rather than null, so connectionInfoName
            // here differs from the default.
            val connectionName : String = connectionInfo?.name ?: ""

            // Pass and fail screens share a layout: the button bar holds Done and Learn More, and
            // the animation view stays hidden.
            return WifiTestViewData(
                    titleTextResId = R.string.test_passed,
                    bodyTextResId = successMessage,
                    animationResId = R.drawable.ic_wifi_passed,
                    connectionInfoName = connectionName,
                    showButtonBarHolder = true,
                    showDoneButton = true,
                    showLearnMoreButton = true)
        }

        fun createWifiFailedState(
                wifiTestStep: WifiTestStep,
                connectionInfo: ConnectionInfo?
        ): WifiTestViewData {
            // For example, CONNECT_TO_WIFI_MANUALLY_FAILED gives the no-connection subtitle, while
            // ENABLE_WIFI gives the generic error text.
            val failMessage: Int = getFailMessage(wifiTestStep)
            val connectionName : String = connectionInfo?.name ?: ""
            return WifiTestViewData(
                    titleTextResId = R.string.test_failed,
                    bodyTextResId = failMessage,
                    animationResId = R.drawable.ic_wifi_failed,
                    connectionInfoName = connectionName,
                    showButtonBarHolder = true,
                    showDoneButton = true,
                    showLearnMoreButton = true)
        }

        /**
         * Only two steps have their own failure text. Every other step, including TEST_FAILED,
         * falls through to the generic error string.
         */
        @StringRes
        fun getFailMessage(testStep: WifiTestStep): Int =
            when (testStep) {
                WifiTestStep.CONNECT_TO_INTERNET_FAILED -> R.string.test_wifi_no_internet_access_subtitle
                WifiTestStep.CONNECT_TO_WIFI_MANUALLY_FAILED -> R.string.test_wifi_no_connection_subtitle
                else -> {
                    R.string.test_error_text
                }
            }

        /**
         * For example, a signal level of 3 maps to the "good" subtitle, and 5 or -1 maps to 0.
         */
        @StringRes
        private fun getSuccessMessage(signalLevel: Int) =
                when (signalLevel) {
                    SIGNAL_POOR -> R.string.test_wifi_subtitle_connected_poor
                    SIGNAL_BAD -> R.string.test_wifi_subtitle_connected_bad
                    SIGNAL_FAIR -> R.string.test_wifi_subtitle_connected_fair
                    SIGNAL_GOOD -> R.string.test_wifi_subtitle_connected_good
                    SIGNAL_EXCELLENT -> R.string.test_wifi_subtitle_connected_excellent
                    else -> 0
                }
    }
}
