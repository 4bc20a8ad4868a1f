/*
 * Holds the display fields for one document, copied from an EtmDocument.
 */
package com.velnenor.support.fragment

data class EtmDocumentViewData(
    val title: String,
    val description: String,
    val imageUrl: String,
    val contentUrl: String,
)
