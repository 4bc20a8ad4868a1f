/*
 * Builds, posts and cancels the app's notifications, and defines the channels, ids and intent
 * extras they use. setupNotificationChannels registers four channels once; every builder here
 * names one of them, except the custom data-message builders, which take their channel id from the
 * message. All screen-capture notifications share NOTIFICATION_ID_SCREEN_CAPTURE, so each step of
 * a session (prompt, temporary, foreground, ongoing) replaces the one before; the remote-message
 * paths share NOTIFICATION_ID_FCM_GENERIC or NOTIFICATION_ID_DATA_MESSAGE in the same way. Remote
 * images come through Picasso: getBitmap awaits them as a Bitmap, and loadBitmap streams them into
 * RemoteViews and re-posts the notification when each image arrives. Taps, buttons and swipes
 * reach activities, services and receivers through PendingIntents.
 */
package com.velnenor.support.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.os.Build
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.RemoteViews

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.velnenor.support.R
import com.velnenor.support.activities.InDeviceStartupActivity
import com.velnenor.support.activities.RestartPromptDialogActivity
import com.velnenor.support.receivers.NotificationActionReceiver
import com.velnenor.support.receivers.RestartReminderActionHandler
import com.velnenor.support.receivers.ViewAppNamesBroadcastReceiver
import com.velnenor.support.receivers.ViewAppNamesNotificationAction
import com.velnenor.support.service.LogEventJob
import com.velnenor.support.service.ScreenCaptureService
import com.velnenor.support.service.cloudMessaging.CustomNotificationData
import com.velnenor.support.service.cloudMessaging.FcmNotificationData
import com.velnenor.support.util.dynamicsurveyencryption.MessageDataModel
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Notification identifiers
const val NOTIFICATION_ID_SCREEN_CAPTURE = 10124364
const val NOTIFICATION_ID_VIEW_APP_NAMES = 10124365
const val NOTIFICATION_ID_APP_BACKGROUND = 12106743
/**
 * Private, so code outside this file can only remove the restart reminder through
 * hideRestartNotification.
 */
private const val NOTIFICATION_ID_RESTART = 10124363

/**
 * Shared by showGenericWebLinkNotification and showDynamicSurveyNotification, so a new message of
 * either kind replaces the one already shown. It is also the id Picasso re-posts under when a
 * web-link image arrives.
 */
const val NOTIFICATION_ID_FCM_GENERIC = 10124366
/**
 * Used by all three custom data-message layouts, so the latest custom message replaces the
 * previous one.
 */
const val NOTIFICATION_ID_DATA_MESSAGE = 10124367

/**
 * Each channel id must match a channel registered in setupNotificationChannels. On Android O and
 * later, a notification posted to an unregistered channel id is not shown.
 */
const val NOTIFICATION_CHANNEL_ID_PROMOTION = "notification_channel_id_promotion"
const val NOTIFICATION_CHANNEL_ID_RESTART = "notification_channel_id_restart"
const val NOTIFICATION_CHANNEL_FCM_GENERIC = "notification_fcm_generic"
const val NOTIFICATION_CHANNEL_SUPPORT_AGENT = "notification_channel_id_support_agent"
// Extras keys for the screen capture notification
const val NOTIFICATION_ID = "notification_id"
/**
 * Set to false on the cancel intent of the background prompt, so the receiver can tell a cancel
 * from an accept.
 */
const val IS_SCREEN_CAPTURE_ACCEPT = "is_screen_capture_accept"
/**
 * Set to true on the delete intent of the ongoing capture notification, marking a swipe-away as a
 * request to stop the session.
 */
const val IS_STOP_SCREEN_CAPTURE_SWIPE = "is_stop_screen_capture_swipe"
const val SESSION_ID = "session_id"
/**
 * Set to true by redirectAppHomeScreen so the startup activity knows to start the capture service.
 */
const val START_SCREEN_CAPTURE_SERVICE = "start_screen_capture_service"

// Held in a field so the target stays reachable while Picasso loads the image
private var picassoTarget: Target? = null

/**
 * Sent both as the UI type of the tap intent in showCustomNotification and as the uiType of every
 * scheduled log job, so both events carry the same origin.
 */
private const val NOTIFICATION_PANEL_UI = "notification_panel"

/**
 * Scheduled through LogEventJob when a custom notification is handled. OPEN_NOTIFICATION_EVENT is
 * handed to the tap intent instead.
 */
private const val RECEIVE_NOTIFICATION_EVENT = "receive_notification"
private const val OPEN_NOTIFICATION_EVENT = "open_notification"

/**
 * Registers all four channels in one createNotificationChannels call and returns silently when the
 * system service is unavailable. Registering an existing channel id again does not override the
 * settings the user has changed for that channel.
 */
