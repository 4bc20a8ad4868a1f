/*
 * Keeps one AppConfig as JSON in SharedPreferences under a single key and returns defaults when
 * nothing readable is stored. setAppConfig saves the new config and then passes its restart
 * reminder part to the scheduler. Unparseable JSON is deleted and logged.
 */
package com.velnenor.support.util.appconfig

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.velnenor.support.service.RestartReminderScheduler
import com.velnenor.support.util.ExceptionLogger
import com.velnenor.support.util.InDeviceLog
import javax.inject.Inject

/**
 * AppConfigRepository is responsible for reading and persisting the app configuration
 * and notifying relevant receivers when it is updated.
 */
class AppConfigRepository @Inject
constructor(
    private val restartReminderScheduler: RestartReminderScheduler,
    private val gson: Gson,
    private val sharedPrefs: SharedPreferences
) {
    /**
     * Returns AppConfig or a default one if none has been set.
     */
    fun getAppConfig(): AppConfig {
        return readAppConfig() ?: AppConfig()
    }

    /**
     * Stores the given AppConfig and applies it.
     */
    fun setAppConfig(newConfig: AppConfig) {
        writeAppConfig(newConfig)
        // The scheduler gets the config read back from prefs, which apply() has already updated in
        // memory.
        onAppConfigUpdated()
    }

    private fun onAppConfigUpdated() {
        restartReminderScheduler.applyConfig(getAppConfig().restartReminderConfig)
    }

    private fun writeAppConfig(appConfig: AppConfig) {
        with(sharedPrefs.edit()) {
            putString(KEY_APP_CONFIG, gson.toJson(appConfig))
            apply()
        }
    }

    private fun readAppConfig(): AppConfig? {
        return try {
            sharedPrefs.getString(KEY_APP_CONFIG, null)?.let {
                gson.fromJson(it, AppConfig::class.java)
            }
        } catch (e: JsonSyntaxException) {
            handleJsonParsingError(e)
            null
        }
    }

    private fun handleJsonParsingError(e: JsonSyntaxException) {
        with(sharedPrefs.edit()) {
            // Removing the bad entry makes later reads return the default config instead of
            // failing to parse again.
            remove(KEY_APP_CONFIG)
            apply()
        }
        ExceptionLogger.logException(e)
        InDeviceLog.e(e.message, e)
    }

    companion object {
        private const val KEY_APP_CONFIG = "APP_CONFIG"
    }
}
