/*
 * Click handlers for an AbstractNavigateActivity's menu and toolbar items. Most of them log a
 * "Click" event through FirebaseHelper and then open a fragment by its id with navigateToFragment.
 * Send feedback first captures a screenshot on the io scheduler. It then opens the feedback
 * fragment on the main thread, passing a bundle that holds the screenshot file path when one was
 * produced.
 */
package com.velnenor.support.util

import android.app.Activity
import android.os.Bundle
import android.os.StrictMode
import android.widget.Toast
import com.velnenor.support.activities.AbstractNavigateActivity
import com.velnenor.support.fragment.SearchFragment
import com.velnenor.support.fragment.SendFeedbackFragment
import com.velnenor.support.fragment.debug.DebugFragment
import com.velnenor.support.fragment.notificationlist.NotificationListFragment
import com.velnenor.support.fragment.settings.SettingsFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Turns on every StrictMode check for the calling thread and for the VM, with violations only
 * logged, not fatal. The policies stay active until something replaces them.
 */
internal fun strictModeItemClicked(activity: Activity) {
    StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build())
    StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build())
    Toast.makeText(activity, "Strict mode on", Toast.LENGTH_SHORT).show()
}

internal fun AbstractNavigateActivity.searchItemClicked() {
    FirebaseHelper.getInstance().logEvent(
            "Click",
            "Search for support")
    navigateToFragment(SearchFragment.FRAGMENT_ID, null)
}

internal fun AbstractNavigateActivity.notificationIconClicked() {
    // If the notification list fragment is already attached, this returns early, so repeated taps
    // neither navigate again nor log another click.
    if (supportFragmentManager.findFragmentByTag(NotificationListFragment.fragmentId)?.isAdded == true) {
        return
    }
    navigateToFragment(NotificationListFragment.fragmentId, null)
    FirebaseHelper.getInstance().logEvent(
            "Click",
            "Notification Icon")
}

internal fun AbstractNavigateActivity.sendFeedBackItemClicked() {
    FirebaseHelper.getInstance().logEvent(
            "Click",
            "Send feedback")
    // The bundle is filled by onNext and read by disposeAndContinue, both on the main thread, so
    // the path is stored before navigation when a screenshot arrives.
    val screenShotBundle = Bundle()
    Screenshot.takeScreenshot(this)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<String>() {
                override fun onNext(screenshotFile: String) {
                    screenShotBundle.putString("KEY_SCREENSHOT", screenshotFile)
                }

                // A failed capture still opens the feedback screen, just without the
                // "KEY_SCREENSHOT" entry.
                override fun onError(e: Throwable) {
                    disposeAndContinue()
                }

                override fun onComplete() {
                    disposeAndContinue()
                }

                // Shared end path for error and completion. Only one of those terminal events is
                // delivered, so the feedback fragment is opened once and the subscription is
                // released.
                private fun disposeAndContinue() {
                    dispose()
                    navigateToFragment(SendFeedbackFragment.FRAGMENT_ID, screenShotBundle)
                }
            })
}

internal fun AbstractNavigateActivity.debugOptionsClicked() {
    navigateToFragment(DebugFragment.FRAGMENT_ID, null)
}

internal fun AbstractNavigateActivity.settingsItemClicked() {
    FirebaseHelper.getInstance().logEvent(
            "Click",
            "Settings")
    navigateToFragment(SettingsFragment.fragmentId, null)
}
