package com.velnenor.support.datamodel

import androidx.annotation.DrawableRes

/**
 * Interface for a generic item to show on Device Overview screen.
 */
interface DeviceOverviewItem {
    val type: Type
    @get:DrawableRes val image: Int
    /**
     * Expected between EMPTY_PROGRESS and FULL_PROGRESS, that is 0 to 100.
     */
    val progressAsPercent: Int

    companion object {
        const val EMPTY_PROGRESS = 0
        const val FULL_PROGRESS = 100
    }
}
