/*
 * Adds writes to the same preferences file. Saving stores a string under the option's name, and
 * clearing removes it so reads return null again. Both use apply, which updates memory at once and
 * writes to disk in the background.
 */
package com.velnenor.support.fragment.debug

import android.content.Context

/**
 * Debug config that can also save and clear debug option values.
 */
internal class WriteableDebugConfig(context: Context) : ReadOnlyDebugConfig(context) {
    fun saveOptionValue(debugOption: DebugOption, valueToSave: String) {
        sharedPrefs.edit().run {
            putString(debugOption.name, valueToSave)
            apply()
        }
    }

    fun clearOptionValue(debugOption: DebugOption) {
        sharedPrefs.edit().run {
            remove(debugOption.name)
            apply()
        }
    }

    /**
     * Returns -1 for an option with no values or a stored string not in the list. An unset option
     * defaults to values[0], which gives index 0.
     */
    fun getSelectedValueIndex(debugOption: DebugOption): Int {
        if (debugOption.values.isEmpty()) return -1

        return sharedPrefs
            .getString(
                debugOption.name,
                debugOption.values[0]
            )?.let { debugOption.values.indexOf(it) }
            ?: -1
    }
}
