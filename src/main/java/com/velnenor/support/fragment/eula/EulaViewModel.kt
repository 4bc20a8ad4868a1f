/*
 * Runs EULA submission for the screen. submitEulaRequest subscribes to the repository call on an
 * IO thread, observes it on the main thread, and sets submitEulaLiveData to true when it
 * completes. Each subscription goes into a CompositeDisposable that onCleared disposes. The nested
 * factory builds the view model from the injected application and repository.
 */
package com.velnenor.support.fragment.eula

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velnenor.support.InDeviceApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class EulaViewModel(app: Application, private val eulaRepository: EulaRepository) : AndroidViewModel(app) {
    /**
     * Only ever set to true; an error reaches the empty error callback, so observers see no change
     * when a submission fails.
     */
    val submitEulaLiveData = MutableLiveData<Boolean>()
    private val disposableContainer = CompositeDisposable()
    override fun onCleared() {
        // Disposing cancels submissions still in flight, so no callback posts to
        // submitEulaLiveData after the view model is cleared.
        disposableContainer.dispose()
        super.onCleared()
    }

    fun submitEulaRequest(eulaRequest: SubmitEulaRequest) {
        val disposable: Disposable = eulaRepository.submitEula(eulaRequest)
            .doOnSubscribe { }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ submitEulaLiveData.postValue(true) }, { })
        disposableContainer.add(disposable)
    }

    @Suppress("UNCHECKED_CAST")
    class EulaViewModelFactory @Inject constructor(private val application: InDeviceApplication, private val eulaRepository: EulaRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts EulaViewModel or any supertype of it; any other requested class ends in
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(EulaViewModel::class.java)) {
                return EulaViewModel(application, eulaRepository) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
