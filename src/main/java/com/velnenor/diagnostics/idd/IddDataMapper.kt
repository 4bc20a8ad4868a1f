/*
 * Turns a decoded list of IDD events into one IddData summary covering restarts, subsystem
 * restarts, ANRs, app crashes, call disconnect causes, device info and timer stats.
 * mapEventsToIddData first fixes a cutoff time. It then runs each category's filter over the same
 * event list and passes the matches to the matching get method. The cutoff starts ten days before
 * the clock's current time and moves forward to the newest flash update after it, so the
 * time-bounded categories ignore anything at or before that update. Device info, timer stats and
 * the update timestamp are not bounded by the cutoff. ANRs and crashes are grouped by package name
 * and kept only for packages installed on the device.
 */
package com.velnenor.diagnostics.idd

import android.content.Context
import android.content.pm.ApplicationInfo
import com.sonyericsson.idd.probe.android.crashmonitor.Crash.CrashSource
import com.sonyericsson.idd.probe.android.idd.system_logging.IddSystemLogging.Field
import com.sonyericsson.idd.probe.android.idd.system_logging.IddSystemLogging.LogMessage
import com.velnenor.diagnostics.event.ApplicationTimeEvent
import com.velnenor.diagnostics.event.TimerStats
import com.velnenor.diagnostics.report.model.CallDisconnect
import com.velnenor.support.util.InDeviceLog
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit

class IddDataMapper(context: Context, clock: Clock) {

    /**
     * Events must be strictly newer than this value to pass eventIsValid. Only
     * determineTheOldestAcceptableTimestamp changes it, and only to a later flash update
     * timestamp, so a second call on the same instance keeps the moved cutoff.
     */
    private var oldestAcceptableTimestamp: Long = clock.now() - INCIDENTS_TIME_SPAN_MS
    /**
     * Read once at construction; addApplicationToMap drops any ANR or crash whose package name is
     * not in this list.
     */
    private val installedPackages: List<ApplicationInfo> = context.packageManager.getInstalledApplications(0)

    fun mapEventsToIddData(iddEventsList: List<IddEvent>): IddData {
        // Must run before every filter below that calls eventIsValid, because it may raise the
        // cutoff. Example: with the cutoff at now minus 10 days and flash updates at now minus 12
        // days and now minus 3 days, only the second one passes, so events up to and including now
        // minus 3 days are then excluded.
        determineTheOldestAcceptableTimestamp(
            iddEventsList.lastOrNull { determineTheOldestAcceptableTimestampFilter(it) } as? FlashUpdateMessageEvent
        )

        // Filtered once and shared, because system restarts and subsystem restarts are both drawn
        // from the CrashInfoEvent and PowerEvent entries in this list.
        val systemRestartEvents = iddEventsList.filter { systemRestartsFilter(it) }

        return IddData(
            systemRestartsList = getSystemRestartsEventsList(systemRestartEvents),
            subSystemRestartsList = getSubSystemRestartsEventsList(systemRestartEvents),
            anrs = getAnrs(iddEventsList.filter { anrsFilter(it) }),
            appCrashes = getAppCrashes(iddEventsList.filter { appCrashesFilter(it) }),
            factoryDataResetTimestamp = getFactoryDataResetTimestamp(iddEventsList.lastOrNull {
                // Uses the last DeviceInfoEvent in list order, whatever its timestamp.
                deviceInfoFilter(it)
            } as? DeviceInfoEvent),
            systemUpdateTimestamp = getSystemUpdateTimestamp(iddEventsList.filter {
                // Takes every flash update event regardless of the cutoff; the newest positive
                // timestamp wins.
                systemUpdateTimestampFilter(it)
            }),
            ramVendorName = getRamVendor(iddEventsList.lastOrNull {
                deviceInfoFilter(it)
            } as? DeviceInfoEvent),
            deviceInfoProbeExists = iddEventsList.lastOrNull { deviceInfoFilter(it) } != null,
            timerStatsEvent = getTimerStats(iddEventsList.lastOrNull { timerStatsFilter(it) } as? TimerStatsEvent),
            timerStatsProbeExists = iddEventsList.lastOrNull { timerStatsFilter(it) } != null,
            callDisconnects = getCallDisconnects(iddEventsList.filter { callDisconnectsFilter(it) })
        )
    }

