/*
 * Reads the always-on ambient display value from Settings.Secure as raw text, without parsing it,
 * so callers compare the strings themselves.
 */
package com.velnenor.support.util.settings

import android.content.Context
import android.provider.Settings

private const val DOZE_ALWAYS_ON = "doze_always_on"

/**
 * The always-on ambient display setting as stored ("1" on, "0" off), or "" when the device has none.
 */
fun Context.getAmbientDisplaySetting(): String =
    Settings.Secure.getString(contentResolver, DOZE_ALWAYS_ON) ?: ""
