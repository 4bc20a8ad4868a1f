/*
 * Looks up the factory battery capacity for this device model from the server, saves it and then
 * triggers capacity estimation, using a one-time worker that waits for network. doWork injects its
 * own dependencies and then blocks until the request ends. An API error gives retry. A response
 * with or without a capacity gives success. An exception thrown during injection or processing
 * gives failure.
 */
package com.velnenor.support.service

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.velnenor.support.InDeviceApplication
import com.velnenor.support.injection.components.DaggerServiceComponent
import com.velnenor.support.injection.modules.service.OriginalBatteryCapacityModule
import com.velnenor.support.util.InDeviceLog
import com.velnenor.support.util.InDeviceUtils
import com.velnenor.support.util.isNotNull
import com.velnenor.support.util.battery.BatteryInfoProvider

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class OriginalBatteryCapacityWork(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    @Inject
    lateinit var orginalBatteryCapacityRepository: OriginalBatteryCapacityRepository

    @Inject
    lateinit var sharedPrefs: SharedPreferences

    companion object {
        /**
         * Each call enqueues a fresh request rather than unique work, so repeated calls can queue
         * several lookups.
         */
        fun activateOrginalBatteryCapacityWork(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val orginalCapacityWorkRequest = OneTimeWorkRequest.Builder(OriginalBatteryCapacityWork::class.java)
                .setConstraints(constraints)
                .build()
            WorkManager.getInstance(context).enqueue(orginalCapacityWorkRequest)
        }
    }

    override fun doWork(): Result {
        try {
            // The cast throws if the application is not InDeviceApplication; the catch below turns
            // that into failure.
            val appComponent = (applicationContext as InDeviceApplication).appComponent

            DaggerServiceComponent.builder()
                .originalBatteryCapacityModule(OriginalBatteryCapacityModule())
                .appComponent(appComponent)
                .build()
                .inject(this)
            var requestFailed = false
            orginalBatteryCapacityRepository.run {
                // Uri.encode percent-encodes the model name, so for example a space in it becomes
                // %20.
                getOrginaBatteryCapacity(Uri.encode(Build.MODEL))?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.blockingSubscribe (
                        { result ->
                            result.batteryInfoInfoData?.run {
                                // When the data block or the capacity is missing, nothing is
                                // saved, yet the work still ends as success.
                                if (orginalCapacity.isNotNull()) {
                                    InDeviceLog.v("Result was Successful :: $this.orginalCapacity")
                                    InDeviceUtils.saveOriginalBatteryCapacity(context, orginalCapacity.toInt())
                                    // Estimation runs only after a capacity has been saved in this
                                    // run.
                                    BatteryInfoProvider.estimateBatteryCapacities(context)
                                }
                            }
                        },
                        {
                            InDeviceLog.v("device orginal capacity api failed")
                            // This flag is read only after blockingSubscribe returns, so it
                            // reflects the finished request.
                            requestFailed = true
                        }
                    )
            }
            // The request is awaited before returning; an API failure is logged and the work is
            // retried.
            return if (requestFailed) Result.retry() else Result.success()
        }
        catch (e: Exception) {
            // Failure is final, and WorkManager does not retry this request.
            return Result.failure()
        }
    }
}
