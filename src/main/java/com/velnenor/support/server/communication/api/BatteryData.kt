/*
 * Request body for the battery upload, carrying a serial, a file name and the report text; the
 * companion builds the file name from the device model, display build and a formatted timestamp.
 */
package com.velnenor.support.server.communication.api

import android.os.Build
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class BatteryData(
    val serial: String,
    val fileName: String,
    val data: String
) {
    companion object {

        fun createFileName(dateTime: Date): String {
            val date = SimpleDateFormat(
                "yyyy-MM-dd-hh-mm-ss",
                Locale.getDefault()
            ).format(dateTime)
            return "bugreport-${Build.MODEL}-${Build.DISPLAY}-$date.txt"
        }
    }
}