internal fun setupNotificationChannels(context: Context) {
    // Notification channels only exist since Android O.
    val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)
        ?: return

    val resources = context.resources

    val notificationChannels = arrayOf(
        createGenericFcmNotificationChannel(resources),
        createRestartNotificationChannel(resources),
        createSupportAgentNotificationChannel(resources),
        createPromotionNotificationChannel(resources)

    )

    notificationManager.createNotificationChannels(notificationChannels.toList())
}


/**
 * Returns FLAG_IMMUTABLE on Android 12 (API 31) and later, where every PendingIntent must declare
 * mutability, and 0 below that. For example, API 30 gives 0 and API 33 gives FLAG_IMMUTABLE.
 */
internal fun setDefaultPendingFlag(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
}

/**
 * Cancels a specific notification identified by its id
 */
internal fun cancelNotification(context: Context?, notificationId: Int) {
    // A null context makes this a no-op, so callers holding a possibly-null context need no check
    // of their own.
    if (context == null) return

    NotificationManagerCompat.from(context).cancel(notificationId)
}

/**
 * Re-posts the screen-capture prompt once the app is in the background. The capture service is
 * stopped first. redirectAppHomeScreen then cancels the notification under notificationId and
 * returns the accept intent, and the prompt is posted again under the same id. Accept opens
 * InDeviceStartupActivity; cancel goes to NotificationActionReceiver.
 */
internal fun screenCaptureAppBackgroundNotification(
    context: Context?, notificationId: Int, sessionId: String) {

    if (context == null) return

    // The capture service stops before the prompt is rebuilt; a new capture starts only through
    // the accept action's activity intent.
    ScreenCaptureService.stopScreenCaptureForegroundService(context)
    val startScreenCaptureIntent =
        redirectAppHomeScreen(context, notificationId, sessionId)

    val cancelIntent = Intent(context, NotificationActionReceiver::class.java)
    cancelIntent.putExtra(NOTIFICATION_ID, notificationId)
    cancelIntent.putExtra(IS_SCREEN_CAPTURE_ACCEPT, false)

    // Request codes 1 and 2 keep the two PendingIntents apart. The system ignores extras when
    // matching PendingIntents, and FLAG_CANCEL_CURRENT cancels any earlier match, so the extras
    // set above always take effect.
    val startPendingIntent = PendingIntent.getActivity(
        context, 1, startScreenCaptureIntent, setNotificationCancelFlag()
    )

    val cancelPendingIntent = PendingIntent.getBroadcast(
        context, 2, cancelIntent, setNotificationCancelFlag()
    )

    val acceptAction = NotificationCompat.Action.Builder(
        R.drawable.ic_check_green_24dp,
        context.getString(R.string.eula_button_agree),
        startPendingIntent
    ).build()

    val cancelAction = NotificationCompat.Action.Builder(
        R.drawable.ic_fail,
        context.getString(R.string.cancel),
        cancelPendingIntent
    ).build()

    val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_SUPPORT_AGENT)
        .setSmallIcon(R.drawable.survey_ic_notification)
        .setContentTitle(context.getString(R.string.screen_capture_start_screen_capture))
        .addAction(acceptAction)
        .addAction(cancelAction)
        .setContentText(context.getString(R.string.screen_capture_tap_to_share))
        .setStyle(
            NotificationCompat
                .BigTextStyle().bigText(context.getString(R.string.screen_capture_tap_to_share))
        )
        .setDefaults(Notification.DEFAULT_ALL)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .build()

    // Posted under the caller's id, the same id redirectAppHomeScreen just cancelled, so the old
    // prompt is replaced.
    NotificationManagerCompat.from(context).notify(notificationId, builder)
}

/**
 * Returns true when the notification channels exists on Android and is enabled.
 */
internal fun isRestartReminderNotificationChannelEnabled(context: Context): Boolean {
    val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)
        ?: return false

    val importanceNone = NotificationManager.IMPORTANCE_NONE
    val notificationChannel = notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID_RESTART)
    // A channel that was never created comes back null and counts as disabled. A channel the user
    // blocked (IMPORTANCE_NONE) also counts as disabled; any other importance counts as enabled.
    return notificationChannel != null && notificationChannel.importance != importanceNone
}

