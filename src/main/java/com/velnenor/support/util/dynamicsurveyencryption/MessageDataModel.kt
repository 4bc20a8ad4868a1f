package com.velnenor.support.util.dynamicsurveyencryption

import java.io.Serializable

/**
 * This Model will hold the key value pairs for typekey and surveyId,launchFlag, url and publicKey.
 *
 */
data class MessageDataModel(
    val typeKey: String,
    val surveyId: String,
    val launchFlag: String,
    val url: String,
    val publicKey: String
) : Serializable
