@file:JvmName("DebugOptionKt")

package com.velnenor.support.fragment.debug

/**
 * Kept first in the fail lists, because picking index 0 clears the stored override.
 */
private const val DISABLED = "Disabled"

internal val BLUETOOTH_FAIL_OPTIONS: List<String> = listOf(
    DISABLED,
    BLUETOOTH_FAIL_ENABLE
)
/**
 * Declared below its use, which only works because const values are inlined; a plain val would
 * still be null there.
 */
internal const val BLUETOOTH_FAIL_ENABLE = "On Enable Step"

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

/**
 * Index 0 is only a label; picking it clears the override instead of saving this text.
 */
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
 * The first entry falls back to the real SIM state.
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