@Suppress("LongMethod")
internal fun showRestartNotification(context: Context) {
    // Tapping opens RestartPromptDialogActivity. Swiping away sends the Dismiss action and the
    // button sends LearnMore, both to RestartReminderActionHandler.
    val pendingFlag = setDefaultPendingFlag()
    val notificationPendingIntent =
        PendingIntent.getActivity(
            context, 0, Intent(context, RestartPromptDialogActivity::class.java), pendingFlag
        )

    val notificationDismissIntent = Intent(context, RestartReminderActionHandler::class.java)
    notificationDismissIntent.action = RestartReminderActionHandler.Action.Dismiss.asString

    // All three PendingIntents here use request code 0. The two broadcasts stay separate only
    // because their intent actions differ, since extras would not separate them.
    val deletePendingIntent =
        PendingIntent.getBroadcast(context, 0, notificationDismissIntent, pendingFlag)

    val learnMoreIntent = Intent(context, RestartReminderActionHandler::class.java)
    learnMoreIntent.action = RestartReminderActionHandler.Action.LearnMore.asString
    val learnMorePendingIntent =
        PendingIntent.getBroadcast(context, 0, learnMoreIntent, pendingFlag)
    val learnMoreAction = NotificationCompat.Action.Builder(
        R.drawable.ic_launch,
        context.getString(R.string.notification_restart_learn_more_action),
        learnMorePendingIntent
    ).build()

    // The title is formatted with whole days since boot; for example, 3.7 days of uptime shows 3.
    val contentTitle = context.getString(
        R.string.notification_restart_content_title,
        getRestartedAgoInDays()
    )
    val expandingContentSubtitle =
        context.getString(R.string.notification_restart_content_subtitle_expanded_2)

    val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID_RESTART)
        .setAutoCancel(true)
        .setSmallIcon(R.drawable.ic_lock_restart)
        .setContentTitle(contentTitle)
        .setContentText(expandingContentSubtitle)
        .setContentIntent(notificationPendingIntent)
        .setDeleteIntent(deletePendingIntent)
        .setStyle(NotificationCompat.BigTextStyle().bigText(expandingContentSubtitle))
        .addAction(learnMoreAction)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .build()

    NotificationManagerCompat.from(context).notify(NOTIFICATION_ID_RESTART, builder)
    FirebaseHelper.getInstance().logEvent("notification_created", "Restart reminder")
}

internal fun hideRestartNotification(context: Context) {
    cancelNotification(context, NOTIFICATION_ID_RESTART)
}

/**
 * Creates a notification that the app can see the app names list
 */
@Suppress("LongMethod")
internal fun showAppNamesRequestNotification(context: Context, requestId: String) {
    // createIntent tags each intent with its action and requestId. Each one is wrapped in
    // PendingIntent.getBroadcast below.
    val acceptPendingIntent = ViewAppNamesBroadcastReceiver.createIntent(
        ViewAppNamesNotificationAction.ACCEPT, requestId, context
    )
    val declinePendingIntent = ViewAppNamesBroadcastReceiver.createIntent(
        ViewAppNamesNotificationAction.DECLINE, requestId, context
    )
    val dismissPendingIntent = ViewAppNamesBroadcastReceiver.createIntent(
        ViewAppNamesNotificationAction.DISMISS, requestId, context
    )

    val acceptAction = NotificationCompat.Action.Builder(
        R.drawable.ic_check_green_24dp,
        context.getString(R.string.eula_button_agree),
        PendingIntent.getBroadcast(context, 0, acceptPendingIntent, setNotificationCancelFlag())
    ).build()

    val declineAction = NotificationCompat.Action.Builder(
        R.drawable.ic_fail,
        context.getString(R.string.eula_button_decline),
        PendingIntent.getBroadcast(context, 0, declinePendingIntent, setNotificationCancelFlag())
    ).build()

    // Fires when the user swipes the notification away and sends the DISMISS action for the same
    // requestId.
    val deleteIntent =
        PendingIntent.getBroadcast(context, 0, dismissPendingIntent, setNotificationCancelFlag())

    val contentText = context.getString(R.string.notification_app_names_text)

    val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_SUPPORT_AGENT)
        .setSmallIcon(R.drawable.survey_ic_notification)
        .setContentTitle(context.getString(R.string.notification_app_names_title))
        .setContentText(contentText)
        .setDeleteIntent(deleteIntent)
        .setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
        .addAction(acceptAction)
        .addAction(declineAction)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setDefaults(Notification.DEFAULT_ALL)
        .build()

    NotificationManagerCompat.from(context).notify(NOTIFICATION_ID_VIEW_APP_NAMES, builder)
    // Vibrates directly after the post, whatever the channel does; the support-agent channel has
    // its sound turned off.
    forceVibrateWithNotification(context)
    FirebaseHelper.getInstance().logEvent("notification_created", "View app names")
}

/**
 * Up to Android 11 (API 30), the accept button fires the intent from
 * createScreenCaptureActivityIntent. From Android 12 it fires createAcceptSessionIntent, which
 * carries mediaProjection (possibly null). Accept and reject are both delivered through
 * PendingIntent.getService.
 */
