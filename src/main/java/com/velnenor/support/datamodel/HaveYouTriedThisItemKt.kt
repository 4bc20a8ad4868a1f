@file:JvmName("HaveYouTriedThisItemKt")

package com.velnenor.support.datamodel

import android.app.Activity
import com.velnenor.support.R
import com.velnenor.support.datamodel.HaveYouTriedThisItem.ActionType.*
import com.velnenor.support.util.HaveYouTriedThisUtils

private val SAFE_MODE_TEXT_DEFAULT = listOf(
    R.string.hytt_about_safe_mode_part1,
    R.string.hytt_about_safe_mode_part2,
    R.string.hytt_about_safe_mode_part3
)

private val SAFE_MODE_TEXT_MARSHMALLOW = listOf(
    R.string.hytt_about_safe_mode_part1,
    R.string.hytt_about_safe_mode_part2,
    R.string.hytt_about_safe_mode_part3,
    R.string.hytt_enable_safe_mode,
    R.string.hytt_long_press_power_key,
    R.string.hytt_pop_up_touch_and_hold_power,
    R.string.hytt_tap_ok_restart_in_safe_mode,
    R.string.hytt_exit_safe_mode_restart_device
)

fun performHaveYouTriedThisAction(
    action: HaveYouTriedThisItem.ActionType,
    activity: Activity,
    navigateCallback: Runnable? = null
) {
    // HYTT_SAFE_MODE_ACTION is not listed, so it reaches the else branch and does nothing.
    when (action) {
        HYTT_RESTART_ACTION -> {
            HaveYouTriedThisUtils.showRebootDialog(activity, "HYTT_RESTART_OK_ACTION")
        }
        HYTT_SOFTWARE_UPDATE_ACTION -> {
            HaveYouTriedThisUtils.launchSoftwareUpdate(activity)
        }
        HYTT_SOFTWARE_UPDATE_MANUAL_CHECK_ACTION -> {
            HaveYouTriedThisUtils.launchSoftwareUpdate(activity)
        }
        // Without a navigateCallback, this action does nothing.
        HYTT_SOFTWARE_REPAIR_GO_TO_SUPPORT_SITE_ACTION -> {
            navigateCallback?.run()
        }
        HYTT_BACKUP_AND_RESET_ACTION -> {
            HaveYouTriedThisUtils.navigateToBackUpAndReset(activity)
        }
        // These actions only run navigateCallback, so they are no-ops when it is null.
        HYTT_SAFE_MODE_GO_TO_CARD_ACTION,
        HYTT_SOFTWARE_UPDATE_CABLE_ACTION,
        HYTT_SOFTWARE_UPDATE_GO_TO_CARD_ACTION,
        HYTT_SOFTWARE_REPAIR_GO_TO_CARD_ACTION -> {
            navigateCallback?.run()
        }
        else -> {
            // Remaining action types have no handler
        }
    }
}

/**
 * Always uses the three-entry SAFE_MODE_TEXT_DEFAULT description and sets no button action.
 */
internal fun createSafeModeItemByAndroidVersion(): HaveYouTriedThisItem {
    return HaveYouTriedThisItem(
        R.string.hytt_safe_mode,
        R.string.hytt_third_party_app_problem,
        R.drawable.ic_enable_safe_mode,
        R.drawable.ic_hytt_safe_mode,
        null,
        SAFE_MODE_TEXT_DEFAULT,
        null,
        R.string.hytt_button_safe_mode_uppercase,
        "Have you tried this, Safe Mode"
    )
}
