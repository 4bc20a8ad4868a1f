/*
 * Maps a debug option string to a fake AppUpdateManager, or to null for any other option. The
 * returned object forwards every call to one FakeAppUpdateManager through Kotlin delegation. Only
 * startUpdateFlowForResult is overridden, so it can play the scripted user answer after the fake
 * has started its own flow.
 */
package com.velnenor.support.fragment.debug

import android.app.Activity
import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager

/**
 * Fake Google Play update managers for the "In App Update" debug option: an update is always
 * available, and the user accepts it (it then downloads at once) or rejects it.
 */
internal object DebugAppUpdateManagerProvider {

    fun get(appContext: Context, option: String): AppUpdateManager? {
        val accepts = when (option) {
            FAKE_UPDATE_AVAILABLE_USER_ACCEPT -> true
            FAKE_UPDATE_AVAILABLE_USER_REJECT -> false
            else -> return null
        }
        val fake = FakeAppUpdateManager(appContext)
        // Int.MAX_VALUE as the offered version code means no installed version code can be higher.
        fake.setUpdateAvailable(Int.MAX_VALUE)
        return object : AppUpdateManager by fake {
            override fun startUpdateFlowForResult(
                appUpdateInfo: AppUpdateInfo,
                activity: Activity,
                options: AppUpdateOptions,
                requestCode: Int
            ): Boolean {
                val started = fake.startUpdateFlowForResult(appUpdateInfo, activity, options, requestCode)
                // The scripted steps run after the fake's own start call, so they act on a flow
                // that is already running. On accept, the three download steps run back to back
                // and the update reaches the downloaded state at once.
                if (accepts) {
                    fake.userAcceptsUpdate()
                    fake.downloadStarts()
                    fake.downloadCompletes()
                } else {
                    fake.userRejectsUpdate()
                }
                return started
            }
        }
    }
}
