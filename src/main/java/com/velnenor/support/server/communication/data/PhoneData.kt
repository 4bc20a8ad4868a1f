/*
 * Groups phone numbers with their opening hours; both lists are declared non-nullable.
 */
package com.velnenor.support.server.communication.data

data class PhoneData(
    val openingHours: List<OpeningHour>,
    val phoneNumbers: List<PhoneNumber>
)
