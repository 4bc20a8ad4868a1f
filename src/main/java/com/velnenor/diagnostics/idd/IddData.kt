/*
 * Bundles diagnostics drawn from IDD events into one read-only data class with value equality:
 * system and subsystem restarts as CrashInfoEvent lists, ANRs and app crashes as String-keyed
 * maps, nullable reset, update, RAM vendor and timer-stats values, probe-existence flags, and call
 * disconnects.
 */
package com.velnenor.diagnostics.idd

import com.velnenor.diagnostics.event.ApplicationTimeEvent
import com.velnenor.diagnostics.event.TimerStats
import com.velnenor.diagnostics.report.model.CallDisconnect

data class IddData(val systemRestartsList: List<CrashInfoEvent>,
                   val subSystemRestartsList: List<CrashInfoEvent>,
                   val anrs: Map<String, ApplicationTimeEvent>,
                   val appCrashes: Map<String, ApplicationTimeEvent>,
                   val factoryDataResetTimestamp: Long?,
                   val systemUpdateTimestamp: Long?,
                   val ramVendorName: String?,
                   val timerStatsEvent: TimerStats?,
                   val deviceInfoProbeExists: Boolean,
                   val timerStatsProbeExists: Boolean,
                   val callDisconnects: List<CallDisconnect>)
