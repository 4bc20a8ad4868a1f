/*
 * Gson maps the articles reply onto these properties, renaming snake_case keys, and the article
 * list may arrive null.
 */
package com.velnenor.support.fragment.articles

import com.google.gson.annotations.SerializedName

data class ArticlesResponse(
    val responseCode: Int,
    val message: String,
    @SerializedName("specific_device") val specificDevice: Boolean,
    @SerializedName("articles_url") val acticleURLs: List<ArticleURLResponse>?,
    @SerializedName("battery_replacement_url") val batteryReplacementUrls: List<BatteryReplacementUrls>
)
