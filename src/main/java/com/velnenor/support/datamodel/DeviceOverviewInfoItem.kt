/*
 * Wraps one device info entry as an overview item, copying its title and body unchanged from the
 * DeviceInfoDataItem and adding an overview type and icon. fromDeviceInfo handles only three ids
 * and returns null for every other id, so callers get null for entries the overview does not show.
 */
package com.velnenor.support.datamodel

import com.velnenor.support.R

data class DeviceOverviewInfoItem(
        override val type: Type,
        override val image: Int,
        val title: String,
        val body: String
) : DeviceOverviewItem {

    /**
     * Info entries have no partial state, so they always report FULL_PROGRESS, which is 100.
     */
    override val progressAsPercent: Int
        get() = DeviceOverviewItem.FULL_PROGRESS

    companion object {
        /**
         * Converts the incoming DeviceInfoDataItem to a DeviceOverviewInfoItem.
         * Returns null if we do not support showing the information in the overview screen.
         */
        fun fromDeviceInfo(infoItem: DeviceInfoDataItem): DeviceOverviewInfoItem? =
                when (infoItem.id) {
                    DeviceInfoItemId.DEVICE_MODEL ->
                        DeviceOverviewInfoItem(
                                type = Type.INFO_MODEL,
                                image = R.drawable.ic_smartphone_24dp,
                                title = infoItem.title,
                                body = infoItem.body
                        )
                    DeviceInfoItemId.DEVICE_IMEI ->
                        DeviceOverviewInfoItem(
                                type = Type.INFO_IMEI,
                                image = R.drawable.ic_imei,
                                title = infoItem.title,
                                body = infoItem.body
                        )
                    // This branch sets image to 0, so it carries no drawable resource, unlike the
                    // model and IMEI branches.
                    DeviceInfoItemId.DEVICE_XPERIA_ID ->
                        DeviceOverviewInfoItem(
                                type = Type.INFO_XPERIA_ID,
                                image = 0,
                                title = infoItem.title,
                                body = infoItem.body
                        )
                    else -> null
                }
    }
}