internal fun showStartScreenCaptureSessionNotification(
    service: Service,
    session: String,
    mediaProjection: Intent? = null) {
    val startScreenCaptureIntent: Intent
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
        startScreenCaptureIntent = ScreenCaptureService
            .createScreenCaptureActivityIntent(service, session)
    } else {
        startScreenCaptureIntent = ScreenCaptureService
            .createAcceptSessionIntent(service, session, mediaProjection)
    }
    val cancelScreenCaptureIntent = ScreenCaptureService
        .createRejectSessionIntent(service, session)

    // Start and cancel both use request code 0 with getService. They stay separate only while the
    // two service intents differ in action, data or component, because extras are ignored in
    // matching.
    val startPendingIntent = PendingIntent.getService(
        service, 0, startScreenCaptureIntent, setNotificationCancelFlag()
    )
    val cancelPendingIntent = PendingIntent.getService(
        service, 0, cancelScreenCaptureIntent, setNotificationCancelFlag()
    )

    // Creates the notification action buttons
    val acceptAction = NotificationCompat.Action.Builder(
        R.drawable.ic_check_green_24dp,
        service.getString(R.string.test_touchscreen_second_part_start),
        startPendingIntent
    ).build()

    val cancelAction = NotificationCompat.Action.Builder(
        R.drawable.ic_fail,
        service.getString(R.string.cancel),
        cancelPendingIntent
    ).build()

    val contentText = service.getString(R.string.screen_capture_tap_to_share)

    val notification = NotificationCompat.Builder(service, NOTIFICATION_CHANNEL_SUPPORT_AGENT)
        .setSmallIcon(R.drawable.survey_ic_notification)
        .setContentTitle(service.getString(R.string.screen_capture_start_screen_capture))
        .setContentText(contentText)
        .addAction(acceptAction)
        .addAction(cancelAction)
        .setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
        .setDefaults(Notification.DEFAULT_ALL)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .build()

    // Vibration comes just before the post, giving a physical alert on a channel whose sound is
    // off.
    forceVibrateWithNotification(service)

    NotificationManagerCompat.from(service)
        .notify(NOTIFICATION_ID_SCREEN_CAPTURE, notification)
    FirebaseHelper.getInstance().logEvent("notification_created", "Screen capture")
}

/**
 * Notification that simulates the actual Screen Capture notification.
 * This notification is not clickable but users are alerted that
 * the capture will start.
 */
internal fun showTemporaryStartCaptureSessionNotification(service: Service) {
    val contentTitle = service.getString(R.string.screen_capture_start_screen_capture)
    val contentText = service.getString(R.string.screen_capture_tap_to_share)
    showTemporaryCaptureSessionNotification(service, contentTitle, contentText)
}

/**
 * Notification to inform that the capture has started
 * Similar to what showTemporaryStartCaptureSessionNotification does
 */
internal fun showTemporaryAcceptCaptureSessionNotification(service: Service) {
    val contentTitle = service.getString(R.string.screen_capture_running)
    val contentText = service.getString(R.string.screen_capture_visible_to_sony)

    showTemporaryCaptureSessionNotification(service, contentTitle, contentText)
}

/**
 * Moves the service into the foreground with a bare, ongoing notification under
 * NOTIFICATION_ID_SCREEN_CAPTURE, which replaces any capture notification shown before. On Android
 * 10 (API 29) and later it passes the mediaProjection foreground service type, which the platform
 * requires for a service holding a media projection.
 */
internal fun showTemporaryScreenCaptureSessionNotification(service: Service) {
    val notification = NotificationCompat.Builder(service, NOTIFICATION_CHANNEL_SUPPORT_AGENT)
        .setSmallIcon(R.drawable.survey_ic_notification)
        .setOngoing(true)

    notification.priority = NotificationManager.IMPORTANCE_HIGH

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        service.startForeground(
            NOTIFICATION_ID_SCREEN_CAPTURE, notification.build(),
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION
        )
    } else {
        service.startForeground(NOTIFICATION_ID_SCREEN_CAPTURE, notification.build())
    }
}

/**
 * Stop button
 * Contains a button to stop the capture and a swipe action to do the same.
 */
internal fun showOngoingCaptureSessionNotification(service: Service, session: String) {
    val cancelScreenCaptureIntent = ScreenCaptureService
        .createStopSessionIntent(service, session)

    val toDoOnSwipe = Intent(service, NotificationActionReceiver::class.java)
    toDoOnSwipe.putExtra(NOTIFICATION_ID, NOTIFICATION_ID_SCREEN_CAPTURE)
    toDoOnSwipe.putExtra(SESSION_ID, session)
    toDoOnSwipe.putExtra(IS_STOP_SCREEN_CAPTURE_SWIPE, true)

    // Request code 2 and NotificationActionReceiver are also used by the cancel intent in
    // screenCaptureAppBackgroundNotification. With no action set, the system matches the two as
    // one PendingIntent, so FLAG_CANCEL_CURRENT here invalidates that earlier one if it is still
    // alive.
    val swipePendingIntent =
        PendingIntent.getBroadcast(service, 2, toDoOnSwipe, setNotificationCancelFlag())

    val cancelPendingIntent = PendingIntent.getService(
        service, 0, cancelScreenCaptureIntent, setNotificationCancelFlag()
    )
    val cancelAction = NotificationCompat.Action.Builder(
        R.drawable.ic_fail,
        service.getText(R.string.screen_capture_stop),
        cancelPendingIntent
    ).build()

    val contentText = service.getString(R.string.screen_capture_visible_to_sony)

    val notification = NotificationCompat.Builder(service, NOTIFICATION_CHANNEL_SUPPORT_AGENT)
        .setSmallIcon(R.drawable.survey_ic_notification)
        .setContentTitle(service.getString(R.string.screen_capture_running))
        .setContentText(contentText)
        .setDeleteIntent(swipePendingIntent)
        .addAction(cancelAction)
        .setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
        .setDefaults(Notification.DEFAULT_ALL)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .build()

    // Posted with notify, not startForeground, under the same id, so its content replaces the
    // foreground placeholder.
    NotificationManagerCompat.from(service)
        .notify(NOTIFICATION_ID_SCREEN_CAPTURE, notification)
}

