/*
 * Loads the notification list for the screen and exposes the result, the errors and the loading
 * state as read-only LiveData. Calling getNotifications subscribes to the repository's Single on
 * the IO scheduler, and a fresh observer posts the outcome into the matching LiveData. Every
 * subscription goes into one CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package com.velnenor.support.fragment.notificationlist

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.velnenor.support.server.communication.data.NotificationListDocument
import com.velnenor.support.server.communication.data.NotificationResponseBody

import com.velnenor.support.util.InDeviceLog

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableCompletableObserver
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class NotificationListViewModel(
    app: Application,
    private val notificationRepository: NotificationListRepository
) : AndroidViewModel(app) {

    /**
     * Owns every request started here, so a single dispose in onCleared cancels all of them.
     */
    private val disposableContainer: CompositeDisposable = CompositeDisposable()

    private val mutableNotificationListLiveData =
        MutableLiveData<List<NotificationListDocument>>()
    val notificationListLiveData: LiveData<List<NotificationListDocument>>
        get() = mutableNotificationListLiveData

    private val mutableProgressIndicator = MutableLiveData<Boolean>()
    val progressIndicator: LiveData<Boolean> get() = mutableProgressIndicator

    private val mutableErrorLiveData = MutableLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable> get() = mutableErrorLiveData

    override fun onCleared() {
        // Disposing before the ViewModel goes away stops pending requests from posting into
        // LiveData after the screen is gone.
        disposableContainer.dispose()
        super.onCleared()
    }

    /**
     * Each call starts a separate request, so repeated calls can each post a result.
     */
    fun getNotifications() {
        disposableContainer.add(
            notificationRepository.getNotificationListItem()
                .doOnSubscribe {
                    // postValue is used because subscribeOn moves the subscription, and with no
                    // observeOn the callbacks too, onto an IO thread. setValue would throw there.
                    mutableProgressIndicator.postValue(true)
                }
                .subscribeOn(Schedulers.io())
                .subscribeWith(singleObserver)
        )
    }

    /**
     * This getter builds a new observer on every access, because a DisposableSingleObserver can be
     * subscribed only once.
     */
    private val singleObserver: DisposableSingleObserver<NotificationResponseBody>
        get() = object : DisposableSingleObserver<NotificationResponseBody>() {
            override fun onError(error: Throwable) {
                mutableErrorLiveData.postValue(error)
            }

            override fun onSuccess(responseBody: NotificationResponseBody) {
                val notification = responseBody.notification

                // The posted list replaces the previous one outright. It is not merged with it.
                mutableNotificationListLiveData.postValue(notification)
            }
        }

    /**
     * Logs whether a Completable finished or failed. Like singleObserver, it returns a new
     * instance on each access.
     */
    private val completableObserver: DisposableCompletableObserver
        get() = object : DisposableCompletableObserver() {
            override fun onComplete() {
                InDeviceLog.i("Success eventLoggingNotificationList()")
            }

            override fun onError(e: Throwable) {
                InDeviceLog.e("Failed eventLoggingNotificationList()--", e)
            }
        }
}
