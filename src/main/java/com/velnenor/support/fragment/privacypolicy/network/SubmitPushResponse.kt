/*
 * Gson-mapped reply to a push submission, holding a numeric response code and a message.
 */
package com.velnenor.support.fragment.privacypolicy.network

import com.google.gson.annotations.SerializedName

data class SubmitPushResponse(
    @SerializedName("responseCode")
    val responseCode: Int,
    @SerializedName("message")
    val message: String
)
