/*
 * Loads advertisements through the repository and exposes the list, any error and a loading flag
 * as LiveData for a screen to observe. Each request is subscribed on the IO scheduler, and its
 * disposable is kept until the ViewModel is cleared. The nested factory builds the ViewModel from
 * injected dependencies.
 */
package com.velnenor.support.fragment.advertisement

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.velnenor.support.InDeviceApplication

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class AdvertisementViewModel(app: Application, private val advertisementRepository: AdvertisementRepository) :
    AndroidViewModel(app) {

    val advertisements = MutableLiveData<List<Advertisementdata>>()
    val progressIndicator = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Throwable>()
    private val disposableContainer = CompositeDisposable()

    /**
     * Values are posted rather than set because the subscription and its callbacks run on an IO
     * thread; progressIndicator is posted true as soon as the request subscribes.
     */
    fun getAdvertisementData(country: String, product:String, appVersion:String ) {
        val disposable = advertisementRepository.getAdvertise(country,product,appVersion)
            .doOnSubscribe { progressIndicator.postValue(true) }
            .subscribeOn(Schedulers.io())
            .subscribeWith(singleObserver)
            disposableContainer.add(disposable)
    }

    override fun onCleared() {
        disposableContainer.dispose()
        super.onCleared()
    }

    /**
     * The getter builds a new observer on each access, so every request gets its own disposable
     * observer.
     */
    val singleObserver: DisposableSingleObserver<AdvertisementResponseBody>
        get() = object : DisposableSingleObserver<AdvertisementResponseBody>() {
            override fun onSuccess(responseBody: AdvertisementResponseBody) {
                val adList = responseBody.advertisement
                advertisements.postValue(adList)
            }
            override fun onError(error: Throwable) {
                errorLiveData.postValue(error)
            }

        }

    @Suppress("ktlint")
    class AdvertisementViewModelFactory @Inject constructor(
        private val application: InDeviceApplication,
        private val advertisementRepository: AdvertisementRepository
    ) : ViewModelProvider.Factory {
        /**
         * Any requested class that AdvertisementViewModel can be assigned to gets a new instance;
         * any other class throws IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(AdvertisementViewModel::class.java)) {
                return AdvertisementViewModel(application, advertisementRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }

    }
}
