/*
 * Builds and caches an AnalysisResult that summarizes app crashes, ANRs, system and subsystem
 * restarts, timer stats and device facts from the IddData returned by IddDataRepository. get()
 * defers the synchronized computation into a Single. The computation runs again only when no
 * result exists yet or more than 60 seconds by the injected Clock have passed since the last run.
 * getFactoryDataResetTimestamp and anrsAndCrashes only read the cached result, so they give null
 * or an empty map until get() has been subscribed at least once. Several values fall back to
 * MiscTa or device uptime when the IDD data lacks them.
 */
package com.velnenor.diagnostics.analysis

import android.content.Context
import android.content.pm.PackageManager
import android.os.SystemClock
import com.velnenor.diagnostics.event.ApplicationTimeEvent
import com.velnenor.diagnostics.event.TimerStats
import com.velnenor.diagnostics.idd.Clock
import com.velnenor.diagnostics.idd.IddData
import com.velnenor.diagnostics.idd.IddDataRepository
import com.velnenor.diagnostics.report.model.AppEvent
import com.velnenor.diagnostics.report.model.SystemCrashEvent
import com.velnenor.support.util.miscta.MiscTa
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AnalysisRepository @Inject constructor(
    private val context: Context,
    private val iddDataRepository: IddDataRepository,
    private val clock: Clock,
) {
    /**
     * Volatile so that the unsynchronized readers getFactoryDataResetTimestamp and anrsAndCrashes
     * see the result last written inside the synchronized getAnalysisResult.
     */
    @Volatile
    private var analysisResult: AnalysisResult? = null
    /**
     * Starts at 0, but that value never matters: a null analysisResult forces the first run
     * regardless of the timestamp.
     */
    @Volatile
    private var lastIddAnalyseTimestamp = 0L

    /**
     * Nothing runs until subscription, and then on the caller's chosen scheduler; each
     * subscription either reuses the cached result or recomputes it if it is stale.
     */
    fun get() = Single.fromCallable {
        getAnalysisResult()
    }

    /**
     * Only reads the cache and never triggers analysis.
     */
    fun getFactoryDataResetTimestamp(): Long? =
        analysisResult?.factoryDataResetTimestamp

    val anrsAndCrashes: Map<String, ApplicationTimeEvent>
        get() = analysisResult?.anrsAndCrashes ?: emptyMap()

    /**
     * Synchronized so that concurrent subscribers cannot fetch and analyze twice; a second caller
     * sees the fresh timestamp and reuses the result.
     */
    @Synchronized
    private fun getAnalysisResult(): AnalysisResult {
        if (shouldRunAnalysis()) {
            val iddData = iddDataRepository.get()

            // Recorded right after the fetch and before the derivations, so the 60-second window
            // is measured from fetch time.
            lastIddAnalyseTimestamp = clock.now()

            val appCrashesDetailsList = getAppCrashesDetailsList(context, iddData)
            val appAnrsDetailsList = getAnrsDetailsList(context, iddData)
            val anrsAndCrashes = getAnrsAndCrashes(iddData)
            val displayVendor = MiscTa.getDisplayVendor()
            val systemRestartsDetailsList = getSystemRestartsDetailsList(iddData)
            val subsystemRestartsDetailsList = getSubsystemRestartsDetailsList(iddData)
            // System restarts come first, then subsystem restarts; each helper yields at most one
            // aggregated entry, so this list holds zero to two elements.
            val systemCrashesDetailsList = systemRestartsDetailsList + subsystemRestartsDetailsList
            // Counts individual event times summed across all packages, not the number of
            // packages.
            val anrsTotal = getTotalCount(iddData?.anrs)
            val appCrashesTotal = getTotalCount(iddData?.appCrashes)
            val subSystemRestartsTotal = iddData?.subSystemRestartsList
                ?.let { iddData.subSystemRestartsList.size } ?: 0
            val systemRestartsTotal = iddData?.systemRestartsList?.size ?: 0
            val timerStatsEvent: TimerStats? = iddData?.timerStatsEvent
            val callDisconnectsList = iddData?.callDisconnects
            val factoryDataResetTimestamp = getFactoryDataResetTimestamp(iddData)
            val ramVendorName = getRamVendorName(iddData)
            val systemUpdateTimestamp = iddData?.systemUpdateTimestamp
            val actualRuntime = getActualRuntime(iddData)
            analysisResult = AnalysisResult(
                appCrashesDetailsList, appAnrsDetailsList, anrsAndCrashes,
                displayVendor, systemCrashesDetailsList, anrsTotal, appCrashesTotal,
                subSystemRestartsTotal, systemRestartsTotal, timerStatsEvent, callDisconnectsList,
                factoryDataResetTimestamp, systemUpdateTimestamp, ramVendorName, actualRuntime)
        }
        // This cannot fail: either the block above just assigned a result, or shouldRunAnalysis
        // returned false, which requires a non-null result.
        return checkNotNull(analysisResult)
    }

    private fun shouldRunAnalysis(): Boolean {
        val now = clock.now()
        // The comparison is strict. With the last run at 100000 and now at 160000, 160000-60000 is
        // not greater than 100000, so the cache is reused; at 160001 the analysis runs again.
        return (analysisResult == null) ||
            now - IDD_ANALYSE_TIME_SPAN_MS > lastIddAnalyseTimestamp
    }

    /**
     * Returns seconds. It falls back to SystemClock uptime since boot when there is no IDD data or
     * no timer stats.
     */
    private fun getActualRuntime(iddData: IddData?): Long {
        val now = SystemClock.uptimeMillis()
        iddData ?: return TimeUnit.MILLISECONDS.toSeconds(now)

        val timerStatsEvent = iddData.timerStatsEvent
            ?: return TimeUnit.MILLISECONDS.toSeconds(now)

        // Prefer the recorded uptime since flash, extended by the time elapsed since it was sampled
        val uptimeSinceFlash = timerStatsEvent.uptimeSinceFlash
        // Example: uptimeSinceFlash 3600000, sampled at timeStamp 1000000, clock now 1060000 gives
        // 3660000 ms, which is returned as 3660 s. A non-positive uptimeSinceFlash uses boot
        // uptime instead.
        val uptimeMillis = if (uptimeSinceFlash > 0L) {
            uptimeSinceFlash + (clock.now() - timerStatsEvent.timeStamp)
        } else {
            now
        }
        return TimeUnit.MILLISECONDS.toSeconds(uptimeMillis)
    }

    /**
     * deviceInfoProbeExists decides between the IDD value and MiscTa; missing IDD data yields null
     * without consulting MiscTa.
     */
    private fun getRamVendorName(iddData: IddData?): String? {
        iddData ?: return null
        return if (iddData.deviceInfoProbeExists) {
            iddData.ramVendorName
        } else {
            MiscTa.getRamVendor()
        }
    }

    /**
     * Same selection rule as getRamVendorName, applied to the factory reset time.
     */
    private fun getFactoryDataResetTimestamp(iddData: IddData?): Long? {
        iddData ?: return null
        return if (iddData.deviceInfoProbeExists) {
            iddData.factoryDataResetTimestamp
        } else {
            MiscTa.getFactoryResetTime()
        }
    }

    private fun getAppCrashesDetailsList(context: Context, iddData: IddData?): List<AppEvent> {
        iddData ?: return emptyList()
        return getAppEventFacts(context, iddData.appCrashes) ?: emptyList()
    }

    private fun getAnrsDetailsList(context: Context, iddData: IddData?): List<AppEvent> {
        iddData ?: return emptyList()
        return getAppEventFacts(context, iddData.anrs) ?: emptyList()
    }

    /**
     * Merges per package key: crash entries are copied in first, then each ANR's event and crash
     * times are appended onto a matching crash entry, so a package with both gets one combined
     * entry.
     */
    private fun getAnrsAndCrashes(iddData: IddData?): Map<String, ApplicationTimeEvent> {
        iddData ?: return emptyMap()
        val result: MutableMap<String, ApplicationTimeEvent> = HashMap()

        iddData.appCrashes.forEach { (key, value) ->
            result[key] = value.copy()
        }

        iddData.anrs.forEach { (key, value) ->
            var anrEvent = result[key]

            if (anrEvent != null) {
                val definedEventTimeList = value.eventTimeList
                val definedCrashTimeList = value.crashTimeList

                val builder = anrEvent.buildUpon()
                definedEventTimeList.forEach {
                    builder.addEventTime(it)
                }
                definedCrashTimeList.forEach {
                    builder.addCrashTime(it)
                }

                // If the builder yields null, the ANR entry alone replaces the crash entry, and
                // that package's crash times are lost.
                anrEvent = builder.build() ?: value.copy()
            } else {
                anrEvent = value.copy()
            }

            result[key] = anrEvent
        }

        return result
    }

    /**
     * All subsystem restarts collapse into one SystemCrashEvent flagged true, carrying only the
     * first restart's process name; both timestamp lists keep restart order and stay
     * index-aligned.
     */
    private fun getSubsystemRestartsDetailsList(iddData: IddData?): List<SystemCrashEvent> {
        val appCrashEventList = mutableListOf<SystemCrashEvent>()
        iddData ?: return appCrashEventList

        val timestampList = iddData.subSystemRestartsList.map { event -> event.timestamp }
        val crashTimestampList = iddData.subSystemRestartsList.map { event -> event.crashTimestamp }
        val crashEventProcessName =
            iddData.subSystemRestartsList.map { event -> event.crashProcessName }.firstOrNull()
        // Both lists are mapped from the same source list, so they are either both empty (no
        // event) or both filled.
        if (timestampList.isNotEmpty() && crashTimestampList.isNotEmpty()) {
            val appCrashEvent = SystemCrashEvent(
                timestampList,
                true,
                crashEventProcessName,
                crashTimestampList
            )
            appCrashEventList.add(appCrashEvent)
        }

        return appCrashEventList
    }

    /**
     * Same aggregation as the subsystem case, but the event is flagged false and carries no
     * process name.
     */
    private fun getSystemRestartsDetailsList(iddData: IddData?): List<SystemCrashEvent> {
        val appCrashEventList = mutableListOf<SystemCrashEvent>()
        iddData ?: return appCrashEventList

        val timestampList = iddData.systemRestartsList.map { event -> event.timestamp }
        val crashTimestampList = iddData.systemRestartsList.map { event -> event.crashTimestamp }

        if (timestampList.isNotEmpty() && crashTimestampList.isNotEmpty()) {
            val appCrashEvent = SystemCrashEvent(
                timestampList,
                false,
                null,
                crashTimestampList
            )
            appCrashEventList.add(appCrashEvent)
        }

        return appCrashEventList
    }

    /**
     * Produces one AppEvent per package key in the map's iteration order, each with its localized
     * label; a null or empty map gives an empty list.
     */
    private fun getAppEventFacts(
        context: Context,
        events: Map<String, ApplicationTimeEvent>?
    ): List<AppEvent> {
        val eventFactList = ArrayList<AppEvent>()

        events?.also {
            if (events.isNotEmpty()) {
                events.forEach { (packageName, event) ->
                    val appCrashEvent = AppEvent(packageName,
                        event.crashTimeList,
                        event.eventTimeList,
                        getLocalizedAppName(context, packageName)
                    )
                    eventFactList.add(appCrashEvent)
                }
            }
        }

        return eventFactList
    }

    /**
     * Looks up the label through PackageManager; a package that is not installed raises
     * NameNotFoundException, and the package name itself is then used as the label.
     */
    private fun getLocalizedAppName(context: Context, packageName: String): String {
        return try {
            val pm = context.packageManager
            val ai = pm.getPackageInfo(packageName, 0).applicationInfo
            ai!!.loadLabel(pm).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            packageName
        }
    }

    companion object {
        private const val IDD_ANALYSE_TIME_SPAN_MS = 60 * 1000L // 60sec
    }

    /**
     * Example: package a with 3 event times and package b with 2 give 5; a null map gives 0.
     */
    private fun getTotalCount(events: Map<String, ApplicationTimeEvent>?): Int {
        var total = 0
        events ?: return total

        events.forEach {
            total += it.value.eventTimeList.size
        }
        return total
    }
}
