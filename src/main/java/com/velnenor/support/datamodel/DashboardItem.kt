/*
 * Describes one dashboard entry with icon, texts, click action and enabled flag; hasImprovements
 * is true only for a positive improvements count.
 */
package com.velnenor.support.datamodel

import android.graphics.drawable.Drawable

import com.velnenor.support.fragment.ClickAction

data class DashboardItem(val icon: Drawable, val title: String, val subTitle: String,
                         val improvements: Int,
                         val action : ClickAction,
                         val gAEventView: String?,
                         val isEnabled: Boolean) {
    val hasImprovements = improvements > 0
}
