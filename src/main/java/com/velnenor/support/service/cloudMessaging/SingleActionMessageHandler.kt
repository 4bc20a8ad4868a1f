package com.velnenor.support.service.cloudMessaging

import android.content.Context
import com.velnenor.diagnostics.report.DeviceFactsOrigin
import com.velnenor.support.service.BatteryJob
import com.velnenor.support.service.DeviceFactsJob
import com.velnenor.support.util.InDeviceLog
import javax.inject.Inject

/**
 * Triggers a defined action of type "single_action". This is used exclusively for triggering
 * the "send_device_facts" and "send_battery_facts" actions.
 * Example message with "send_device_facts" as an action could look like this:
 *
 *
 * {
 *     "type" : "single_action"
 *     "action" : "send_device_facts"
 * }
 */
class SingleActionMessageHandler @Inject constructor(
    private val context: Context
) : RemoteMessageHandler {
    companion object {
        private const val KEY_TYPE = "type"
        private const val TYPE = "single_action"
        private const val KEY_ACTION = "action"
        private const val ACTION_SEND_DEVICE_FACTS = "send_device_facts"
        private const val ACTION_SEND_BATTERY_FACTS = "send_battery_facts"
    }

    /**
     * A message matches only when its "type" value equals "single_action". A missing key gives
     * null and no match.
     */
    override fun canHandle(remoteMessage: RemoteMessage) =
        TYPE == remoteMessage.messageData[KEY_TYPE]

    override fun handle(remoteMessage: RemoteMessage) {
        // canHandle is checked again, so calling handle directly still ignores messages of any
        // other type.
        if (canHandle(remoteMessage)) {
            handleMessage(remoteMessage)
        }
    }

    /**
     * With an unknown or missing action, only the data map is logged and no job is scheduled.
     */
    private fun handleMessage(remoteMessage: RemoteMessage) =
        when (remoteMessage.messageData[KEY_ACTION]) {
            ACTION_SEND_DEVICE_FACTS -> DeviceFactsJob.scheduleDeviceFacts(
                context,
                DeviceFactsOrigin.Athena
            )
            ACTION_SEND_BATTERY_FACTS -> BatteryJob.scheduleBatteryStats(context)
            else -> InDeviceLog.d("Unknown remote message data: ${remoteMessage.messageData}")
        }
}
