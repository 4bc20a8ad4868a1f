/*
 * Turns event payloads into typed protobuf messages, one method per event kind, so the event
 * factories can be given another parser in place of the default. The default delegates each method
 * to the generated parseFrom, which throws on malformed bytes rather than returning null. The
 * shutdown and boot-complete methods take byte arrays and declare nullable results, which
 * PowerEvent reads as "not this event".
 */
package com.velnenor.diagnostics.idd

import com.google.protobuf.ByteString
import com.sonyericsson.idd.probe.android.crashmonitor.Crash.CrashInfoCompact
import com.sonyericsson.idd.probe.android.devicemonitor.powerstat.Powerstat.BootComplete
import com.sonyericsson.idd.probe.android.devicemonitor.powerstat.Powerstat.ShutDown
import com.sonyericsson.idd.probe.android.idd.system_logging.IddSystemLogging.LogMessage
import com.sonyericsson.idd.probe.android.system.System.DeviceInfo
import com.sonyericsson.idd.probe.android.system.System.TimerStats

interface IddEventPayloadParser {

    fun parseCrashInfoEvent(payload: ByteString): CrashInfoCompact
    fun parseLogMessage(payload: ByteString): LogMessage
    fun parseDeviceInfoEvent(payload: ByteString): DeviceInfo
    fun parseTimerStatsEvent(payload: ByteString): TimerStats
    fun parseShutDownEvent(payload: ByteArray): ShutDown?
    fun parseBootCompleteEvent(payload: ByteArray): BootComplete?

    companion object {
        fun defaultInstance(): IddEventPayloadParser {
            // A new stateless object is built on each call, so separate instances behave the same.
            return object : IddEventPayloadParser {

                override fun parseCrashInfoEvent(payload: ByteString): CrashInfoCompact = CrashInfoCompact.parseFrom(payload)
                override fun parseLogMessage(payload: ByteString): LogMessage = LogMessage.parseFrom(payload)
                override fun parseDeviceInfoEvent(payload: ByteString): DeviceInfo = DeviceInfo.parseFrom(payload)
                override fun parseTimerStatsEvent(payload: ByteString): TimerStats = TimerStats.parseFrom(payload)
                override fun parseShutDownEvent(payload: ByteArray): ShutDown? = ShutDown.parseFrom(payload)
                override fun parseBootCompleteEvent(payload: ByteArray): BootComplete? = BootComplete.parseFrom(payload)
            }
        }
    }
}
