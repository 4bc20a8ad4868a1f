/*
 * Keys each settings row so the click and switch handlers can branch on it.
 */
package com.velnenor.support.fragment.settings

enum class SettingsId {
    DIAGNOSTICS,
    ABOUT,
    PRIVACY_POLICY,
    EULA,
    XPERIA_SERVICES,
    CTA_IMEI_XPERIA_ID_PERMISSION,
    CTA_NETWORK_PERMISSION,
    CTA_LOCATION_PERMISSION,
    DARK_THEME
}
