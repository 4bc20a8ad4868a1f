/*
 * Wraps a stream status string, with factories for the started and stopped values.
 */
package com.velnenor.support.server.communication.api

data class StreamStatus(val status: String) {

    /**
     * Compares against START, not STARTED, so a value from createStarted still makes this return
     * true.
     */
    fun isNotStart() = START_STATUS != status

    companion object {
        private const val STARTED_STATUS = "STARTED"
        private const val STOPPED_STATUS = "STOPPED"
        private const val START_STATUS = "START"


        fun createStarted() = StreamStatus(STARTED_STATUS)
        fun createStopped() = StreamStatus(STOPPED_STATUS)
    }
}
