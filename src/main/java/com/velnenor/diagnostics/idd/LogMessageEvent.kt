/*
 * Sorts "LogMessage" events into crash, ANR or call-disconnect subtypes and returns null for
 * anything else, so IddEvent.createFrom can move on to the next factory. Each subtype is a data
 * class, so two events are equal when their timestamp and log message match.
 */
package com.velnenor.diagnostics.idd

import com.sonyericsson.idd.probe.android.idd.system_logging.IddSystemLogging.Log
import com.sonyericsson.idd.probe.android.idd.system_logging.IddSystemLogging.LogMessage
import com.sonyericsson.idd.protos.Common

sealed class LogMessageEvent(private val eventTimestamp: Long, val logMessage: LogMessage) : IddEvent(eventTimestamp) {


    companion object {
        private const val IDD_EVENT_NAME = "LogMessage"
        private const val TAG_TYPE_CRASH = "am_crash"
        private const val TAG_TYPE_ANR = "am_anr"

        fun createFrom(event: Common.Event, parser: IddEventPayloadParser): LogMessageEvent? = when (event.name) {
            // If the parsed message has no log field set, takeIf yields null and no event is
            // created.
            IDD_EVENT_NAME -> parser.parseLogMessage(event.payload)?.takeIf(LogMessage::hasLog)?.let { logMessage ->
                createEvent(logMessage, event.timestamp)
            }
            else -> null
        }

        /**
         * An EVENTS log needs an exact tag match: tag "am_crash" gives a crash event, "am_anr" an
         * ANR event, and any other tag or a missing tag gives null.
         */
        private fun createEvent(logMessage: LogMessage, timestamp: Long): LogMessageEvent? = when (logMessage.log) {
            Log.EVENTS -> if (logMessage.hasTag()) { logMessage.tag?.let {
                when {
                    it.contentEquals(TAG_TYPE_CRASH) -> LogMessageCrashEvent(timestamp, logMessage)
                    it.contentEquals(TAG_TYPE_ANR) -> LogMessageAnrEvent(timestamp, logMessage)
                    else -> null
                }
            }} else null
            // Every RADIO log becomes a call-disconnect event, whatever its tag.
            Log.RADIO -> LogMessageCallDisconnectEvent(timestamp, logMessage)
            else -> null
        }
    }

    data class LogMessageCrashEvent(private val subEventTimestamp: Long, val eventLogMessage: LogMessage) : LogMessageEvent(subEventTimestamp, eventLogMessage)
    data class LogMessageAnrEvent(private val subEventTimestamp: Long, val eventLogMessage: LogMessage) : LogMessageEvent(subEventTimestamp, eventLogMessage)
    data class LogMessageCallDisconnectEvent(private val subEventTimestamp: Long, val eventLogMessage: LogMessage) : LogMessageEvent(subEventTimestamp, eventLogMessage)
}