/**
 * A missing notificationId becomes "0". The two Picasso loads start before the post and finish
 * asynchronously; each then fills its image view and re-posts the notification under
 * NOTIFICATION_ID_FCM_GENERIC.
 */
@SuppressWarnings("tooManyFunctions")
internal suspend fun showGenericWebLinkNotification (
    context: Context,
    data: FcmNotificationData
) {
    val notificationId = data.notificationId ?: "0"
    // The url is passed through toString, so a null url arrives as the text "null".
    val pendingIntent = InDeviceStartupActivity
        .createGenericWebLinkNotificationIntent(
            context, data.url.toString(), "", notificationId, ""
        )

    val packageName = context.packageName
    val collapsedLayout = RemoteViews(packageName, R.layout.notification_collapsed)
    val expandedLayout = RemoteViews(packageName, R.layout.notification_expanded)

    collapsedLayout.setTextViewText(R.id.textview_collapsed_title, data.notificationTitle)
    collapsedLayout.setTextViewText(R.id.textview_collapsed_body, data.notificationBody)

    expandedLayout.setTextViewText(R.id.textview_expanded_title, data.notificationTitle)
    expandedLayout.setTextViewText(R.id.textview_expanded_body, data.notificationBody)

    val activityPendingIntent = PendingIntent.getActivity(
        context, 0, pendingIntent, setDefaultPendingFlag()
    )

    // DecoratedCustomViewStyle keeps the system header and frame around the custom collapsed and
    // expanded layouts.
    val notificationBuilder =
        NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_FCM_GENERIC).apply {
            setPriority(NotificationCompat.PRIORITY_HIGH)
            color = ContextCompat.getColor(context, R.color.dynamic_optimization_color)
            setSmallIcon(R.drawable.survey_ic_notification)
            setCustomContentView(collapsedLayout)
            setCustomBigContentView(expandedLayout)
            setDefaults(Notification.DEFAULT_ALL)
            setAutoCancel(true)
            setContentIntent(activityPendingIntent)
            setStyle(NotificationCompat.DecoratedCustomViewStyle())
        }.build()

    // The id passed here must equal the one used in notify below, because Picasso re-posts the
    // notification under it once the image is in the RemoteViews.
    loadBitmap(
        data.notificationSmallImage, collapsedLayout,
        R.id.imageview_collapsed, NOTIFICATION_ID_FCM_GENERIC, notificationBuilder
    )

    loadBitmap(
        data.notificationLargeImage, expandedLayout, R.id.imageview_expanded,
        NOTIFICATION_ID_FCM_GENERIC, notificationBuilder
    )

    NotificationManagerCompat.from(context)
        .notify(NOTIFICATION_ID_FCM_GENERIC, notificationBuilder)
    FirebaseHelper.getInstance()
        .logEvent("notification_created", "Generic web link")
}

internal fun showDynamicSurveyNotification (
    context: Context,
    title: String,
    body: String?,
    messageData: MessageDataModel
) {
    // FLAG_UPDATE_CURRENT keeps an existing matching PendingIntent but replaces its extras, so
    // tapping an older survey notification opens the newest messageData.
    val pendingIntent =
        PendingIntent.getActivity(
            context,
            0,
            InDeviceStartupActivity.createDynamicSurveyIntent(context, messageData),
            setNotificationUpdateFlag(),
        )

    InDeviceUtils.logFirebaseEvent("csi_survey_dynamic_survey_notification")

    // Posts under NOTIFICATION_ID_FCM_GENERIC, replacing any web-link notification still shown. A
    // null body leaves only the title, with no big-text style.
    val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_FCM_GENERIC)
        .apply {
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setSmallIcon(R.drawable.survey_ic_notification)
            setContentTitle(title)
            setDefaults(Notification.DEFAULT_ALL)
            setAutoCancel(true)
            setContentIntent(pendingIntent)
            body?.let {
                setContentText(it)
                setStyle(NotificationCompat.BigTextStyle().bigText(it))
            }
        }.build()

    NotificationManagerCompat.from(context)
        .notify(NOTIFICATION_ID_FCM_GENERIC, notification)

    FirebaseHelper.getInstance().logEvent("notification_created", "Generic web link")
}

