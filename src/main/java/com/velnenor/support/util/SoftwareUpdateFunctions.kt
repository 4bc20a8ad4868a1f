/*
 * Launches the system software update screen, either with a generic start action or through a
 * content-URI deep link for one app ID, and stores an AvailableUpdate as JSON in
 * SharedPreferences. The cache read and write use the same key and Gson, so
 * getCachedAvailableUpdate returns whatever cacheAvailableUpdate last wrote. Both launch paths
 * catch ActivityNotFoundException, so a device without a handler is not crashed by them.
 */
package com.velnenor.support.util

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit

import com.google.gson.Gson
import com.sonyericsson.updatecenter.UpdateContract
import com.velnenor.support.util.update.UpdateInfo

private const val KEY_AVAILABLE_UPDATE = "KEY_AVAILABLE_UPDATE"

/**
 * Method to start the Software Update application on the device.
 */
fun fireUcIntent(context: Context?) {
    val intent = Intent()
    intent.action = "com.sonyericsson.updatecenter.action.START"
    try {
        // Under the monkey stress tester the launch is skipped, so random input cannot leave the
        // app for the update screen.
        if (ActivityManager.isUserAMonkey()) {
            Log.d("CLIENT", "Update software clicked by monkey: monkeys can't update sw!")
        } else {
            context?.startActivity(intent)
        }
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

fun getCachedAvailableUpdate(preferences: SharedPreferences, gson: Gson): AvailableUpdate {
    val json = preferences.getString(KEY_AVAILABLE_UPDATE, "")
    // A null Gson result is replaced by AvailableUpdate.create(null), so callers never receive
    // null.
    return gson.fromJson(json, AvailableUpdate::class.java) ?: AvailableUpdate.create(null)
}

fun cacheAvailableUpdate(availableUpdate: AvailableUpdate, preferences: SharedPreferences, gson: Gson) {
    val json = gson.toJson(availableUpdate)
    preferences.edit {
        putString(KEY_AVAILABLE_UPDATE, json)
    }
}

/**
 * Starts Update Center with the appropriate deep link
 */
fun launchUpdateCenter(context: Context, info: UpdateInfo) {
    // Without an app ID, nothing is launched.
    val appId = info.appId ?: return
    // The app ID becomes the row ID of the content URI, for example "42" appended as "/42". It
    // must parse as a Long, or toLong throws before any launch.
    val contentUri = ContentUris.withAppendedId(UpdateContract.ApplicationUpdate.CONTENT_URI, appId.toLong())
    val deepLinkToUpdate = Intent(Intent.ACTION_VIEW).apply {
        data = contentUri
        // NEW_TASK is needed because the context passed in may not be an Activity.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    try {
        context.startActivity(deepLinkToUpdate)
    } catch (e: ActivityNotFoundException) {
        // Update Center is missing
    }
}
