package com.velnenor.support.util.appconfig

/**
 * Class to hold the app configuration.
 */
data class AppConfig(
    val restartReminderConfig: RestartReminderConfig = RestartReminderConfig(),
    val optimizationConfig: OptimizationConfig = OptimizationConfig()
)