/**
 * Picks one of three layouts from which images are present, then logs a Firebase event and
 * schedules the receive event. The tap intent carries OPEN_NOTIFICATION_EVENT and the panel UI
 * type for the opening side.
 */
internal suspend fun showCustomNotification(
    context: Context,
    data: CustomNotificationData
) {
    val notificationId = data.notificationId ?: "0"
    val urlLink = data.notificationURL.toString()

    val pendingIntent = InDeviceStartupActivity
        .createGenericWebLinkNotificationIntent(
            context, urlLink, OPEN_NOTIFICATION_EVENT, notificationId, NOTIFICATION_PANEL_UI
        )
    val activityPendingIntent = PendingIntent.getActivity(
        context, 0, pendingIntent, setNotificationUpdateFlag()
    )

    // Both images present gives the expanded layout. A small image without a large one gives the
    // collapsed layout, with the small image as large icon. Without a small image it falls back to
    // the plain text notification, but only when the body is non-empty; with neither, nothing is
    // posted, yet both events below are still logged.
    if (data.notificationLargeImage.isNullOrEmpty() || data.notificationSmallImage.isNullOrEmpty()) {
        if(data.notificationSmallImage.isNullOrEmpty()) {
            if(!data.notificationBody.isNullOrEmpty()) {
                getGeneralNotification(context, activityPendingIntent, data)
            }
        } else {
            getCollapsedNotification(context, activityPendingIntent, data)
        }
    } else {
        getExpandedNotification(context, activityPendingIntent, data)
    }
    FirebaseHelper.getInstance().logEvent("notification_created", "Data message")

    logEvent(context, RECEIVE_NOTIFICATION_EVENT, notificationId, urlLink)
}

/**
 * Awaits the large image through getBitmap before building, so the notification appears with the
 * picture already set. A failed load still yields the fallback drawable's bitmap.
 */
internal suspend fun getExpandedNotification(
    context: Context,
    pendingIntent: PendingIntent,
    data: CustomNotificationData) {

    val packageName = context.packageName
    val collapsedLayout = RemoteViews(packageName, R.layout.notification_collapsed)
    val expandedLayout = RemoteViews(packageName, R.layout.notification_expanded)

    collapsedLayout.setTextViewText(R.id.textview_collapsed_title, data.notificationTitle)
    collapsedLayout.setTextViewText(R.id.textview_collapsed_body, data.notificationBody)

    expandedLayout.setTextViewText(R.id.textview_expanded_title, data.notificationTitle)
    expandedLayout.setTextViewText(R.id.textview_expanded_body, data.notificationBody)

    val largeImage = data.notificationLargeImage.toString()
    val largeIcon = getBitmap(context, largeImage)

    // The channel id comes from the message. On Android O and later it must name a registered
    // channel or the notification is not shown, and a null channel becomes the text "null".
    val notificationBuilder =
        NotificationCompat.Builder(context, data.notificationChannel.toString()).apply {
            setPriority(NotificationCompat.PRIORITY_HIGH)
            color = ContextCompat.getColor(context, R.color.dynamic_optimization_color)
            setSmallIcon(R.drawable.survey_ic_notification)
            setContentTitle(data.notificationTitle)
            setContentText(data.notificationBody)
            setLargeIcon(largeIcon)
            setDefaults(Notification.DEFAULT_ALL)
            setAutoCancel(true)
            setContentIntent(pendingIntent)
            // Casting null to Icon? selects the Icon overload of bigLargeIcon. Passing null hides
            // the large icon while the big picture is expanded, so the image is not shown twice.
            setStyle(NotificationCompat.BigPictureStyle().bigPicture(largeIcon).bigLargeIcon(null as Icon?))
        }.build()

    // Each finished load makes Picasso re-post the notification under
    // NOTIFICATION_ID_DATA_MESSAGE, the same id used below.
    loadBitmap(data.notificationSmallImage.toString(), collapsedLayout,
        R.id.imageview_collapsed, NOTIFICATION_ID_DATA_MESSAGE, notificationBuilder)
    loadBitmap(data.notificationLargeImage.toString(), expandedLayout,
        R.id.imageview_expanded, NOTIFICATION_ID_DATA_MESSAGE, notificationBuilder)

    NotificationManagerCompat.from(context)
        .notify(NOTIFICATION_ID_DATA_MESSAGE, notificationBuilder)
}

/**
 * Awaits the small image inside apply, which is inline, so the suspend call is allowed there; the
 * image becomes the large icon. A null body leaves only the title.
 */
