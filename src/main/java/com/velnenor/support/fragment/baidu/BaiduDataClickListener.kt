/*
 * Handles taps on links in a spanned note text. A tap counts only when the weakly held parent
 * fragment still exists, `isNotAdded()` is false and `clickDelayHelper.click()` returns true. The
 * tapped URL is then stored in `url`, and if it equals the privacy-policy string resource it is
 * opened through the hosting `AbstractNavigateActivity` with a UTM tag.
 */
package com.velnenor.support.fragment.baidu

import android.app.Activity
import android.text.style.URLSpan
import android.view.View
import androidx.fragment.app.Fragment
import com.velnenor.support.Connectable
import com.velnenor.support.R
import com.velnenor.support.activities.AbstractNavigateActivity
import com.velnenor.support.util.ClickDelayHelper
import com.velnenor.support.util.SpannableUrlClickListener
import com.velnenor.support.util.UtmHelper
import com.velnenor.support.util.isNotAdded
import java.lang.ref.WeakReference

/** Listens for note link clicks */
class BaiduDataClickListener(
    val activity: Activity,
    val view: View,
    connectable: Connectable,
    parentFragment: Fragment
) : SpannableUrlClickListener {
    /**
     * Held weakly so the listener does not keep the fragment alive; once the fragment is
     * collected, every tap returns early.
     */
    private val fragmentReference = WeakReference(parentFragment)
    private val clickDelayHelper = ClickDelayHelper()
    private val strUrlPrivacyPolicy: String
    private val connected: Connectable
    /**
     * Assigned on each accepted tap before `onPrivacyPolicyUrlClicked` reads it; reading it before
     * the first tap throws.
     */
    lateinit var url: String

    override fun onClick(widget: View, span: URLSpan) {
        val fragment = fragmentReference.get() ?: return
        if (clickDelayHelper.click() && !fragment.isNotAdded()) {
            url = span.url
            // Only an exact string match with the resource URL opens anything; any other link just
            // triggers the redraw.
            if (url == strUrlPrivacyPolicy) {
                // The cast throws if the host activity is not an `AbstractNavigateActivity`.
                onPrivacyPolicyUrlClicked(activity as AbstractNavigateActivity, fragment)
            }
            widget.invalidate()
        }
    }

    private fun onPrivacyPolicyUrlClicked(
        activity: AbstractNavigateActivity,
        parentFragment: Fragment
    ) {
        // Builds the link from the stored `url` field tagged "privacy_policy", not from the span
        // directly.
        activity.goToUrl(activity, view, UtmHelper.buildUtmUrl(url, "privacy_policy"), null)
    }

    init {
        strUrlPrivacyPolicy = activity.getString(R.string.url_baidu_sdk_privacy_policy)
        connected = connectable
    }
}
