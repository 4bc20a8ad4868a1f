package com.velnenor.support.interfaces

/**
 * Handles software update actions.
 */
interface SoftwareUpdateClickListener {

    /**
     * Invoked to show the release notes.
     */
    fun onReleaseNotesClick()

    /**
     * Invoked to act on the new software.
     */
    fun onNewSoftwareClick()
}
