/*
 * Holds a server reply: a code, a message and the advertisement list.
 */
package com.velnenor.support.fragment.advertisement

data class AdvertisementResponseBody(val responseCode: Int,
                                     val message: String,
                                     val advertisement: List<Advertisementdata>){

}
