/*
 * Numeric tuning values from remote config; AppConfig holds this block as nullable, so it may be
 * missing.
 */
package com.velnenor.support.server.communication.api

data class OptimizationConfig(
    val minProgress: Float,
    val roundedFullProgress: Float,
    val roamingWeight: Float,
    val backgroundAppsWeight: Float,
    val junkFilesWeight: Float
)
