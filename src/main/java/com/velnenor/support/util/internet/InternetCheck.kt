package com.velnenor.support.util.internet

import com.velnenor.support.util.battery.Attribute
import com.velnenor.support.util.battery.AttributeNotFoundException
import com.velnenor.support.util.shell.runShellCommandAsSingle
import io.reactivex.rxjava3.core.Single

private const val DUMPSYS_CONNECTIVITY = "dumpsys connectivity"
/**
 * The validity check reads this diagnostics output; the SSID is read from the plain dump.
 */
private const val DUMPSYS_CONNECTIVITY_DIAG = "$DUMPSYS_CONNECTIVITY --diag"

/**
 * Checks if the device is connected to the Internet
 *
 * @return a [Single] that emits a [Boolean] that is true if the device is connected
 * to the Internet or false otherwise
 */
fun checkInternet(): Single<Boolean> {
    return runShellCommandAsSingle(DUMPSYS_CONNECTIVITY_DIAG)
        .map {
            // A failed parse becomes an error on the Single instead of emitting false.
            InternetInfoExtractor(it).parseValidityStatus()
                ?: throw AttributeNotFoundException(Attribute.InternetValidity)
        }
}

/**
 * Gets the SSID of the currently connected WiFi network
 *
 * @return a [Single] that emits a [String] that represents the current SSID
 */
fun getSsid(): Single<String> {
    return runShellCommandAsSingle(DUMPSYS_CONNECTIVITY)
        .map {
            // No SSID found becomes an error, never an empty string.
            InternetInfoExtractor(it).parseSsid()
                ?: throw AttributeNotFoundException(Attribute.InternetSsid)
        }
}
