/*
 * Creates InAppUpdateViewModel instances from dependencies injected through the constructor, for
 * use by a ViewModelProvider. create builds a new model on each call and rejects every other
 * requested class.
 */
package com.velnenor.support.util

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.appupdate.AppUpdateManager
import com.velnenor.support.Connectable
import com.velnenor.support.InDeviceApplication
import com.velnenor.support.InDeviceSettings
import com.velnenor.support.util.update.UpdateCheck
import javax.inject.Inject

class InAppUpdateViewModelFactory @Inject constructor (
  private val app: InDeviceApplication,
  private val appUpdateManager: AppUpdateManager,
  private val preferences: SharedPreferences,
  private val connectable: Connectable,
  private val settings: InDeviceSettings,
  private val updateCheck: UpdateCheck
) : ViewModelProvider.Factory {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // isAssignableFrom accepts InAppUpdateViewModel or any of its supertypes, so asking for
    // ViewModel itself also yields an InAppUpdateViewModel.
    if (modelClass.isAssignableFrom(InAppUpdateViewModel::class.java)) {
      return InAppUpdateViewModel(
        appUpdateManager,
        preferences,
        connectable,
        updateCheck,
        settings
      ) as T
    } else {
      // Any unrelated ViewModel class fails fast here.
      throw IllegalArgumentException("Unknown ViewModel class")
    }
  }
}
