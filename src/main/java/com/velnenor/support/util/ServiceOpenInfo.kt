/*
 * Holds the open or closed state and an optional formatted message about opening hours.
 */
package com.velnenor.support.util

import android.content.Context
import androidx.annotation.StringRes

class ServiceOpenInfo(
        val isOpen: Boolean,
        @StringRes
        val openHourStringResId: Int? = null,
        vararg val formatArgs: Any?
) {
    /**
     * Returns an empty string when there is no resource id or there are no format arguments.
     */
    fun getOpenHourString(context: Context): String = openHourStringResId
            ?.takeIf { formatArgs.isNotEmpty() }
            ?.let { context.getString(it, *formatArgs) }
            ?: ""
}
