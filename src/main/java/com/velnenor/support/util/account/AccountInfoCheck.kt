package com.velnenor.support.util.account

import com.velnenor.support.util.shell.runShellCommand

private const val DUMPSYS_ACCOUNT_INFO_SCRIPT = "dumpsys account"

/**
 * Fetches and parses the account service dump, returning a [Boolean] value indicating whether the
 * user has entered a Google account or not.
 */
fun hasGoogleAccount(): Boolean {
    val infoString = runShellCommand(DUMPSYS_ACCOUNT_INFO_SCRIPT)
    // A parse failure yields null, which is reported as no Google account.
    return AccountInfoExtractor(infoString).parseGoogleAccountInfo() ?: false
}
