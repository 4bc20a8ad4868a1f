/*
 * Turns remote messages of type dynamicsurvey that carry a surveyId into a survey notification.
 * handle reads the title and body through a private FcmNotificationData, which shadows the
 * package-level class of the same name. It also reads the launch flag, redirect URL and public
 * key, and returns without a notification if the title is empty or any of those three is missing.
 * The values are packed into a MessageDataModel and shown from a coroutine on the main dispatcher.
 */
package com.velnenor.support.service.cloudMessaging

import android.content.Context
import com.velnenor.support.util.dynamicsurveyencryption.MessageDataModel
import com.velnenor.support.util.showDynamicSurveyNotification
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.HttpUrl

/**
 * Handles messages with type dynamicsurvey, see [FcmNotificationData].
 */
class DynamicSurveyMessageHandler @Inject constructor(
    private val context: Context
) : RemoteMessageHandler {

    /**
     * Only type and surveyId are checked here. handle returns without a notification when
     * launch_flag, redirectingPageURL or publicKey is absent.
     */
    override fun canHandle(remoteMessage: RemoteMessage): Boolean {
        return remoteMessage.messageData["type"] == FcmNotificationData.SURVEY_TYPE &&
                (remoteMessage.messageData["surveyId"] != null)
    }

    override fun handle(remoteMessage: RemoteMessage) {
        // Here the title comes from the data map's title key, not from the notification payload.
        val fcmNotificationData = FcmNotificationData.fromRemoteMessage(remoteMessage) ?: return
        val messageData = remoteMessage.messageData
        val launchFlag = messageData["launch_flag"] ?: return
        val redirectingPageUrl = messageData["redirectingPageURL"] ?: return
        val publicKey = messageData["publicKey"] ?: return
        // getValue below throws if type or surveyId is absent, so handle relies on canHandle
        // having returned true for the same message.
        CoroutineScope(Dispatchers.Main).launch {
            showDynamicSurveyNotification(
                context,
                fcmNotificationData.notificationTitle,
                fcmNotificationData.notificationBody,
                MessageDataModel(
                    messageData.getValue("type"),
                    messageData.getValue("surveyId"),
                    launchFlag,
                    redirectingPageUrl,
                    publicKey
                )
            )
        }
    }

    /**
     * Private to this handler. Only title and body are read from the data map, and url is always
     * set to null.
     */
    private data class FcmNotificationData(
        val url: HttpUrl?,
        val notificationTitle: String,
        val notificationBody: String? = null
    ) {
        companion object {
            const val TYPE_KEY = "type"
            const val SURVEY_TYPE = "dynamicsurvey"
            const val TITLE_KEY = "title"
            const val BODY_KEY = "body"
            const val SURVEY_ID = "surveyId"
            const val SURVEY_PUBLIC_KEY = "publicKey"
            const val SURVEY_LAUNCH_FLAG = "launch_flag"
            const val SURVEY_URL = "redirectingPageURL"

            fun fromRemoteMessage(remoteMessage: RemoteMessage): FcmNotificationData? {
                val messageTitle = remoteMessage.messageData[TITLE_KEY]
                val messageBody = remoteMessage.messageData[BODY_KEY]
                // A missing or empty title gives null, so handle stops. For example, title "Hi"
                // with no body yields a body of null.
                return if (!messageTitle.isNullOrEmpty()) {
                    FcmNotificationData(
                        null,
                        messageTitle,
                        messageBody)
                } else {
                    null
                }
            }
        }
    }
}
