package com.velnenor.support.util.battery

import android.content.Context
import android.os.BatteryManager
import com.velnenor.support.util.InDeviceUtils
import kotlin.math.ceil

object BatteryInfoProvider {

    const val BATTERY_CAPACITY_THRESHOLD = 90.0f

    fun estimateBatteryCapacities(context: Context) {
        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager

        // BATTERY_PROPERTY_CHARGE_COUNTER: Battery charge in microampere-hours.
        val chargeCounter = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
        // BATTERY_PROPERTY_CAPACITY: Remaining battery capacity as a percentage of total capacity.
        val remainingCapacity = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        // If either property is not reported or is non-positive, nothing is saved and any earlier
        // saved capacity is kept.
        if (chargeCounter <= 0 || remainingCapacity <= 0) {
            return
        }

        // Only estimate once the battery is charged to at least 90%.
        if (remainingCapacity >= BATTERY_CAPACITY_THRESHOLD) {
            // Scales the charge counter up to a full battery: 2_850_000 µAh at 95% gives 2850 *
            // (100 / 95) = 3000 mAh.
            val estimatedCapacity = chargeCounter / 1000.0f * (100.0f / remainingCapacity)
            val originalCapacity = InDeviceUtils.getOriginalDeviceCapacity(context)

            // When the estimated capacity is larger than the factory battery capacity, fit the values to starter capacity
            val newCapacity = when {
                estimatedCapacity >= originalCapacity -> originalCapacity
                // Estimates within 100 mAh of the factory value snap to it; lower ones round up to
                // the next 100, e.g. 2730 becomes 2800.
                originalCapacity - estimatedCapacity <= 100 -> originalCapacity
                else -> 100 * (ceil(estimatedCapacity / 100))
            }

            InDeviceUtils.saveCurrentBatteryCapacity(context, newCapacity.toInt())
        }
    }
}
