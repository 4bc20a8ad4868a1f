/*
 * Chooses the handler for an incoming remote message by asking each injected handler, in a fixed
 * priority order, whether it can handle the message. The first one that accepts wins. When none
 * accepts, a warning naming the message is logged and LoggingHandler is returned, so create never
 * returns null.
 */
package com.velnenor.support.service.cloudMessaging

import com.velnenor.support.util.InDeviceLog
import javax.inject.Inject

/**
 * Default implementation of [RemoteMessageHandlerFactory] picking the first injected [RemoteMessageHandler]
 * that can handle a message, in priority order.
 */
class DefaultRemoteMessageHandlerFactory @Inject constructor(
    viewAppNamesMessageHandler: ViewAppNamesMessageHandler,
    screenCaptureMessageHandler: ScreenCaptureMessageHandler,
    singleActionMessageHandler: SingleActionMessageHandler,
    customNotificationMessageHandler: CustomNotificationMessageHandler,
    dynamicSurveyMessageHandler: DynamicSurveyMessageHandler,
    fcmNotificationMessageHandler: FcmNotificationMessageHandler
) : RemoteMessageHandlerFactory {

    /**
     * The order matters because the dynamic survey and custom handlers are asked before the FCM
     * notification handler. A message that more than one handler would accept goes to the
     * earliest.
     */
    private val prioritisedMessageHandlers = listOf(
        dynamicSurveyMessageHandler,
        customNotificationMessageHandler,
        fcmNotificationMessageHandler,
        viewAppNamesMessageHandler,
        screenCaptureMessageHandler,
        singleActionMessageHandler
    )

    override fun create(remoteMessageData: RemoteMessage): RemoteMessageHandler {
        // firstOrNull stops at the first true canHandle, so later handlers are never asked about
        // that message.
        return prioritisedMessageHandlers.firstOrNull { it.canHandle(remoteMessageData) } ?: run {
            val handlerType = LoggingHandler::class.java.name
            InDeviceLog.w("No handler found for the given message '$remoteMessageData', defaulting to $handlerType")
            LoggingHandler
        }
    }
}
