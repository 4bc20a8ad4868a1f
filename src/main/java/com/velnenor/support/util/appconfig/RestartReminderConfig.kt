/*
 * Holds restart reminder settings, enabled by default with a 28-day wait.
 */
package com.velnenor.support.util.appconfig

data class RestartReminderConfig(
    val enabled: Boolean = true,
    val daysToWait: Int = 28
) {
    val disabled = !enabled
}
