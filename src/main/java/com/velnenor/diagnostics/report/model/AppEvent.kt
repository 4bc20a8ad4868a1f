/*
 * Groups an app name, two timestamp lists and an optional localized name; as a plain class, it
 * compares by identity.
 */
package com.velnenor.diagnostics.report.model

class AppEvent(
        private val appName: String,
        private val appTimestamps: List<Long>,
        private val eventTimestamps: List<Long>,
        private val localized: String? = null) {
}
