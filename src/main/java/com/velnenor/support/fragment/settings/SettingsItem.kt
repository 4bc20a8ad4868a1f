/*
 * Describes one row of the settings list and provides a factory for each kind of row. The legal
 * and info rows use fixed title and body strings and have no switch. The three permission rows
 * have a switch, no body, and take their switch state from the caller. The dark theme row takes
 * its body string from the caller, so it can show the current choice. The view model calls these
 * factories both to build the whole list and to rebuild a single row after its value changes.
 */
package com.velnenor.support.fragment.settings

import com.velnenor.support.R
import com.velnenor.support.fragment.settings.SettingsId.ABOUT
import com.velnenor.support.fragment.settings.SettingsId.CTA_IMEI_XPERIA_ID_PERMISSION
import com.velnenor.support.fragment.settings.SettingsId.CTA_LOCATION_PERMISSION
import com.velnenor.support.fragment.settings.SettingsId.CTA_NETWORK_PERMISSION
import com.velnenor.support.fragment.settings.SettingsId.EULA
import com.velnenor.support.fragment.settings.SettingsId.PRIVACY_POLICY
import com.velnenor.support.fragment.settings.SettingsItemType.ITEM_WITH_TITLE_BODY
import com.velnenor.support.fragment.settings.SettingsItemType.ITEM_WITH_TITLE_BODY_SWITCH

/**
 * Holds string resource ids, not text. initialSwitchState is only passed in by the switch-type
 * factories; the other rows keep the false default.
 */
data class SettingsItem(
    val titleResId: Int,
    val bodyResId: Int? = null,
    val settingsId: SettingsId,
    val itemType: SettingsItemType,
    val initialSwitchState: Boolean = false
)

fun getTermsOfUseItem() = SettingsItem(
    titleResId = R.string.overflow_eula,
    bodyResId = R.string.settings_subtitle_eula,
    settingsId = EULA,
    itemType = ITEM_WITH_TITLE_BODY,
)

fun getPrivacyPolicyItem() = SettingsItem(
    titleResId = R.string.deferred_setup_privacy_settings,
    bodyResId = R.string.deferred_setup_dealing_data,
    settingsId = PRIVACY_POLICY,
    itemType = ITEM_WITH_TITLE_BODY,
)

fun getAboutItem() = SettingsItem(
    titleResId = R.string.about,
    bodyResId = R.string.settings_description_about,
    settingsId = ABOUT,
    itemType = ITEM_WITH_TITLE_BODY,
)

/**
 * Calling this again with the new switch state gives a row equal to the old one except for
 * initialSwitchState, which is how a toggle is reflected in the list.
 */
fun getLocationCtaItem(switchState: Boolean) = SettingsItem(
    titleResId = R.string.cta_retrieve_location_info,
    bodyResId = null,
    settingsId = CTA_LOCATION_PERMISSION,
    itemType = ITEM_WITH_TITLE_BODY_SWITCH,
    initialSwitchState = switchState
)

fun getNetworkCtaItem(switchState: Boolean) = SettingsItem(
    titleResId = R.string.cta_use_wifi_mobile_data,
    bodyResId = null,
    settingsId = CTA_NETWORK_PERMISSION,
    itemType = ITEM_WITH_TITLE_BODY_SWITCH,
    initialSwitchState = switchState
)

fun readImeiXperiaIdCtaItem(switchState: Boolean) = SettingsItem(
    titleResId = R.string.cta_read_imei_xperia_id,
    bodyResId = null,
    settingsId = CTA_IMEI_XPERIA_ID_PERMISSION,
    itemType = ITEM_WITH_TITLE_BODY_SWITCH,
    initialSwitchState = switchState
)

/**
 * The caller passes the resource of the stored or newly chosen setting, for example a
 * DarkThemeSetting's stringValueRes, and it becomes the row body.
 */
fun getDarkThemeItem(darkThemeSettingValueRes : Int) = SettingsItem(
    titleResId = R.string.settings_title_dark_mode,
    bodyResId = darkThemeSettingValueRes,
    settingsId = SettingsId.DARK_THEME,
    itemType = ITEM_WITH_TITLE_BODY,
)
