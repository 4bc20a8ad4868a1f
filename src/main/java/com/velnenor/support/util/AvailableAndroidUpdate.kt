/*
 * Works out the device's Android update state from a release summary. The init block walks each
 * release once and, by its status string, sets the isUpdate, isNext and isFinal flags plus version
 * and versionName; type() then maps those flags to a Type. Order matters: a Next release newer
 * than Build.VERSION.RELEASE overrides an earlier Latest result, while later Latest entries are
 * ignored once any update is recorded. Releases with other statuses are skipped.
 */
package com.velnenor.support.util

import android.os.Build
import com.velnenor.cs.indevice.datamodel.protocol.swavailability.ReleaseInfoSummary

class AvailableAndroidUpdate(summary: ReleaseInfoSummary) {
    private var isUpdate = false

    private var isNext = false

    private var isFinal = false

    var version = ""
        private set

    var versionName = ""
        private set

    val isRestricted = summary.isRestricted

    init {
        summary.releases.forEach {
            when {
                RELEASE_STATUS_LATEST_AND_FINAL.equals(it.status) ->
                    updateLatestAndFinal(it.version, it.versionName)
                RELEASE_STATUS_NEXT.equals(it.status) ->
                    updateNext(it.version, it.versionName)
                RELEASE_STATUS_LATEST.equals(it.status) ->
                    updateLatest(it.version, it.versionName)
            }
        }
    }

    /**
     * No releases, or only a Latest release that is not newer than the installed one, gives
     * NO_UPDATE.
     */
    fun type(): Type = when {
        isUpdate && !isNext -> Type.UPDATE
        isUpdate && isNext -> Type.COMING_UPDATE
        !isUpdate && !isFinal -> Type.NO_UPDATE
        !isUpdate && isFinal -> Type.NO_UPDATE_FINAL
        else -> Type.NO_INFO
    }

    private fun updateLatest(version: String, versionName: String){
        // This skips once any update is recorded, so the first newer Latest entry wins and never
        // replaces a Next one.
        if (VersionComparator.compare(version, Build.VERSION.RELEASE) > 0 && !isUpdate && !isNext) {
            isUpdate = true
            this.version = version
            this.versionName = versionName
        }
    }

    private fun updateLatestAndFinal(version: String, versionName: String) {
        updateLatest(version, versionName)
        // Not an update: the final release is still named.
        if (!isUpdate) {
            this.version = version
            this.versionName = versionName
        }
        // This is set even when an update was found, and isFinal only affects type() when there is
        // no update.
        isFinal = true
    }

    private fun updateNext(version: String, versionName: String) {
        // A newer Next release overrides whatever was recorded before, making type()
        // COMING_UPDATE.
        if (VersionComparator.compare(version, Build.VERSION.RELEASE) > 0) {
            isUpdate = true
            isNext = true
            this.version = version
            this.versionName = versionName
        }
    }

    enum class Type {
        /**
         * There is a new update available (not soon, but now).
         */
        UPDATE,
        /**
         * New update is coming soon.
         */
        COMING_UPDATE,
        /**
         * No new update is available.
         */
        NO_UPDATE,
        /**
         * No new update is available at all.
         */
        NO_UPDATE_FINAL,
        /**
         * No information available.
         */
        NO_INFO
    }

    companion object {
        private const val RELEASE_STATUS_LATEST_AND_FINAL = "LatestAndFinal"

        private const val RELEASE_STATUS_LATEST = "Latest"

        private const val RELEASE_STATUS_NEXT = "Next"
    }
}
