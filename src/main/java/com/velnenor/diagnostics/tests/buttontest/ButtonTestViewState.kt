package com.velnenor.diagnostics.tests.buttontest

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The view state for [ButtonTest]
 */
data class ButtonTestViewState(
    @DrawableRes val imageResId: Int,
    @StringRes val imageDescriptionResId: Int,
    @StringRes val questionResId: Int
)
