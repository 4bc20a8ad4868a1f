/*
 * Describes one advertisement as parsed by Gson, with each field bound to its JSON key through
 * SerializedName; only the country code is declared nullable and it defaults to null.
 */
package com.velnenor.support.fragment.advertisement

import com.google.gson.annotations.SerializedName

data class Advertisementdata(
    @SerializedName("ID")
    val id : String,
    @SerializedName("URL")
    val url:String,
    @SerializedName("Image_URL")
    val imageURL :String,
    @SerializedName("Label_Text")
    val labelText : String,
    @SerializedName("Time_Interval")
    val timeInterval : String,
    @SerializedName("Registration_Flag")
    val registrationFlag : Boolean,
    @SerializedName("Country_Code")
    val countryCode :  String? = null
)
