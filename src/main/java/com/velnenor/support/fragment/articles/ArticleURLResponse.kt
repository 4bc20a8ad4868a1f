package com.velnenor.support.fragment.articles

/**
 * One named article link, e.g. name "TroubleShoot" or "UG".
 */
data class ArticleURLResponse(
    val name: String,
    val url: String
)
