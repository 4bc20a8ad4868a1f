package com.velnenor.support.util.account

import com.velnenor.support.util.ExceptionLogger
import java.util.regex.Pattern

/**
 * Extracts the account info from the dumpsys account info string
 * that is fetched with a shell command.
 *
 */
class AccountInfoExtractor(private val dumpsysOutput: String) {

    /**
     * @return true if the system dumpsys string contains Google account info, false if it doesn't
     * have any, and null if there is an exception.
     */
    fun parseGoogleAccountInfo(): Boolean? {
        return try {
            // find() succeeds on the first entry shaped like name=..., type=com.google. One such
            // account anywhere in the dump is enough, and empty output gives false.
            Pattern.compile(REGEX_HAS_GOOGLE_ACCOUNT)
                .matcher(dumpsysOutput)
                .find()
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            // null lets callers tell a failure apart from a plain no.
            null
        }
    }

    companion object {
        private const val REGEX_HAS_GOOGLE_ACCOUNT = "name=(.*?), type=com.google"
    }
}
