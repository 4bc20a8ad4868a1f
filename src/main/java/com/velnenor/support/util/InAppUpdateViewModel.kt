/*
 * Checks for an app update each time the view becomes visible while the device is connected, using
 * the channel the settings name. Google Play results arrive through AppUpdateManager task
 * listeners, and Update Center results through an RxJava check on the io scheduler. Found updates
 * and the downloaded state are posted to one-shot live data that the view observes. The view then
 * starts the flow and reports the user's answer, which stores the timestamp that mayOfferUpdate
 * reads. The install listener is registered at construction and removed in onCleared, together
 * with the Rx subscriptions.
 */
package com.velnenor.support.util

import android.app.Activity
import android.content.IntentSender
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.velnenor.support.Connectable
import com.velnenor.support.InDeviceSettings
import com.velnenor.support.util.update.Status
import com.velnenor.support.util.update.UpdateCheck
import com.velnenor.support.util.update.UpdateInfo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Offers updates of this app: through Google Play (flexible flow) where Play services are
 * available, else through Update Center. After the user answers an offer, none is made for a day.
 */
class InAppUpdateViewModel(
  private val appUpdateManager: AppUpdateManager,
  private val preferences: SharedPreferences,
  private val connectable: Connectable,
  private val updateCheck: UpdateCheck,
  private val settings: InDeviceSettings
) : ViewModel() {

  /**
   * Values come from background callbacks through postValue. LiveData delivers a posted value
   * through setValue on the main thread, so the pending flag below is still set.
   */
  private val updateCenterUpdate = PromptLiveData<UpdateInfo>()
  private val googlePlayUpdate = PromptLiveData<AppUpdateInfo>()
  private val googlePlayDownloaded = PromptLiveData<() -> Unit>()

  val availableUpdateCenterUpdate: LiveData<UpdateInfo> = updateCenterUpdate
  val availableGooglePlayUpdate: LiveData<AppUpdateInfo> = googlePlayUpdate

  /**
   * Holds the action that installs a downloaded Google Play update (and restarts the app).
   */
  val googlePlayUpdateDownloaded: LiveData<() -> Unit> = googlePlayDownloaded

  private val disposables = CompositeDisposable()

  /**
   * This listener covers a flexible download that finishes while the view model lives.
   * checkGooglePlay covers a download that finished earlier.
   */
  private val installListener = InstallStateUpdatedListener { state ->
    if (state.installStatus() == InstallStatus.DOWNLOADED) {
      googlePlayDownloaded.postValue(::completeGooglePlayUpdate)
    }
  }

  init {
    appUpdateManager.registerListener(installListener)
  }

  fun onViewVisible() {
    if (!connectable.isConnected) {
      return
    }
    when (UpdateChannel.getCurrent(settings)) {
      UpdateChannel.GooglePlay -> checkGooglePlay()
      UpdateChannel.UpdateCenter -> checkUpdateCenter()
    }
  }

  /**
   * False when Google Play could not start its flow.
   */
  fun startGooglePlayUpdateFlow(appUpdateInfo: AppUpdateInfo, activity: Activity, requestCode: Int): Boolean =
    try {
      appUpdateManager.startUpdateFlowForResult(
        appUpdateInfo, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), requestCode)
    } catch (e: IntentSender.SendIntentException) {
      ExceptionLogger.logException(e)
      false
    }

  fun onUserRespondedToUpdate() {
    // The time is stored in wall-clock milliseconds. Both channels read it through mayOfferUpdate,
    // so offers from either one pause from this moment.
    preferences.edit { putLong(KEY_LAST_UPDATE_RESPONSE, System.currentTimeMillis()) }
  }

  override fun onCleared() {
    appUpdateManager.unregisterListener(installListener)
    disposables.dispose()
    super.onCleared()
  }

  private fun checkGooglePlay() {
    appUpdateManager.appUpdateInfo
      .addOnSuccessListener { info ->
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
          googlePlayDownloaded.postValue(::completeGooglePlayUpdate)
        } else if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
          info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) && mayOfferUpdate()) {
          googlePlayUpdate.postValue(info)
        }
      }
      .addOnFailureListener { InDeviceLog.d("Google Play update check failed", it) }
  }

  private fun checkUpdateCenter() {
    // There is no observeOn, so results arrive on an io thread, which is why postValue is used.
    // NO_UPDATE and ERROR results post nothing.
    disposables.add(
      updateCheck.checkUpdate()
        .subscribeOn(Schedulers.io())
        .subscribe({ info ->
          if (info.status == Status.UPDATE && mayOfferUpdate()) {
            updateCenterUpdate.postValue(info)
          }
        }, { InDeviceLog.d("Update Center check failed", it) })
    )
  }

  private fun completeGooglePlayUpdate() {
    appUpdateManager.completeUpdate()
  }

  /**
   * With no stored answer the default of 0 makes the difference huge, so an offer is allowed. An
   * answer at 10:00 blocks offers until 10:00 the next day, 86,400,000 ms later. If the clock is
   * set back before the stored time, the difference is negative and offers stay paused.
   */
  private fun mayOfferUpdate(): Boolean =
    System.currentTimeMillis() - preferences.getLong(KEY_LAST_UPDATE_RESPONSE, 0L) >= OFFER_PAUSE_MS

  /**
   * Hands each value to the observers once, so a recreated activity is not offered it again.
   */
  private class PromptLiveData<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
      super.observe(owner) { value ->
        if (pending.compareAndSet(true, false)) {
          observer.onChanged(value)
        }
      }
    }

    override fun setValue(value: T?) {
      // The flag is raised before dispatch, so the wrapped observers see it as true while this
      // setValue delivers the value.
      pending.set(true)
      super.setValue(value)
    }
  }

  companion object {
    private const val KEY_LAST_UPDATE_RESPONSE = "in_app_update_last_response"
    /**
     * One day is 86,400,000 ms.
     */
    private val OFFER_PAUSE_MS = TimeUnit.DAYS.toMillis(1)
  }
}
