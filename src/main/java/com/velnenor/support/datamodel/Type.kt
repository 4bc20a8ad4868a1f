/*
 * Enumerates category, info and action kinds, grouped by their name prefix; the order of
 * declaration fixes each constant's ordinal.
 */
package com.velnenor.support.datamodel

/**
 * List of all type enums.
 */
enum class Type {
    CATEGORY_SOFTWARE,
    CATEGORY_STORAGE,
    CATEGORY_BATTERY,
    CATEGORY_APP_ISSUES,
    INFO_MODEL,
    INFO_IMEI,
    INFO_XPERIA_ID,
    ACTION_OPTIMIZATION,
    ACTION_UPDATE,
    ACTION_RESTART,
    ACTION_STORAGE,
    ACTION_APP_ISSUES
}
