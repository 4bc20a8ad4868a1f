/*
 * Runs background work for a server request to view the device's app names. Callers use
 * triggerJob, which stores the Action name as the intent action and the request id as an extra,
 * then enqueues the intent. onHandleWork reads both values back and dispatches on the action. For
 * a received request, the job checks the status on the server before it shows a notification and
 * schedules a timeout. Accept and decline send a new status back. Injection runs in onCreate so
 * that the api and context are set before any work is handled.
 */
package com.velnenor.support.service

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.velnenor.support.InDeviceApplication
import com.velnenor.support.injection.components.AppComponent
import com.velnenor.support.injection.components.DaggerServiceComponent
import com.velnenor.support.injection.modules.service.ViewAppNamesModule
import com.velnenor.support.server.communication.api.AcceptAppViewApi
import com.velnenor.support.server.communication.data.AcceptAppViewStatus
import com.velnenor.support.util.InDeviceLog
import com.velnenor.support.util.showAppNamesRequestNotification

import java.io.IOException
import javax.inject.Inject

class ViewAppNamesJob @Inject constructor() : JobIntentService() {

    @Inject
    lateinit var acceptAppViewApi: AcceptAppViewApi

    @Inject
    lateinit var appContext: Context

    enum class Action {
        REQUEST_RECEIVED,
        ACCEPT,
        DECLINE
    }

    override fun onCreate() {
        super.onCreate()
        doDependencyInjection()
    }

    override fun onHandleWork(intent: Intent) {
        // If the extra or the action is missing, the intent is ignored. The action string must
        // match an Action constant name exactly, as triggerJob writes it.
        parseRequestId(intent)?.let { requestId ->
            intent.action?.let { actionString ->
                enumValueOf<Action>(actionString).let {
                    handleWork(it, requestId)
                }
            }
        }
    }

    private fun handleWork(action: Action, requestId: String) = when (action) {
        Action.REQUEST_RECEIVED -> handleRequestReceived(requestId)
        Action.ACCEPT -> handleAccept(requestId)
        Action.DECLINE -> handleDecline(requestId)
    }

    private fun handleRequestReceived(requestId: String) {
        // Double check that status is actually REQUESTED
        val status = try {
            // The call runs synchronously on the job's worker thread. A network failure or an
            // empty body gives a null status.
            acceptAppViewApi.getStatus(requestId)
                .execute().body()
        } catch (e: IOException) {
            null
        }
        // The comparison with true sends a null status to the warning branch.
        if (status?.isRequested() == true) {
            showAppNamesRequestNotification(appContext, requestId)
            AppNamesRequestTimeoutJob.scheduleJob(appContext, requestId)
        } else {
            InDeviceLog.w("App permission request failed!")
        }
    }

    private fun handleAccept(requestId: String) {
        executeSetStatus(requestId, AcceptAppViewStatus.createAccepted())
    }

    private fun handleDecline(requestId: String) {
        executeSetStatus(requestId, AcceptAppViewStatus.createDeclined())
    }

    private fun executeSetStatus(requestId: String, statusToSet: AcceptAppViewStatus) {
        try {
            // Any IOException is logged and dropped. No retry is enqueued.
            acceptAppViewApi.setStatus(requestId, statusToSet).execute()
        } catch (e: IOException) {
            InDeviceLog.w("App permission status update failed!")
        }
    }

    /**
     * Initiates dependency injection.
     * */
    private fun doDependencyInjection() {
        // The application object must be an InDeviceApplication, or this cast throws.
        val appComponent: AppComponent = (application as InDeviceApplication).appComponent
        DaggerServiceComponent
            .builder()
            .viewAppNamesModule(ViewAppNamesModule())
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    companion object {

        /**
         * Every enqueue for this service uses this one id, as JobIntentService expects for a
         * single service class.
         */
        private const val JOB_ID = 23476
        private const val REQUEST_ID_KEY = "REQUEST_ID_KEY"

        /**
         * Triggers the job to handle an request.
         **/
        fun triggerJob(context: Context, requestId: String, action: Action) {
            val jobIntent: Intent = Intent()
                .setAction(action.name)
                .putExtra(REQUEST_ID_KEY, requestId)
            JobIntentService.enqueueWork(context, ViewAppNamesJob::class.java, JOB_ID, jobIntent)
        }

        private fun parseRequestId(intent: Intent): String? {
            // Returns null when the intent has no request id extra.
            return intent.getStringExtra(REQUEST_ID_KEY)
        }
    }
}
