/*
 * Opened from a restart reminder notification, it logs the click to analytics and then shows the
 * reboot dialog over this transparent activity, tagged with a notification action name.
 */
package com.velnenor.support.activities

import android.os.Bundle
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.InDeviceUtils

class RestartPromptDialogActivity : TransparentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseHelper
            .getInstance()
            .logEvent("notification_content_click", "Restart reminder")

        InDeviceUtils.showRebootDialog(this, true, "Notification_Restart_Action")
    }
}
