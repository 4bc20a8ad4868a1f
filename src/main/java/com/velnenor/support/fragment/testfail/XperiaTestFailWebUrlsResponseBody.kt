/*
 * Gson model of the weburl object, holding one nullable URL string per hardware area.
 * SerializedName maps each lowercase JSON key to a camel-case property, and any key missing from
 * the reply leaves its property null.
 */
package com.velnenor.support.fragment.testfail

import com.google.gson.annotations.SerializedName

data class XperiaTestFailWebUrlsResponseBody(
    @SerializedName("chargerweburl") val chargerWebUrl: String?,
    @SerializedName("touchscreenweburl") val touchscreenWebUrl: String?,
    @SerializedName("displayweburl") val displayWebUrl: String?,
    @SerializedName("cameraweburl") val cameraWebUrl: String?,
    @SerializedName("sdcardweburl") val sdcardWebUrl: String?,
    @SerializedName("bluetoothweburl") val bluetoothWebUrl: String?,
    @SerializedName("fingerprintsensorweburl") val fingerprintsensorWebUrl: String?,
    @SerializedName("microphoneweburl") val microphoneWebUrl: String?,
    @SerializedName("wifiweburl") val wifiWebUrl: String?
)
