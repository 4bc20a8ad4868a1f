/*
 * Runs a command line in a child process and collects its output as text, either directly or
 * wrapped in a Single.
 */
package com.velnenor.support.util.shell

import com.velnenor.support.util.InDeviceLog
import io.reactivex.rxjava3.core.Single
import java.io.IOException

/**
 * Runs [command] (split on spaces) and returns what it printed, error output included. A command
 * that cannot be started gives an empty string, which the parsers read as missing data.
 */
fun runShellCommand(command: String): String = try {
    // The command is split on single spaces with no quoting, so no argument can contain a space,
    // and two spaces in a row give an empty argument.
    ProcessBuilder(command.split(" "))
        .redirectErrorStream(true)
        .start()
        .inputStream
        .bufferedReader()
        .use { it.readText() }
} catch (e: IOException) {
    // readText blocks until the process closes its output. Only an IOException from starting or
    // reading lands here, and the exit code is never read.
    InDeviceLog.w("Could not run '$command'", e)
    ""
}

/** Runs [command] on the subscribing thread, emitting its output. */
fun runShellCommandAsSingle(command: String): Single<String> = Single.fromCallable { runShellCommand(command) }
