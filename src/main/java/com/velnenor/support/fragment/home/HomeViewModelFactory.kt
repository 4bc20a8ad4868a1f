/*
 * Creates HomeViewModel with the injected application when asked by a ViewModelProvider. Any other
 * requested class is rejected.
 */
package com.velnenor.support.fragment.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.velnenor.support.InDeviceApplication

import javax.inject.Inject

class HomeViewModelFactory @Inject constructor(
    private val application: InDeviceApplication
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            // The unchecked cast holds because the check above proved T is HomeViewModel or one of
            // its supertypes.
            return HomeViewModel(application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
