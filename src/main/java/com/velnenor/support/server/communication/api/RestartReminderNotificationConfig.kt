/*
 * Holds whether the restart reminder notification is enabled, along with its days value.
 */
package com.velnenor.support.server.communication.api

data class RestartReminderNotificationConfig(val enabled: Boolean, val days: Int)