internal suspend fun getCollapsedNotification(
    context: Context,
    pendingIntent: PendingIntent,
    data: CustomNotificationData
) {
    val notificationBuilder =
        NotificationCompat.Builder(context, data.notificationChannel.toString()).apply {
            setPriority(NotificationCompat.PRIORITY_HIGH)
            color = ContextCompat.getColor(context, R.color.dynamic_optimization_color)
            setSmallIcon(R.drawable.survey_ic_notification)
            setContentTitle(data.notificationTitle)
            val smallImage = data.notificationSmallImage.toString()
            val smallIcon = getBitmap(context, smallImage)
            setLargeIcon(smallIcon)
            setDefaults(Notification.DEFAULT_ALL)
            setAutoCancel(true)
            setContentIntent(pendingIntent)
            data.notificationBody?.let {
                setContentText(it)
                setStyle(NotificationCompat.BigTextStyle().bigText(it))
            }
        }.build()

    NotificationManagerCompat.from(context)
        .notify(NOTIFICATION_ID_DATA_MESSAGE, notificationBuilder)
}

/**
 * Text-only layout with no images and no accent color. It is the only one of the three custom
 * layouts that does not suspend.
 */
internal fun getGeneralNotification(
    context: Context,
    pendingIntent: PendingIntent,
    data: CustomNotificationData) {
    val notificationBuilder =
        NotificationCompat.Builder(context, data.notificationChannel.toString()).apply {
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setSmallIcon(R.drawable.survey_ic_notification)
            setContentTitle(data.notificationTitle)
            setDefaults(Notification.DEFAULT_ALL)
            setAutoCancel(true)
            setContentIntent(pendingIntent)
            data.notificationBody?.let {
                setContentText(it)
                setStyle(NotificationCompat.BigTextStyle().bigText(it))
            }
        }.build()

    NotificationManagerCompat.from(context)
        .notify(NOTIFICATION_ID_DATA_MESSAGE, notificationBuilder)
}

/**
 * Turns Picasso's callback into a suspend call. It resumes with the loaded bitmap, or with the
 * support_fg drawable's bitmap on failure. runCatching around resume swallows the
 * IllegalStateException a second resume would throw. Picasso requires into(Target) to be called on
 * the main thread, so this must run there.
 */
internal suspend fun getBitmap(
    context: Context,
    url: String
): Bitmap = suspendCoroutine { continuation ->

    picassoTarget = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            runCatching { continuation.resume(bitmap) }
            // Clearing the field releases the target once the result is delivered.
            picassoTarget = null
        }

        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
            // The fallback is cast to BitmapDrawable, so support_fg must be a bitmap resource; any
            // other drawable type would make the cast throw.
            val bitmapDrawable = context.applicationContext.getDrawable(R.drawable.support_fg)
                as BitmapDrawable
            runCatching { continuation.resume(bitmapDrawable.bitmap) }
            picassoTarget = null
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) { }
    }

    Picasso.get().load(url).into(picassoTarget!!)
}

/**
 * Nothing here waits for the image: Picasso fills imageViewId in remoteViews, then posts the
 * notification under notificationId itself.
 */
internal fun loadBitmap(
    url: String,
    remoteViews: RemoteViews,
    imageViewId: Int,
    notificationId: Int,
    notification: Notification
) {
    Picasso.get().load(url).into(remoteViews, imageViewId, notificationId, notification)
}

/**
 * elapsedRealtime counts milliseconds since boot, including deep sleep, and toDays truncates. So
 * 86,399,999 ms gives 0 and 172,800,000 ms gives 2.
 */
private fun getRestartedAgoInDays(): Int {
    val elapsedRealtime = SystemClock.elapsedRealtime()
    return TimeUnit.MILLISECONDS.toDays(elapsedRealtime).toInt()
}

/**
 * A high-importance channel with sound removed, no badge and private lockscreen visibility.
 * setBlockableSystem lets the user switch it off.
 */
@RequiresApi(Build.VERSION_CODES.O)
private fun createRestartNotificationChannel(resources: Resources): NotificationChannel {
    return NotificationChannel(
        NOTIFICATION_CHANNEL_ID_RESTART,
        resources.getString(R.string.notification_restart_channel_title), NotificationManager.IMPORTANCE_HIGH
    ).apply {
        setBlockableSystem(this, true)
        setShowBadge(false)
        setSound(null, null)
        lockscreenVisibility = Notification.VISIBILITY_PRIVATE
    }
}

/**
 * Unlike the restart and support-agent channels, this one keeps the default channel sound; it also
 * shows a badge.
 */
@RequiresApi(Build.VERSION_CODES.O)
private fun createGenericFcmNotificationChannel(resources: Resources): NotificationChannel {
    return NotificationChannel(
        NOTIFICATION_CHANNEL_FCM_GENERIC,
        resources.getString(R.string.support_text), NotificationManager.IMPORTANCE_HIGH
    ).apply {
        setShowBadge(true)
        lockscreenVisibility = Notification.VISIBILITY_PRIVATE
    }
}

/**
 * A silent high-importance channel used by every screen-capture and app-names notification here.
 * The prompts that need attention vibrate through forceVibrateWithNotification instead.
 */
@RequiresApi(Build.VERSION_CODES.O)
private fun createSupportAgentNotificationChannel(resources: Resources): NotificationChannel {
    return NotificationChannel(
        NOTIFICATION_CHANNEL_SUPPORT_AGENT,
        resources.getString(R.string.launch_online_support_title), NotificationManager.IMPORTANCE_HIGH
    ).apply {
        setShowBadge(true)
        setSound(null, null)
        lockscreenVisibility = Notification.VISIBILITY_PRIVATE
    }
}

