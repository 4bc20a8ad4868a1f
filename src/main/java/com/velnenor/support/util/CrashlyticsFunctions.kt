/*
 * Sets Crashlytics collection from the stored EULA answer. It can turn collection off as well as
 * on, so collection follows that answer each time this runs.
 */
package com.velnenor.support.util

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Crash reports are collected only once the EULA is accepted, the same condition ExceptionLogger
 * applies to the exceptions it records.
 */
internal fun enableWrappedCrashlytics(context: Context, sharedPrefs: SharedPreferences) {
    FirebaseCrashlytics.getInstance()
        .setCrashlyticsCollectionEnabled(EulaUtils.hasAcceptedEula(context, sharedPrefs))
}
