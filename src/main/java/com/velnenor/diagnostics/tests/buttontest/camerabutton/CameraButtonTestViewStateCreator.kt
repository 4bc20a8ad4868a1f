/*
 * Supplies the three ButtonTestViewState values for the camera button check. The initial and idle
 * states show the inactive camera drawable, and the clicked state shows the active one. All three
 * states share one accessibility description. The initial state has its own question string, and
 * the idle and clicked states share a second one.
 */
package com.velnenor.diagnostics.tests.buttontest.camerabutton

import com.velnenor.diagnostics.tests.buttontest.ButtonTestViewState
import com.velnenor.diagnostics.tests.buttontest.ButtonTestViewStateCreator
import com.velnenor.support.R

class CameraButtonTestViewStateCreator : ButtonTestViewStateCreator {

    override fun createInitialState(): ButtonTestViewState {
        return ButtonTestViewState(
            imageResId = R.drawable.ic_camera_button_inactive,
            imageDescriptionResId = R.string.talk_back_camera_button_image,
            questionResId = R.string.test_question_camera_button_v2
        )
    }

    override fun createButtonIdleState(): ButtonTestViewState {
        return ButtonTestViewState(
            imageResId = R.drawable.ic_camera_button_inactive,
            imageDescriptionResId = R.string.talk_back_camera_button_image,
            questionResId = R.string.test_question_volume_active
        )
    }

    /**
     * Only this state switches to the active drawable, so the image lights up only once a press
     * has been reported.
     */
    override fun createButtonClickedState(): ButtonTestViewState {
        return ButtonTestViewState(
            imageResId = R.drawable.ic_camera_button_active,
            imageDescriptionResId = R.string.talk_back_camera_button_image,
            questionResId = R.string.test_question_volume_active
        )
    }
}
