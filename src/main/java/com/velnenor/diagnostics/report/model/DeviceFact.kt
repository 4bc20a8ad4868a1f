package com.velnenor.diagnostics.report.model

/**
 * One reported fact: a key and its value (a number, string, boolean or null when unknown).
 */
data class DeviceFact(
    private val key: String,
    private val value: Any?)
