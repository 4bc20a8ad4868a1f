/*
 * Converts a Retrofit response into view data. It returns null when the body or its document list
 * is null. Otherwise it maps each document in order and records whether the response holds
 * localized content.
 */
package com.velnenor.support.fragment

import com.velnenor.support.server.communication.data.EtmDocument
import com.velnenor.support.server.communication.data.EtmResponseBody
import com.velnenor.support.util.isLocalizedContent
import retrofit2.Response

data class EtmViewData(
    val isLocalized: Boolean,
    val etmDocuments: List<EtmDocumentViewData>,
) {
    companion object {
        @JvmStatic
        fun createFrom(response: Response<EtmResponseBody>): EtmViewData? =
            response.body()?.let { body ->
                body.documents?.let { documents ->
                    EtmViewData(
                        isLocalized = isLocalizedContent(response),
                        mapDocuments(documents),
                    )
                }
            }

        /**
         * Copies the four fields one to one, so the output list has the same size and order as the
         * input.
         */
        private fun mapDocuments(documentList: List<EtmDocument>) =
            documentList.map { etmDocument ->
                EtmDocumentViewData(
                    title = etmDocument.title,
                    description = etmDocument.description,
                    imageUrl = etmDocument.imageUrl,
                    contentUrl = etmDocument.contentUrl,
                )
            }
    }
}
