/*
 * Supplies the three ButtonTestViewState values for the volume-up check. The initial and idle
 * states show the inactive volume-up drawable, and the clicked state shows the active one. All
 * three use the shared volume-buttons description. The initial state asks its own volume-up
 * question, and idle and clicked share the generic active question.
 */
package com.velnenor.diagnostics.tests.buttontest.volumeupbutton

import com.velnenor.diagnostics.tests.buttontest.ButtonTestViewState
import com.velnenor.diagnostics.tests.buttontest.ButtonTestViewStateCreator
import com.velnenor.support.R

class VolumeUpButtonTestViewStateCreator : ButtonTestViewStateCreator {

    override fun createInitialState(): ButtonTestViewState {
        return ButtonTestViewState(
            imageResId = R.drawable.ic_volume_up_inactive,
            imageDescriptionResId = R.string.talk_back_volume_buttons_image,
            questionResId = R.string.test_question_volume_up_inactive
        )
    }

    override fun createButtonIdleState(): ButtonTestViewState {
        return ButtonTestViewState(
            imageResId = R.drawable.ic_volume_up_inactive,
            imageDescriptionResId = R.string.talk_back_volume_buttons_image,
            questionResId = R.string.test_question_volume_active
        )
    }

    /**
     * Only this state uses the active drawable, so the picture changes only after a press is
     * reported.
     */
    override fun createButtonClickedState(): ButtonTestViewState {
        return ButtonTestViewState(
            imageResId = R.drawable.ic_volume_up_active,
            imageDescriptionResId = R.string.talk_back_volume_buttons_image,
            questionResId = R.string.test_question_volume_active
        )
    }
}
