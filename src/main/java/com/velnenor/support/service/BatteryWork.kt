/*
 * Collects a battery-stats bug report on a periodic WorkManager schedule and uploads it through
 * the injected battery API. The companion's activateWorkManager enqueues the periodic request only
 * when the EULA has been accepted and no flag is stored under the given schedule name, then stores
 * that flag in SharedPreferences; removeSchedule clears it so a later activation can enqueue
 * again. doWork injects its dependencies before anything else, because batteryApi is lateinit and
 * reading it uninjected throws, then blocks the worker thread until the upload ends.
 */
package com.velnenor.support.service

import android.content.Context
import android.content.SharedPreferences
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.velnenor.diagnostics.utilities.Utilities
import com.velnenor.support.InDeviceApplication
import com.velnenor.support.injection.components.DaggerServiceComponent
import com.velnenor.support.injection.modules.service.BatteryModule
import com.velnenor.support.server.communication.api.BatteryApi
import com.velnenor.support.server.communication.api.BatteryData
import com.velnenor.support.util.EulaUtils
import com.velnenor.support.util.InDeviceUtils
import com.velnenor.support.util.battery.getBatteryStatsBugReport
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BatteryWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    private var disposable: Disposable? = null

    @Inject
    lateinit var sharedPrefs: SharedPreferences

    @Inject
    lateinit var batteryApi: BatteryApi

    override fun doWork(): Result {
        return try {
            val appComponent = (applicationContext as InDeviceApplication).appComponent
            DaggerServiceComponent.builder().batteryModule(BatteryModule()).appComponent(appComponent)
                    .build().inject(this)
            // One Date feeds both the report request and the uploaded file name, so the report and
            // its name describe the same moment.
            val dateTime = Date()
            // Exceptions thrown inside this chain, including from the !! below, go to the stream
            // and are rethrown by blockingAwait into the catch.
            getBatteryStatsBugReport(applicationContext, dateTime)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMapCompletable { batteryStats ->
                        batteryApi.sendBatteryStats(
                                BatteryData(
                                        Utilities.getImeiOrIdid(applicationContext)!!,
                                        BatteryData.createFileName(dateTime),
                                        batteryStats
                                )
                        )
                    }.blockingAwait()
            // Returned once the upload has completed, so the Result shows whether setup or the
            // upload threw.
            Result.success()
        } catch (e: Exception) {
            // Any exception from injection, report collection, the device id or the upload ends
            // here, so this run reports failure instead of crashing the worker.
            Result.failure()
        }
    }

    companion object {
        /**
         * Mutable tag: setBatteryWorkTag only affects requests built afterwards, while already
         * enqueued work keeps the tag it was given.
         */
        private var batteryWorkTag = "batteryWorkTag"

        fun getBatteryWorkTag() = batteryWorkTag

        fun setBatteryWorkTag(value: String) {
            batteryWorkTag = value
        }

        fun activateWorkManager(scheduleName: String, mSharedPrefs: SharedPreferences, context: Context) {
            // The stored flag is the only guard against duplicates, since enqueue below is not
            // unique work; if the flag is present, nothing is scheduled and no event is logged.
            if ((EulaUtils.hasAcceptedEula(context, mSharedPrefs)) && (!getSchedule(scheduleName, mSharedPrefs))) {
                InDeviceUtils.logFirebaseEvent("battery_historian_enabled")
                val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                // Runs every 10 days, and the first run may start 500 ms after enqueueing once a
                // connected network is available.
                val worker = PeriodicWorkRequest.Builder(BatteryWork::class.java, getMaxInterval(), getIntervalUnits())
                        .setInitialDelay(getInitialDelay(), TimeUnit.MILLISECONDS)
                        .setConstraints(constraints)
                        .addTag(getBatteryWorkTag())
                        .build()
                WorkManager.getInstance(context).enqueue(worker)
                // Saved after enqueueing, so repeat calls with the same name return early at the
                // check above.
                saveSchedule(scheduleName, mSharedPrefs)
            }
        }

        private fun getMaxInterval(): Long {
            return 10L
        }

        private fun getIntervalUnits(): TimeUnit {
            return TimeUnit.DAYS
        }

        /**
         * apply() writes asynchronously, so an immediate getSchedule sees the in-memory value
         * while disk persistence may lag.
         */
        fun saveSchedule(scheduleName: String, mSharedPrefs: SharedPreferences) {
            mSharedPrefs.edit().apply {
                putBoolean(scheduleName, true)
                apply()
            }
        }

        /**
         * Returns false when the key has never been saved, so an unknown schedule name counts as
         * not scheduled.
         */
        fun getSchedule(scheduleName: String, mSharedPrefs: SharedPreferences): Boolean {
            return mSharedPrefs.getBoolean(scheduleName, false)
        }

        fun removeSchedule(scheduleName: String, mSharedPrefs: SharedPreferences) {
            mSharedPrefs.edit().remove(scheduleName).apply()
        }

        private fun getInitialDelay(): Long {
            return 500L
        }
    }
}
