/*
 * Bundles the output of a diagnostics analysis into one value: event lists, a string-keyed event
 * map, count totals, and nullable vendor names, timer statistics, call disconnects and timestamps.
 */
package com.velnenor.diagnostics.analysis

import com.velnenor.diagnostics.event.ApplicationTimeEvent
import com.velnenor.diagnostics.event.TimerStats
import com.velnenor.diagnostics.report.model.AppEvent
import com.velnenor.diagnostics.report.model.CallDisconnect
import com.velnenor.diagnostics.report.model.SystemCrashEvent

/**
 * As a data class it gets value equality, copy and componentN from these properties; the Int
 * totals are stored on their own, so nothing here keeps them equal to the sizes of the matching
 * lists.
 */
data class AnalysisResult(
    val applicationCrashesDetailsList: List<AppEvent>,
    val applicationNotRespondingDetailsList: List<AppEvent>,
    val anrsAndCrashes: Map<String, ApplicationTimeEvent>,
    val displayVendorName: String?,
    val systemRestartsDetailsList: List<SystemCrashEvent>,
    val totalAnr: Int,
    val totalApplicationCrashes: Int,
    val totalSubSystemRestarts: Int,
    val totalSystemRestarts: Int,
    val timerStats: TimerStats?,
    val callDisconnects: List<CallDisconnect>?,
    val factoryDataResetTimestamp: Long?,
    val systemUpdateTimestamp: Long?,
    val ramDdrVendorName: String?,
    val actualRuntime: Long
)
