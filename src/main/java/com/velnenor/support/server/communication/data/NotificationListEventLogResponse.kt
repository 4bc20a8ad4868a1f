/*
 * Pairs a numeric response code with a message from a server reply.
 */
package com.velnenor.support.server.communication.data

data class NotificationListEventLogResponse(
    val responseCode: Int,
    val message: String
)
