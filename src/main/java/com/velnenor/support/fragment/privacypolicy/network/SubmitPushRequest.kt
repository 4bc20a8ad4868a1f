/*
 * Request body whose fields Gson serializes under the JSON keys imei and fcmkey.
 */
package com.velnenor.support.fragment.privacypolicy.network

import com.google.gson.annotations.SerializedName

data class SubmitPushRequest(

    @SerializedName("imei")
    var phoneImei: String,
    @SerializedName("fcmkey")
    var fcmToken: String,
)
