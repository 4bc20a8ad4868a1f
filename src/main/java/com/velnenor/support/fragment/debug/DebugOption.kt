package com.velnenor.support.fragment.debug

/**
 * An empty values list marks a one-tap action; a non-empty list is a setting whose first entry
 * means default.
 */
internal enum class DebugOption(val visibleName: String, val values: List<String> = emptyList()) {
    FAIL_BLUETOOTH_TEST("Fail Bluetooth Test", BLUETOOTH_FAIL_OPTIONS),
    FAIL_GPS_TEST("Fail GPS Test", GPS_FAIL_OPTIONS),
    CLEAR_APP_DATA("Clear App Data"),
    RESTART_REMINDER_INTERVAL("Restart Reminder After Reboot", RESTART_REMINDER_INTERVAL_OPTIONS),
    FORCE_SIM_TEST_STATE("Force sim test state", SIM_STATE_OPTIONS),
    SD_CARD_TEST_TIMEOUT("SD Card Test Timeout", SD_CARD_TEST_TIMEOUT_OPTIONS),
    APP_UPDATE("In App Update", APP_UPDATE_OPTIONS),
    SHOW_RESTART_REMINDER_NOW("Show Restart Reminder Now"),
    /**
     * Opens ShowroomListFragment.
     */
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
