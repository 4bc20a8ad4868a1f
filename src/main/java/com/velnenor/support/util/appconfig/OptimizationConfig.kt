/*
 * The three weights default to 0.2, 0.2 and 0.6, which sum to 1.0.
 */
package com.velnenor.support.util.appconfig

data class OptimizationConfig(
    val minProgress: Float = 0.5f,
    val roundedFullProgress: Float = 0.95f,
    val roamingWeight: Float = 0.2f,
    val backgroundAppsWeight: Float = 0.2f,
    val junkFilesWeight: Float = 0.6f
)
