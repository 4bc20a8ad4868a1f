/*
 * Immutable record of one app's battery use; its private fields still take part in the generated
 * equals, hashCode and toString.
 */
package com.velnenor.diagnostics.report.model

data class AppBatteryUsageFact(
        private val localizedName: String,
        private val packageName: String,
        private val usageInPercent: Int,
        private val foregroundUsage: Long,
        private val backgroundUsage: Long,
        private val system: Boolean)
