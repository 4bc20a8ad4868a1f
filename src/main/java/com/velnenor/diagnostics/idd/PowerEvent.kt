/*
 * Builds shutdown or boot-complete events from events with those exact names. Each subtype keeps
 * only the event timestamp.
 */
package com.velnenor.diagnostics.idd

import com.sonyericsson.idd.protos.Common

sealed class PowerEvent(private val eventTimestamp: Long) : IddEvent(eventTimestamp) {

    companion object {
        private const val IDD_EVENT_NAME_SHUTDOWN = "ShutDown"
        private const val IDD_EVENT_NAME_BOOT_COMPLETE = "BootComplete"

        fun createFrom(event: Common.Event, parser: IddEventPayloadParser): PowerEvent? = when (event.name) {
            // The parser receives the serialized bytes of the whole event. Its result is only
            // checked for null and then dropped.
            IDD_EVENT_NAME_SHUTDOWN -> parser.parseShutDownEvent(event.toByteArray())?.let { ShutDownEvent(event.timestamp) }
            IDD_EVENT_NAME_BOOT_COMPLETE -> parser.parseBootCompleteEvent(event.toByteArray())?.let {
                BootCompleteEvent(event.timestamp)
            }
            else -> null
        }
    }

    data class ShutDownEvent(private val subEventTimestamp : Long) : PowerEvent(subEventTimestamp)
    data class BootCompleteEvent(private val subEventTimestamp : Long) : PowerEvent(subEventTimestamp)
}
