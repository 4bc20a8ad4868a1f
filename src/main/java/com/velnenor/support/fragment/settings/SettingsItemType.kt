/*
 * Two row layouts: title with body, or title, body and switch.
 */
package com.velnenor.support.fragment.settings

enum class SettingsItemType {
    ITEM_WITH_TITLE_BODY,
    ITEM_WITH_TITLE_BODY_SWITCH
}
