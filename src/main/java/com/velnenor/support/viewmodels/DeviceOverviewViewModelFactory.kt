/*
 * Builds DeviceOverviewViewModel instances for a ViewModelProvider by passing the injected
 * preferences and repositories into a new DeviceOverviewRepository on each create call. Only the
 * application is reduced, to its application context.
 */
package com.velnenor.support.viewmodels

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.velnenor.diagnostics.analysis.AnalysisRepository
import com.velnenor.diagnostics.availableupdateinfo.AvailableUpdateInfoRepository
import com.velnenor.support.InDeviceApplication
import com.velnenor.support.datamodel.DeviceOverviewRepository
import com.velnenor.support.fragment.optimization.OptimizationRepository
import com.velnenor.support.util.AppIssuesRepository
import com.velnenor.support.util.appconfig.AppConfigRepository

import javax.inject.Inject

class DeviceOverviewViewModelFactory @Inject constructor(
        private val application: InDeviceApplication,
        private val sharedPreferences: SharedPreferences,
        private val appConfigRepository: AppConfigRepository,
        private val analysisRepository: AnalysisRepository,
        private val availableUpdateInfoRepository: AvailableUpdateInfoRepository,
        private val appIssuesRepository: AppIssuesRepository,
        private val optimizationRepository: OptimizationRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes when the requested class is DeviceOverviewViewModel or one of
        // its supertypes, such as ViewModel itself. The unchecked cast to T therefore holds.
        if (modelClass.isAssignableFrom(DeviceOverviewViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DeviceOverviewViewModel(DeviceOverviewRepository(
                    application.applicationContext,
                    sharedPreferences,
                    appConfigRepository,
                    analysisRepository,
                    availableUpdateInfoRepository,
                    appIssuesRepository,
                    optimizationRepository)) as T
        } else {
            // Any other requested class ends here, including subclasses of
            // DeviceOverviewViewModel, so this factory serves just that one view model.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
