/*
 * Defines action cards for the device overview, each holding image, title and body resource ids
 * and a progress value that progressAsPercent returns unchanged. fromCategoryItem derives a
 * suggested card from a category item: software at 0 percent, storage under 10 percent, or app
 * issues below 100 percent yield a prebuilt default, while everything else yields null.
 */
package com.velnenor.support.datamodel

import com.velnenor.support.R

/**
 * Action item to be displayed in the device overview.
 */
data class DeviceOverviewActionItem(override val type: Type,
                                    override val image: Int,
                                    val title: Int,
                                    val body: Int,
                                    val progress: Int = 100,
                                    val pluralBody: Int? = null) : DeviceOverviewItem {

    override val progressAsPercent: Int
        get() = progress

    companion object {
        val OPTIMIZATION_DEFAULT = DeviceOverviewActionItem(type = Type.ACTION_OPTIMIZATION,
                image = R.drawable.ic_optimization,
                title = R.string.optimization_title,
                body = R.string.optimization_description)

        val RESTART_DEFAULT = DeviceOverviewActionItem(type = Type.ACTION_RESTART,
                image = R.drawable.ic_restart_your_device,
                title = R.string.hytt_restart_your_device,
                body = R.string.hytt_restart_your_xperia_info)

        private val UPDATE_DEFAULT = DeviceOverviewActionItem(type = Type.ACTION_UPDATE,
                image = R.drawable.ic_update_your_software,
                title = R.string.hytt_update_your_software,
                body = R.string.hytt_solve_performance_issues)

        private val STORAGE_DEFAULT = DeviceOverviewActionItem(type = Type.ACTION_STORAGE,
                image = R.drawable.ic_free_upp_storage,
                title = R.string.free_up_storage_title,
                body = R.string.free_up_storage_description)

        private val APPISSUES_DEFAULT = DeviceOverviewActionItem(type = Type.ACTION_APP_ISSUES,
                image = R.drawable.ic_solve_app_issues,
                title = R.string.solve_app_issues_title,
                body = R.string.solve_app_issues_title)

        /**
         * Covers 0 through 9 inclusive, so storage at 9 percent triggers the action but 10 does
         * not; negative values fall outside.
         */
        private val lessThanTenPercent = IntRange(0, 9)

        fun fromCategoryItem(item: DeviceOverviewCategoryItem): DeviceOverviewActionItem? {
            // A category still equal to one of the stock defaults gives no action, by data-class
            // equality, before its type is looked at.
            if (DeviceOverviewCategoryItem.DEFAULTS.contains(item)) {
                return null
            }

            when (item.type) {
                Type.CATEGORY_SOFTWARE   -> return if (item.progressAsPercent == 0) UPDATE_DEFAULT else null
                Type.CATEGORY_BATTERY    -> return null
                Type.CATEGORY_STORAGE    -> return if (item.progressAsPercent in lessThanTenPercent) STORAGE_DEFAULT else null
                Type.CATEGORY_APP_ISSUES -> {
                    if (item.progressAsPercent == 100) return null
                    // The gap between divisor and dividend is taken as the issue count, e.g. 5 and
                    // 2 give 3, converted with toInt.
                    val issues = (item.progressDivisor - item.progressDividend).toInt()
                    // copy keeps the app-issues image and title but stores the count in progress,
                    // so progressAsPercent returns the count, not a percentage.
                    return APPISSUES_DEFAULT.copy(progress = issues, pluralBody = R.plurals.solve_app_issues_description)
                }
                else                     -> return null
            }
        }
    }
}
