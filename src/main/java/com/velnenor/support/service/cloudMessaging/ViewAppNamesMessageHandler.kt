/*
 * Reacts to push messages whose "type" entry is "acceptappview". canHandle selects these messages.
 * handle first checks EULA acceptance, then parses the message data and, for a request action,
 * schedules ViewAppNamesJob with the request id. Parse failures (NoSuchElementException) are
 * logged on the device and, unless isRunningTest is set, are also reported through
 * ExceptionLogger.
 */
package com.velnenor.support.service.cloudMessaging

import android.content.Context
import android.content.SharedPreferences
import com.velnenor.support.service.ViewAppNamesJob
import com.velnenor.support.util.EulaUtils
import com.velnenor.support.util.ExceptionLogger
import com.velnenor.support.util.InDeviceLog
import java.util.NoSuchElementException
import javax.inject.Inject

class ViewAppNamesMessageHandler @Inject constructor(val appContext: Context, val preferences: SharedPreferences) : RemoteMessageHandler {

    /**
     * When true, parse failures are only logged on the device and are not passed to
     * ExceptionLogger.
     */
    var isRunningTest = false

    override fun canHandle(remoteMessage: RemoteMessage): Boolean {
        return ACCEPT_APP_VIEW_TYPE == remoteMessage.messageData[TYPE_KEY]
    }

    override fun handle(remoteMessage: RemoteMessage) {
        if (EulaUtils.hasNotAcceptedEula(appContext, preferences)) {
            InDeviceLog.d("Ignoring view app names request - user did not accept EULA")
            return
        }

        try {
            handleMessage(AcceptAppViewData.create(remoteMessage))
        } catch (e: NoSuchElementException) {
            InDeviceLog.e("Failed to parse remote message data!", e)
            if (!isRunningTest) {
                ExceptionLogger.logException(e)
            }
        }
    }

    private fun handleMessage(acceptAppViewData: AcceptAppViewData) {
        // Messages that parse but are not a request action are dropped without any log entry.
        if (acceptAppViewData.isRequestAction) {
            ViewAppNamesJob.triggerJob(appContext, acceptAppViewData.requestid, ViewAppNamesJob.Action.REQUEST_RECEIVED)
        }
    }

    companion object {
        /** Keys */
        private const val TYPE_KEY = "type"

        /** Values */
        private const val ACCEPT_APP_VIEW_TYPE = "acceptappview"
    }
}
