/*
 * Puts the platform storage queries the SD card check needs behind an interface, so
 * SdCardState.create can read directories, state and removability from any implementation.
 * getForContext backs them with the Context's external cache directories and the platform storage
 * calls.
 */
package com.velnenor.diagnostics.tests.sdcardtest

import android.content.Context
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.core.os.EnvironmentCompat
import java.io.File

interface EnvironmentProxy {
    val externalFilesDirs: Array<File?>
    fun getExternalStorageState(file: File): String
    fun isExternalStorageRemovable(file: File?): Boolean

    companion object {
        fun getForContext(context: Context): EnvironmentProxy {
            return object : EnvironmentProxy {
                /**
                 * The getter queries again on every read, so each access returns a freshly fetched
                 * array.
                 */
                override val externalFilesDirs: Array<File?>
                    get() = ContextCompat.getExternalCacheDirs(context)

                override fun getExternalStorageState(file: File): String {
                    return EnvironmentCompat.getStorageState(file)
                }

                override fun isExternalStorageRemovable(file: File?): Boolean {

                    // Null array entries report false rather than reaching the platform call.
                    if (file == null) {
                        return false
                    }

                    return try {
                        Environment.isExternalStorageRemovable(file)
                    } catch (e: IllegalArgumentException) {
                        // A path the platform rejects is treated as not removable.
                        false
                    }
                }
            }
        }
    }
}
