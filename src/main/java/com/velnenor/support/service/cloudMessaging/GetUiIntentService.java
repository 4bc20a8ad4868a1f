package com.velnenor.support.service.cloudMessaging;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * A service extending the GTIntentService
 *
 * Every callback only passes its arguments on to the GTIntentService implementation.
 */
public class GetUiIntentService extends GTIntentService {

    /**
     * Receive a pid of service.
     *
     * @param context  context of application.
     * @param pid pid of the service
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {
        // The pid is passed on unchanged; this override behaves the same as not overriding at all.
        super.onReceiveServicePid(context, pid);
    }

    /**
     * Receive id of client registered to cloud servers.
     *
     * @param context  context of application.
     * @param clientid get cloud client id.
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The client id is passed on unread and not stored here, so this class keeps no copy of
        // it.
        super.onReceiveClientId(context, clientid);
    }

    /**
     * Receive message data
     *
     * @param context  context of application.
     * @param msg message data from cloud server
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // The message is not read or null-checked here; the base class gets it exactly as
        // received.
        super.onReceiveMessageData(context, msg);
    }

    /**
     * Callback with SDK/service current state
     *
     * @param context context of application.
     * @param online server state
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        super.onReceiveOnlineState(context, online);
    }

    /**
     * Callback that triggers after the execution of an operation.
     *
     * @param context context of application.
     * @param cmdMessage action command data
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        super.onReceiveCommandResult(context, cmdMessage);
    }

    /**
     * Callback on message arrived notification.
     *
     * @param context context of application.
     * @param message arrived notification data
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage message) {
        super.onNotificationMessageArrived(context, message);
    }

    /**
     * Callback on notification pressed.
     *
     * @param context application context
     * @param message pressed notification data
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage message) {
        // Any click handling added here should keep this super call, since an override without it
        // replaces the base-class behaviour rather than adding to it.
        super.onNotificationMessageClicked(context, message);
    }

    /**
     * Receive getui device token.
     *
     * @param context  context of the Android application
     * @param token device token
     */
    @Override
    public void onReceiveDeviceToken(Context context, String token) {
        // The device token is passed on unread and not stored here, so this class keeps no copy of
        // it.
        super.onReceiveDeviceToken(context, token);
    }


    /**
     * Callback with the status of the application's notifications.
     *
     * @param context application context
     * @param enabled status of notification permission
     */
    @Override
    public void areNotificationsEnabled(Context context, boolean enabled) {
        super.areNotificationsEnabled(context, enabled);
    }

}
