/*
 * Creates SettingsViewModel for a ViewModelProvider, passing in the injected application, login
 * settings source, preferences and CTA. A request is served only when SettingsViewModel can be
 * assigned to the requested class, meaning that class is SettingsViewModel or one of its
 * supertypes. Any other class gets an IllegalArgumentException.
 */
package com.velnenor.support.fragment.settings

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.velnenor.support.InDeviceApplication
import com.velnenor.support.InDeviceSettings
import com.velnenor.support.cta.CTA

import javax.inject.Inject

class SettingsViewModelFactory @Inject constructor(
    private val application: InDeviceApplication,
    private val indeviceSettings: InDeviceSettings,
    private val sharedPreferences: SharedPreferences,
    private val cta: CTA
) : ViewModelProvider.Factory {
    /**
     * T is erased at runtime, so the cast cannot be checked; the isAssignableFrom test above is
     * what makes the instance fit T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(SettingsViewModel::class.java)) {
            SettingsViewModel(
                application,
                indeviceSettings,
                sharedPreferences,
                cta
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
}
