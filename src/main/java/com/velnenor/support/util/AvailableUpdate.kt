/*
 * Reduces software availability data to a channel, version and status code. create starts at
 * status 2, moves to 1 when update data exists, and moves to 0 once a cable or OTA version differs
 * from Build.ID, ignoring case. The OTA check runs second, so when both differ the OTA channel and
 * version win. isCableUpdate and isOtaUpdate hold only for status 0 with the matching channel.
 */
package com.velnenor.support.util

import android.os.Build
import com.velnenor.support.server.communication.data.SWUpdateData
import com.velnenor.support.server.communication.data.SoftwareAvailability

data class AvailableUpdate(
    val channel: String,
    val version: String,
    val status: Int
) {
    val isCableUpdate: Boolean = status == STATUS_OK && channel == CHANNEL_CABLE
    val isOtaUpdate: Boolean = status == STATUS_OK && channel == CHANNEL_OTA

    companion object {

        private const val STATUS_OK = 0

        private const val CHANNEL_CABLE = "cable"

        private const val CHANNEL_OTA = "ota"

        @JvmStatic
        fun create(availability: SoftwareAvailability?): AvailableUpdate {
            var channel = ""
            var version = ""
            // Status 2 also covers a null availability or missing data object.
            var status = 2
            val data: SWUpdateData? = availability?.dataObject?.swUpdateData

            if (data != null) {
                status = 1
                data.latestCableVersion?.let {
                    if (!Build.ID.equals(it.version, ignoreCase = true)) {
                        version = it.version
                        channel = CHANNEL_CABLE
                        status = STATUS_OK
                    }
                }
                data.latestOtaVersion?.let {
                    if (!Build.ID.equals(it.version, ignoreCase = true)) {
                        version = it.version
                        channel = CHANNEL_OTA
                        status = STATUS_OK
                    }
                }
            }

            return AvailableUpdate(channel, version, status)
        }
    }
}
