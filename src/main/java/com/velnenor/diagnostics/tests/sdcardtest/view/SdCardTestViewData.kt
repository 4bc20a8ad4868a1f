/*
 * Holds what the SD card test screen shows: title and subtitle resources, optional light and dark
 * animation or image, optional space details, button visibility and whether to keep the screen on.
 * The factories map a test result, or the running state, onto that shape.
 */
package com.velnenor.diagnostics.tests.sdcardtest.view

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.velnenor.diagnostics.tests.sdcardtest.test.SdCardSpace
import com.velnenor.diagnostics.tests.sdcardtest.test.SdCardTestResult
import com.velnenor.support.R

/**
 * By default both buttons are visible, the screen may turn off, and no animation, image or space
 * is set.
 */
data class SdCardTestViewData(
    val title: Int,
    val subtitle: Int,
    @RawRes val animationLight: Int? = null,
    @RawRes val animationDark: Int? = null,
    @DrawableRes val imageLight: Int? = null,
    @DrawableRes val imageDark: Int? = null,
    val resultDetails: String = "",
    val sdCardSpace: SdCardSpace? = null,
    val doneButtonVisible: Boolean = true,
    val learnMoreButtonVisible: Boolean = true,
    val shouldKeepScreenOn: Boolean = false
) {
    companion object {
        /**
         * Copies the result's text and images and adds the space, while the buttons keep their
         * default visibility.
         */
        fun createSuccessViewData(testResult: SdCardTestResult, sdCardSpace: SdCardSpace): SdCardTestViewData {
            return SdCardTestViewData(testResult.title,
                    testResult.message,
                    sdCardSpace = sdCardSpace,
                    imageLight = testResult.imageLight,
                    imageDark = testResult.imageDark)
        }

        /**
         * Same as the success case but without space, so sdCardSpace stays null.
         */
        fun createFailureViewState(testResult: SdCardTestResult): SdCardTestViewData {
            return SdCardTestViewData(testResult.title,
                    testResult.message,
                    imageLight = testResult.imageLight,
                    imageDark = testResult.imageDark)
        }

        /**
         * Shows the progress animation, hides both buttons and keeps the screen on for the whole
         * test.
         */
        fun createRunningTestViewState(): SdCardTestViewData {
            return SdCardTestViewData(R.string.test_sd_card_in_progress_title,
                        R.string.test_sd_card_speed_in_progress_subtitle_time,
                        animationLight = R.raw.sd_card_test_progress,
                        animationDark = R.raw.sd_card_test_progress_dark,
                        learnMoreButtonVisible = false,
                        doneButtonVisible = false,
                        shouldKeepScreenOn = true)
        }
    }
}
