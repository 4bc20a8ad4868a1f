/*
 * Compares dotted version strings numerically, part by part. A null string counts as empty, and
 * missing or non-numeric parts count as 0, so "1.0" equals "1". "1.10" is greater than "1.9"
 * because 10 > 9. The result is only ever -1, 0 or 1.
 */
package com.velnenor.support.util

import kotlin.math.max

object VersionComparator : Comparator<String> {
    override fun compare(o1: String?, o2: String?): Int {
        val o2String = o2 ?: ""
        val o1String = o1 ?: ""

        val s1Parts = o1String.split('.')
        val s2Parts = o2String.split('.')
        val length = max(s1Parts.size, s2Parts.size)

        for (i in 0 until length) {
            val s1: Int = if (i < s1Parts.size) {
                s1Parts[i].toIntOrNull() ?: 0
            } else {
                0
            }

            val s2: Int = if (i < s2Parts.size) {
                s2Parts[i].toIntOrNull() ?: 0
            } else {
                0
            }

            val diff = when {
                s1 < s2 -> -1
                s1 > s2 -> 1
                else -> 0
            }
            if (diff != 0) {
                return diff
            }
        }
        return 0
    }
}
