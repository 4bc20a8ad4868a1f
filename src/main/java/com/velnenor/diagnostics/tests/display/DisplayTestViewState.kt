/*
 * Closed set of screens the display test can show: the intro, a coloured test screen, or the
 * evaluation.
 */
package com.velnenor.diagnostics.tests.display

import android.graphics.Color

sealed class DisplayTestViewState {

    object Evaluation : DisplayTestViewState()

    data class Test(
        val testDescription: Int,
        val backgroundColor: Int,
        val textColor: Int = Color.BLACK
    ) : DisplayTestViewState()

    object Info : DisplayTestViewState()
}
