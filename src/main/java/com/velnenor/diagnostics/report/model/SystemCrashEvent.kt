/*
 * Records the crash and system timestamps for one event; as a plain class it compares by identity.
 */
package com.velnenor.diagnostics.report.model

class SystemCrashEvent(
    private val eventTimestamps: List<Long>,
    private val subSystem: Boolean,
    private val subSystemName: String? = null,
    private val systemTimestamps: List<Long>,
)
