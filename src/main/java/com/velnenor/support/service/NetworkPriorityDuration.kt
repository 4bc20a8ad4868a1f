/*
 * Durations in milliseconds, added to elapsedRealtime to mark when network priority ends.
 */
package com.velnenor.support.service

enum class NetworkPriorityDuration(val duration: Long) {
    MEDIUM_DURATION(30000)
}
