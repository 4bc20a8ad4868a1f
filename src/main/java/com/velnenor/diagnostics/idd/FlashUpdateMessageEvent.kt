/*
 * Maps an IDD event named FlashUpdateMessage to a FlashUpdateMessageEvent carrying only the event
 * timestamp, without parsing any payload.
 */
package com.velnenor.diagnostics.idd

import com.sonyericsson.idd.protos.Common

data class FlashUpdateMessageEvent(private val eventTimestamp: Long) : IddEvent(eventTimestamp) {
    companion object {
        private const val IDD_EVENT_NAME = "FlashUpdateMessage"

        fun createFrom(event: Common.Event): FlashUpdateMessageEvent? {
            // Other names yield null.
            if (event.name != IDD_EVENT_NAME) return null

            return FlashUpdateMessageEvent(event.timestamp)
        }
    }
}
