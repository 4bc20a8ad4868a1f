/*
 * Holds one article's title, description, image address and content address.
 */
package com.velnenor.support.fragment.articles

data class ArticleETMItems(
    val title: String,
    val description: String,
    val imageURL: String,
    val contentURL: String
)
