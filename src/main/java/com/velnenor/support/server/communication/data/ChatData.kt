/*
 * Holds a chat URL, which is required, and an optional list of opening hours.
 */
package com.velnenor.support.server.communication.data

data class ChatData(
        val chatUrl: String,
        val openingHours: List<OpeningHour>?
)
