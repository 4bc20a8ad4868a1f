/*
 * Sends caught exceptions to Firebase Crashlytics, but only after init has stored the preferences
 * and the user has accepted the EULA. Otherwise it writes them to the local debug log, so init
 * must run before reports can leave the device.
 */
package com.velnenor.support.util

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics

object ExceptionLogger {

  private lateinit var applicationContext: Context

  @Volatile private lateinit var sharedPreferences: SharedPreferences

  @JvmStatic
  fun init(applicationContext: Context, sharedPreferences: SharedPreferences) {
    this.sharedPreferences = sharedPreferences
    this.applicationContext = applicationContext
  }

  @JvmStatic
  fun logException(throwable: Throwable) {

    // The isInitialized check is needed because reading an unset lateinit property throws; before
    // init runs, exceptions go to the debug log.
    if (this::sharedPreferences.isInitialized &&
        EulaUtils.hasAcceptedEula(applicationContext, sharedPreferences)) {
      FirebaseCrashlytics.getInstance().recordException(throwable)
    } else {
      InDeviceLog.d("No exception logger", throwable)
    }
  }
}
