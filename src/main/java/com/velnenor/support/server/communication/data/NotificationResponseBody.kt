/*
 * Bundles a response code and message with the decoded notification records.
 */
package com.velnenor.support.server.communication.data

data class NotificationResponseBody(
        val responseCode: Int,
        val message: String,
        val notification: List<NotificationListDocument>
)
