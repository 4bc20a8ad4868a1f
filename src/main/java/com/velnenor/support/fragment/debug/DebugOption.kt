/*
 * Lists every debug action and setting the debug screen offers, with the text shown for each. An
 * option with a values list is a setting chosen through a dialog, and the first entry of each list
 * is the default that clears the stored override. Options without values are one-tap actions. When
 * a non-default entry is picked, the label text itself is what gets stored.
 */
package com.velnenor.support.fragment.debug

internal enum class DebugOption(val visibleName: String, val values: List<String> = emptyList()) {
    FAIL_BLUETOOTH_TEST("Fail Bluetooth Test", BLUETOOTH_FAIL_OPTIONS),
    FAIL_GPS_TEST("Fail GPS Test", GPS_FAIL_OPTIONS),
    CLEAR_APP_DATA("Clear App Data"),
    RESTART_REMINDER_INTERVAL("Restart Reminder After Reboot", RESTART_REMINDER_INTERVAL_OPTIONS),
    FORCE_SIM_TEST_STATE("Force sim test state", SIM_STATE_OPTIONS),
    SD_CARD_TEST_TIMEOUT("SD Card Test Timeout", SD_CARD_TEST_TIMEOUT_OPTIONS),
    APP_UPDATE("In App Update", APP_UPDATE_OPTIONS),
    SHOW_RESTART_REMINDER_NOW("Show Restart Reminder Now"),
    LIST("List"),
    TRIGGER_CRASH("Trigger a crash"),
    SCHEDULE_PERIODIC_ANALYSIS_IN_15_MIN("Schedule Periodic Analysis (Device Facts) In 15 Min"),
    SCHEDULE_ONE_SHOT_ANALYSIS("Schedule Analysis (Device Facts) Now"),
    SCHEDULE_BATTERY_FACTS("Schedule Battery (Historian) Facts Now"),
    SCHEDULE_APP_CONFIG_JOB("Schedule App Config Job Now"),
    SHOW_UPDATE_DIALOG("Show Update Dialog"),
    SHOW_PRIVACY_DIALOG("Show Privacy Dialog"),
    SHOW_VIEW_APP_NAMES_NOTIFICATION("Show App Names Notification"),
    APP_NAMES_NOTIFICATION_TIMEOUT("App Names Notification Timeout", APP_NAMES_NOTIFICATION_TIMEOUT_OPTIONS),
    PRINT_FCM_TOKEN_TO_LOGCAT("Print FCM Token"),
}

/**
 * Private, so only the lists in this file can use it as their first, default entry.
 */
private const val DISABLED = "Disabled"

internal val BLUETOOTH_FAIL_OPTIONS: List<String> = listOf(
    DISABLED,
    BLUETOOTH_FAIL_ENABLE
)
/**
 * A const, so it is inlined into BLUETOOTH_FAIL_OPTIONS even though it is declared below that
 * list.
 */
internal const val BLUETOOTH_FAIL_ENABLE = "On Enable Step"

/**
 * First entry, so picking it clears the override; its label says the normal Google Play check is
 * used.
 */
internal const val FAKE_APP_UPDATE_DISABLED = "Default (check Google Play)"
internal const val FAKE_UPDATE_AVAILABLE_USER_ACCEPT = "Fake Update - User Accepts"
internal const val FAKE_UPDATE_AVAILABLE_USER_REJECT = "Fake Update - User Rejects"
internal val APP_UPDATE_OPTIONS = listOf(
    FAKE_APP_UPDATE_DISABLED,
    FAKE_UPDATE_AVAILABLE_USER_ACCEPT,
    FAKE_UPDATE_AVAILABLE_USER_REJECT
)

internal val GPS_FAIL_OPTIONS = listOf(
    DISABLED,
    GPS_FAIL_SATELLITES,
    GPS_FAIL_FIND_LOCATION
)
internal const val GPS_FAIL_SATELLITES = "On Search Satellites Step"
internal const val GPS_FAIL_FIND_LOCATION = "On Find Location Step"

internal val RESTART_REMINDER_INTERVAL_OPTIONS = listOf(
    "Default (14 days)",
    "1 min",
    "5 min",
    "10 min",
    "30 min"
)

internal val SD_CARD_TEST_TIMEOUT_OPTIONS = listOf(
    "Default (30 seconds)",
    "5 seconds"
)

internal val APP_NAMES_NOTIFICATION_TIMEOUT_OPTIONS = listOf(
    "Default (10 minutes)",
    "15 seconds"
)

/**
 * The first entry is the default and clears the override; every other label ends with a number
 * after the dash.
 */
internal val SIM_STATE_OPTIONS = listOf(
    "DISABLED (use real value)- ",
    "SIM CARD READY - 5",
    "SIM CARD ABSENT - 1",
    "SIM CARD UNKNOWN - 0",
    "SIM CARD IO ERROR - 8",
    "SIM CARD RESTRICTED - 9",
    "SIM CARD NETWORK LOCKED - 4",
    "SIM CARD NOT READY - 6",
    "SIM CARD PIN REQUIRED - 3",
    "SIM CARD PUK REQUIRED - 3",
    "SIM CARD PERM DISABLED - 7"
)
