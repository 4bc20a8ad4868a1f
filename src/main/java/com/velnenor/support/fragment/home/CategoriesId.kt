package com.velnenor.support.fragment.home

/**
 * BATTERY_REPLACEMENT appears only in the list from categoryWithBatteryList.
 */
enum class CategoriesId {
    LEARN_MORE,
    DEVICE_OVERVIEW,
    TROUBLESHOOT,
    BATTERY_REPLACEMENT
}
