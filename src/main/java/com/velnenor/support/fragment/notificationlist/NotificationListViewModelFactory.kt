/*
 * Builds NotificationListViewModel with the injected application and repository, so the ViewModel
 * can take constructor arguments that the default provider cannot supply.
 */
package com.velnenor.support.fragment.notificationlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.velnenor.support.InDeviceApplication

import javax.inject.Inject

class NotificationListViewModelFactory @Inject constructor(
    private val application: InDeviceApplication,
    private val notificationRepository: NotificationListRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast to T holds because this branch runs only when modelClass is
        // NotificationListViewModel or a supertype of it.
        return if (modelClass.isAssignableFrom(NotificationListViewModel::class.java)) {
            NotificationListViewModel(
                app = application,
                notificationRepository = notificationRepository
            ) as T
        } else {
            // Any other requested class is refused, so the factory fails fast if it is used for
            // the wrong ViewModel.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
