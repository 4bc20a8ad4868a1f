/*
 * Skeleton letters are the standard date-pattern symbols: E is the weekday, H the 24-hour hour, h
 * the 12-hour hour and m the minute.
 */
package com.velnenor.support.util

/**
 * Date format skeletons for the opening hours; the locale decides the final pattern, e.g. Hour12
 * gives "9:30 AM" and Day gives "Monday" in English.
 */
enum class FormatStyle(val pattern: String) {
    Day("EEEE"), Hour24("Hm"), Hour12("hm")
}
