/*
 * Fetches the hint page URL for one failed device test and hands it to the UI through LiveData.
 * getXperiaTestFailData stores the test id, subscribes to the repository's Single on an IO thread
 * and adds that subscription to disposableContainer, which onCleared disposes. When the response
 * arrives, the observer from getSingleObserver reads the stored testId and posts the matching URL
 * field, or an empty string, to testFailHints. Failures go to errorLiveData instead. testId must
 * be set before any response is handled.
 */
package com.velnenor.support.fragment.testfail

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.velnenor.support.InDeviceApplication
import com.velnenor.support.util.isNotNull

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class XperiaTestFailWebViewModel(
    app: Application,
    private val xperiaTestFailRepository: XperiaTestFailRepository
) : AndroidViewModel(app) {

    /**
     * The observer reads this when the response arrives rather than capturing it per request, so a
     * second call made before the first response lands makes both responses resolve against the
     * newer id.
     */
    lateinit var testId: String
    val testFailHints = MutableLiveData<String>()
    val progressIndicator = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Throwable>()

    private val disposableContainer = CompositeDisposable()

    fun getXperiaTestFailData(language: String, urlId: String) {
        testId = urlId
        // No observeOn follows subscribeOn, so doOnSubscribe and both observer callbacks run on an
        // IO thread, which is why every LiveData update uses postValue.
        val compositeDisposable = xperiaTestFailRepository.getXperiaFailHints(language)
            .doOnSubscribe { progressIndicator.postValue(true) }
            .subscribeOn(Schedulers.io())
            .subscribeWith(getSingleObserver())
        disposableContainer.add(compositeDisposable)
    }

    override fun onCleared() {
        // Disposing cancels a pending request, so its observer posts nothing after the ViewModel
        // is cleared.
        disposableContainer.dispose()
        super.onCleared()
    }

    fun getSingleObserver(): DisposableSingleObserver<XperiaTestFailResponseBody> =
        object : DisposableSingleObserver<XperiaTestFailResponseBody>() {
            override fun onSuccess(responseBody: XperiaTestFailResponseBody) {
                if (responseBody.webUrl.isNotNull()) {
                    // The match is plain string equality against the companion constants. For
                    // example, testId "FINGERPRINT" hits FINGERPRINT_SENSOR and posts
                    // fingerprintsensorWebUrl, while "FINGERPRINT_SENSOR" falls to else and posts
                    // an empty string. CAMERA and FRONT_CAMERA both post cameraWebUrl, and MEDIA
                    // posts microphoneWebUrl.
                    when (testId) {
                        CAMERA -> testFailHints.postValue(
                            (responseBody.webUrl?.cameraWebUrl ?: ""))
                        FRONT_CAMERA -> testFailHints.postValue(
                            (responseBody.webUrl?.cameraWebUrl ?: ""))
                        WIFI -> testFailHints.postValue(
                            (responseBody.webUrl?.wifiWebUrl ?: ""))
                        BLUETOOTH -> testFailHints.postValue(
                            (responseBody.webUrl?.bluetoothWebUrl ?: ""))
                        CHARGER -> testFailHints.postValue(
                            (responseBody.webUrl?.chargerWebUrl ?: ""))
                        SD_CARD -> testFailHints.postValue(
                            (responseBody.webUrl?.sdcardWebUrl ?: ""))
                        MEDIA -> testFailHints.postValue(
                            (responseBody.webUrl?.microphoneWebUrl ?: ""))
                        DISPLAY -> testFailHints.postValue(
                            (responseBody.webUrl?.displayWebUrl ?: ""))
                        TOUCH_SCREEN -> testFailHints.postValue(
                            (responseBody.webUrl?.touchscreenWebUrl ?: ""))
                        FINGERPRINT_SENSOR -> testFailHints.postValue(
                            (responseBody.webUrl?.fingerprintsensorWebUrl ?: ""))
                        else -> testFailHints.postValue("")
                    }
                } else {
                    testFailHints.postValue("")
                }
            }

            override fun onError(error: Throwable) {
                errorLiveData.postValue(error)
            }
        }

    class XperiaTestFailViewModelFactory @Inject constructor(
        private val application: InDeviceApplication,
        private val xperiaTestFailRepository: XperiaTestFailRepository
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast to T is unchecked and relies on this check; isAssignableFrom also accepts a
            // request for a supertype such as ViewModel itself.
            if (modelClass.isAssignableFrom(XperiaTestFailWebViewModel::class.java)) {
                return XperiaTestFailWebViewModel(
                    application as Application,
                    xperiaTestFailRepository
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    companion object {

        private const val CAMERA = "CAMERA"
        private const val FRONT_CAMERA = "FRONT_CAMERA"
        private const val WIFI = "WIFI"
        private const val BLUETOOTH = "BLUETOOTH"
        private const val CHARGER = "CHARGER"
        private const val SD_CARD = "SD_CARD"
        private const val MEDIA = "MEDIA"
        private const val DISPLAY = "DISPLAY"
        private const val TOUCH_SCREEN = "TOUCH_SCREEN"
        /**
         * The value differs from the constant's name, so callers must pass "FINGERPRINT" as urlId.
         */
        private const val FINGERPRINT_SENSOR = "FINGERPRINT"
    }
}
