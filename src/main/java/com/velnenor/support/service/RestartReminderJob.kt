package com.velnenor.support.service

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.SharedPreferences
import androidx.core.content.edit

import com.velnenor.support.InDeviceApplication
import com.velnenor.support.util.showRestartNotification

import javax.inject.Inject

class RestartReminderJob : JobService() {

    @Inject
    lateinit var sharedPrefs: SharedPreferences

    override fun onCreate() {
        super.onCreate()
        injectDependencies()
    }

    /**
     * The work runs synchronously, so false is returned and jobFinished is not needed.
     */
    override fun onStartJob(params: JobParameters?): Boolean {
        showRestartNotification(applicationContext)
        // The shown flag is set only after the notification call returns.
        sharedPrefs.setRestartReminderShown(true)
        return false
    }

    private fun injectDependencies() {
        (application as InDeviceApplication).appComponent.inject(this)
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // True asks the system to reschedule if stopped early.
        return true
    }
}

/**
 * Read with a default of false, so a missing key counts as not shown yet.
 */
private const val KEY_RESTART_REMINDER_SHOWN_SINCE_BOOT = "RESTART_REMINDER_SHOWN_SINCE_BOOT"

/** Stores whether the restart reminder notification has been shown since the last boot. */
fun SharedPreferences.setRestartReminderShown(value: Boolean) = edit { putBoolean(KEY_RESTART_REMINDER_SHOWN_SINCE_BOOT, value) }

/** True if the restart reminder notification has been shown since the last boot. */
internal fun SharedPreferences.wasRestartReminderShown() = getBoolean(KEY_RESTART_REMINDER_SHOWN_SINCE_BOOT, false)
