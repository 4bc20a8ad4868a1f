/*
 * One document entry with content and image URLs, texts and a priority number; link text and
 * YouTube id may be null.
 */
package com.velnenor.support.server.communication.data

data class EtmDocument(
        val contentUrl: String,
        val description: String,
        val documentId: String,
        val imageUrl: String,
        val linkText: String?,
        val priority: Int,
        val title: String,
        val type: String,
        val youTubeId: String?
)
