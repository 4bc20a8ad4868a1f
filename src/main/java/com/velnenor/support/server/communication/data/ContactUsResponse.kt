/*
 * Carries a contact reply with a status code and error texts.
 */
package com.velnenor.support.server.communication.data

data class ContactUsResponse(
    val dataObject: ContactUsData?,
    val errorMessage: String?,
    val responseCode: Int,
    val subsystemError: String?
) {
    /**
     * Null when dataObject is null.
     */
    fun getContactUsInfo(): ContactUsInfo? = dataObject?.contactUsInfo
}
