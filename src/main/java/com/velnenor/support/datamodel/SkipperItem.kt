/*
 * Holds the title, body text, image URL and link URL of one item.
 */
package com.velnenor.support.datamodel

data class SkipperItem(
    val title: String,
    val body: String,
    val imageUrl: String,
    val url: String
)
