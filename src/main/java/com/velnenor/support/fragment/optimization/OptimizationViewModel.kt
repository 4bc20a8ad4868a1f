/*
 * Runs a two-step device optimization off the main thread and reports each result through LiveData
 * for the screen to observe. optimize() waits 1500 ms, has the repository delete cache files and
 * posts the returned total to totalCacheLiveData. It then waits another 1500 ms, has the
 * repository turn off data roaming and posts that Boolean to dataRoamingLiveData. The nested
 * factory builds the ViewModel from the injected application and repository.
 */
package com.velnenor.support.fragment.optimization

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.velnenor.support.InDeviceApplication
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OptimizationViewModel(
    app: Application,
    private val optimizationRepository: OptimizationRepository
) : AndroidViewModel(app) {

    val totalCacheLiveData = MutableLiveData<Long>()
    val dataRoamingLiveData = MutableLiveData<Boolean>()

    /**
     * Each call starts its own coroutine in viewModelScope, so repeated calls run side by side and
     * are all cancelled when the ViewModel is cleared; one run takes about 3000 ms of delay plus
     * the repository work.
     */
    fun optimize() {
        viewModelScope.launch(Dispatchers.Default) {
            delay(DELAY_IN_MILLISECONDS)
            clearJunkData()
            delay(DELAY_IN_MILLISECONDS)
            disableDataRoaming()
        }
    }

    private suspend fun clearJunkData() {
        // postValue rather than setValue is required here because the coroutine runs on
        // Dispatchers.Default, not the main thread.
        totalCacheLiveData.postValue(optimizationRepository.deleteCacheFiles())
    }

    private fun disableDataRoaming() {
        dataRoamingLiveData.postValue(optimizationRepository.disableDataRoaming())
    }

    class OptimizationViewModelFactory @Inject constructor(
        private val application: InDeviceApplication,
        private val optimizationRepository: OptimizationRepository
    ) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This is also true when modelClass is a supertype such as AndroidViewModel, which the
            // unchecked cast then satisfies.
            if (modelClass.isAssignableFrom(OptimizationViewModel::class.java)) {
                return OptimizationViewModel(application, optimizationRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    companion object {

        const val DELAY_IN_MILLISECONDS = 1500L
    }
}
