package com.velnenor.diagnostics.tests.sdcardtest.test

/**
 * Contains the size of used space on the SD card in bytes.
 */
data class SdCardSpace(val usedBytes: Long, val totalBytes: Long, val hasLowStorage: Boolean) {
    /**
     * For example, 3e9 used of 12e9 gives 0.25. A zero total gives NaN or infinity.
     */
    val spaceUsedRatio: Float = usedBytes / totalBytes.toFloat()
}
