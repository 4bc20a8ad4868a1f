/*
 * Builds the reactive streams behind the device overview entries: software, storage, battery, app
 * issues, device info, optimization and a restart reminder. Most of them poll with an
 * Observable.interval that ticks at once and then every 5 or 60 seconds, and each tick maps fresh
 * readings onto a copy of a default item. The battery stream is pushed instead, through a
 * PublishSubject fed by a broadcast receiver that is registered on subscribe and unregistered when
 * the stream ends. Each public method hands the constructor's dependencies to a private overload
 * of the same name, so any per-stream state is created when that method is called.
 */
package com.velnenor.support.datamodel

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.BatteryManager
import android.os.Environment
import android.os.SystemClock
import android.text.format.Formatter

import com.velnenor.diagnostics.analysis.AnalysisRepository
import com.velnenor.diagnostics.availableupdateinfo.AvailableUpdateInfoRepository
import com.velnenor.diagnostics.utilities.Utilities
import com.velnenor.support.R
import com.velnenor.support.fragment.optimization.OptimizationRepository
import com.velnenor.support.util.AppIssuesRepository
import com.velnenor.support.util.DeviceInfoFetcher
import com.velnenor.support.util.EulaUtils
import com.velnenor.support.util.InDeviceUtils
import com.velnenor.support.util.appconfig.AppConfigRepository
import com.velnenor.support.util.appconfig.RestartReminderConfig

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.runBlocking

/**
 * Gives access to all data required to display entries in the device overview.
 */
