package com.velnenor.diagnostics.report

import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import com.velnenor.diagnostics.report.model.BatteryInfo
import com.velnenor.diagnostics.report.model.BatteryUsageFacts
import com.velnenor.diagnostics.utilities.Utilities
import com.velnenor.support.fragment.BatteryConsumingAppsFetcher
import com.velnenor.support.service.cloudMessaging.getFcmToken as fetchFcmToken
import com.velnenor.support.util.InDeviceUtils
import com.velnenor.support.util.account.hasGoogleAccount as checkGoogleAccount
import com.velnenor.support.util.battery.getBatteryUsageFacts as fetchBatteryUsageFacts
import com.velnenor.support.util.settings.getAmbientDisplaySetting
import java.io.File

/**
 * Stateless singleton that passes each request to platform or utility code. getFcmToken,
 * getRealSDCardDir and getBatteryUsageFacts can return null here.
 */
object DefaultDeviceFactsCollectorDataProvider : DeviceFactsCollectorDataProvider {
    override fun getImeiNumber(context: Context): String = Utilities.getImei(context)
    override fun getSecondaryImeiNumber(context: Context): String = Utilities.getSecondaryImeiNumber(context)
    override fun getIdid(context: Context): String = Utilities.getIdid(context)
    /**
     * The import aliases matter. Inside this object, an unqualified getFcmToken or
     * hasGoogleAccount (or getBatteryUsageFacts) call would resolve to the member override itself and
     * recurse without end.
     */
    override fun getFcmToken(context: Context): String? = fetchFcmToken(context)
    override fun getDataDirectory(): File = Environment.getDataDirectory()
    override fun getTotalStorage(context: Context): Long = Utilities.getTotalStorage(context)
    override fun getRealSDCardDir(context: Context): File? = Utilities.getRealSDCardDir(context)
    override fun getWifiApState(context: Context): Int = InDeviceUtils.getWifiApState(context)
    override fun hasGoogleAccount(): Boolean = checkGoogleAccount()
    override fun getBatteryUsageFacts(packageManager: PackageManager): BatteryUsageFacts? = fetchBatteryUsageFacts(packageManager)
    override fun getBatteryInfo(): BatteryInfo = BatteryInfo.create()
    override fun getAmbientDisplaySetting(context: Context): String = context.getAmbientDisplaySetting()
    override fun getStaminaActiveState(context: Context): Int = BatteryConsumingAppsFetcher.getStaminaActiveState(context)
}
