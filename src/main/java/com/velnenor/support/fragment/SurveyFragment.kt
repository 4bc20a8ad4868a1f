/*
 * Shows a web survey inside the base web view fragment. Before the view is built, the survey URL's
 * query is rewritten to carry locale, device, app and argument values. A custom WebViewClient
 * intercepts every navigation. Loading about:blank counts as finishing the survey: the fragment
 * thanks the user, goes back, restores the bottom navigation and hides the survey through
 * SurveyUtils. While offline, navigations open the no-network screen instead.
 */
package com.velnenor.support.fragment

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Toast
import com.velnenor.support.R
import com.velnenor.support.util.InDeviceUtils
import com.velnenor.support.util.SurveyUtils
import java.util.HashMap
import java.util.Locale

class SurveyFragment : WebViewFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Runs before super.onCreateView, so url already holds the rewritten address when the base
        // class builds the view.
        modifyUrlParameters()

        val view = super.onCreateView(inflater, container, savedInstanceState)
        webView?.webViewClient = SurveyWebViewClient()
        hideBottomNavigation()
        return view
    }

    public override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    override fun restore(savedInstanceState: Bundle) {
        webView?.restoreState(savedInstanceState)

        // Only reload url if it is not loaded already
        if (webView?.url == null || webView?.url != url) {
            url?.apply {
                webView?.loadUrl(this)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        showBottomNavigation()
    }

    override val trackingString: String
        get() = "Support Survey fragment"

    private fun modifyUrlParameters() {
        // Throws when the fragment has no arguments. Missing keys fall back to empty strings.
        val args = arguments!!

        val surveyUrl = Uri.parse(url)
        val queryParameters = toQueryMap(surveyUrl.query)

        // These keys overwrite any parameters of the same name already in the URL. Parameters with
        // other names are kept.
        queryParameters["locale"] = Locale.getDefault().toString()
        queryParameters["appVersion"] = "8.5.4"
        queryParameters["osVersion"] = Build.VERSION.RELEASE
        queryParameters["productId"] = Build.MODEL
        queryParameters["topicId"] = args.getString("TOPIC_ID_KEY", "")
        queryParameters["uuid"] = args.getString("UUID_KEY", "")
        queryParameters["viewInSupport"] = args.getString("VIEW_KEY", "")
        queryParameters["darkMode"] = if (InDeviceUtils.isInDarkMode(context)) "true" else "false"

        // The query is rebuilt from the HashMap, so the parameter order in the new URL is not the
        // original order.
        val newQueryParameters = surveyUrl.buildUpon()
        newQueryParameters.clearQuery()
        for (parameter in queryParameters.entries)
            newQueryParameters.appendQueryParameter(parameter.key, parameter.value)

        // Construct new URL
        url = newQueryParameters.build().toString()
    }

    private fun toQueryMap(query: String?): MutableMap<String, String> {
        val queryMap = HashMap<String, String>()
        // Only pieces with exactly one "=" are kept, so "a=1" is kept while "flag" and "a=b=c" are
        // dropped. When a key repeats, the last value wins, and a null query gives an empty map.
        query?.split("&")?.forEach {
            val paramKeyAndValue = it.split("=")
            if (paramKeyAndValue.size == 2)
                queryMap[paramKeyAndValue[0]] = paramKeyAndValue[1]
        }
        return queryMap
    }

    private inner class SurveyWebViewClient : CrashHandlingWebViewClient() {

        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return handleUrlLoading(view, Uri.parse(url))
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?, request: WebResourceRequest?
        ): Boolean {
            return handleUrlLoading(view, request?.url)
        }

        override fun onReceivedError(
            view: WebView?, request: WebResourceRequest?, error: WebResourceError?
        ) {
            // Only main-frame failures switch to the no-network view. Errors on subresources such
            // as images are ignored.
            if (request != null && request.isForMainFrame) {
                showNoNetworkView()
            }
        }

        private fun handleUrlLoading(view: WebView?, uri: Uri?): Boolean {
            val context = view?.context
            // The view's context may wrap the activity
            val activity = InDeviceUtils.scanForActivity(context)!!

            // An empty page marks the end of the survey. The history is cleared, a thank-you toast
            // is shown, the screen goes back and the survey is hidden in shared preferences.
            if ("$uri" == "about:blank") { // Survey finished
                view?.clearHistory()
                Toast.makeText(activity, R.string.feedback_thank_you_for, Toast.LENGTH_SHORT).show()
                activity.onBackPressed()
                showBottomNavigation()
                SurveyUtils.hideSurvey(mSharedPrefs)
            } else if (!mConnectable.isConnected) {
                // The intercepted URL and the origin are passed to the no-network screen.
                val bundle = Bundle()
                bundle.putString("web", "$uri")
                bundle.putString("navigate_from_where", "Survey")
                navigateToFragment(NoNetworkFragment.FRAGMENT_ID, bundle)
            }
            // The method returns true on every branch, so the WebView itself never loads an
            // intercepted URL.
            return true
        }
    }

    companion object {
        /**
         * JvmField exposes the identifier to Java callers as a static field.
         */
        @JvmField
        val FRAGMENT_ID: String = SurveyFragment::class.java.name
    }
}
