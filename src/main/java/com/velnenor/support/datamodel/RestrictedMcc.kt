/*
 * Holds one pair of country code and MCC code, read by Gson from the snake_case JSON keys.
 */
package com.velnenor.support.datamodel

import com.google.gson.annotations.SerializedName

data class RestrictedMcc(

            @SerializedName("country_code") val countryCode: String,
            @SerializedName("mcc_code") val mccCode: String)
