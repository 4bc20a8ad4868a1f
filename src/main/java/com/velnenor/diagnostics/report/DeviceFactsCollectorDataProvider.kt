package com.velnenor.diagnostics.report

import android.content.Context
import android.content.pm.PackageManager
import com.velnenor.diagnostics.report.model.BatteryInfo
import com.velnenor.diagnostics.report.model.BatteryUsageFacts
import java.io.File

/**
 * Source of raw device facts. Collectors depend on this interface, so another implementation can
 * stand in for DefaultDeviceFactsCollectorDataProvider.
 */
interface DeviceFactsCollectorDataProvider {
    fun getImeiNumber(context: Context): String

    fun getSecondaryImeiNumber(context: Context): String

    fun getIdid(context: Context): String

    fun getFcmToken(context: Context): String?

    fun getDataDirectory(): File

    fun getTotalStorage(context: Context): Long

    fun getRealSDCardDir(context: Context): File?

    fun getWifiApState(context: Context): Int

    fun hasGoogleAccount(): Boolean

    /**
     * Callers must handle null here, for battery info and for the ambient display setting, even
     * though the default implementation always returns the last two.
     */
    fun getBatteryUsageFacts(packageManager: PackageManager): BatteryUsageFacts?

    fun getBatteryInfo(): BatteryInfo?

    fun getAmbientDisplaySetting(context: Context): String?

    fun getStaminaActiveState(context: Context): Int
}
