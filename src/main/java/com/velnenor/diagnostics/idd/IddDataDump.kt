/*
 * Debug hook that writes a text dump of the IDD data when an intent extra asks for it. Callers
 * pass the starting intent and any context; only the application context is kept for the
 * background work.
 */
package com.velnenor.diagnostics.idd

import android.content.Context
import android.content.Intent
import com.velnenor.support.util.InDeviceLog
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

private const val EXTRA_DUMP_IDD_DATA = "dump_idd_data"
private const val IDD_DATA_DUMP_FILE_NAME = "idd_data_dump.txt"

/**
 * Troubleshooting aid: when the starting intent has the boolean extra "dump_idd_data", the IDD data
 * as the device facts see it is written to idd_data_dump.txt in the app's external files directory
 * (internal files directory when there is none). Reading runs on the io scheduler; nothing is written
 * without IDD access.
 */
fun dumpIddDataToFileIfNecessary(intent: Intent?, context: Context) {
    // A null intent, or an extra that is absent or false, returns at once, so nothing is
    // scheduled.
    if (intent?.getBooleanExtra(EXTRA_DUMP_IDD_DATA, false) != true) return

    val appContext = context.applicationContext
    Maybe.fromCallable {
        // A null result from the repository gives an empty Maybe, which calls neither callback, so
        // nothing is logged. Otherwise writeText replaces any earlier dump in the same file.
        IddDataRepository(appContext, IddFileProvider.defaultInstance(), Clock.defaultInstance()).get()?.let { iddData ->
            File(appContext.getExternalFilesDir(null) ?: appContext.filesDir, IDD_DATA_DUMP_FILE_NAME)
                .apply { writeText(iddData.toString()) }
        }
    }
        .subscribeOn(Schedulers.io())
        .subscribe(
            { InDeviceLog.d("IDD data dumped to $it") },
            { InDeviceLog.e("Failed to dump IDD data", it) }
        )
}
