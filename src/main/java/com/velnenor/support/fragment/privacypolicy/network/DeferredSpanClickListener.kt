package com.velnenor.support.fragment.privacypolicy.network

import android.content.Context
import android.text.style.URLSpan
import android.view.View
import androidx.fragment.app.Fragment
import com.velnenor.support.activities.AbstractNavigateActivity
import com.velnenor.support.util.ClickDelayHelper
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.SpannableUrlClickListener
import com.velnenor.support.util.UtmHelper
import com.velnenor.support.util.isNotAdded
import java.lang.ref.WeakReference

/**
 * A click listener that opens the clicked span's URL through the parent fragment's activity. Note
 * that all onClick calls are discarded if the fragment is gone or not added when the click occurs,
 * or if the click delay helper rejects the click.
 */
class DeferredSpanClickListener(
    val mContext: Context,
    parentFragment: Fragment,
) : SpannableUrlClickListener {
    /**
     * Held weakly so that a span outliving its screen does not keep the fragment alive after it is
     * destroyed.
     */
    private val fragmentReference = WeakReference(parentFragment)
    private val clickDelayHelper = ClickDelayHelper()

    override fun onClick(widget: View, span: URLSpan) {
        // Clicks arriving after the fragment is collected or detached are dropped, because there
        // is no activity left to navigate with.
        val parent = fragmentReference.get() ?: return
        if (!clickDelayHelper.click() || parent.isNotAdded())
            return

        // Requires the host activity to extend AbstractNavigateActivity; any other host throws
        // ClassCastException here.
        val activity = (parent.activity as AbstractNavigateActivity)
        val url = span.url
        FirebaseHelper.getInstance().logEvent("Click", "Privacy policy")
        activity.goToUrl(activity, widget,
            UtmHelper.buildUtmUrl(url, "privacy_policy"),
            null)
        widget.invalidate()
    }
}
