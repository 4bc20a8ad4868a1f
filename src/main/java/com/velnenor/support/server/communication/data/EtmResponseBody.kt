/*
 * Reply holding a response code, a message and a list of EtmDocument entries.
 */
package com.velnenor.support.server.communication.data

data class EtmResponseBody(
        val responseCode: Int,
        val message: String,
        val documents: List<EtmDocument>
)
