/*
 * Gson model of the API reply, where the JSON key weburl maps onto webUrl.
 */
package com.velnenor.support.fragment.testfail

import com.google.gson.annotations.SerializedName

data class XperiaTestFailResponseBody(
    val responseCode: Int,
    val message: String,
    @SerializedName("weburl") val webUrl: XperiaTestFailWebUrlsResponseBody
)
