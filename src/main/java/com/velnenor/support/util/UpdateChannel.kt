package com.velnenor.support.util

import com.google.android.gms.common.ConnectionResult
import com.velnenor.support.InDeviceSettings

sealed class UpdateChannel {
    /** The default for when GPS is available. Google Play will handle updates */
    object GooglePlay : UpdateChannel()

    /** The default for when GPS is missing. Update Center will handle updates */
    object UpdateCenter : UpdateChannel()

    companion object {
        fun getCurrent(settings: InDeviceSettings): UpdateChannel = when {
            googlePlayServicesAvailable(settings) -> GooglePlay
            else -> UpdateCenter
        }

        private fun googlePlayServicesAvailable(settings: InDeviceSettings) =
            settings.googlePlayStatusCode == ConnectionResult.SUCCESS
    }
}
