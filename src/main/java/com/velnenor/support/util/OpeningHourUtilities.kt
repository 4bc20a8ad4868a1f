package com.velnenor.support.util

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Lets the current time and the date formats be supplied from outside the opening-hour logic.
 */
interface OpeningHourUtilities {
    /**
     * Provides a calendar instance depending on the type
     *
     * @return calendar instance for the given type
     */
    fun getCalendarForType(calendarType: CalendarType): Calendar

    /**
     * Provides a pretty format date format according to the locale
     *
     * @param formatStyle the style of the format
     * @return pretty format date format according to the locale
     */
    fun getPrettyFormat(formatStyle: FormatStyle): SimpleDateFormat

    companion object {
        fun defaultInstance(): OpeningHourUtilities = object : OpeningHourUtilities {
            // Every type gets the current moment, and the type is ignored here. Callers overwrite
            // the time and day fields themselves.
            override fun getCalendarForType(calendarType: CalendarType): Calendar =
                    Calendar.getInstance()

            // formatStyle.pattern is a skeleton that the platform reorders into the locale's
            // preferred pattern.
            override fun getPrettyFormat(formatStyle: FormatStyle): SimpleDateFormat =
                    SimpleDateFormat(DateFormat.getBestDateTimePattern(
                            Locale.getDefault(), formatStyle.pattern), Locale.getDefault())
        }
    }
}
