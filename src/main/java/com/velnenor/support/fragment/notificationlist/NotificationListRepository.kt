/*
 * Fetches notification list documents by building a query map of device model, MCC, app version
 * and default locale, then passing it to NotificationListApi. Settings and context arrive through
 * the constructor while the API is field-injected, so getNotificationListItem works only after
 * injection has finished.
 */
package com.velnenor.support.fragment.notificationlist

import android.content.Context
import android.net.Uri
import android.os.Build

import com.velnenor.support.InDeviceSettings
import com.velnenor.support.server.communication.api.NotificationListApi
import com.velnenor.support.server.communication.data.NotificationResponseBody

import io.reactivex.rxjava3.core.Single

import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

class NotificationListRepository @Inject constructor(
    private val settings: InDeviceSettings,
    private val context: Context
) {
    @Inject
    lateinit var notificationListApi: NotificationListApi

    fun getNotificationListItem(): Single<NotificationResponseBody> =
        notificationListApi.getNotificationListDocuments(getNotificationListParams())

    private fun getNotificationListParams(): MutableMap<String, String> {
        val params: MutableMap<String, String> = HashMap()
        val mcc = settings.getMcc()
        // Model names can contain spaces, so the value is URI-encoded; "Pixel 7" becomes
        // "Pixel%207".
        params["commercialName"] = Uri.encode(Build.MODEL)
        params["mcc"] = mcc
        params["supportapp_ver"] = "8.5.4"
        // Read at call time in the form language_COUNTRY, such as "en_US".
        params["locale"] = Locale.getDefault().toString()
        return params
    }
}
