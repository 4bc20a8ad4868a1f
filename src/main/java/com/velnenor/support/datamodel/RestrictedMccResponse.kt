/*
 * Carries a numeric response code, a message and the list of restricted country and MCC pairs.
 */
package com.velnenor.support.datamodel

data class RestrictedMccResponse(val responseCode: Int,
                                 val message: String,
                                 val restrictedCountryCode: List<RestrictedMcc>)
