/*
 * Holds a parsed response with a code, a message and battery capacity data, mapped from JSON keys
 * by Gson.
 */
package com.velnenor.support.datamodel

import com.google.gson.annotations.SerializedName

data class OriginalBatteryCapacityModel (
    @SerializedName("responseCode") val responseCode : Int,
    @SerializedName("message") val message : String,
    @SerializedName("BatteryOriginalCapacity") val batteryInfoInfoData : BatteryInfoData
)
