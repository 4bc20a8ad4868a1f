/*
 * Sends one analytics event to the server from a JobService. scheduleLogEventJob packs the event
 * fields into job extras, and onStartJob reads them back under the same keys, builds an Event and
 * posts it through the injected EventLogApi. The device id is sent only after the EULA has been
 * accepted; otherwise an empty string is sent. onCreate must inject before onStartJob runs,
 * because eventLogApi and sharedPrefs are lateinit. Every event uses the same fixed job id, so
 * scheduling a new one replaces a pending one with that id.
 */
package com.velnenor.support.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.os.PersistableBundle
import com.velnenor.diagnostics.utilities.Utilities
import com.velnenor.support.InDeviceApplication
import com.velnenor.support.injection.components.DaggerServiceComponent
import com.velnenor.support.injection.modules.service.EventLogModule
import com.velnenor.support.server.communication.api.Event
import com.velnenor.support.server.communication.api.EventLogApi
import com.velnenor.support.util.EulaUtils
import com.velnenor.support.util.InDeviceLog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

private const val EVENT_ID = "eventId"
private const val ADV_ID = "advId"
private const val NOTIFICATION_ID = "notificationId"
private const val EVENT_NAME = "eventName"
private const val SURVEY_ID = "surveyId"
private const val URL = "url"
private const val UI_TYPE = "uiType"

class LogEventJob: JobService() {

    private var disposable: Disposable? = null

    @Inject
    lateinit var eventLogApi: EventLogApi

    @Inject
    lateinit var sharedPrefs: SharedPreferences

    override fun onCreate() {
        val appComponent = (application as InDeviceApplication).appComponent
        DaggerServiceComponent.builder().eventLogModule(EventLogModule()).appComponent(appComponent)
                .build().inject(this)
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        // Missing int keys read as 0 from the bundle; a null params makes every value null.
        val eventId = params?.extras?.getInt(EVENT_ID)
        val advId = params?.extras?.getInt(ADV_ID)
        val notificationId = params?.extras?.getInt(NOTIFICATION_ID)
        val surveyId = params?.extras?.getInt(SURVEY_ID)
        val url = params?.extras?.getString(URL)
        val eventName = params?.extras?.getString(EVENT_NAME)
        val uiType = params?.extras?.getString(UI_TYPE)

        // The upload runs on the io scheduler and its callbacks run on the main thread, where
        // jobFinished is called.
        disposable = eventLogApi.logEvent(
                getEvent(eventId, if (EulaUtils.hasAcceptedEula(applicationContext, sharedPrefs)) {
                    Utilities.getImei(applicationContext)
                } else {
                    ""
                }, advId, notificationId, surveyId, url, eventName, uiType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Both outcomes finish the job with reschedule false, so a failed event is
                    // dropped rather than retried.
                    jobFinished(params, false)
                    InDeviceLog.i("Event logged Successfully")
                },
                        {
                            jobFinished(params, false)
                            InDeviceLog.i("Event logging failed")
                        })
        // True tells the system the work continues asynchronously until jobFinished is called.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // Cancels an in-flight upload, and returning false asks the system not to reschedule the
        // stopped job.
        disposable?.dispose()
        return false
    }

    private fun getEvent(eventId: Int?, imei: String?, advId: Int?, notificationId: Int?,
                         surveyId: Int?, url: String?, eventName: String?, uiType: String?): Event {
        // Passes the fields through in the Event constructor's order, adding a fixed version
        // string.
        return Event(eventId, imei, "8.5.4", advId, notificationId, surveyId,
                url, eventName, uiType)
    }

    companion object {
        @JvmStatic
        fun scheduleLogEventJob(
                context: Context?, eventId: Int = 0, advId: Int = 0, notificationId: Int = 0,
                eventName: String = "", surveyId: Int = 0, url: String = "", uiType: String = ""
        ) {
            // A null context or a missing JobScheduler service silently schedules nothing.
            context?.getSystemService(JobScheduler::class.java)?.let {
                it.schedule(JobInfo.Builder(getJobId(LogEventJob::class.java),
                        ComponentName("com.velnenor.support", LogEventJob::class.java.name)).setExtras(
                        PersistableBundle().apply {
                            putInt(EVENT_ID, eventId)
                            putInt(ADV_ID, advId)
                            putInt(NOTIFICATION_ID, notificationId)
                            putString(EVENT_NAME, eventName)
                            putInt(SURVEY_ID, surveyId)
                            putString(URL, url)
                            putString(UI_TYPE, uiType)
                        }
                ).apply {
                    // Not persisted across reboot and waiting for any network, so the job runs
                    // once any connection is available.
                    setPersisted(false)
                    setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                }.build())
            }
        }
    }

}
