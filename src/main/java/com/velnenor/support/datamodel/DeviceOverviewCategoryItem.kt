/*
 * Describes one category tile of the device overview with a type, drawable, string-resource title,
 * body text and a progress fraction, which it reports through the DeviceOverviewItem contract as a
 * percentage. The companion holds one placeholder per category, and DEFAULTS lists them in a fixed
 * order.
 */
package com.velnenor.support.datamodel

import androidx.annotation.StringRes
import com.velnenor.support.R

/**
 * Progress is stored as a dividend and divisor and only turned into a percentage on read: 30 of
 * 120 gives 25, and 1 of 3 truncates to 33.
 */
data class DeviceOverviewCategoryItem(
        override val type: Type,
        override val image: Int,
        @StringRes val title: Int,
        val body: String = "",
        val progressDividend: Long = 0,
        val progressDivisor: Long = Long.MAX_VALUE
) : DeviceOverviewItem {

    /**
     * Returns category progress as percentage integer, on a scale between 0 and 100
     * which equals the progress in [this].
     */
    override val progressAsPercent: Int
        get() = ((progressDividend.toDouble() / progressDivisor.toDouble()) * 100).toInt()

    fun toAction() = DeviceOverviewActionItem.fromCategoryItem(this)

    companion object {
        // Each placeholder keeps the empty body and the default 0 over Long.MAX_VALUE, so it reads
        // as 0 percent.
        val SOFTWARE_DEFAULT = DeviceOverviewCategoryItem(
                type = Type.CATEGORY_SOFTWARE,
                image = R.drawable.ic_android_black_24dp,
                title = R.string.dash_board_software
        )

        val STORAGE_DEFAULT = DeviceOverviewCategoryItem(
                type = Type.CATEGORY_STORAGE,
                image = R.drawable.ic_memory_24dp,
                title = R.string.dash_board_storage
        )

        val BATTERY_DEFAULT = DeviceOverviewCategoryItem(
                type = Type.CATEGORY_BATTERY,
                image = R.drawable.ic_battery_unknown_24dp,
                title = R.string.dash_board_battery
        )

        val APP_ISSUES_DEFAULT = DeviceOverviewCategoryItem(
                type = Type.CATEGORY_APP_ISSUES,
                image = R.drawable.ic_apps_black_24dp,
                title = R.string.dash_board_app_issues
        )

        val DEFAULTS = listOf(
                SOFTWARE_DEFAULT,
                STORAGE_DEFAULT,
                BATTERY_DEFAULT,
                APP_ISSUES_DEFAULT
        )
    }
}
