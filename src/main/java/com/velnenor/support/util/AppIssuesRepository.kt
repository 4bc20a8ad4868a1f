/*
 * Builds the list of apps with recorded ANR and crash events, then hides the ones the user
 * dismissed. getAppIssues makes one AppIssue per package with its label, launcher status and event
 * count, then passes the list through filterAppIssueList. dismissAppIssue writes the preference
 * keys that iterateAppIssues reads, so a dismissal shows up from the next getAppIssues call.
 */
package com.velnenor.support.util

import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import com.velnenor.diagnostics.analysis.AnalysisRepository
import com.velnenor.support.datamodel.AppIssue
import javax.inject.Inject

/**
 * Handles app issues.
 */
class AppIssuesRepository @Inject constructor(
        private val packageManager: PackageManager,
        private val prefs: SharedPreferences,
        private val analysisRepository: AnalysisRepository) {

    /**
     * @return the list of app issues
     */
    fun getAppIssues(): ArrayList<AppIssue> {
        val launchableApplications = InDeviceUtils.getLaunchableApplications(packageManager)
        // Iterates over a copy of the repository's map rather than the map itself.
        val applicationEvents = HashMap(analysisRepository.anrsAndCrashes)
        val appIssues = ArrayList<AppIssue>()
        for (entry in applicationEvents.entries) {
            val packageName = entry.key
            val event = entry.value
            val labelString = InDeviceUtils.getAppNameFromPackage(packageName, packageManager).toString()
            var match: ResolveInfo? = null
            // Linear scan: the issue counts as enabled only when the package owns a launchable
            // activity.
            for (info in launchableApplications) {
                if (packageName == info.activityInfo.packageName) {
                    match = info
                    break
                }
            }
            val enabled = match != null
            val numberOfIssues = event.eventTimeList.size
            appIssues.add(AppIssue(packageName, labelString, enabled, numberOfIssues, event))
        }
        filterAppIssueList(appIssues)
        return appIssues
    }

    /** Dismiss a specific app issue  */
    fun dismissAppIssue(issue: AppIssue, doNotShowAgain: Boolean) {
        val editor = prefs.edit()
        if (doNotShowAgain) {
            // A false checkbox flag hides this package from then on, whatever its count.
            editor.putBoolean(PREFIX_CHECKBOX + issue.packageName, false)
        } else {
            // Stores the current count, and the issue stays hidden until its count exceeds it:
            // dismissed at 3 events, it is shown again at 4.
            editor.putInt(PREFIX_DISMISS + issue.packageName, issue.issues)
        }
        editor.apply()
    }

    /**
     * @return true if the list was altered
     */
    fun filterAppIssueList(issues: ArrayList<AppIssue>): Boolean {
        var changed = false
        // Removal goes through this iterator, so the list can shrink while being walked.
        issues.iterator().apply {
            while (hasNext()) {
                if (iterateAppIssues(this)) {
                    changed = true
                }
            }
        }
        return changed
    }

    private fun iterateAppIssues(iterator: MutableIterator<AppIssue>): Boolean {
        var removed = false
        val issue = iterator.next()
        val packageName = issue.packageName
        val dismissedIssues = prefs.getInt(PREFIX_DISMISS + packageName, 0)
        // An issue is dropped when its package is uninstalled, opted out, or not above the
        // dismissed count. With no dismissal stored the threshold is 0, so any issue with events
        // stays.
        if (!isPackageInstalled(packageName)
                || !prefs.getBoolean(PREFIX_CHECKBOX + packageName, true)
                || issue.issues <= dismissedIssues) {
            iterator.remove()
            removed = true
        }
        return removed
    }

    private fun isPackageInstalled(targetPackage: String) =
            InDeviceUtils.isPackageInstalled(packageManager, targetPackage, false)

    companion object {
        private const val PREFIX_DISMISS = "PREFIX_DISMISS"
        private const val PREFIX_CHECKBOX = "PREFIX_CHECKBOX"
    }

}
