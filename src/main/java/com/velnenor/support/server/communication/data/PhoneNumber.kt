/*
 * Holds several formats of one phone number, any of which may be null.
 */
package com.velnenor.support.server.communication.data

data class PhoneNumber(
    val phoneNumber: String?,
    val phoneNumberAppInternational: String?,
    val phoneNumberAppNational: String?,
    val phoneNumberText: String?
)
