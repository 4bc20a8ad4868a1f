package com.velnenor.diagnostics.report.model

import java.io.File
import java.io.IOException

data class BatteryInfo(
    val designedCapacity: Int,
    val currentCapacity: Int,
    val model: String
) {
    companion object {
        fun create(): BatteryInfo {
            // A capacity that cannot be read becomes 0, and a model that cannot be read becomes an
            // empty string.
            return BatteryInfo(getDesignedCapacity(), getCapacity(), getModel() ?: "")
        }
    }
}

private const val CHARGE_FULL = "charge_full"

private const val CHARGE_FULL_DESIGN = "charge_full_design"

private const val MODEL = "battery_type"

private const val BMS_PATH = "/sys/class/power_supply/bms/"

private const val BATT_PATH_NEW = "/sys/class/power_supply/battery/"

private const val BATT_PATH_OLD = "/sys/class/power_supply/bq27520/"

private const val DEVICE_SUB_PATH = "device/"

/**
 * Get capacity value from fuel gauge.
 * @return battery capacity value
 */
fun getCapacity(): Int {
    var value: String? = null
    value = getBatterySysFSValue(CHARGE_FULL)
    return if (!value.isNullOrEmpty()) {
        // readLine already drops the line break, but any other non-numeric text makes toInt throw
        // NumberFormatException.
        value.toInt()
    } else 0
}

/**
 * Get designed capacity value from fuel gauge.
 * @return battery capacity value
 */
fun getDesignedCapacity(): Int {
    var value: String? = null
    value = getBatterySysFSValue(CHARGE_FULL_DESIGN)
    return if (!value.isNullOrEmpty()) {
        value.toInt()
    } else 0
}

/**
 * Get model value from fuel gauge.
 * @return model string value
 */
internal fun getModel(): String? {
    var value: String? = null
    value = getBatterySysFSValue(MODEL)
    return value
}

/**
 * Try to read battery info from system, this method holds paths where battery info are stored in
 * several types of devices.
 * @return battery info value
 */
private fun getBatterySysFSValue(parameter: String): String? {
    // The first path that yields a line wins. A missing, unreadable or empty file falls through to
    // the next path.
    for (sysFSPath in getBatteryPathPermutations(parameter)) {
        val value = getSysFSValue(sysFSPath)
        if (value != null) {
            return value
        }
    }
    return null
}

/**
 * Return a list of all possible paths in system to the desired battery info.
 * @return list of possible paths.
 */
private fun getBatteryPathPermutations(parameter: String): List<String> {
    // The search order is battery, then bms, then bq27520. For each, the file is tried directly,
    // then under device/. For "charge_full" the first of the six paths is
    // /sys/class/power_supply/battery/charge_full.
    val pathPermutations =
        arrayOf(BATT_PATH_NEW, BMS_PATH, BATT_PATH_OLD)
    val paths: MutableList<String> = ArrayList()
    for (battery_path_location in pathPermutations) {
        paths.add(battery_path_location + parameter)
        paths.add(battery_path_location + DEVICE_SUB_PATH + parameter)
    }
    return paths
}

private fun getSysFSValue(sysfs: String): String? {
    val sysFSFile = File(sysfs)
    if (!sysFSFile.exists() || !sysFSFile.canRead()) {
        return null
    }
    // Only the first line is returned. An empty file gives null.
    return try {
        sysFSFile.bufferedReader().use { it.readLine() }
    } catch (e: IOException) {
        null
    }
}
