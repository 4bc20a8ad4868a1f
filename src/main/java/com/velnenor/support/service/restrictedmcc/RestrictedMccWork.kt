/*
 * Runs one background fetch of restricted mobile country codes under WorkManager and keeps the
 * result in shared preferences as a JSON string. doWork builds its own Dagger component to inject
 * the repository and preferences, then blocks on the API call. The companion enqueues the work
 * with a connected-network constraint and reads or writes the stored list. An API error returns
 * retry, and any thrown exception returns failure.
 */
package com.velnenor.support.service.restrictedmcc

import android.content.Context
import android.content.SharedPreferences
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.velnenor.support.InDeviceApplication
import com.velnenor.support.injection.components.DaggerServiceComponent
import com.velnenor.support.injection.modules.service.RestrictedMccModule
import com.velnenor.support.util.InDeviceLog
import com.velnenor.support.util.InDeviceUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class RestrictedMccWork(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    @Inject
    lateinit var restrictedMccRepository: RestrictedMccRepository

    @Inject
    lateinit var sharedPrefs: SharedPreferences

    override fun doWork(): Result {
        return try {
            // A context that is not InDeviceApplication throws here, and the catch turns that into
            // Result.failure().
            val appComponent = (applicationContext as InDeviceApplication).appComponent
            DaggerServiceComponent.builder()
                .restrictedMccModule(RestrictedMccModule())
                .appComponent(appComponent)
                .build()
                .inject(this)
            // The error callback sets this flag, and it is checked only after blockingSubscribe
            // has returned.
            var requestFailed = false
            restrictedMccRepository.getRestrictedMccCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .blockingSubscribe({
                    val restrictedMccList = it.restrictedCountryCode
                    // An empty list leaves any previously stored list in place, but the event and
                    // version code are still recorded.
                    if (restrictedMccList.isNotEmpty()) {
                        // The code list is serialised as a JSON array string, and
                        // getRestrictedMccList returns that same text.
                        val json = Gson().toJson(restrictedMccList)
                        InDeviceLog.v("Result was Successful :: $json")
                        saveRestrictedMccList(sharedPrefs, json)
                    }
                    InDeviceUtils.logFirebaseEvent("restricted_mcc_api_work_manager")
                    InDeviceUtils.saveVersionCode(sharedPrefs)
                }, {
                    InDeviceLog.v("Restricted MCC API failed")
                    requestFailed = true
                })
            // The request is awaited before returning; an API failure is logged and the work is
            // retried.
            if (requestFailed) Result.retry() else Result.success()
        } catch (ex: Exception) {
            // Exceptions get failure rather than retry, so WorkManager does not run this request
            // again.
            Result.failure()
        }
    }

    companion object {
        /**
         * The save and get functions both use this key, so they stay paired as long as it is
         * unchanged.
         */
        var PREF_RESTRICTED_MCC_LIST = "pref_restricted_mcc_list"

        fun activateRestrictedMccWork(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val work = OneTimeWorkRequest.Builder(RestrictedMccWork::class.java)
                .setConstraints(constraints).build()
            // Each call enqueues a new independent request, because no unique work name is used.
            WorkManager.getInstance(context).enqueue(work)
        }

        fun saveRestrictedMccList(mSharedPrefs: SharedPreferences, restrictedMccData: String) {
            val editor = mSharedPrefs.edit()
            editor.putString(PREF_RESTRICTED_MCC_LIST, restrictedMccData)
            // apply updates the in-memory preferences at once and writes them to disk
            // asynchronously.
            editor.apply()
        }

        fun getRestrictedMccList(mSharedPrefs: SharedPreferences): String? {
            // Returns null when no list has been saved yet.
            return mSharedPrefs.getString(PREF_RESTRICTED_MCC_LIST, null)
        }
    }
}
