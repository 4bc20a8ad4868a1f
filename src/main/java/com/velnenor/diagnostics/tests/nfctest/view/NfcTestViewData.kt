/*
 * Describes what the NFC test screen shows for each step, as immutable data. The constructor
 * defaults show the button bar and the animation view and hide every other control. By default
 * there is no vibration, and the animation does not play, at speed 0. Each factory in the
 * companion overrides only what its step needs. The view model calls one factory per step and
 * posts the result.
 */
package com.velnenor.diagnostics.tests.nfctest.view

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.airbnb.lottie.LottieDrawable
import com.velnenor.support.R

internal data class NfcTestViewData(
    @StringRes
    val bodyTextResId: Int,
    @StringRes
    val animationViewContentDescription: Int = R.string.toggle_nfc_title,

    val showButtonBarHolder: Boolean = true,
    val showAnimationView: Boolean = true,
    val animationSpeed: Float = 0f,
    val animationRepeatCount: Int = 0,
    val showTextHeader: Boolean = false,
    val showNextButton: Boolean = false,
    val showEvaluationButtons: Boolean = false,
    val showProgressText: Boolean = false,
    val showDoneButton: Boolean = false,

    val shouldPlayAnimation: Boolean = false,
    val shouldVibrate: Boolean = false,

    @DrawableRes
    val infoDrawableResId: Int? = null,
    @RawRes
    val animationResId: Int? = null,
) {
    companion object {
        private const val ANIMATION_SPEED_TAG_DETECTED = 1.5f
        private const val ANIMATION_SPEED_ENABLE_NFC_FAILED = 1.0f

        /**
         * The intro step is the only one that sets infoDrawableResId, and the only one that shows
         * the next button and the progress text.
         */
        fun createInitialInfoState(): NfcTestViewData {
            return NfcTestViewData(
                bodyTextResId = R.string.test_nfc_introduction,
                showNextButton = true,
                showProgressText = true,
                infoDrawableResId = R.drawable.ic_nfc_test
            )
        }

        fun createWaitForTagState(): NfcTestViewData {
            return NfcTestViewData(
                bodyTextResId = R.string.test_nfc_explanation,
                showEvaluationButtons = true,
                animationResId = R.raw.nfc_tag_found,
            )
        }

        /**
         * Leaves animationResId null and, unlike the wait step, requests vibration and playback at
         * 1.5x speed.
         */
        fun createTagDetectedState(): NfcTestViewData {
            return NfcTestViewData(
                bodyTextResId = R.string.test_nfc_detection_occurred,
                showEvaluationButtons = true,
                animationSpeed = ANIMATION_SPEED_TAG_DETECTED,
                shouldVibrate = true,
                shouldPlayAnimation = true,
            )
        }

        /**
         * LottieDrawable.INFINITE makes this the only state whose animation loops without end, and
         * it offers only the done button.
         */
        fun createEnableNfcFailState(): NfcTestViewData {
            return NfcTestViewData(
                bodyTextResId = R.string.test_nfc_enable_nfc_failed_with_html_tag,
                showDoneButton = true,
                animationResId = R.raw.nfc_disabled,
                animationSpeed = ANIMATION_SPEED_ENABLE_NFC_FAILED,
                animationRepeatCount = LottieDrawable.INFINITE,
                shouldPlayAnimation = true,
            )
        }
    }
}
