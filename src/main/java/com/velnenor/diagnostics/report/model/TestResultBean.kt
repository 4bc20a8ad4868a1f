/*
 * Holds one diagnostic test result for a report. It carries device identifiers, software versions,
 * the test's name and value, a timestamp, detail, feedback and free text, and extra Misc key-value
 * pairs.
 */
package com.velnenor.diagnostics.report.model

import com.velnenor.diagnostics.tests.Misc

/**
 * Every property is private and nullable, so any field may be absent from a result.
 */
data class TestResultBean(
    /** Test id */
    private val testId: String?,

    private val imei: String?,

    private val imei2: String?,

    private val androidId: String?,

    private val xperiaServicesId: String?,

    private val commercialName: String?,

    private val supportVersion: String?,

    private val swVersion: String?,

    private val androidVersion: String?,

    private val name: String?,

    private val value: String?,

    /**
     * Timestamp of this TestResult.
     */
    private val date: Long?,

    private val subName: String?,

    private val autoValue: String?,

    private val resultDetails: String?,

    private val feedback: String?,

    private val freeText: String?,

    private val miscData: List<Misc>?
)
