/*
 * Wraps an app-view acceptance status string. The check detects the requested value, while the
 * factories build only accepted or declined values.
 */
package com.velnenor.support.server.communication.data

data class AcceptAppViewStatus(val status: String) {

    fun isRequested() = REQUESTED_STATUS == status

    companion object {
        private const val REQUESTED_STATUS = "REQUESTED"
        private const val ACCEPTED_STATUS = "ACCEPTED"
        private const val DECLINED_STATUS = "DECLINED"

        fun createAccepted() = AcceptAppViewStatus(ACCEPTED_STATUS)
        fun createDeclined() = AcceptAppViewStatus(DECLINED_STATUS)
    }
}
