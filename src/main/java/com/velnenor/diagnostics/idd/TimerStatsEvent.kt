/*
 * Turns an IDD event named "TimerStats" into a TimerStatsEvent. createFrom rejects any other name,
 * has the parser decode the payload, then copies its six uptime and screen-on counters, plus the
 * event's own timestamp, into a TimerStats, which also gives the IddEvent base its timestamp.
 */
package com.velnenor.diagnostics.idd

import com.google.protobuf.InvalidProtocolBufferException
import com.sonyericsson.idd.protos.Common
import com.velnenor.diagnostics.event.TimerStats

data class TimerStatsEvent(val timerStats: TimerStats) : IddEvent(timerStats.timeStamp) {
    companion object {

        private const val IDD_EVENT_NAME = "TimerStats"

        @Throws(InvalidProtocolBufferException::class)
        fun createFrom(event: Common.Event, parser: IddEventPayloadParser): TimerStatsEvent? {
            if (event.name != IDD_EVENT_NAME) return null

            val itemJson = parser.parseTimerStatsEvent(event.payload)
            // A null parse result yields null, as a name mismatch does, while a malformed payload
            // throws InvalidProtocolBufferException.
            return itemJson?.run {
                val timerStats = TimerStats(
                        this.uptimeSinceFlash,
                        this.uptimeSinceBoot,
                        this.elapsedRealtime,
                        this.elapsedRealtimeSinceFactoryReset,
                        this.screenOnTimeSinceBoot,
                        this.screenOnTimeSinceFlash,
                        event.timestamp
                )
                TimerStatsEvent(timerStats)
            }
        }
    }
}
