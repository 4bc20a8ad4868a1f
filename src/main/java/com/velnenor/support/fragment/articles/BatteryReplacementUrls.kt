package com.velnenor.support.fragment.articles

/**
 * One named battery replacement link, e.g. name "RequestRepairUrl" or "BatteryReplacementUrl".
 */
data class BatteryReplacementUrls(
    val name: String,
    val url: String
)
