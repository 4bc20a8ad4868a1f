/*
 * Builds the fixed card lists: each property getter calls private factories that make new
 * CategoriesItem or ActionCardItem instances holding string and drawable resource ids. The
 * backup-and-reset card is the only item whose text depends on the running Android version.
 */
package com.velnenor.support.fragment.home

import android.os.Build

import com.velnenor.support.R

/**
 * Public, unlike the other factories; image is passed by name because notificationRes, left null
 * here, sits before it.
 */
fun getBatteryReplacement() = CategoriesItem(
    CategoriesId.BATTERY_REPLACEMENT,
    R.string.battery_replacement_title,
    R.string.battery_replacement_subtitle,
    image = R.drawable.ic_battery_replacement
)

private fun getLearnMoreItem() = CategoriesItem(
    CategoriesId.LEARN_MORE,
    R.string.learn_more_title,
    R.string.learn_more_description,
    image = R.drawable.ic_learn_more_illustration
)

private fun getTroubleShootItem() = CategoriesItem(
    CategoriesId.TROUBLESHOOT,
    R.string.troubleshoot_title,
    R.string.troubleshoot_description,
    image = R.drawable.ic_treoubleshoot_illustration
)


private fun getOverViewItem() = CategoriesItem(
    CategoriesId.DEVICE_OVERVIEW,
    R.string.device_overview_title,
    R.string.device_overview_description,
    image = R.drawable.ic_device_overview_illustration
)

private fun getRestartItem() = ActionCardItem(
    id = ActionCardId.RESTART_ACTION,
    titleRes = R.string.hytt_restart_your_device,
    bodyRes =  R.string.hytt_restart_your_xperia_info,
    image = R.drawable.ic_restart_your_device,
)

private fun getUpdateSoftwareItem() = ActionCardItem(
    id = ActionCardId.SOFTWARE_UPDATE,
    titleRes = R.string.hytt_update_your_software,
    bodyRes = R.string.hytt_solve_performance_issues,
    image = R.drawable.ic_update_your_software,
)

private fun getBackUpAndResetItem(): ActionCardItem {

    // Same id and image either way; API 30 (R) and below get the hytt strings, while API 31 and up
    // get the android_s strings, so a device on API 33 shows backup_title_android_s.
    return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {

        ActionCardItem(
            id = ActionCardId.BACKUP_AND_RESET,
            titleRes = R.string.hytt_title_backup_and_reset,
            bodyRes = R.string.hytt_reset_your_device_and_software_version,
            image = R.drawable.ic_back_up_and_reset,
        )
    } else {
        ActionCardItem(
            id = ActionCardId.BACKUP_AND_RESET,
            titleRes = R.string.backup_title_android_s,
            bodyRes = R.string.backup_message_android_s,
            image = R.drawable.ic_back_up_and_reset,
        )
    }

}

/**
 * Each read builds new items in a new list. An adapter can clear and refill its list without
 * touching what other callers got.
 */
val homeCategoriesItemList get() = arrayListOf(
    getOverViewItem(),
    getTroubleShootItem(),
    getLearnMoreItem(),
)

/**
 * The three home categories in the same order, with the battery replacement card appended last.
 */
val categoryWithBatteryList get() = arrayListOf(
    getOverViewItem(),
    getTroubleShootItem(),
    getLearnMoreItem(),
    getBatteryReplacement()
)

val homeActionItemList get() = arrayListOf(
    getRestartItem(),
    getUpdateSoftwareItem(),
    getBackUpAndResetItem()
)

/**
 * The restart and update cards only, without backup and reset.
 */
val testFailActionItemList get() = arrayListOf(
    getRestartItem(),
    getUpdateSoftwareItem(),
)
