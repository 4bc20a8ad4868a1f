package com.velnenor.support.service

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Read with a default of false, so a missing key counts as not shown yet.
 */
private const val KEY_RESTART_REMINDER_SHOWN_SINCE_BOOT = "RESTART_REMINDER_SHOWN_SINCE_BOOT"

/** Stores whether the restart reminder notification has been shown since the last boot. */
fun SharedPreferences.setRestartReminderShown(value: Boolean) = edit { putBoolean(KEY_RESTART_REMINDER_SHOWN_SINCE_BOOT, value) }

/** True if the restart reminder notification has been shown since the last boot. */
internal fun SharedPreferences.wasRestartReminderShown() = getBoolean(KEY_RESTART_REMINDER_SHOWN_SINCE_BOOT, false)
