/*
 * Serializable record of one application's issues that stamps its own creation time and classes
 * itself by issue count.
 */
package com.velnenor.support.datamodel

import com.velnenor.diagnostics.event.ApplicationTimeEvent

import java.io.Serializable

/**
 * Holds information about issues for an application's package.
 */
data class AppIssue(val packageName: String, val name: String, val isPackageLaunchable: Boolean,
                                   val issues: Int, val timeStampList:ApplicationTimeEvent) : Serializable {
    val timestamp: Long = System.currentTimeMillis()
    /**
     * Only a count of exactly 1 gives APP_SINGLE_ISSUE; 0, 5 or negative counts all fall to
     * APP_MULTIPLE_ISSUES.
     */
    val type = if (issues == 1) AppIssueType.APP_SINGLE_ISSUE else AppIssueType.APP_MULTIPLE_ISSUES

    enum class AppIssueType {
        APP_SINGLE_ISSUE,
        APP_MULTIPLE_ISSUES
    }

    companion object {
        private const val serialVersionUID = -3604928029004985888L
    }

}
