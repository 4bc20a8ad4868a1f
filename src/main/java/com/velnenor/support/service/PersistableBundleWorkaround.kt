/*
 * Extension getters on PersistableBundle that return the caller's default, or null, instead of
 * throwing. Before falling back they log the exception, unless the top-level flag is switched off.
 */
package com.velnenor.support.service

import android.os.PersistableBundle

import com.velnenor.support.util.ExceptionLogger

/*
 * Wrappers around PersistableBundle getters that catch runtime exceptions thrown while reading
 * a value, log them and fall back to the default value.
 */
var logPersistableBundleWorkaroundExceptions: Boolean = true

/**
 * For example, getIntWorkaround("k", 5) returns 5 both when the key is absent and when reading it
 * throws.
 */
fun PersistableBundle.getIntWorkaround(key: String, defaultValue: Int): Int {
    return try {
        getInt(key, defaultValue)
    } catch (e: Exception) {
        logException(e)
        defaultValue
    }
}

fun PersistableBundle.getLongWorkaround(key: String, defaultValue: Long): Long {
    return try {
        getLong(key, defaultValue)
    } catch (e: Exception) {
        logException(e)
        defaultValue
    }
}

fun PersistableBundle.getStringWorkaround(key: String, defaultValue: String?): String? {
    return try {
        getString(key, defaultValue)
    } catch (e: Exception) {
        logException(e)
        defaultValue
    }
}

/**
 * Unlike the two-argument overload, this one falls back to null.
 */
fun PersistableBundle.getStringWorkaround(key: String): String? {
    return try {
        getString(key)
    } catch (e: Exception) {
        logException(e)
        return null
    }
}

/**
 * The flag is read on every call; setting it to false stops only the logging, and the fallback
 * values are still returned.
 */
private fun logException(e: Exception) {
    if (logPersistableBundleWorkaroundExceptions) {
        ExceptionLogger.logException(e)
    }
}
