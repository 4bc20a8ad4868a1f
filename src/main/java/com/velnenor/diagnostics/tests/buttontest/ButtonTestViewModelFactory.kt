/*
 * ViewModelProvider factory that passes one view state creator into every ButtonTestViewModel it
 * builds.
 */
package com.velnenor.diagnostics.tests.buttontest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates the [ButtonTestViewModel] with the view state creator of the running button test. Any
 * other class throws IllegalArgumentException.
 */
class ButtonTestViewModelFactory(private val viewStateCreator: ButtonTestViewStateCreator)
    : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, which then also gets
        // a ButtonTestViewModel.
        if (modelClass.isAssignableFrom(ButtonTestViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ButtonTestViewModel(viewStateCreator) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
