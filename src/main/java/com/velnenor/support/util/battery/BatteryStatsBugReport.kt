/*
 * Formats the given time and reads the operator name, uptime and build properties. It then appends
 * the output of two dumpsys commands under dumpstate-style section headers. Nothing runs until
 * subscription, and each subscription runs both commands again.
 */
package com.velnenor.support.util.battery

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyManager
import com.velnenor.support.util.shell.runShellCommand
import io.reactivex.rxjava3.core.Single
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Builds a battery bug report for Battery Historian: a dumpstate header dated [dateTime] and the
 * device's build, followed by the checkin and full batterystats dumps. Runs dumpsys on the
 * subscribing thread.
 */
fun getBatteryStatsBugReport(context: Context, dateTime: Date): Single<String> = Single.fromCallable {
    // Locale.US keeps Western digits in the header whatever the device locale is.
    val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(dateTime)
    // Without a telephony service or an operator name, the line reads "Network: " with nothing
    // after it.
    val operator = context.getSystemService(TelephonyManager::class.java)?.networkOperatorName.orEmpty()
    // This is the time since boot, deep sleep included. toSeconds truncates, so 90,500 ms gives 90
    // seconds.
    val uptime = TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime())
    buildString {
        appendLine("========================================================")
        appendLine("== dumpstate: $date")
        appendLine("========================================================")
        appendLine()
        appendLine("Build: ${Build.DISPLAY}")
        appendLine("Build fingerprint: '${Build.FINGERPRINT}'")
        appendLine("Bootloader: ${Build.BOOTLOADER}")
        // getRadioVersion returns null when the radio version is unknown, and orEmpty keeps "null"
        // out of the text.
        appendLine("Radio: ${Build.getRadioVersion().orEmpty()}")
        appendLine("Network: $operator")
        appendLine("Kernel: ${System.getProperty("os.version").orEmpty()}")
        appendLine("Uptime: up $uptime seconds")
        appendLine()
        appendLine("------ CHECKIN BATTERYSTATS (dumpsys batterystats -c) ------")
        // A command that cannot start leaves an empty line here, because runShellCommand then
        // returns an empty string.
        appendLine(runShellCommand("dumpsys batterystats -c"))
        appendLine("------ DUMPSYS (dumpsys batterystats) ------")
        appendLine("DUMP OF SERVICE batterystats:")
        appendLine(runShellCommand("dumpsys batterystats"))
    }
}