/**
 * Made blockable like the restart channel, but it keeps the default sound and shows a badge.
 */
@RequiresApi(Build.VERSION_CODES.O)
private fun createPromotionNotificationChannel(resources: Resources): NotificationChannel {
    return NotificationChannel(
        NOTIFICATION_CHANNEL_ID_PROMOTION,
        resources.getString(R.string.notification_promotion_channel_title),
        NotificationManager.IMPORTANCE_HIGH
    ).apply {
        setBlockableSystem(this, true)
        setShowBadge(true)
        lockscreenVisibility = Notification.VISIBILITY_PRIVATE
    }
}

/**
 * Vibrates for 1000 ms at amplitude 255, the highest VibrationEffect accepts, whatever the channel
 * settings are. Nothing happens when there is no Vibrator service.
 */
private fun forceVibrateWithNotification(context: Context) {
    val vibrator = ContextCompat.getSystemService(context, Vibrator::class.java)

    val vibrationLength = 1000L
    vibrator?.vibrate(
        VibrationEffect.createOneShot(
            vibrationLength, 255
        )
    )
}

/**
 * Posts a plain, low-priority notification with no actions and no tap intent under
 * NOTIFICATION_ID_SCREEN_CAPTURE, replacing the current capture notification.
 */
private fun showTemporaryCaptureSessionNotification(
    service: Service,
    contentTitle: String,
    contentText: String) {

    val notification = NotificationCompat.Builder(service, NOTIFICATION_CHANNEL_SUPPORT_AGENT)
        .setSmallIcon(R.drawable.survey_ic_notification)
        .setContentTitle(contentTitle)
        .setContentText(contentText)
        .setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
        .setPriority(NotificationCompat.PRIORITY_LOW)
        .build()

    NotificationManagerCompat.from(service)
        .notify(NOTIFICATION_ID_SCREEN_CAPTURE, notification)
}

/**
 * Calls a hidden NotificationChannel method by reflection: setBlockable on Android 11 (API 30) and
 * later, setBlockableSystem below that. If the method is missing or access is refused, the
 * exception is caught and only a warning is logged, leaving the channel at the system default.
 */
private fun setBlockableSystem(channel: NotificationChannel, blockable: Boolean) {
    try {
        val blockableSystemMethodName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            "setBlockable" else "setBlockableSystem"
        NotificationChannel::class.java.getDeclaredMethod(
            blockableSystemMethodName,
            Boolean::class.javaPrimitiveType
        ).invoke(channel, blockable)
    } catch (exception: Exception) {
        InDeviceLog.w("Reflection setBlockableSystem failed. Notifications will not be disableable")
    }
}

/**
 * Schedules the event through LogEventJob rather than sending it here. notificationId.toInt()
 * throws NumberFormatException for anything that is not a decimal integer, so callers must pass
 * numeric ids; the default "0" passes.
 */
private fun logEvent(
    context: Context,
    eventName: String,
    notificationId: String,
    urlLink: String
) {
    LogEventJob.scheduleLogEventJob(
        context,
        notificationId = notificationId.toInt(),
        eventName = eventName,
        url = urlLink,
        uiType = NOTIFICATION_PANEL_UI)
}

/**
 * FLAG_CANCEL_CURRENT invalidates any earlier matching PendingIntent, so buttons on an older
 * notification stop working and the new extras take effect. Unlike setDefaultPendingFlag,
 * FLAG_IMMUTABLE is set on every API level.
 */
internal fun setNotificationCancelFlag() : Int {
    return PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
}

/**
 * The FLAG_CANCEL_CURRENT - If the described PendingIntent already exists,
 * then the current one to be canceled before generating a new one.
 *
 * The FLAG_UPDATE_CURRENT - If the described PendingIntent already exists,
 * then keep it but replace its extra data with what is in the new Intent.
 *
 * FLAG_IMMUTABLE - Since Android 12, all pending intents must specify whether they are mutable
 * or immutable, otherwise the app will crash.
 */
internal fun setNotificationUpdateFlag(): Int {
    return PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
}

/**
 * Besides building the intent, this cancels the notification under notificationId as a side
 * effect. The returned intent opens InDeviceStartupActivity as a new task and clears activities
 * above it. It carries START_SCREEN_CAPTURE_SERVICE and the session id.
 */
private fun redirectAppHomeScreen(
    context: Context,
    notificationId: Int,
    sessionId: String): Intent {

    cancelNotification(context, notificationId)

    val startIntent = Intent(context, InDeviceStartupActivity::class.java)

    startIntent.putExtra(START_SCREEN_CAPTURE_SERVICE, true)
    startIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    startIntent.putExtra(SESSION_ID, sessionId)

    return startIntent
}
