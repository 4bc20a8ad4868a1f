package com.velnenor.diagnostics.idd

import com.google.protobuf.InvalidProtocolBufferException
import com.sonyericsson.idd.probe.android.crashmonitor.Crash
import com.sonyericsson.idd.protos.Common

/**
 * Constructs a CrashInfoEvent from the idd file given in parameter
 * @constructor create a new CrashInfoEvent based on an idd file
 * @param eventTimestamp - Long - the timestamp of the idd file
 * @param crashTimestamp - Long - the timestamp of the crash event, optional as if not available
 * then the idd file will be taken
 */
data class CrashInfoEvent(private val eventTimestamp: Long,
                          val crashTimestamp: Long = eventTimestamp,
                          val crashProcessName: String? = null,
                          val crashSource: Crash.CrashSource? = null) : IddEvent(eventTimestamp) {
    companion object {
        private const val IDD_EVENT_NAME = "CrashInfoCompact"

        @Throws(InvalidProtocolBufferException::class)
        fun createFrom(event: Common.Event, parser: IddEventPayloadParser): CrashInfoEvent? {
            // Any other event name yields null without touching the payload.
            if (event.name == IDD_EVENT_NAME) {
                // A null parse result also yields null. Invalid payload bytes propagate
                // InvalidProtocolBufferException, as declared above.
                val crashInfoCompact = parser.parseCrashInfoEvent(event.payload)
                if (crashInfoCompact != null) {
                    // Uses the crash's own timestamp when present, otherwise the IDD event time,
                    // so the two timestamps are then equal.
                    val eventTimestampCompactOrIdd = if (crashInfoCompact.hasTimestamp()) crashInfoCompact.timestamp else event.timestamp
                    // The has-checks keep unset optional fields as null rather than protobuf
                    // default values.
                    val processName = if (crashInfoCompact.hasProcessName()) crashInfoCompact.processName else null
                    val source = if (crashInfoCompact.hasSource()) crashInfoCompact.source else null
                    return CrashInfoEvent(event.timestamp, eventTimestampCompactOrIdd, processName, source)
                }
            }
            return null
        }
    }
}
