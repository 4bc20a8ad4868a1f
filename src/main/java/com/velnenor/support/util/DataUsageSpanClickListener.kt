/*
 * Handles clicks on URL spans in a fragment's text. The personal data link dismisses a dialog
 * fragment host and navigates in-app, while any other link gets UTM parameters and is passed to
 * the activity's goToUrl. The fragment is held weakly, and clicks are throttled through
 * ClickDelayHelper.
 */
package com.velnenor.support.util

import android.app.Activity
import android.text.style.URLSpan
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.velnenor.support.activities.AbstractNavigateActivity
import com.velnenor.support.fragment.PersonalDataFragment
import java.lang.ref.WeakReference

class DataUsageSpanClickListener(parentFragment: Fragment) : SpannableUrlClickListener {

    /**
     * Weak reference so the listener does not keep the fragment alive; once the reference is
     * cleared, clicks do nothing.
     */
    private val fragmentReference: WeakReference<Fragment> = WeakReference(parentFragment)

    private val clickDelayHelper = ClickDelayHelper()

    override fun onClick(widget: View, span: URLSpan) {
        val fragment = fragmentReference.get() ?: return

        // Clicks are also ignored while isNotAdded() reports true; the host activity is cast to
        // AbstractNavigateActivity, so it must be one.
        if (clickDelayHelper.click() && !fragment.isNotAdded()) {
            val activity = fragment.activity as AbstractNavigateActivity
            val link = span.url

            if (link == LINK_PERSONAL_DATA) {
                if (fragment is DialogFragment) {
                    fragment.dismiss()
                }
                FirebaseHelper.getInstance().logEvent("Click", "Personal data")
                activity.navigateToFragment(PersonalDataFragment.fragmentId, null)
            } else {
                FirebaseHelper.getInstance().logEvent("Click", "Privacy policy")
                val url = UtmHelper.buildUtmUrl(link, "privacy_policy")
                activity.goToUrl(activity as Activity, widget, url, null)
            }
            widget.invalidate()
        }
    }

    companion object {
        private const val LINK_PERSONAL_DATA = "#personal-data"
    }
}
