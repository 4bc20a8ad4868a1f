package com.velnenor.support.datamodel

/**
 * Model that represents Crash app data, the date and number of crashes
 */
data class AppIssueData(val date: String? = null, val numberOfCrashes: Int = 0)
