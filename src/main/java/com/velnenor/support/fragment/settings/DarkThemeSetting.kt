/*
 * Links each dark-theme choice to an AppCompat night mode and a label string, stores the choice in
 * SharedPreferences under its enum name, and applies it app-wide. Reads go through fromString,
 * which turns a missing or unknown value into a default that depends on the API level.
 * updateDarkThemeSetting stores the value and then applies it, so calling it with no argument both
 * normalizes and re-applies the stored value. allItems offers three choices, and only the third
 * depends on the platform.
 */
package com.velnenor.support.fragment.settings

import android.content.SharedPreferences
import android.os.Build

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES

import com.velnenor.support.R

enum class DarkThemeSetting(val systemId: Int, @StringRes val stringValueRes: Int) {
    ON(MODE_NIGHT_YES, R.string.dark_mode_option_on),
    OFF(MODE_NIGHT_NO, R.string.dark_mode_option_off),
    SET_BY_STAMINA_MODE(
        MODE_NIGHT_AUTO_BATTERY,
        R.string.dark_mode_on_regardless_battery_saver
    ),
    SET_BY_SYSTEM_DEFAULT(MODE_NIGHT_FOLLOW_SYSTEM, R.string.dark_mode_off_regardless_battery_saver);

    companion object {
        private const val KEY_DARK_THEME_SETTING = "key_dark_theme_setting"
        /**
         * Built once, on first access. On API 29 (Q) and up the third entry is
         * SET_BY_SYSTEM_DEFAULT, and below that it is SET_BY_STAMINA_MODE, so the list never holds
         * both.
         */
        val allItems: List<DarkThemeSetting> by lazy {
            listOf(
                ON,
                OFF,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    SET_BY_SYSTEM_DEFAULT
                } else {
                    SET_BY_STAMINA_MODE
                }
            )
        }

        /**
         * With no setting given, the stored one is read and written back, so a missing or unknown
         * value is rewritten as the platform default.
         */
        fun updateDarkThemeSetting(
            sharedPreferences: SharedPreferences,
            setting: DarkThemeSetting = getStoredDarkThemeSetting(sharedPreferences)
        ) {
            // The stored text is the enum name, for example "OFF", which fromString maps back.
            // apply() writes asynchronously, but setDefaultNightMode takes effect at once either
            // way.
            sharedPreferences.edit()
                .putString(KEY_DARK_THEME_SETTING, setting.name).apply()
            AppCompatDelegate.setDefaultNightMode(setting.systemId)
        }

        fun getStoredDarkThemeSetting(sharedPreferences: SharedPreferences): DarkThemeSetting =
            fromString(sharedPreferences.getString(KEY_DARK_THEME_SETTING, null))

        private fun fromString(stringValue: String?): DarkThemeSetting = when (stringValue) {
            ON.name -> ON
            OFF.name -> OFF
            SET_BY_STAMINA_MODE.name -> SET_BY_STAMINA_MODE

            SET_BY_SYSTEM_DEFAULT.name -> SET_BY_SYSTEM_DEFAULT
            else -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    SET_BY_SYSTEM_DEFAULT
                } else {
                    SET_BY_STAMINA_MODE
                }
            }
        }
    }
}
