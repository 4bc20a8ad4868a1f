package com.velnenor.support.datamodel

import com.google.gson.annotations.SerializedName

/**
 * Model that represents Battery Info data.
 *
 * Original capacity of the battery
 *
 */
data class BatteryInfoData (@SerializedName("originalCapacity")  val orginalCapacity: String)
