package com.velnenor.diagnostics.event

import java.util.Calendar
import kotlin.math.max

/**
 * Immutable object containing the event and crash times of an application.
 *
 * @property eventTimeList The history of all event times collected.
 * @property crashTimeList The history of all crash times collected.
 * @property status The status of this event.
 */
data class ApplicationTimeEvent(
    val eventTimeList: List<Long>,
    val crashTimeList: List<Long>,
    val status: Int)
{
    class Builder {
        var eventTimeList = ArrayList<Long>()
        var crashTimeList = ArrayList<Long>()

        /** Initializes the values for a rebuilding session. */
        constructor(eventTimestamp: Long, crashTimestamp: Long) {
            eventTimeList.add(eventTimestamp)
            crashTimeList.add(crashTimestamp)
        }

        /** Initializes the builder to collect new values. */
        constructor()

        fun addEventTime(timestamp: Long): Builder {
            addTime(timestamp, eventTimeList)
            return this
        }

        fun addCrashTime(timestamp: Long): Builder {
            addTime(timestamp, crashTimeList)
            return this
        }

        /**
         * Builds the class with the current set of event and crash times.
         * @return The new version of the ApplicationTimeEvent class.
         */
        fun build() : ApplicationTimeEvent {
            // Copies the lists, so later builder changes do not alter the built instance.
            return ApplicationTimeEvent(
                eventTimeList.toList(),
                crashTimeList.toList(),
                getApplicationStatus())
        }

        private fun getApplicationStatus(): Int {
            var status = 2
            // True only above 10 events: 11 events gives 1.1 > 1.0, while exactly 10 gives 1.0 and
            // stays false.
            val isUndefined = (this.eventTimeList.size / 10.0f) > 1.0f
            val mostEventsSingleDay = getMaxCountPerDay(this.eventTimeList)
            // Four or more events on one calendar day also force status 0.
            val hasExcessiveEventsDaily = mostEventsSingleDay > 3

            if(isUndefined || hasExcessiveEventsDaily) {
                status = 0
            }

            return status
        }

        private fun addTime(time: Long, dataList: ArrayList<Long>): Builder {

            // A timestamp already present is dropped, so each list holds unique values ordered
            // newest first.
            val insertIdx = calculateIndexInList(time, dataList) ?: return this
            dataList.add(insertIdx, time)
            return this
        }

        /**
         * Finds the position for [time] in a list ordered newest first.
         * @return The insert index, or null if the time is already in the list.
         */
        private fun calculateIndexInList(time: Long, dataList: List<Long>): Int? {
            var index = 0
            for (value in dataList) {
                if (value == time) {
                    return null
                }
                // Stops at the first value smaller than time, so it is inserted before that value.
                // Example: inserting 25 into [30, 20, 10] gives index 1.
                if (value <= time) {
                    break
                }
                index++
            }
            return index
        }

        /**
         * @param stampList A list containing unix timestamp values in millisecond format.
         * @return The supplied list grouped into days and resolved to the day containing most
         * timestamps.
         */
        private fun getMaxCountPerDay(stampList: List<Long>): Int {
            val daysHistogram = HashMap<String, Int>()
            val calendar = Calendar.getInstance()

            for (stamp in stampList) {

                calendar.run {
                    timeInMillis = stamp
                    // Days follow the device's default time zone and locale calendar. The
                    // zero-based MONTH only serves as part of a key.
                    val dayId = "${get(Calendar.YEAR)}-${get(Calendar.MONTH)}-${get(Calendar.DAY_OF_MONTH)}"

                    if (daysHistogram.containsKey(dayId)) {
                        daysHistogram[dayId] = (daysHistogram[dayId] as Int) + 1
                    } else {
                        daysHistogram[dayId] = 1
                    }
                }
            }

            val valuesList = daysHistogram.keys.mapNotNull { key -> daysHistogram[key] }
            // An empty list yields 0.
            return valuesList.fold(0) { preset, next -> max(preset, next) }
        }
    }

    /**
     * Creates a new builder with the values from this class persistent.
     * @return The new Builder.
     */
    fun buildUpon(): Builder {
        val builder = Builder()
        // Copies into fresh lists, so adding times to the builder never changes this instance.
        builder.eventTimeList = ArrayList(this.eventTimeList)
        builder.crashTimeList = ArrayList(this.crashTimeList)

        return builder
    }
}
