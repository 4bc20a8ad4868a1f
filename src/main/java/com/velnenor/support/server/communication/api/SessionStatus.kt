/*
 * Wraps a session status string, with a factory for each known value and a check for the started
 * state.
 */
package com.velnenor.support.server.communication.api

data class SessionStatus(val status: String) {

    /**
     * The comparison is exact and case-sensitive, so any other value, including unknown ones,
     * reads as not started.
     */
    fun isStarted() = STARTED_STATUS == status

    companion object {
        /**
         * The constants are private, so other code builds these values only through the factories
         * or the raw constructor.
         */
        private const val STARTED_STATUS = "STARTED"
        private const val ACCEPTED_STATUS = "ACCEPTED"
        private const val REJECTED_STATUS = "REJECTED"
        private const val STOPPED_STATUS = "STOPPED"
        private const val PAUSED_STATUS = "PAUSED"
        private const val BLOCKED_STATUS = "BLOCKED"

        fun createStarted() = SessionStatus(STARTED_STATUS)
        fun createAccepted() = SessionStatus(ACCEPTED_STATUS)
        fun createRejected() = SessionStatus(REJECTED_STATUS)
        fun createStopped() = SessionStatus(STOPPED_STATUS)
        fun createPaused() = SessionStatus(PAUSED_STATUS)
        fun createBlocked() = SessionStatus(BLOCKED_STATUS)
    }
}
