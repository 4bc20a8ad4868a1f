/*
 * Bundles the total capacity, the total discharge and its idle, screen and ambient display parts,
 * a last-charge timestamp and the per-app usage list.
 */
package com.velnenor.diagnostics.report.model

data class BatteryUsageFacts(
        val totalCapacity: Long,
        val totalDischarge: Double,
        val idleDischarge: Double,
        val screenDischarge: Double,
        val ambientDisplayDischarge: Double,
        val lastChargeTimestamp: Long,
        val appBatteryUsageFacts: List<AppBatteryUsageFact>)
