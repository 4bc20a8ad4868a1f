/*
 * Settings payload of the config response, where the optimization block may be null.
 */
package com.velnenor.support.server.communication.api

data class AppConfig(
    val restartReminderNotification: RestartReminderNotificationConfig,
    val optimization: OptimizationConfig?
)
