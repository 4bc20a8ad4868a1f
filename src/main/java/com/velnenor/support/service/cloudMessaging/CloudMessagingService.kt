package com.velnenor.support.service.cloudMessaging

import android.content.Intent
import android.content.SharedPreferences

import com.google.firebase.messaging.FirebaseMessagingService
import com.velnenor.support.util.EulaUtils
import com.velnenor.support.util.InDeviceLog
import com.velnenor.support.util.InDeviceUtils

import dagger.android.AndroidInjection

import javax.inject.Inject

class CloudMessagingService : FirebaseMessagingService() {

    companion object {
        /**
         * Converts a [RemoteMessage] from the Firebase service to the
         * [RemoteMessage] type for this app.
         */
        private fun convertToAppDataType(
            remoteMessage: com.google.firebase.messaging.RemoteMessage
        ): RemoteMessage {
            // A null imageUrl becomes the string "null", because Kotlin's toString on a nullable
            // value returns "null".
            val notificationData = remoteMessage.notification?.let {
                NotificationData(
                    title = it.title,
                    body = it.body,
                    imageUrl = it.imageUrl.toString()
                )
            }
            return RemoteMessage(
                notificationData = notificationData,
                messageData = remoteMessage.data
            )
        }
    }

    @Inject
    lateinit var messageHandlerFactory: RemoteMessageHandlerFactory

    @Inject
    lateinit var preferences: SharedPreferences

    private val typeScreenCapture = "screencapture"
    private val typeRequestAppName = "acceptappview"
    private val typeCategoryTailored = "tailored"
    private val typeCategoryMarketing = "marketing"

    private val keyType = "type"
    private val keyCategory = "category"

    override fun onCreate() {
        super.onCreate()
        // Injection must run before any message callback reads the lateinit fields.
        AndroidInjection.inject(this)
    }

    /**
     * Ensures that no notifications are being handled unless eula is accepted
     * or push notifications are enabled.
     *
     * @param intent the received intent.
     */
    override fun handleIntent(intent: Intent?) {

        // `or` evaluates both checks, not short-circuit. A message passes if either condition
        // holds, so each handler below checks its own condition again.
        if (EulaUtils.hasAcceptedEula(applicationContext, preferences)
            or InDeviceUtils.getDeferred(preferences, "KEY_PUSH_NOTIFICATION")
        ) {
            super.handleIntent(intent)
        }
    }

    override fun onMessageReceived(remoteMessage: com.google.firebase.messaging.RemoteMessage) {

        InDeviceLog.d("Remote message received: $remoteMessage")

        val it = convertToAppDataType(remoteMessage)
        when {
            // The type check comes first, so screen capture and app-name requests always take the
            // EULA-gated data path, whatever their category.
            listOf(typeScreenCapture, typeRequestAppName)
                .contains(it.messageData[keyType]) -> handleDataNotification(
                it,
                "tailored_notification_received"
            )
            // A missing category gives null, which fails this check and the next one.
            it.messageData[keyCategory]?.contentEquals(typeCategoryTailored) == true -> handleDataNotification(
                it,
                "tailored_notification_received"
            )
            // Marketing messages are gated only by the push notification setting, not by EULA
            // acceptance.
            it.messageData[keyCategory]?.contentEquals(typeCategoryMarketing) == true -> handleMarketingNotification(
                it,
                "marketing_notification_received"
            )
            else -> handleDefaultNotification(
                it,
                "tailored_notification_received"
            )
        }
    }

    /**
     * Handle data notifications.
     *
     * @param it    the remote message object which contains the data as a map.
     * @param event the event name to log in firebase.
     */
    private fun handleDataNotification(it: RemoteMessage, event: String) {
        // Repeated here because handleIntent also lets messages through when only the push setting
        // is on.
        if (EulaUtils.hasAcceptedEula(applicationContext, preferences)) {
            InDeviceUtils.logFirebaseEvent(event)
            messageHandlerFactory.create(it).handle(it)
        }
    }

    /**
     * Handle Marketing notifications.
     *
     * @param it    the remote message object which contains the data as a map.
     * @param event the event name to log in firebase.
     */
    private fun handleMarketingNotification(
        it: RemoteMessage,
        event: String
    ) {
        if (InDeviceUtils.getDeferred(preferences, "KEY_PUSH_NOTIFICATION")) {
            InDeviceUtils.logFirebaseEvent(event)
            messageHandlerFactory.create(it).handle(it)
        }
    }

    /**
     * Handle the notifications with type other than the handled types above.
     *
     * @param it    the remote message object which contains the data as a map.
     * @param event the event name to log in firebase.
     */
    private fun handleDefaultNotification(
        it: RemoteMessage,
        event: String
    ) {
        // Unmatched messages log the same event name as tailored ones.
        if (EulaUtils.hasAcceptedEula(applicationContext, preferences)) {
            InDeviceUtils.logFirebaseEvent(event)
            messageHandlerFactory.create(it).handle(it)
        }
    }
}
