package com.velnenor.support.util.internet

import com.velnenor.support.util.ExceptionLogger
import java.util.regex.Pattern

/**
 * Class for extracting different info to determine the Internet access.
 * @param dumpsysOutput the output of the command "dumpsys connectivity" command
 */
class InternetInfoExtractor(private val dumpsysOutput: String) {

    companion object {
        private const val SUCCESSFUL_CONNECTION = "SUCCEEDED"
        /**
         * Takes from wlan0 lazily up to the next line containing Network, or to the end; only the
         * first wlan0 section counts.
         */
        private const val DIAGNOSTICS_REGEX = """wlan0[\s\S]*?(?=\n.*?Network|$)"""
        /**
         * A SUCCEEDED line toward a destination with one of these prefixes does not count as
         * Internet access.
         */
        private val INVALID_IPS = arrayOf("dst{192.", "dst{172.", "dst{10.")
        private const val SSID_REGEX = """(?<=SSID:|extra:) "(.*?)""""
    }

    /**
     * Determines the internet access from the wlan0 diagnostics section.
     * When a diagnostics line is SUCCEEDED, it validates Internet access.
     *
     * @return Boolean indicating the status or null if the parsing failed
     */
    fun parseValidityStatus(): Boolean? {
        return try {
            val pattern = Pattern.compile(DIAGNOSTICS_REGEX)
            val matcher = pattern.matcher(dumpsysOutput)
            // No wlan0 section means unknown (null), not offline.
            if (!matcher.find()) null
            else matcher.group().lines().any { isValid(it) }
        } catch (exception: Exception) {
            ExceptionLogger.logException(exception)
            null
        }
    }

    /**
     * Parses the SSID of the connected WiFi network using regex
     *
     * @return a string containing the SSID of the network or null if the parsing failed
     */
    fun parseSsid(): String? {
        return try {
            val pattern = Pattern.compile(SSID_REGEX)
            val matcher = pattern.matcher(dumpsysOutput)
            // The match keeps the leading space and quotes, e.g. ` "Home"` becomes Home; quotes
            // inside the SSID are removed too.
            if (matcher.find()) matcher.group().trim().replace("\"", "")
            else null
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            null
        }
    }

    /**
     * Checks if the diagnostics line indicates connection to the internet. It validates
     * [SUCCESSFUL_CONNECTION] and checks that there is no IP address from [INVALID_IPS]
     *
     * @param output corresponds to the diagnostics line to check
     * @return true if the substring contains [SUCCESSFUL_CONNECTION] and doesn't contains any ip
     * included in [INVALID_IPS]
     */
    private fun isValid(output: String): Boolean {
        if (output.contains(SUCCESSFUL_CONNECTION)) {
            INVALID_IPS.forEach {
                if (output.contains(it))
                    return false
            }
        } else
            return false
        return true
    }
}
