/*
 * Holds the action and request id read from a cloud message's data map. isRequestAction is true
 * only when the action equals the request constant.
 */
package com.velnenor.support.service.cloudMessaging

internal data class AcceptAppViewData(
    val action: String,
    val requestid: String
) {
    val isRequestAction = (action == REQUEST_ACTION)

    companion object {
        private const val REQUEST_ACTION = "request"

        fun create(remoteMessage: RemoteMessage): AcceptAppViewData {
            return AcceptAppViewData(
                remoteMessage.messageData.getValue("action"),
                remoteMessage.messageData.getValue("requestid")
            )
        }
    }
}
