/*
 * Reads single values out of comma-separated batterystats checkin text, one getter per statistic.
 * Each getter passes a line prefix to getString. getString takes the first line where that prefix
 * matches and splits the rest of the line into fields. The getter then reads fixed field indices.
 * If there is no matching line or too few fields, tryBlock returns null and fail throws
 * AttributeNotFoundException.
 */
package com.velnenor.support.util.battery

import java.util.regex.Pattern

class BatteryStatsExtractor constructor(private val dumpsysOutput: String) {

    /**
     * All indices count fields after the matched prefix, starting at 0. For example, on a line
     * that continues "0,l,pws,3000,1200.5,1100,1300", index 0 is "3000".
     */
    companion object {
        private const val INDEX_MATCHER_GROUP = 1
        private const val INDEX_CAPACITY = 0
        private const val INDEX_MINIMUM_DISCHARGE = 2
        private const val INDEX_MAXIMUM_DISCHARGE = 3
        private const val INDEX_IDLE_DISCHARGE = 0
        private const val INDEX_APP_DISCHARGE = 0

        private const val INDEX_COMPUTED_DISCHARGE = 1

        private const val INDEX_SCREEN_DISCHARGE = 0
        private const val INDEX_LAST_CHARGED = 5
        private const val INDEX_AMBIENT_DISPLAY_DISCHARGE = 0

        private const val INDEX_APP_FOREGROUND = 0
        private const val INDEX_APP_FOREGROUND_SERVICE = 1
        private const val INDEX_APP_BACKGROUND = 3

        /**
         * These prefixes are compiled as regular expressions, not plain text. The "%s" forms have
         * an app uid inserted, so uid 10123 gives "10123,l,pwi,uid,".
         */
        private const val REGEX_POWER = "0,l,pws,"
        private const val REGEX_TIMESTAMPS = "0,l,bt,"
        private const val REGEX_IDLE_DISCHARGE = ",l,pwi,idle,"
        private const val REGEX_SCREEN_DISCHARGE = ",l,pwi,scrn,"
        private const val REGEX_AMBIENT_DISPLAY_DISCHARGE = ",l,pwi,ambi,"
        private const val REGEX_APP_DISCHARGE = "%s,l,pwi,uid,"
        private const val REGEX_APP_USAGE = "%s,l,st,"
    }

    fun getLastChargedTimestamp(): Long {
        val string = getString(REGEX_TIMESTAMPS)
        // The value is used later as epoch milliseconds, when it is subtracted from
        // System.currentTimeMillis.
        return tryBlock { string!![INDEX_LAST_CHARGED].toLong() } ?: fail(Attribute.LastChargeTimestamp)
    }

    fun getTotalCapacity(): Long {
        val string = getString(REGEX_POWER)
        return tryBlock { string!![INDEX_CAPACITY].toLong() } ?: fail(Attribute.TotalCapacity)
    }

    /**
     * Prefers the mean of the minimum and maximum discharge fields, for example (1100 + 1300) / 2
     * = 1200.0. It falls back to the computed field, such as 1200.5, only when that mean is
     * exactly 0.0.
     */
    fun getTotalDischarge(): Double {
        val string = getString(REGEX_POWER)
        return tryBlock {
            val computedDischarge = string!![INDEX_COMPUTED_DISCHARGE].toDouble()
            val averagedDischarge =
                    (string[INDEX_MINIMUM_DISCHARGE].toDouble() + string[INDEX_MAXIMUM_DISCHARGE].toDouble()) / 2
            if (averagedDischarge == 0.0) computedDischarge else averagedDischarge
        } ?: fail(Attribute.TotalDischarge)
    }

    fun getIdleDischarge(): Double {
        val string = getString(REGEX_IDLE_DISCHARGE)
        return tryBlock { string!![INDEX_IDLE_DISCHARGE].toDouble() } ?: fail(Attribute.IdleDischarge)
    }

    fun getScreenDischarge(): Double {
        val string = getString(REGEX_SCREEN_DISCHARGE)
        return tryBlock { string!![INDEX_SCREEN_DISCHARGE].toDouble() } ?: fail(Attribute.ScreenDischarge)
    }

    fun getAmbientDisplayDischarge(): Double {
        val string = getString(REGEX_AMBIENT_DISPLAY_DISCHARGE)
        return tryBlock { string!![INDEX_AMBIENT_DISPLAY_DISCHARGE].toDouble() }
                ?: fail(Attribute.AmbientDisplayDischarge)
    }

    fun getAppDischarge(uid: Int): Double {
        val regex = REGEX_APP_DISCHARGE.format(uid.toString())
        val string = getString(regex)
        return tryBlock { string!![INDEX_APP_DISCHARGE].toDouble() } ?: fail(Attribute.AppDischarge)
    }

    fun getAppForegroundUsage(uid: Int): Long {
        val regex = REGEX_APP_USAGE.format(uid.toString())
        val string = getString(regex)
        // Foreground time is the sum of the foreground and foreground-service fields.
        return tryBlock { string!![INDEX_APP_FOREGROUND].toLong() + string[INDEX_APP_FOREGROUND_SERVICE].toLong() }
                ?: fail(Attribute.AppForegroundUsage)
    }

    fun getAppBackgroundUsage(uid: Int): Long {
        val regex = REGEX_APP_USAGE.format(uid.toString())
        val string = getString(regex)
        return tryBlock { string!![INDEX_APP_BACKGROUND].toLong() } ?: fail(Attribute.AppBackgroundUsage)
    }

    /**
     * The lazy group stops at the first newline, so the captured text is the remainder of one
     * line. A line with nothing after the prefix gives a one-element list holding an empty string.
     */
    private fun getString(regex: String): List<String>? {
        val filterString = "%s(.*?)%s".format(regex, "\n")

        val pattern = Pattern.compile(filterString)
        val matcher = pattern.matcher(dumpsysOutput)

        return if (matcher.find()) {
            val matchedString: String = matcher.group(INDEX_MATCHER_GROUP) ?: return null

            ArrayList<String>().apply {
                if (matchedString.isNotEmpty()) {
                    addAll(matchedString.split(","))
                } else {
                    add(matchedString)
                }
            }
        } else {
            null
        }
    }

    /**
     * Turns NullPointerException (no match, caught at string!!) and IndexOutOfBoundsException (too
     * few fields) into null, so each getter can end in fail.
     */
    private inline fun <T> tryBlock(block: () -> T?): T? {
        return try {
            block()
        } catch (npe: NullPointerException) {
            null
        } catch (iob: IndexOutOfBoundsException) {
            null
        }
    }

    private fun fail(attribute: Attribute): Nothing = throw AttributeNotFoundException(attribute)
}
