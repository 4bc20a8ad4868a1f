/*
 * Maps an SdCardState snapshot to a user-facing outcome. Each entry carries a detail code, title
 * and message string resources, and light and dark icons, with imageDark defaulting to imageLight.
 * fromInitialSdCardState picks the entry from the platform storage-state string, and passed()
 * groups the PASS variants by their shared detail code. The mutable speed field belongs to the
 * enum constant itself, so a value set on an entry is seen by every holder of that entry until it
 * is overwritten.
 */
package com.velnenor.diagnostics.tests.sdcardtest.test

import android.os.Environment
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.velnenor.support.R

/**
 * Detail codes reported with each entry. Several entries share one code, so the code alone does
 * not identify the entry.
 */
private const val RESULT_MEDIA_BAD_REMOVAL: String = "MEDIA_BAD_REMOVAL"
private const val RESULT_MEDIA_CHECKING = "MEDIA_CHECKING"
private const val RESULT_MEDIA_EJECTING = "MEDIA_EJECTING"
private const val RESULT_MEDIA_NOT_FOUND = "MEDIA_NOT_FOUND"
private const val RESULT_MEDIA_NO_FILESYSTEM = "MEDIA_NO_FILESYSTEM"
private const val RESULT_MEDIA_NO_SPACE = "MEDIA_NO_SPACE"
private const val RESULT_MEDIA_READONLY = "MEDIA_READONLY"
private const val RESULT_MEDIA_REMOVED = "MEDIA_REMOVED"
private const val RESULT_MEDIA_SHARED_USB = "MEDIA_SHARED_USB"
private const val RESULT_MEDIA_UNKNOWN = "MEDIA_UNKNOWN"
private const val RESULT_MEDIA_UNMOUNTABLE = "MEDIA_UNMOUNTABLE"
private const val RESULT_MEDIA_UNMOUNTE = "MEDIA_UNMOUNTED"
private const val RESULT_PASSED = "PASSED"

/**
 * Outcome of the SD card test: the initial detection maps the card's storage state to one entry,
 * and a finished speed test replaces PASS by PASS, PASS_SLOW_SPEED or PASS_LOW_SPACE (with
 * [speed]), or by TIMEOUT or ERROR_GENERIC.
 */
enum class SdCardTestResult(
    val resultDetails: String,
    @StringRes val title: Int,
    @StringRes val message: Int,
    @DrawableRes val imageLight: Int? = R.drawable.ic_sd_card_test_list,
    @DrawableRes val imageDark: Int? = imageLight
) {
    /**
     * The three PASS variants differ only in their message, which lets callers tell slow or nearly
     * full cards apart while all of them still pass.
     */
    PASS(RESULT_PASSED, R.string.test_passed, R.string.test_sd_card_passed),
    PASS_SLOW_SPEED(RESULT_PASSED, R.string.test_passed, R.string.test_sd_card_passed_slow_speed),
    PASS_LOW_SPACE(RESULT_PASSED, R.string.test_passed, R.string.test_sd_card_passed_low_space),
    /**
     * Only this entry swaps the list icon for a free-up-storage icon; its dark icon follows
     * through the imageLight default.
     */
    NOT_ENOUGH_SPACE(RESULT_MEDIA_NO_SPACE, R.string.test_not_available, R.string.test_sd_card_not_enough_space,
        R.drawable.ic_free_upp_storage),
    /**
     * TIMEOUT and ERROR_GENERIC share MEDIA_UNKNOWN with UNKNOWN and differ only in message.
     */
    TIMEOUT(RESULT_MEDIA_UNKNOWN, R.string.test_failed, R.string.test_sd_card_timeout, R.drawable.ic_fail),
    ERROR_GENERIC(RESULT_MEDIA_UNKNOWN, R.string.test_failed, R.string.test_sd_card_error, R.drawable.ic_fail),
    NOT_FOUND(RESULT_MEDIA_NOT_FOUND, R.string.test_failed, R.string.test_sd_card_not_found, R.drawable.ic_fail),
    /**
     * Removal states reuse the not-found message, transitional states share the not-mounted
     * message, and filesystem or read-only faults share the generic error message.
     */
    REMOVED(RESULT_MEDIA_REMOVED, R.string.test_failed, R.string.test_sd_card_not_found, R.drawable.ic_fail),
    BAD_REMOVAL(RESULT_MEDIA_BAD_REMOVAL, R.string.test_failed, R.string.test_sd_card_not_found, R.drawable.ic_fail),
    UNMOUNTED(RESULT_MEDIA_UNMOUNTE, R.string.test_failed, R.string.test_sd_card_not_mounted, R.drawable.ic_fail),
    CHECKING(RESULT_MEDIA_CHECKING, R.string.test_failed, R.string.test_sd_card_not_mounted, R.drawable.ic_fail),
    EJECTING(RESULT_MEDIA_EJECTING, R.string.test_failed, R.string.test_sd_card_not_mounted, R.drawable.ic_fail),
    SHARED_USB(RESULT_MEDIA_SHARED_USB, R.string.test_failed, R.string.test_sd_card_not_mounted, R.drawable.ic_fail),
    READONLY(RESULT_MEDIA_READONLY, R.string.test_failed, R.string.test_sd_card_error, R.drawable.ic_fail),
    NO_FILESYSTEM(RESULT_MEDIA_NO_FILESYSTEM, R.string.test_failed, R.string.test_sd_card_error, R.drawable.ic_fail),
    UNMOUNTABLE(RESULT_MEDIA_UNMOUNTABLE, R.string.test_failed, R.string.test_sd_card_error, R.drawable.ic_fail),
    UNKNOWN(RESULT_MEDIA_UNKNOWN, R.string.test_failed, R.string.test_sd_card_error, R.drawable.ic_fail);

    /** Measured speed, set on a passed speed test. */
    var speed: SdCardSpeed? = null

    /**
     * True for PASS, PASS_SLOW_SPEED and PASS_LOW_SPACE, the only entries with RESULT_PASSED, and
     * false for every other entry.
     */
    fun passed(): Boolean = resultDetails == RESULT_PASSED

    companion object {
        /**
         * A mounted card with room for the speed test gives PASS (the speed test then runs); every
         * other state gives the entry named after it.
         */
        fun fromInitialSdCardState(state: SdCardState): SdCardTestResult {
            // Checked before any state string, so a single removable directory with a readable
            // state still gives NOT_FOUND.
            if (state.sdCardNotFound) return NOT_FOUND
            // The "unknown" string set by SdCardState.create, like any unlisted state, falls
            // through to UNKNOWN.
            return when (state.sdCardState) {
                // For example, 50,000,000 free bytes is below the 110,000,000 required and gives
                // NOT_ENOUGH_SPACE.
                Environment.MEDIA_MOUNTED -> if (state.hasEnoughSpaceForSpeedTest) PASS else NOT_ENOUGH_SPACE
                Environment.MEDIA_MOUNTED_READ_ONLY -> READONLY
                Environment.MEDIA_REMOVED -> REMOVED
                Environment.MEDIA_BAD_REMOVAL -> BAD_REMOVAL
                Environment.MEDIA_UNMOUNTED -> UNMOUNTED
                Environment.MEDIA_CHECKING -> CHECKING
                Environment.MEDIA_EJECTING -> EJECTING
                Environment.MEDIA_SHARED -> SHARED_USB
                Environment.MEDIA_NOFS -> NO_FILESYSTEM
                Environment.MEDIA_UNMOUNTABLE -> UNMOUNTABLE
                else -> UNKNOWN
            }
        }
    }
}