    private fun determineTheOldestAcceptableTimestamp(flashUpdateMessageEvent: FlashUpdateMessageEvent?) =
        flashUpdateMessageEvent?.timestamp?.let {
            oldestAcceptableTimestamp = it
        }

    /**
     * The comparison is strict, so an event exactly at the cutoff, such as the flash update that
     * set it, is dropped.
     */
    private fun eventIsValid(timestamp: Long) = timestamp > oldestAcceptableTimestamp

    private fun getTimerStats(timerStatsEvent: TimerStatsEvent?): TimerStats? =
        timerStatsEvent?.timerStats

    private fun getFactoryDataResetTimestamp(deviceInfoEvent: DeviceInfoEvent?): Long? =
        if (deviceInfoEvent != null && deviceInfoEvent.factoryDataResetTimestamp > 0) {
            deviceInfoEvent.factoryDataResetTimestamp
        } else {
            null
        }

    private fun getRamVendor(deviceInfoEvent: DeviceInfoEvent?): String? {
        // ramInfo is split on commas and trailing empty entries are cut off. The first entry
        // starting with MR5= then gives the vendor as the text after that four-character prefix.
        // Example: "MR1=a,MR5=xyz,," yields "xyz", and no MR5= entry yields null.
        deviceInfoEvent?.ramInfo?.split(",")
            ?.run {
                val lastIndex = indexOfLast { it.isNotEmpty() }
                val allValuesToChecked = if (lastIndex >= 0) {
                    take(lastIndex + 1)
                } else {
                    emptyList()
                }
                allValuesToChecked
            }
            ?.forEach {
                if (it.startsWith("MR5=")) {
                    return it.substring(RAM_VENDOR_SUBSTRING_INDEX)
                }
            }
        return null
    }

    /**
     * Duplicates, as judged by the event's equals, are removed after the list is built.
     */
    private fun getSystemRestartsEventsList(events: List<IddEvent>?) =
        ArrayList<CrashInfoEvent>().also { list ->
            events?.forEach { event ->
                when (event) {
                    is CrashInfoEvent -> {
                        if (event.crashSource == CrashSource.SYSTEM_RESTART) {
                            // Inserting at index 0 puts the result in reverse of the input order.
                            list.add(0, event)
                        }
                    }
                    is PowerEvent.BootCompleteEvent -> {
                        // Each boot-complete power event becomes a CrashInfoEvent carrying only
                        // its timestamp and is counted as a system restart; other PowerEvent kinds
                        // are ignored.
                        list.add(0, CrashInfoEvent(event.timestamp))
                    }
                    else -> {}
                }
            }
        }.distinct()

    // Keeps at most MAX_SUB_SYSTEM_RESTARTS_PER_DAY subsystem restarts for each day of month
    private fun getSubSystemRestartsEventsList(events: List<IddEvent>?) = if (events == null) {
        emptyList()
    } else ArrayList<CrashInfoEvent>().also { list ->
        val eventsToBeAdded = events.map { extractDateFromTimestamp(it.timestamp) to 0 }
            .toMap().toMutableMap()
        events.forEach { event ->
            if (event is CrashInfoEvent && event.crashSource == CrashSource.SUBSYSTEM) {
                val dateInDays = extractDateFromTimestamp(event.timestamp)
                eventsToBeAdded.getValue(dateInDays).run {
                    // Counts grow in input order, so the first 100 subsystem restarts of a day are
                    // kept and later ones for that day are dropped.
                    if (this < MAX_SUB_SYSTEM_RESTARTS_PER_DAY) {
                        list.add(0, event)
                        eventsToBeAdded[dateInDays] = plus(1)
                    }
                }
            }
        }
    }.distinct()

    /**
     * Returns the day of month in the device's default time zone; days with the same number in
     * different months share one count.
     */
    private fun extractDateFromTimestamp(timestamp: Long) =
        Calendar.getInstance().apply { timeInMillis = timestamp }.get(Calendar.DAY_OF_MONTH)

    private fun getCallDisconnects(logMessages: List<IddEvent>?): List<CallDisconnect> =
        if (logMessages == null) {
            emptyList()
        } else ArrayList<CallDisconnect>().apply {
            logMessages.forEach { event ->
                (event as LogMessageEvent.LogMessageCallDisconnectEvent).apply {
                    mapCallDisconnect(logMessage, timestamp)?.also { add(it) }
                }
            }
        }.distinct()