@SuppressLint("CheckResult")
class DeviceOverviewRepository(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val appConfigRepository: AppConfigRepository,
    private val analysisRepository: AnalysisRepository,
    private val availableUpdateInfoRepository: AvailableUpdateInfoRepository,
    private val appIssuesRepository: AppIssuesRepository,
    val optimizationRepository: OptimizationRepository,
) {
    /**
     * Refreshes the software version every minute. When there is some update available,
     * the subtitle says so, otherwise the current software version is shown.
     */
    fun getSoftware(): Observable<DeviceOverviewCategoryItem> {
        // Resolves to the private overload by its parameter list, so this is not a recursive call.
        return getSoftware(context, sharedPreferences, availableUpdateInfoRepository)
    }

    /**
     * Refreshes the storage every 5 seconds (only while being observed).
     */
    fun getStorage(): Observable<DeviceOverviewCategoryItem> {
        return getStorage(context)
    }

    /**
     * Refreshes the battery whenever the system triggers this.
     */
    fun getBattery(): Observable<DeviceOverviewCategoryItem> {
        return getBattery(context)
    }

    /**
     * Refreshes the app issues every minute.
     */
    fun getAppIssues(): Observable<DeviceOverviewCategoryItem> {
        return getAppIssues(context, analysisRepository, appIssuesRepository)
    }

    /**
     * Emits the device info items.
     */
    fun getDeviceInfo(): Single<List<DeviceOverviewInfoItem>> {
        // RxJava's single(default) emits the default empty list if the fetcher completes with no
        // item, and fails if it emits more than one. Items that are not DeviceInfoDataItem are
        // dropped, as is any item for which fromDeviceInfo returns null.
        return DeviceInfoFetcher.getDeviceInfo(context).single(emptyList()).map { data ->
            data.filterIsInstance<DeviceInfoDataItem>()
                .mapNotNull { deviceInfoDataItem ->
                    DeviceOverviewInfoItem.fromDeviceInfo(deviceInfoDataItem)
                }.sortedBy {
                    // The final order follows the natural ordering of type, not the fetch order.
                    it.type
                }
        }
    }

    /**
     * Refreshes the optimization every minute.
     */
    fun getOptimization(): Observable<DeviceOverviewActionItem> {
        return Observable.interval(NO_DELAY, LONG_INTERVAL, TimeUnit.SECONDS)
            .map {
                // map cannot suspend, so runBlocking holds the interval's thread until the
                // progress lookup returns.
                runBlocking {
                    // Progress comes in as a fraction and becomes an integer percent, so 0.42f is
                    // stored as 42.
                    val progress = optimizationRepository.getOptimizationProgress().toPercent()
                    DeviceOverviewActionItem.OPTIMIZATION_DEFAULT.copy(progress = progress)
                }
            }
    }

    /**
     * Emits the restart reminder once the configured number of days since boot has passed.
     */
    fun getRestartReminder(): Single<DeviceOverviewActionItem> {
        // The config is read once, when this method is called, so later config changes do not
        // affect the returned Single.
        return getRestartReminder(appConfigRepository.getAppConfig().restartReminderConfig)
    }

    private fun getSoftware(
        context: Context,
        sharedPreferences: SharedPreferences,
        availableUpdateInfoRepository: AvailableUpdateInfoRepository,
    ): Observable<DeviceOverviewCategoryItem> {
        val default = DeviceOverviewCategoryItem.SOFTWARE_DEFAULT
        // This value is read once per getSoftware call and stays fixed for the life of that
        // stream, even across ticks.
        val currentCookieNameAndCode = InDeviceUtils.getCurrentCookieNameAndCode()
        return Observable.interval(NO_DELAY, LONG_INTERVAL, TimeUnit.SECONDS)
            .switchMap {
                availableUpdateInfoRepository.get()
                    .map { availableUpdate ->
                        if (EulaUtils.hasAcceptedEula(context, sharedPreferences)) {
                            // Status 0 replaces the body with the update-available text. Status 1
                            // keeps the version text but sets progressDividend to Long.MAX_VALUE.
                            // Any other status shows only the version.
                            when (availableUpdate.status) {
                                0 -> {
                                    default.copy(
                                        body = context.getString(R.string.update_available),
                                    )
                                }
                                1 -> {
                                    default.copy(
                                        body = currentCookieNameAndCode,
                                        progressDividend = Long.MAX_VALUE,
                                    )
                                }
                                else -> {
                                    default.copy(
                                        body = currentCookieNameAndCode,
                                    )
                                }
                            }
                        } else {
                            default.copy(
                                body = currentCookieNameAndCode,
                            )
                        }
                    }.toObservable()
            }
    }

    private fun getStorage(
        context: Context,
    ): Observable<DeviceOverviewCategoryItem> {
        val default = DeviceOverviewCategoryItem.STORAGE_DEFAULT
        // The interval runs only while subscribed, so storage is sampled only while someone
        // observes.
        return Observable.interval(
            NO_DELAY,
            SHORT_INTERVAL,
            TimeUnit.SECONDS,
        )
            .map {
                val dataDirectory = Environment.getDataDirectory()
                // Total capacity comes from Utilities, while free space is the usable space of the
                // data directory, which is a separate source.
                val internalCapacity = Utilities.getTotalStorage(context)
                val availableInternal = dataDirectory.usableSpace
                val externalCapacity: Long
                val availableExternal: Long
                val realSDCardDir = Utilities.getRealSDCardDir(context)
                if (realSDCardDir != null) {
                    externalCapacity = realSDCardDir.totalSpace
                    availableExternal = realSDCardDir.usableSpace
                } else {
                    // With no SD card, only internal storage counts. For example, 64 GB internal
                    // plus 32 GB card gives a progressDivisor of 96 GB.
                    externalCapacity = 0
                    availableExternal = 0
                }
                // With 96 GB capacity and 20 GB available, the item reads 20 GB of 96 GB, so the
                // progress shows free space, not used space.
                val capacity = internalCapacity + externalCapacity
                val available = availableInternal + availableExternal
                val subtitle = context.getString(
                    R.string.dash_board_storage_available_subtitle,
                    Formatter.formatShortFileSize(context, available),
                )
                default.copy(
                    body = subtitle,
                    progressDividend = available,
                    progressDivisor = capacity,
                )
            }
    }

    private fun getBattery(
        context: Context,
    ): Observable<DeviceOverviewCategoryItem> {
        // A PublishSubject keeps no last value, so a subscriber sees only broadcasts delivered
        // after it subscribes.
        val batterySubject = PublishSubject.create<DeviceOverviewCategoryItem>()
        val batteryReceiver: BroadcastReceiver = createBatteryReceiver(batterySubject)

        return batterySubject
            .doOnSubscribe {
                // Registering inside doOnSubscribe ties delivery to a subscriber.
                // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current state right
                // after registration, and that state reaches the subject once a subscriber exists.
                context.registerReceiver(batteryReceiver, BATTERY_INTENT_FILTER)
            }
            .doFinally {
                // doFinally runs on completion, on error or on disposal, so the receiver is
                // released whenever the stream ends.
                context.unregisterReceiver(batteryReceiver)
            }
    }

    private fun createBatteryReceiver(batterySubject: PublishSubject<DeviceOverviewCategoryItem>): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The platform declares both parameters nullable. Without either one there is
                // nothing to read, so no item is emitted.
                if (context == null || intent == null) {
                    return
                }
                val default = DeviceOverviewCategoryItem.BATTERY_DEFAULT
                // A missing extra reads as level 0. The level is used as-is against a fixed
                // progressDivisor of 100.
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0).toLong()
                // EXTRA_PLUGGED is 0 when the device runs on battery. Any other plugged value
                // selects the charging icon and text.
                val (icon, subtitle) = if (intent.getIntExtra(
                        BatteryManager.EXTRA_PLUGGED,
                        0,
                    ) == ON_BATTERY
                ) {
                    R.drawable.ic_battery_std_24dp to
                            context.getString(
                                R.string.battery_percent,
                                level,
                            )
                } else {
                    R.drawable.ic_battery_charging_full_24dp to
                            context.getString(
                                R.string.battery_percent_charging,
                                level,
                            )
                }
                batterySubject.onNext(
                    default.copy(
                        image = icon,
                        body = subtitle,
                        progressDividend = level,
                        progressDivisor = 100,
                    ),
                )
            }
        }
    }

    @SuppressLint("DefaultLocale")
    private fun getAppIssues(
        context: Context,
        analysisRepository: AnalysisRepository,
        appIssuesRepository: AppIssuesRepository,
    ): Observable<DeviceOverviewCategoryItem> {
        val default = DeviceOverviewCategoryItem.APP_ISSUES_DEFAULT
        return Observable.interval(NO_DELAY, LONG_INTERVAL, TimeUnit.SECONDS)
            .switchMap {
                // The analysis result is not read here. Its emission only triggers a recount of
                // apps and issues from other sources.
                analysisRepository.get().map {
                    val availableApps =
                        InDeviceUtils.getLaunchableApplications(context.packageManager).size.toLong()
                    val totalIssues = appIssuesRepository.getAppIssues().size.toLong()
                    val subtitle = context.getString(
                        R.string.device_info_subtitle_application_problems,
                        availableApps,
                        totalIssues,
                    )
                    // With 40 launchable apps and 3 issues, the progress is 37 of 40, so it counts
                    // apps without issues.
                    default.copy(
                        body = subtitle,
                        progressDividend = availableApps - totalIssues,
                        progressDivisor = availableApps,
                    )
                }.toObservable()
            }
    }

    private fun getRestartReminder(config: RestartReminderConfig): Single<DeviceOverviewActionItem> {
        // elapsedRealtime is the time since boot. With daysToWait 7 and 2 days of uptime, the
        // timer waits 5 days. Once uptime passes the configured days the delay is negative, and
        // the timer fires at once.
        val timeDiff = if (config.enabled) {
            TimeUnit.DAYS.toMillis(config.daysToWait.toLong()) - SystemClock.elapsedRealtime()
        } else {
            // A disabled reminder waits Long.MAX_VALUE milliseconds, which in practice means it
            // never emits.
            Long.MAX_VALUE
        }

        return Single.timer(timeDiff, TimeUnit.MILLISECONDS)
            .map { DeviceOverviewActionItem.RESTART_DEFAULT }
    }

    companion object {
        /**
         * Intervals are in seconds, matching the TimeUnit.SECONDS passed to Observable.interval.
         */
        private const val LONG_INTERVAL = 60L
        private const val SHORT_INTERVAL = 5L
        private const val NO_DELAY = 0L

        /**
         * This is the EXTRA_PLUGGED value that means no power source is connected.
         */
        private const val ON_BATTERY = 0
        private val BATTERY_INTENT_FILTER = IntentFilter(Intent.ACTION_BATTERY_CHANGED)

        private const val DECIMAL_TO_PERCENT_FACTOR = 100
        /**
         * toInt truncates rather than rounds, so 0.999f becomes 99 and only 1.0f gives 100.
         */
        fun Float.toPercent() = (this * DECIMAL_TO_PERCENT_FACTOR).toInt()
    }
}
