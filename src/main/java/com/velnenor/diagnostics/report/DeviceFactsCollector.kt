/*
 * Builds one DeviceFacts snapshot. It waits on three asynchronous repositories, then reads
 * everything else synchronously from Android services, system properties, shared preferences and
 * the injected data provider. get is the only entry point: it zips the repository results and
 * hands them to create, which fills the top-level fields and delegates the key/value lists to
 * getFacts and getSettingsFacts. The report origin decides both the reference field and the last
 * fact in the list. No state is kept between calls, so every call reads the device afresh.
 */
package com.velnenor.diagnostics.report

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import com.velnenor.diagnostics.analysis.AnalysisRepository
import com.velnenor.diagnostics.analysis.AnalysisResult
import com.velnenor.diagnostics.availableupdateinfo.AvailableUpdateInfoRepository
import com.velnenor.diagnostics.installedappsinfo.InstalledAppFact
import com.velnenor.diagnostics.installedappsinfo.InstalledAppsInfoRepository
import com.velnenor.diagnostics.report.DeviceFactsCollectorConstants.*
import com.velnenor.diagnostics.report.model.BatteryFacts
import com.velnenor.diagnostics.report.model.DeviceFact
import com.velnenor.diagnostics.report.model.DeviceFacts
import com.velnenor.diagnostics.utilities.SystemPropertiesProxy
import com.velnenor.support.util.AvailableUpdate
import com.velnenor.support.util.EulaUtils
import com.velnenor.support.util.InDeviceUtils
import com.velnenor.support.util.NOTIFICATION_CHANNEL_FCM_GENERIC
import com.velnenor.support.util.NOTIFICATION_CHANNEL_ID_PROMOTION
import com.velnenor.support.util.NOTIFICATION_CHANNEL_SUPPORT_AGENT
import com.velnenor.support.util.XperiaServicesUtil
import com.velnenor.support.util.isRestartReminderNotificationChannelEnabled
import com.velnenor.support.util.miscta.MiscTa
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Collects the device facts report: device information, IDD analysis (restarts, crashes, ANRs,
 * timers), memory, settings, battery, installed apps and call disconnects.
 */
