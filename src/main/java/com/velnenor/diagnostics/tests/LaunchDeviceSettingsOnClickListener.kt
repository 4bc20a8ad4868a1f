package com.velnenor.diagnostics.tests

import android.content.Intent
import android.text.style.URLSpan
import android.view.View
import com.velnenor.support.util.InDeviceUtils
import com.velnenor.support.util.SpannableUrlClickListener
import com.velnenor.support.util.getActivity

/**
 * Url listener for opening device settings.
 *
 * @param action the preferred system activity to open, see [android.provider.Settings]
 */
class LaunchDeviceSettingsOnClickListener(private val action: String) : SpannableUrlClickListener {

    /**
     * @See [SpannableUrlClickListener.onClick]
     */
    override fun onClick(widget: View, span: URLSpan) {
        // Without a hosting activity there is nothing to launch from, so the click is dropped
        // silently.
        val activity = widget.getActivity() ?: return
        // The span's URL is ignored; only the constructor action chooses the settings screen.
        InDeviceUtils.launchIntent(activity, Intent(action))
    }
}
