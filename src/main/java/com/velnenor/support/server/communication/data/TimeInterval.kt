package com.velnenor.support.server.communication.data

/**
 * The data object for a time interval
 *
 * @property fromTime From
 * @property toTime To
 */
data class TimeInterval(

    val fromTime: String,

    val toTime: String
)
