/*
 * Supplies the view states the view model posts on creation, key down and after release.
 */
package com.velnenor.diagnostics.tests.buttontest

/**
 * Creates ViewStates for the [ButtonTestViewModel]
 */
interface ButtonTestViewStateCreator {
    fun createInitialState(): ButtonTestViewState
    fun createButtonClickedState(): ButtonTestViewState
    fun createButtonIdleState(): ButtonTestViewState
}
