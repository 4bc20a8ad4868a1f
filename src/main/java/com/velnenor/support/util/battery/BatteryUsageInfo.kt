/*
 * Result of getBatteryUsageInfo: time since last charge and share-sorted apps.
 */
package com.velnenor.support.util.battery

import com.velnenor.support.fragment.AppBatteryUsage

data class BatteryUsageInfo(
    val timeSinceLastCharge: Long,
    val appBatteryUsageList: List<AppBatteryUsage>
)
