package com.velnenor.support.server.communication.data.dynamicsurvey

import com.google.gson.annotations.SerializedName

/**
 * The data object for IntroDesc
 *
 * @property messageBodyText Small subheading under heading title
 * @property buttonText Button text, eg open url with link
 * @property buttonUrl link for Open link button
 */
data class IntroDesc(

    @SerializedName("message_body")
    var messageBodyText: String,

    @SerializedName("button_text")
    var buttonText: String,

    @SerializedName("button_url")
    var buttonUrl: String
)
