package com.velnenor.support.util

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.Settings

const val IDD_AGENT_PROVIDER_AUTHORITY = "jp.co.sony.mc.xperiaservices.provider"
private const val DEBUG_PRIV_APP_INSTALL_PATH: String = "/product/priv-app/app-com-sonymobile-support-debug"
private const val PROD_PRIV_APP_INSTALL_PATH: String = "/product/priv-app/app-com-sonymobile-support"

const val IF1_PROVIDER_XPERIA_ID = "xperia_id"
const val IF1_COLUMN_XPERIA_ID = "xperia_id"

const val IF3_PROVIDER_COUNTRY_CODE = "country_code"
const val IF3_COLUMN_COUNTRY_CODE = "country_code"
const val IF4_PROVIDER_CONSENT_STATUS = "user_consents_status_suw"
const val IF4_COLUMN_CONSENT_STATUS = "status_consent"

fun isPrivilegedApp(context: Context): Boolean {
    // check the install path for the production version:
    // any package not installed in system partition will be considered as not privileged
    // with current C-O declared api methods we can't differenciate pre-installed applications
    // from manual installed or downloaded
    val packageName = context.packageName
    return try {
        val applicationInfo = context.packageManager.getApplicationInfo(packageName, 0)
        val installPath: String = applicationInfo.sourceDir
        installPath.startsWith(PROD_PRIV_APP_INSTALL_PATH)
    } catch (e: Exception) {
        InDeviceLog.d(e.message)
        false
    }
}

fun getInDeviceXperiaId(context: Context): String? {
    val uri = Uri.parse("content://$IDD_AGENT_PROVIDER_AUTHORITY/$IF1_PROVIDER_XPERIA_ID")
    return context.contentResolver.query(
        uri,
        null,
        null,
        null,
        null
    ).use { idCursor ->
        if (idCursor != null) {
            val idColumnIndex = idCursor.getColumnIndex(IF1_COLUMN_XPERIA_ID)
            var id: String? = null
            if (idColumnIndex != -1) {
                // the value of the last row is kept
                while (idCursor.moveToNext()) {
                    id = idCursor.getString(idColumnIndex)
                }
            }
            return@use id
        }
        return@use Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }.let { idd ->
        if (idd != null && idd.isEmpty())
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        else idd
    }
}

fun getFsmcXperiaId(
    context: Context,
    provider: String,
    column: String
): String {
    val uri = Uri.parse("content://$IDD_AGENT_PROVIDER_AUTHORITY/$provider")
    return context.contentResolver.query(uri, null, null, null, null).use { if (it != null) xperiaIdFromColumn(it, column) else "0" }
}

fun xperiaIdFromColumn(cursor: Cursor, column: String): String {
    val columnIndex = cursor.getColumnIndex(column)
    var string = "0"
    if (columnIndex != -1) {
        // the value of the last row is kept, "0" when it is null
        while (cursor.moveToNext()) {
            string = cursor.getString(columnIndex) ?: "0"
        }
    }
    return string
}
