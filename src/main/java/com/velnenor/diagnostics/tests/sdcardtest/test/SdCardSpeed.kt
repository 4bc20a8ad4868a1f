/*
 * Pairs a measured transfer rate with a GOOD or BAD verdict. getSpeedClassification derives the
 * verdict by comparing the rate with a fixed threshold.
 */
package com.velnenor.diagnostics.tests.sdcardtest.test

data class SdCardSpeed(val speedClassification: SdCardSpeedClassification, val mbPerSecond: Float = 0F) {

    enum class SdCardSpeedClassification {
        GOOD,
        /** bad (that is, anything below the specified speed) */
        BAD
    }

    companion object {
        @SuppressWarnings("MagicNumber")
        const val GOOD_SPEED_THRESHOLD_MB_PER_SEC = 4

        fun getSpeedClassification(mbPerSecond: Float): SdCardSpeedClassification {
            // The threshold is inclusive: 4.0 MB/s is GOOD and 3.99 MB/s is BAD.
            return if (mbPerSecond >= GOOD_SPEED_THRESHOLD_MB_PER_SEC) {
                SdCardSpeedClassification.GOOD
            } else {
                SdCardSpeedClassification.BAD
            }
        }

    }
}
