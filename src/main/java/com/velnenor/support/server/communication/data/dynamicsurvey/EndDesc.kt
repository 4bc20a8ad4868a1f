package com.velnenor.support.server.communication.data.dynamicsurvey

import com.google.gson.annotations.SerializedName

/**
 * The data object for EndDesc
 *
 * @property topText Top heading part
 * @property midText Middle part
 * @property subText Some text at bottom
 */
data class EndDesc(

    @SerializedName("top_text") var topText: String,

    @SerializedName("mid_text") var midText: String,

    @SerializedName("sub_text") var subText: String
)
