/*
 * Takes a one-time snapshot of removable storage. create asks an EnvironmentProxy for the
 * directories, picks the first removable one, and reads its state; only when that state is mounted
 * does it also read free and total bytes. The derived flags feed SdCardTestResult and the speed
 * test's space figures. -1 marks every size that could not be read.
 */
package com.velnenor.diagnostics.tests.sdcardtest.test

import com.velnenor.diagnostics.tests.sdcardtest.EnvironmentProxy
import java.io.File

/** Data class holding the information about the initial state of the SD card. */
data class SdCardState(
    val sdCardFound: Boolean,
    val sdCardPath: File? = null,
    val sdCardState: String? = null,
    val freeBytes: Long = -1L,
    val totalBytes: Long = -1L
) {

    val sdCardNotFound: Boolean = !sdCardFound
    /**
     * An unknown size makes used unknown too; for example, 32,000,000,000 total and 12,000,000,000
     * free give 20,000,000,000 used.
     */
    val usedBytes: Long = if (totalBytes == -1L || freeBytes == -1L) -1L else (totalBytes - freeBytes)
    /**
     * An unread free size of -1 counts as too little for the speed test and, on the next line, as
     * low space.
     */
    val hasEnoughSpaceForSpeedTest: Boolean = freeBytes >= BYTES_REQUIRED_FOR_IO_TEST
    val hasLowSpace: Boolean = freeBytes <= 2000000000L

    companion object {
        private const val BYTES_USED_IN_SPEED_TEST = 1000 * 100000
        private const val BYTES_BUFFER  = 1000 * 10000
        /**
         * 100,000,000 bytes written plus 10,000,000 spare gives a requirement of 110,000,000
         * bytes.
         */
        const val BYTES_REQUIRED_FOR_IO_TEST = BYTES_USED_IN_SPEED_TEST + BYTES_BUFFER

        fun create(environment: EnvironmentProxy
        ): SdCardState {
            val files = environment.externalFilesDirs
            // More than one directory counts as a card being present even if none is removable; in
            // that case the state becomes "unknown" and no sizes are read.
            val isSdCardFound = files.size > 1

            val sdCardRoot = getSdCardRoot(environment)
            val sdCardState: String? =
                when {
                    sdCardRoot != null -> getSdCardState(environment, sdCardRoot)
                    isSdCardFound -> "unknown"
                    else -> null
                }

            val freeBytes = if ("mounted" == sdCardState && sdCardRoot != null) sdCardRoot.usableSpace else -1L
            val totalBytes = if ("mounted" == sdCardState && sdCardRoot != null) sdCardRoot.totalSpace else -1L

            return SdCardState(
                sdCardFound = isSdCardFound,
                sdCardPath = sdCardRoot,
                sdCardState = sdCardState,
                freeBytes = freeBytes,
                totalBytes = totalBytes)
        }

        /**
         * Get state of the SD card through [EnvironmentProxy.getExternalStorageState].
         *
         * @param sdCardRoot root directory of the SD card
         * @return the storage state of [sdCardRoot]
         */
        private fun getSdCardState(environment: EnvironmentProxy, sdCardRoot: File): String {
            return environment.getExternalStorageState(sdCardRoot)
        }

        private fun getSdCardRoot(environment: EnvironmentProxy): File? {
            // Returns the first removable entry in array order. With the default proxy, null
            // entries are never chosen because they report as not removable.
            for (file in environment.externalFilesDirs) {
                if (environment.isExternalStorageRemovable(file)) {
                    return file
                }
            }
            return null
        }
    }
}