class DeviceFactsCollector @Inject constructor(
    private val appContext: Context,
    private val analysisRepository: AnalysisRepository,
    private val installedAppsInfoRepository: InstalledAppsInfoRepository,
    private val availableUpdateInfoRepository: AvailableUpdateInfoRepository,
    private val sharedPrefs: SharedPreferences,
    private val dataProvider: DeviceFactsCollectorDataProvider,
) {
    /**
     * The three sources are fetched together; the facts are built once all have answered.
     */
    fun get(context: Context, origin: DeviceFactsOrigin?): Single<DeviceFacts> =
        Single.zip(
            analysisRepository.get(),
            installedAppsInfoRepository.get(),
            availableUpdateInfoRepository.get(),
        ) { analysis, installedApps, availableUpdate ->
            create(context, origin, analysis, installedApps, availableUpdate)
        }

    /**
     * Runs on the thread where the zip emits and does synchronous reads from content resolvers and
     * the data provider. When the provider returns no battery info, the battery numbers fall back
     * to zero and the model to null, so the report always holds a BatteryFacts object.
     */
    private fun create(
        context: Context,
        origin: DeviceFactsOrigin?,
        analysis: AnalysisResult,
        installedApps: List<InstalledAppFact>,
        availableUpdate: AvailableUpdate,
    ): DeviceFacts {
        // getXSIds returns a pair. The first part becomes the top-level xperiaServicesId, and the
        // second is passed to getFacts as the XPERIA_ID fact.
        val xsIds = XperiaServicesUtil.getXSIds(appContext.contentResolver)
        val batteryUsage = dataProvider.getBatteryUsageFacts(appContext.packageManager)
        val batteryInfo = dataProvider.getBatteryInfo()
        // Only a SendFeedbackReference origin carries a reference; any other origin, or null,
        // leaves it null.
        return DeviceFacts(
            reference = (origin as? DeviceFactsOrigin.SendFeedbackReference)?.reference,
            imei = dataProvider.getImeiNumber(context),
            androidId = Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID),
            xperiaServicesId = xsIds.first,
            commercialName = Build.MODEL,
            imei2 = dataProvider.getSecondaryImeiNumber(context),
            fcmTokenId = dataProvider.getFcmToken(context),
            list = getFacts(context, origin, analysis, availableUpdate, xsIds.second),
            appCrashes = analysis.applicationCrashesDetailsList,
            appNoResponses = analysis.applicationNotRespondingDetailsList,
            systemCrashes = analysis.systemRestartsDetailsList,
            batteryFacts = BatteryFacts(
                MiscTa.getBatteryStatistics(),
                batteryInfo?.designedCapacity ?: 0,
                batteryInfo?.currentCapacity ?: 0,
                batteryInfo?.model,
                batteryUsage?.totalCapacity ?: 0L,
                batteryUsage?.totalDischarge ?: 0.0,
                batteryUsage?.idleDischarge ?: 0.0,
                batteryUsage?.screenDischarge ?: 0.0,
                batteryUsage?.lastChargeTimestamp ?: 0L,
                batteryUsage?.ambientDisplayDischarge ?: 0.0,
            ),
            appBatteryUsageFacts = batteryUsage?.appBatteryUsageFacts ?: emptyList(),
            installedAppFacts = installedApps,
            settingsFacts = getSettingsFacts(context),
            callDisconnects = analysis.callDisconnects,
        )
    }

    /**
     * Builds the device fact list in the order of the calls below, so a new fact lands where its
     * call is placed. Every value goes to addValueOrNull exactly as read, including null when its
     * source is missing.
     */
    private fun getFacts(
        context: Context,
        origin: DeviceFactsOrigin?,
        analysis: AnalysisResult,
        availableUpdate: AvailableUpdate,
        xperiaId: String?,
    ) = ArrayList<DeviceFact>().apply {
        val telephonyManager = appContext.getSystemService(TelephonyManager::class.java)
        // A missing TelephonyManager gives an empty string, so MCC and MNC below both become empty
        // strings.
        val simOperator = telephonyManager?.simOperator.orEmpty()
        addValueOrNull(ANDROID_VERSION, Build.VERSION.RELEASE)
        addValueOrNull(CUSTOMIZATION, SystemPropertiesProxy.get(appContext, "ro.semc.version.cust"))
        addValueOrNull(PHONE_MODEL, Build.MODEL)
        addValueOrNull(PHONE_SOFTWARE_VARIANT, InDeviceUtils.getPhoneSoftwareVariant(appContext))
        addValueOrNull(SOFTWARE_VERSION, Build.ID)
        addValueOrNull(AVAILABLE_SOFTWARE_VERSION, availableUpdate.version)
        // simOperator is MCC (3 digits) followed by MNC
        addValueOrNull(MCC, simOperator.take(3))
        // Everything after the first three characters, so two- and three-digit network codes both
        // work: "12345" gives MCC "123" and MNC "45", while "123456" gives "123" and "456".
        addValueOrNull(MNC, simOperator.drop(3))
        // Null when there is no TelephonyManager.
        addValueOrNull(SIM_STATE, telephonyManager?.simState)
        addValueOrNull(SUPPORT_VERSION, "8.5.4")
        addValueOrNull(XPERIA_ID, xperiaId)
        addValueOrNull(IDID, dataProvider.getIdid(context))
        addValueOrNull(HAS_GOOGLE_ACCOUNT, dataProvider.hasGoogleAccount())
        // Whether the device runs in safe mode right now, as opposed to the stored timestamp of
        // the last safe-mode boot on the next fact.
        addValueOrNull(IS_IN_SAFE_MODE, appContext.packageManager.isSafeMode)
        // Written by BootCompletedReceiver when the device booted in safe mode; absent gives null
        addValueOrNull(LAST_BOOT_IN_SAFE_MODE, sharedPrefs.getLong("PREFS_SAFEMODE_TIMESTAMP", -1L))
        addValueOrNull(MARKETING_SUPPORT_FLAG, InDeviceUtils.getDeferred(sharedPrefs, "KEY_PUSH_NOTIFICATION"))
        addValueOrNull(TAILORED_SUPPORT_FLAG, EulaUtils.hasAcceptedEula(appContext, sharedPrefs))

        // timerStats may be null, in which case all seven timer facts get a null value.
        val timerStats = analysis.timerStats
        addValueOrNull(TIMER_TIMESTAMP, timerStats?.timeStamp)
        addValueOrNull(TIMER_ELAPSED_REALTIME, timerStats?.elapsedRealtime)
        addValueOrNull(TIMER_UPTIME_SINCE_FLASH, timerStats?.uptimeSinceFlash)
        addValueOrNull(TIMER_SCREEN_ON_TIME_SINCE_FLASH, timerStats?.screenOnTimeSinceFlash)
        addValueOrNull(TIMER_UPTIME_SINCE_BOOT, timerStats?.uptimeSinceBoot)
        addValueOrNull(TIMER_SCREEN_ON_TIME_SINCE_BOOT, timerStats?.screenOnTimeSinceBoot)
        addValueOrNull(TIMER_ELAPSED_REALTIME_SINCE_FACTORY_RESET, timerStats?.elapsedRealtimeSinceReset)

        addValueOrNull(WIFI_AP_STATE, dataProvider.getWifiApState(context))

        val memoryInfo = ActivityManager.MemoryInfo()
        // If the ActivityManager is missing, memoryInfo keeps its zero defaults, so both RAM facts
        // come out as 0.
        appContext.getSystemService(ActivityManager::class.java)?.getMemoryInfo(memoryInfo)
        addValueOrNull(MEMORY_RAM_TOTAL, memoryInfo.totalMem)
        // Used RAM is total minus available: 8,000,000,000 total and 3,000,000,000 available give
        // 5,000,000,000 bytes.
        addValueOrNull(MEMORY_RAM_USED, memoryInfo.totalMem - memoryInfo.availMem)
        val dataDirectory = dataProvider.getDataDirectory()
        addValueOrNull(MEMORY_INTERNAL_DATA_TOTAL, dataDirectory.totalSpace)
        // Used space on the data partition in bytes: its total size minus its free space, as the
        // File reports them.
        addValueOrNull(MEMORY_INTERNAL_DATA_USED, dataDirectory.totalSpace - dataDirectory.freeSpace)
        // As the Settings storage view shows it: the rounded size of the whole internal storage
        val totalStorage = dataProvider.getTotalStorage(context)
        addValueOrNull(MEMORY_INTERNAL_DATA_UI_TOTAL, totalStorage)
        // Subtracts the data directory's free space from the rounded total of the whole storage,
        // so this used value also counts space outside the data partition. For example, a total of
        // 128,000,000,000 and 40,000,000,000 free give 88,000,000,000.
        addValueOrNull(MEMORY_INTERNAL_DATA_UI_USED, totalStorage - dataDirectory.freeSpace)
        val sdCard: File? = dataProvider.getRealSDCardDir(context)
        addValueOrNull(MEMORY_INTERNAL_SDCARD_TOTAL, sdCard?.totalSpace)
        // With no SD card, both SD facts get null instead of a size.
        addValueOrNull(MEMORY_INTERNAL_SDCARD_USED, sdCard?.let { it.totalSpace - it.freeSpace })

        addValueOrNull(DDR_RAM_VENDOR, analysis.ramDdrVendorName)
        addValueOrNull(DISPLAY_VENDOR, analysis.displayVendorName)
        // Without an AudioManager, the eight volume facts are left out of the list entirely,
        // unlike the sources above, which pass null.
        appContext.getSystemService(AudioManager::class.java)?.let { audio ->
            addValueOrNull(VOLUME_MUSIC, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
            addValueOrNull(VOLUME_VOICE_CALL, audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL))
            addValueOrNull(VOLUME_RING, audio.getStreamVolume(AudioManager.STREAM_RING))
            addValueOrNull(VOLUME_NOTIFICATION, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION))
            addValueOrNull(VOLUME_ALARM, audio.getStreamVolume(AudioManager.STREAM_ALARM))
            addValueOrNull(VOLUME_SYSTEM, audio.getStreamVolume(AudioManager.STREAM_SYSTEM))
            addValueOrNull(VOLUME_DTMF, audio.getStreamVolume(AudioManager.STREAM_DTMF))
            addValueOrNull(VOLUME_ACCESSIBILITY, audio.getStreamVolume(AudioManager.STREAM_ACCESSIBILITY))
        }
        addValueOrNull(LAST_FACTORY_RESET, analysis.factoryDataResetTimestamp)
        addValueOrNull(LAST_SYSTEM_UPDATE, analysis.systemUpdateTimestamp)
        addValueOrNull(ACTUAL_RUNNING_TIME, analysis.actualRuntime)

        addValueOrNull(SYSTEM_RESTARTS, analysis.totalSystemRestarts)
        addValueOrNull(SUB_SYSTEM_RESTARTS, analysis.totalSubSystemRestarts)
        // In seconds, like the actual running time
        addValueOrNull(TIME_SINCE_LAST_RESTART, TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime()))
        addValueOrNull(APPLICATION_CRASHES, analysis.totalApplicationCrashes)
        addValueOrNull(APPLICATION_NOT_RESPONDING, analysis.totalAnr)

        // Each channel fact is true only when app notifications are on and the channel exists with
        // an importance other than NONE.
        addValueOrNull(IS_PROMOTIONAL_CHANNEL_ENABLED, isChannelEnabled(NOTIFICATION_CHANNEL_ID_PROMOTION))
        addValueOrNull(IS_ALL_NOTIFICATION_ENABLED, InDeviceUtils.areNotificationsEnabled(appContext))
        addValueOrNull(IS_SUPPORT_AGENT_ENABLED, isChannelEnabled(NOTIFICATION_CHANNEL_SUPPORT_AGENT))
        addValueOrNull(IS_FCM_GENERIC_ENABLED, isChannelEnabled(NOTIFICATION_CHANNEL_FCM_GENERIC))
        addValueOrNull(IS_RESTART_REMAINDER_ENABLED, isRestartReminderNotificationChannelEnabled(appContext))

        // The origin's name, or null for a report with no origin. It is always the last fact in
        // the list.
        addValueOrNull(DEVICE_FACTS_TRIGGERED_FROM, origin?.name)
    }

    /**
     * Settings facts are keyed by the setting's own name.
     */
    private fun getSettingsFacts(context: Context) = ArrayList<DeviceFact>().apply {
        val resolver = appContext.contentResolver
        // A vendor setting: reading it may be refused where the platform hides it
        val sideTouch = runCatching { Settings.System.getString(resolver, SYSTEM_SETTING_SIDE_TOUCH) }.getOrNull()
        addValueOrNull(SYSTEM_SETTING_SIDE_TOUCH, sideTouch)
        addValueOrNull(COLOR_GAMUT_SETTING_KEY, SystemPropertiesProxy.get(appContext, COLOR_GAMUT_SETTING_KEY))
        addValueOrNull(IQI_SETTING_KEY, SystemPropertiesProxy.get(appContext, IQI_SETTING_KEY))
        addValueOrNull(GLOVE_MODE_SETTING_KEY, SystemPropertiesProxy.get(appContext, GLOVE_MODE_SETTING_KEY))
        // -1 is reported when the Global setting does not exist.
        addValueOrNull(SETTINGS_DND_MODE, Settings.Global.getInt(resolver, SETTINGS_DND_MODE, -1))
        addValueOrNull(AMBIENT_DISPLAY, dataProvider.getAmbientDisplaySetting(context))
        addValueOrNull(STAMINA_ACTIVE_STATE, dataProvider.getStaminaActiveState(context))
    }

    /**
     * A channel that was never created counts as disabled.
     */
    private fun isChannelEnabled(channelId: String): Boolean {
        val notificationManager = appContext.getSystemService(NotificationManager::class.java)
        val channel = notificationManager?.getNotificationChannel(channelId)
        // All three conditions must hold. For example, a channel with default importance still
        // reads false when the user has turned off all notifications for the app.
        return notificationManager?.areNotificationsEnabled() == true &&
            channel != null && channel.importance != NotificationManager.IMPORTANCE_NONE
    }

    /**
     * Keys for the two provider-backed settings facts; the other keys come from
     * DeviceFactsCollectorConstants.
     */
    private companion object {
        const val AMBIENT_DISPLAY = "ambient_display"
        const val STAMINA_ACTIVE_STATE = "stamina_active_state"
    }
}