    internal fun mapCallDisconnect(
        logMessage: LogMessage,
        eventTimeMs: Long
    ): CallDisconnect? = if (logMessage.hasMsg()) {
        mapDisconnectCauseCode(logMessage.msg)?.run {
            // Truncates to whole seconds, so 5999 ms becomes 5.
            val disconnectTimeSec = TimeUnit.MILLISECONDS.toSeconds(eventTimeMs)
            CallDisconnect(this, disconnectTimeSec)
        }
    } else {
        null
    }

    private fun mapDisconnectCauseCode(msg: String): Int? {
        // Requires both the LAST_CALL_FAIL_CAUSE marker and a causeCode token; a token that is not
        // an integer is logged and treated as absent.
        if (msg.contains(LAST_CALL_FAIL_CAUSE)) {
            mapLastCallFailCauseCode(msg)?.let {
                try {
                    return it.toInt()
                } catch (e: NumberFormatException) {
                    InDeviceLog.e("Failed to map disconnect cause code!", e)
                }
            }
        }
        return null
    }

    /**
     * Returns the text after the first "causeCode: " up to the next space or the end. Example:
     * "LAST_CALL_FAIL_CAUSE causeCode: 16 x" gives "16". A message ending right after the keyword
     * gives null, and a space right after it gives an empty string, which then fails toInt.
     */
    private fun mapLastCallFailCauseCode(logMessage: String): String? {
        val keyWord = "causeCode: "
        val prefixLastIndex = logMessage.indexOf(keyWord)
        if (prefixLastIndex != -1) {
            val firstCauseCodeIndex = prefixLastIndex + keyWord.length
            if (firstCauseCodeIndex < logMessage.length) {
                val lastCauseCodeIndex = logMessage.indexOf(' ', firstCauseCodeIndex)
                return logMessage.substring(
                    firstCauseCodeIndex,
                    if (lastCauseCodeIndex == -1) logMessage.length else lastCauseCodeIndex
                )
            }
        }
        return null
    }

    /**
     * Returns the largest timestamp, or null when there are no events or that maximum is not
     * positive.
     */
    private fun getSystemUpdateTimestamp(events: List<IddEvent>?) = events
        ?.map { it.timestamp }
        ?.reduceOrNull { timestamp, maxTimestamp ->
            if (timestamp > maxTimestamp) timestamp else maxTimestamp
        }
        ?.takeIf { it > 0 }

    /**
     * The filter admits every CrashInfoEvent, but only JAVA_ANR ones are used here. Log-message
     * ANRs take the package name from the log fields and reuse their event time as the crash time.
     */
    private fun getAnrs(anrs: List<IddEvent>?): Map<String, ApplicationTimeEvent> =
        HashMap<String, ApplicationTimeEvent.Builder>().apply {
            anrs?.forEach { event ->
                when (event) {
                    is LogMessageEvent.LogMessageAnrEvent -> {
                        if (event.logMessage.hasLog()) {
                            addApplicationToMap(
                                getApplicationPackageName(event.logMessage),
                                event.timestamp,
                                this
                            )
                        }
                    }
                    is CrashInfoEvent -> {
                        if (event.crashSource == CrashSource.JAVA_ANR) {
                            addApplicationToMap(
                                event.crashProcessName,
                                event.timestamp,
                                this,
                                event.crashTimestamp
                            )
                        }
                    }
                    else -> {}
                }
            }
        }.mapValues { it.value.build() }

    private fun getAppCrashes(appCrashEvents: List<IddEvent>?): Map<String, ApplicationTimeEvent> =
        HashMap<String, ApplicationTimeEvent.Builder>().apply {
            appCrashEvents?.forEach { event ->
                when (event) {
                    is LogMessageEvent.LogMessageCrashEvent -> {
                        if (event.logMessage.hasLog()) {
                            addApplicationToMap(
                                getApplicationPackageName(event.logMessage),
                                event.timestamp,
                                this
                            )
                        }
                    }
                    is CrashInfoEvent -> {
                        // Only these app crash sources count; other CrashInfoEvents that passed
                        // appCrashesFilter are ignored here.
                        if (event.crashSource == CrashSource.NATIVE_APP ||
                            event.crashSource == CrashSource.JAVA_SYSTEM_APP ||
                            event.crashSource == CrashSource.JAVA_DATA_APP
                        ) {
                            addApplicationToMap(
                                event.crashProcessName,
                                event.timestamp,
                                this,
                                event.crashTimestamp
                            )
                        }
                    }
                    else -> {}
                }
            }
        }.mapValues { it.value.build() }

