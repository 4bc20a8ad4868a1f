/*
 * Builds per-app battery usage from "dumpsys batterystats" output, read through
 * BatteryStatsExtractor. getBatteryUsageInfo does this asynchronously inside a Single.
 * getBatteryUsageFacts does it synchronously for report facts. Both call createBatteryUsageList to
 * filter launchable apps and compute each app's share of battery capacity. The file-level tryBlock
 * logs each missing statistic and returns null in its place.
 */
package com.velnenor.support.util.battery

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import com.velnenor.diagnostics.report.model.AppBatteryUsageFact
import com.velnenor.diagnostics.report.model.BatteryUsageFacts
import com.velnenor.support.fragment.AppBatteryUsage
import com.velnenor.support.util.InDeviceLog
import com.velnenor.support.util.InDeviceUtils
import com.velnenor.support.util.shell.runShellCommand
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import kotlin.math.roundToInt

/**
 * Two minutes; an app is listed only if its foreground or background time exceeds this.
 */
private const val USAGE_THRESHOLD_IN_MILLISECONDS = 120_000L

/**
 * If capacity or the last-charge timestamp is missing, the AttributeNotFoundException thrown
 * inside Single.create is delivered by RxJava as onError.
 */
fun getBatteryUsageInfo(
    packageManager: PackageManager
): Single<BatteryUsageInfo> = Single.create { emitter ->
    val dumpsysOutput = runShellCommand(DUMPSYS_BATTERY_STATS)
    val statsExtractor = BatteryStatsExtractor(dumpsysOutput)

    val capacity = statsExtractor.getTotalCapacity()
    val lastCharged = statsExtractor.getLastChargedTimestamp()

    // A null result means the subscriber disposed mid-loop, so nothing is emitted.
    val result = createBatteryUsageList(
            packageManager,
            statsExtractor,
            capacity,
            emitter
    ) ?: return@create

    val timeSinceLastCharge = System.currentTimeMillis() - lastCharged

    // Largest share of capacity first.
    val sortedList = result.sortedByDescending { it.normalizedPercent }
    emitter.onSuccess(BatteryUsageInfo(
            timeSinceLastCharge = timeSinceLastCharge,
            appBatteryUsageList = sortedList
        )
    )
}

/**
 * The checkin format produces the comma-separated lines that BatteryStatsExtractor matches by
 * prefix.
 */
private const val DUMPSYS_BATTERY_STATS = "dumpsys batterystats --charged --checkin"

/**
 * Returns null when capacity, last-charge time or total discharge is missing. Idle, screen and
 * ambient-display discharge default to 0.0. The null emitter means the app loop is never cut
 * short.
 */
fun getBatteryUsageFacts(
    packageManager: PackageManager
): BatteryUsageFacts? {
    val dumpsysOutput = runShellCommand(DUMPSYS_BATTERY_STATS)
    val statsExtractor = BatteryStatsExtractor(dumpsysOutput)

    val capacity = tryBlock { statsExtractor.getTotalCapacity() }
    val lastCharged = tryBlock { statsExtractor.getLastChargedTimestamp() }
    val totalDischarge = tryBlock { statsExtractor.getTotalDischarge() }
    if (capacity == null || lastCharged == null || totalDischarge == null) {
        return null
    }
    val idleDischarge = tryBlock { statsExtractor.getIdleDischarge() } ?: 0.0
    val screenDischarge = tryBlock { statsExtractor.getScreenDischarge() } ?: 0.0
    val ambientDischarge = tryBlock { statsExtractor.getAmbientDisplayDischarge() } ?: 0.0

    val batteryUsageInfo = createBatteryUsageList(
        packageManager,
        statsExtractor,
        capacity,
        null
    )
    val usage = batteryUsageInfo?.map {
        // normalizedPercent is a fraction, so 0.05 becomes 5 here.
        val percent = (it.normalizedPercent * 100).roundToInt()
        AppBatteryUsageFact(it.title.toString(), it.packageName, percent, it.foreground, it.background, it.isSystemApp)
    } ?: emptyList()

    return BatteryUsageFacts(
            totalCapacity = capacity,
            totalDischarge = totalDischarge,
            idleDischarge = idleDischarge,
            screenDischarge = screenDischarge,
            ambientDisplayDischarge = ambientDischarge,
            lastChargeTimestamp = lastCharged,
            usage
    )
}

/**
 * Returns a list of [AppBatteryUsage] for all the launchable apps.
 * @param packageManager Instances of [PackageManager]
 * @param statsExtractor Instances of [BatteryStatsExtractor]
 * @param capacity Battery capacity of the device
 * @param emitter Instance of [SingleEmitter] if dispatch is needed (async)
 * @return [List]<[AppBatteryUsage]>, or null if the emitter was disposed.
 */
private fun createBatteryUsageList(
    packageManager: PackageManager,
    statsExtractor: BatteryStatsExtractor,
    capacity: Long,
    emitter: SingleEmitter<BatteryUsageInfo>? = null
): List<AppBatteryUsage>? {
    // Only apps the device can launch are considered, reduced to their ApplicationInfo.
    val inputLaunchableApps =
        InDeviceUtils.getLaunchableApplications(packageManager).map { it.activityInfo.applicationInfo }
    val resultList = ArrayList<AppBatteryUsage>()

    for (app in inputLaunchableApps) {
        // Disposal is checked before each app, so a cancelled subscription stops the shell-data
        // scan early.
        if (emitter != null && emitter.isDisposed) {
            return null
        }
        // Apps without a loadable icon, a label or a discharge line are skipped. Missing
        // foreground or background time counts as 0.
        val icon: Drawable = packageManager.getDrawable(app.packageName, app.icon, app) ?: continue
        val title: CharSequence = packageManager.getText(app.packageName, app.labelRes, app) ?: continue
        val usage = tryBlock(title) { statsExtractor.getAppDischarge(app.uid) } ?: continue
        val foregroundUsage = tryBlock(title) { statsExtractor.getAppForegroundUsage(app.uid) } ?: 0L
        val backgroundUsage = tryBlock(title) { statsExtractor.getAppBackgroundUsage(app.uid) } ?: 0L
        // The share is rounded to a whole percent and stored as a fraction. For example, 150 /
        // 3000 * 100 = 5.0 gives 0.05. With 10 / 3000 the share is about 0.33, which rounds to 0
        // and so drops the app at the next check.
        val normalizedPercent = ((usage / capacity * 100).roundToInt()) / 100.0
        if (normalizedPercent > 0 &&
            (foregroundUsage.isAboveThreshold() || backgroundUsage.isAboveThreshold())) {
            val isSystemApp = (app.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
            resultList.add(
                AppBatteryUsage(
                    icon,
                    title,
                    app.packageName,
                    normalizedPercent,
                    foregroundUsage,
                    backgroundUsage,
                    isSystemApp
                )
            )
        }
    }

    return resultList
}

/**
 * Catches only AttributeNotFoundException, logging the attribute name and the app title when
 * given; any other exception propagates.
 */
private inline fun <T> tryBlock(title: CharSequence? = null, block: () -> T?): T? {
    return try {
        block()
    } catch (ae: AttributeNotFoundException) {
        val message = ae.attribute.name + " attribute not found"
        InDeviceLog.d(if (title != null) "$message for $title" else message)
        null
    }
}

private fun Long.isAboveThreshold(): Boolean = this > USAGE_THRESHOLD_IN_MILLISECONDS
