package com.velnenor.support.util

import com.velnenor.support.R
import com.velnenor.support.server.communication.data.OpeningHour
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

@JvmOverloads
/**
 * Generates a string message and the closed/open status for the given opening hours
 *
 * @param is24Hours whether the string should be formatted using 24 hours or 12 hours
 * @param openingHours list of opening hours and times
 * @param timeZone time zone in which the dealer is
 * @param utilities provide different functions for the openingHour logic
 * @return a ServiceOpenInfo object with status and message to show
 */
fun buildOpenHoursString(
        is24Hours: Boolean,
        openingHours: List<OpeningHour>?,
        timeZone: String?,
        utilities: OpeningHourUtilities = OpeningHourUtilities.defaultInstance()
): ServiceOpenInfo = openingHours
        ?.takeIf { it.isNotEmpty() }
        ?.let {
            val previousTimeZone = TimeZone.getDefault()
            try {
                buildHourString(is24Hours, it, timeZone, utilities)
            } finally {
                TimeZone.setDefault(previousTimeZone)
            }
        }
        ?: ServiceOpenInfo(false)

private fun buildHourString(
        is24Hours: Boolean,
        allOpeningHours: List<OpeningHour>?,
        timeZone: String?,
        openingHourUtilities: OpeningHourUtilities
): ServiceOpenInfo {

    // This changes the default time zone for the whole process; the caller restores it afterwards.
    // Calendar and date formatting within this call follows the dealer's zone.
    if (timeZone.isNotNullOrEmpty()) {
        TimeZone.setDefault(TimeZone.getTimeZone(timeZone))
    }

    val currentDate = openingHourUtilities.getCalendarForType(CalendarType.Now)
    var nextOpenDate: Calendar? = null

    // An entry with null daysOfWeek or timeIntervals is skipped entirely. The first interval
    // containing now returns at once. Otherwise nextOpenDate keeps the earliest opening time
    // after now.
    allOpeningHours?.forEach { openingHour ->
        for (day in openingHour.daysOfWeek ?: return@forEach) {
            val nthDay = day.toInt()
            for (timeInterval in openingHour.timeIntervals ?: return@forEach) {
                val intervalOpenDate = timeInterval.fromTime.getCalendarWithTime(nthDay, CalendarType.From, openingHourUtilities)
                val intervalCloseDate = timeInterval.toTime.getCalendarWithTime(nthDay, CalendarType.To, openingHourUtilities)

                // Comparisons are strict. At exactly the opening or closing instant the service is
                // neither open nor picked as the next opening.
                if (intervalOpenDate.before(currentDate) &&
                        intervalCloseDate.after(currentDate)
                ) { // intervalOpenDate and intervalCloseDate contain the open and close hour info
                    return createOpenServiceInfo(is24Hours, intervalCloseDate.time, openingHourUtilities)
                } else if (intervalOpenDate.after(currentDate) &&
                        (nextOpenDate == null || intervalOpenDate.before(nextOpenDate))
                ) {
                    nextOpenDate = intervalOpenDate
                }
            }
        }
    }
    // No interval contains now and none opens later, so the result is closed with no message.
    return nextOpenDate?.let {
        createClosedServiceInfo(is24Hours, it.time, openingHourUtilities)
    } ?: ServiceOpenInfo(false)
}

private fun createOpenServiceInfo(
        is24Hours: Boolean,
        closeDate: Date,
        openingHourUtilities: OpeningHourUtilities
): ServiceOpenInfo {
    val prettyHourDateFormat = openingHourUtilities.getPrettyFormat(if (is24Hours) {
        FormatStyle.Hour24
    } else {
        FormatStyle.Hour12
    })
    return ServiceOpenInfo(true, R.string.contact_book_opening_hours_open, prettyHourDateFormat.format(closeDate))
}

private fun createClosedServiceInfo(
        is24Hours: Boolean,
        openDate: Date,
        openingHourUtilities: OpeningHourUtilities
): ServiceOpenInfo? {
    val dayStringDateFormat = openingHourUtilities.getPrettyFormat(FormatStyle.Day)
    val prettyHourDateFormat = openingHourUtilities.getPrettyFormat(if (is24Hours) {
        FormatStyle.Hour24
    } else {
        FormatStyle.Hour12
    })
    // Two format arguments, the day and the hour of the next opening, both taken from the same
    // date.
    return ServiceOpenInfo(false, R.string.contact_book_opening_hours_open_again,
            dayStringDateFormat.format(openDate), prettyHourDateFormat.format(openDate))
}

/**
 * Sets the time on a calendar object based on a string, a calendar type and a day
 *
 * @param day number of the day of the week (from 1 to 7)
 * @param calendarType how the object has to be adjusted
 * @param openingHourUtilities provide different functions for the openingHour logic
 * @return calendar instance
 */

private fun String.getCalendarWithTime(
        day: Int,
        calendarType: CalendarType,
        openingHourUtilities: OpeningHourUtilities
): Calendar {
    // Expects "HH:mm". A string without ':' makes the index 1 lookup throw.
    val hourString = split(":")[0]
    val minString = split(":")[1]
    val newCalendar = openingHourUtilities.getCalendarForType(calendarType)
    // Days are counted Monday=1..Sunday=7, so the week set below starts on Monday in every locale.
    newCalendar.firstDayOfWeek = Calendar.MONDAY
    // Converts Calendar's Sunday=1..Saturday=7 to Monday=1..Sunday=7. For example, Sunday gives 1
    // - 1 = 0, which becomes 7.
    var currentDay = newCalendar[Calendar.DAY_OF_WEEK] - 1
    if (currentDay == 0) {
        currentDay = 7
    }
    // On a parse failure the error is only logged. The calendar keeps whatever hour and minute it
    // already had.
    try {
        newCalendar[Calendar.HOUR_OF_DAY] = hourString.toInt()
        newCalendar[Calendar.MINUTE] = minString.toInt()
        newCalendar[Calendar.SECOND] = 0
    } catch (e: NumberFormatException) {
        InDeviceLog.e(FAIL_TO_PARSE_DATE)
        ExceptionLogger.logException(e)
    }

    // A day earlier in the week than today is moved one week ahead. For example, today Wednesday
    // (3) and day Monday (1) give -2, so weeks is 1.
    val dayDiff = day - currentDay
    val weeks = if (dayDiff >= 0) 0 else 1
    // Back to Calendar numbering: day 7 maps to Calendar.SUNDAY (1), and any other day maps to day
    // + 1.
    newCalendar[Calendar.DAY_OF_WEEK] = if (day == LAST_DAY_OF_WEEK) 1 else day + 1
    newCalendar.add(Calendar.WEEK_OF_YEAR, weeks)
    return newCalendar
}

private const val LAST_DAY_OF_WEEK = 7
private const val FAIL_TO_PARSE_DATE = "Wrong date format received by server"
