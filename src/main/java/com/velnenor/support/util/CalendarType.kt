/*
 * Names three calendar selections: Now, From and To.
 */
package com.velnenor.support.util

enum class CalendarType {
    Now, From, To
}
