/*
 * One opening-hours entry whose day text, weekday list and intervals may each be null.
 */
package com.velnenor.support.server.communication.data

data class OpeningHour(
    val daysLocalized: String?,
    val daysOfWeek: List<Int>?,
    val timeIntervals: List<TimeInterval>?
)