    private fun determineTheOldestAcceptableTimestampFilter(event: IddEvent) =
        eventIsValid(event.timestamp) &&
                event is FlashUpdateMessageEvent

    private fun deviceInfoFilter(event: IddEvent) = event is DeviceInfoEvent

    private fun timerStatsFilter(event: IddEvent) = event is TimerStatsEvent

    private fun systemUpdateTimestampFilter(event: IddEvent) =
        event is FlashUpdateMessageEvent

    private fun callDisconnectsFilter(event: IddEvent) =
        eventIsValid(event.timestamp) &&
                event is LogMessageEvent.LogMessageCallDisconnectEvent

    private fun systemRestartsFilter(event: IddEvent) =
        eventIsValid(event.timestamp) &&
                (
                        event is CrashInfoEvent ||
                                event is PowerEvent
                        )

    private fun anrsFilter(event: IddEvent) =
        eventIsValid(event.timestamp) &&
                (
                        event is LogMessageEvent.LogMessageAnrEvent ||
                                event is CrashInfoEvent
                        )

    private fun appCrashesFilter(event: IddEvent) =
        eventIsValid(event.timestamp) &&
                (
                        event is LogMessageEvent.LogMessageCrashEvent ||
                                event is CrashInfoEvent
                        )

    private fun addApplicationToMap(
        packageName: String?,
        eventTimestamp: Long,
        map: HashMap<String, ApplicationTimeEvent.Builder>,
        crashTimestamp: Long = eventTimestamp
    ) {
        if (installedPackages.isEmpty()) {
            return
        }
        // Compares the name against the installed packages. The first match records the times and
        // returns; with no match, the event is dropped.
        installedPackages.forEach {
            if (it.packageName == packageName) {
                packageName?.apply {
                    // An existing builder for the package keeps collecting event and crash times,
                    // so one map entry gathers every occurrence for that package.
                    val builder: ApplicationTimeEvent.Builder? = if (map.containsKey(packageName)) {
                        map[packageName]
                    } else {
                        ApplicationTimeEvent.Builder()
                            .addEventTime(eventTimestamp)
                            .addCrashTime(crashTimestamp)
                    }
                    builder?.apply {
                        addEventTime(eventTimestamp)
                        addCrashTime(crashTimestamp)
                        map[packageName] = this
                    }
                }
                return
            }
        }
    }

    /**
     * Looks one level into the message's list. Among top-level fields that carry a nested list,
     * the first nested field named Process Name or Package Name with a string value supplies the
     * name, and a null name counts as no match. If none is found, it returns the text Unknown app.
     */
    private fun getApplicationPackageName(message: LogMessage): String {
        if (message.hasList()) {
            val processNameField = message.list.fieldsList
                .filter { it.hasList() }
                .firstNotNullOfOrNull { field: Field ->
                    field.list.fieldsList.firstOrNull {
                        val name = it.name ?: ""
                        (name == "Process Name" || name == "Package Name") && it.hasStringValue()
                    }
                }
            processNameField?.let {
                return it.stringValue
            }
        }
        return "Unknown app"
    }

    companion object {
        /**
         * 10 * 24 * 60 * 60 * 1000 = 864,000,000 ms, which fits in an Int before it widens to
         * Long.
         */
        private const val INCIDENTS_TIME_SPAN_MS = 10 * 24 * 60 * 60 * 1000 // 10 days
        /**
         * Length of the MR5= prefix that getRamVendor strips.
         */
        private const val RAM_VENDOR_SUBSTRING_INDEX = 4
        private const val LAST_CALL_FAIL_CAUSE = "LAST_CALL_FAIL_CAUSE"
        private const val MAX_SUB_SYSTEM_RESTARTS_PER_DAY = 100
    }
}
