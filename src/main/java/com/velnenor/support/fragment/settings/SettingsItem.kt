package com.velnenor.support.fragment.settings

/**
 * Value equality matters: getCtaItems relies on it to drop duplicate items with distinct(). A null
 * bodyResId means the row has no body text.
 */
data class SettingsItem(
    val titleResId: Int,
    val bodyResId: Int? = null,
    val settingsId: SettingsId,
    val itemType: SettingsItemType,
    val initialSwitchState: Boolean = false
)
