/*
 * Hosts a WebView, built in code inside a pull-to-refresh container, that shows the page named by
 * the fragment arguments. Local file URLs load even when offline; other URLs load only when
 * connected, and otherwise the no-network view is shown until onRetainedNetwork reloads the page.
 * When the external-links flag is set, a client decides where each tapped link goes: back, in
 * place, in place after a connectivity check, or out to another app. Back presses step through web
 * history first, then the fragment back stack, then finish the activity. A crashed renderer is
 * reported to the host activity once per client.
 */
package com.velnenor.support.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.velnenor.support.R
import com.velnenor.support.activities.AbstractNavigateActivity
import com.velnenor.support.databinding.FragmentWebViewBinding
import com.velnenor.support.interfaces.OnBackPressedListener
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.InDeviceLog
import com.velnenor.support.util.InDeviceUtils

import java.lang.ref.WeakReference
import java.util.regex.Pattern

import kotlin.jvm.JvmStatic

/**
 * Web view fragment extend Abstract error fragment
 * This fragment show the web content
 * If network no connection, this fragment will navigate to [NoNetworkFragment]
 */
open class WebViewFragment : AbstractErrorFragment(), OnBackPressedListener,
    SwipeRefreshLayout.OnChildScrollUpCallback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Web view.
     */
    protected var webView: WebView? = null

    /**
     * Web view page link.
     */
    protected var url: String? = null

    /**
     * The binding exists only between onCreateView and onDestroyView; reading binding outside that
     * window throws.
     */
    private var fragmentBinding: FragmentWebViewBinding? = null
    private val binding: FragmentWebViewBinding
        get() = fragmentBinding!!

    /**
     * This Handler is shared by the delayed view switch in onRetainedNetwork and the crash
     * callback, and onDestroyView clears all of its pending work.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every non-local load later asserts this value is non-null, so callers must supply
        // EXTRA_URL.
        url = arguments?.getString(EXTRA_URL)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        fragmentBinding = FragmentWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setViewSwitcher(binding.viewSwitcher)
        setupWebView()
        if (savedInstanceState != null) {
            restore(savedInstanceState)
        } else if (url != null && url!!.startsWith(LOCAL_PREFIX)) {
            webView?.loadUrl(url!!)
        } else if (!mConnectable.isConnected) {
            showNoNetworkView()
        } else {
            webView?.loadUrl(url!!)
        }
    }

    override fun onResume() {
        super.onResume()
        FirebaseHelper.getInstance().logView(activity, trackingString)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is detached from its container before destroy() so no destroyed view stays
        // in the hierarchy.
        binding.webViewContainer.removeAllViews()
        webView?.destroy()
        // Clean up all pending messages and callbacks
        handler.removeCallbacksAndMessages(null /* all */)
        // Dropping the binding releases the view tree; the binding getter throws from here until
        // the next onCreateView.
        if (fragmentBinding != null) {
            fragmentBinding = null
        }
    }

    /**
     * The back listener registered here is removed in onDetach, so the activity forwards back
     * presses only while the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject(this)
        (activity as? AbstractNavigateActivity)?.addOnBackPressedListeners(this)
    }

    override fun onDetach() {
        (activity as? AbstractNavigateActivity)?.removeOnBackPressedListeners(this)
        super.onDetach()
    }

    /**
     * The reload starts at once, but the switch back to the ordinary view waits
     * RETAIN_NETWORK_POSTPONE (1500 ms).
     */
    override fun onRetainedNetwork(): Boolean {
        webView?.loadUrl(url!!)
        val fragment = this
        // The isAdded check guards against the fragment being detached during the 1500 ms delay.
        handler.postDelayed({ if (fragment.isAdded) fragment.showOrdinaryView() }, RETAIN_NETWORK_POSTPONE)
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView?.saveState(outState)
    }

    /**
     * Returns false only when the fragment is not added. Otherwise the press is always consumed:
     * web history, then the back stack, then finishing the activity.
     */
    override fun onBackPressed(): Boolean {
        if (!isAdded) {
            return false
        }
        webView?.let {
            if (it.canGoBack()) {
                it.goBack()
                return true
            }
        }
        val fm = this.fragmentManager!!
        if (fm.backStackEntryCount > 0) {
            fm.popBackStack()
        } else {
            activity?.finish()
        }
        return true
    }

    /**
     * canGoBack interface.
     * @return true if the Fragment is in the Host context where its able to be popped.
     */
    override fun canGoBack(): Boolean {
        return isAdded
    }

    /**
     * On create options menu.
     *
     * @param menu     the menu
     * @param inflater the inflater
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Without arguments or the key, hideOverflow is false and every item stays visible; true
        // hides all items in the menu.
        val hideOverflow = arguments?.getBoolean(EXTRA_HIDE_OVERFLOW, HIDE_OVERFLOW_MENU_IN_BROWSER_DEFAULT_VALUE)
            ?: HIDE_OVERFLOW_MENU_IN_BROWSER_DEFAULT_VALUE

        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            item.isVisible = !hideOverflow
        }
    }

    /**
     * Get fragment title.
     *
     * @return the fragment title
     */
    override fun getTitle(): CharSequence {
        // Falls back to the support_text string when EXTRA_TITLE is absent.
        return arguments?.getString(EXTRA_TITLE, null) ?: getString(R.string.support_text)
    }

    /**
     * Called by SwipeRefreshLayout to determine if swipe to refresh should be disabled or enabled.
     *
     * @param parent The parent SwipeRefreshLayout wrapping the web view.
     * @param child The actual web view.
     * @return true If there is vertical space to scroll, false otherwise.
     */
    override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean {
        // Any scrollY above 0 means the page is scrolled down, so returning true blocks
        // pull-to-refresh; at scrollY 0 the pull gesture triggers onRefresh.
        if ((webView?.scrollY ?: 0) > 0) {
            return true
        }
        return false
    }

    /**
     * Called when a swipe gesture triggers a refresh.
     */
    override fun onRefresh() {
        webView?.reload()
        // The spinner is cleared right after the reload is requested, without waiting for the page
        // to finish loading.
        binding.webViewContainer.isRefreshing = false
    }

    private fun setupWebView() {
        webView = WebView(requireContext())
        webView?.settings?.useWideViewPort = true
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.loadWithOverviewMode = true
        webView?.settings?.allowFileAccess = true
        webView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webView?.settings?.allowFileAccessFromFileURLs = false
        webView?.settings?.allowUniversalAccessFromFileURLs = false
        webView?.settings?.allowContentAccess = false
        webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.webViewContainer.addView(webView, layoutParams)
        binding.webViewContainer.setOnRefreshListener(this)
        binding.webViewContainer.setOnChildScrollUpCallback(this)
        val openExternalLinksInBrowser =
            arguments?.getBoolean(EXTRA_OPEN_EXTERNAL_LINKS_IN_BROWSER, OPEN_EXTERNAL_LINKS_IN_BROWSER_DEFAULT_VALUE)
                ?: OPEN_EXTERNAL_LINKS_IN_BROWSER_DEFAULT_VALUE
        // Both choices handle renderer crashes, because LocalContentWebClient extends
        // CrashHandlingWebViewClient.
        webView?.webViewClient = if (openExternalLinksInBrowser) (LocalContentWebClient()) else CrashHandlingWebViewClient()
        webView?.webChromeClient = WebChromeClient()
    }

    /**
     * If restoreState brought back no page, the WebView url is null and the argument URL is loaded
     * instead.
     */
    protected open fun restore(savedInstanceState: Bundle) {
        webView?.restoreState(savedInstanceState)
        if (webView?.url == null) {
            webView?.loadUrl(url!!)
        }
    }

    /**
     * Logged as the screen view in onResume.
     */
    protected open val trackingString: String
        get() = "Support Web view fragment, $url"

    /**
     * Shows the no-network view on main-frame errors and reports renderer loss to the host
     * activity.
     */
    protected open inner class CrashHandlingWebViewClient : WebViewClient() {
        private var listener: WeakReference<CrashListener>
        private var isClean = false

        init {
            // The cast requires the host activity to implement CrashListener; the weak reference
            // keeps the client from holding the activity alive.
            listener = WeakReference(activity as CrashListener)
        }

        /**
         * Returning true tells WebView the app handled the renderer loss. The report is posted to
         * the handler, and isClean limits onCrash to one call per client.
         */
        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
            handler.post {
                if (!isClean) {
                    listener.get()?.onCrash(arguments)

                    cleanup()
                }
            }
            return true
        }

        private fun cleanup() {
            isClean = true
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            InDeviceLog.w("Received error for: ${request?.url} ${error?.description} error code: ${error?.errorCode}")
            // show no network if error is fatal, and skip other dialog errors
            if (request?.isForMainFrame == true) {
                showNoNetworkView()
            }
        }
    }

    /**
     * Routes every link navigation through handleUrlLoading, via both the String and
     * WebResourceRequest overloads.
     */
    private inner class LocalContentWebClient : CrashHandlingWebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return handleUrlLoading(view, Uri.parse(url))
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return handleUrlLoading(view, request?.url)
        }

        /**
         * Always returns true, so WebView never loads a link by itself. The rules are checked in
         * order: about:blank goes back, the file scheme loads in place, a whitelisted URL loads in
         * place, and anything else opens externally.
         */
        private fun handleUrlLoading(view: WebView?, uri: Uri?): Boolean {
            val mUrlWhiteListPattern = arguments?.getString(EXTRA_WHITELIST_PATTERNS, null)
            if (uri.toString() == "about:blank") {
                activity?.onBackPressed()
            } else if (uri?.scheme == "file") {
                view?.loadUrl(uri.toString())
            } else if (isUrlValid(uri, mUrlWhiteListPattern)) {
                handleValidUri(view, uri)
            } else {
                openExternalLinks(view, uri)
            }
            return true
        }

        private fun handleValidUri(view: WebView?, uri: Uri?) {
            // When offline, the target URL is passed to NoNetworkFragment under "web", with
            // "navigate_from_where" set to "Web view".
            if (mConnectable.isConnected) {
                view?.loadUrl(uri.toString())
            } else {
                val extra = Bundle()
                extra.putString("web", uri.toString())
                extra.putString("navigate_from_where", "Web view")
                navigateToFragment(NoNetworkFragment.FRAGMENT_ID, extra)
            }
        }

        private fun openExternalLinks(view: WebView?, uri: Uri?) {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            InDeviceUtils.launchIntent(activity, intent)
            // Here url is the fragment's argument URL. If the link came from the initial page, or
            // from a view with no page, this screen is closed after handing off.
            if (view?.originalUrl == null || view?.originalUrl == url) {
                activity?.onBackPressed()
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            mProgressBar?.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            mProgressBar?.visibility = View.GONE
        }

        /**
         * Overrides the parent handler, so in this client a main-frame error only hides the
         * progress bar and does not show the no-network view.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            InDeviceLog.w("Received error for: ${request?.url} ${error?.description} error code: ${error?.errorCode}")
            // hide the progress bar if the main frame failed to load
            if (request?.isForMainFrame == true) {
                mProgressBar?.visibility = View.GONE
            }
        }

        /**
         * Verifying URL through white listed pattern from web. The website should control what it
         * launches.
         *
         * @param uri The URL to verify.
         * @param validPatterns a String containing a comma separated list of reg. exp. for head of
         * URL.
         * @return true if the URL is valid according to provided whitelist, false otherwise.
         */
        private fun isUrlValid(uri: Uri?, validPatterns: String?): Boolean {
            // "p1 , p2" splits into p1 and p2. A null pattern string yields no patterns, so the
            // method returns false.
            val patterns = validPatterns?.split("\\s*,\\s*".toRegex())?.toTypedArray()
            patterns?.forEach { pattern ->
                val p = Pattern.compile(pattern)
                // lookingAt anchors at the start but does not need to match the whole URL, so each
                // pattern only has to match a prefix.
                if (uri != null && p.matcher(uri.toString()).lookingAt()) {
                    return true
                }
            }
            return false
        }
    }


    companion object {

        /**
         * The constant EXTRA_URL.
         */
        // URL to display
        const val EXTRA_URL = "url"

        /**
         * The constant EXTRA_OPEN_EXTERNAL_LINKS_IN_BROWSER.
         */
        // Should open external links in browser
        const val EXTRA_OPEN_EXTERNAL_LINKS_IN_BROWSER = "EXTRA_OPEN_EXTERNAL_LINKS_IN_BROWSER"

        /**
         * The fully qualified class name serves as the fragment id.
         */
        private val fragmentId = WebViewFragment::class.java.name

        /**
         * Get fragment id.
         *
         * @return the fragment id
         */
        @JvmStatic
        fun getFragmentId() = fragmentId

        private const val EXTRA_HIDE_OVERFLOW = "HIDE_OVERFLOW"
        /**
         * Delay in milliseconds before onRetainedNetwork switches back to the ordinary view.
         */
        private const val RETAIN_NETWORK_POSTPONE: Long = 1500
        private const val EXTRA_WHITELIST_PATTERNS = "WHITELIST_PATTERNS"
        private const val OPEN_EXTERNAL_LINKS_IN_BROWSER_DEFAULT_VALUE = false
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val HIDE_OVERFLOW_MENU_IN_BROWSER_DEFAULT_VALUE = false
        /**
         * Compared with startsWith, so any URL that begins with "file" counts as local.
         */
        private const val LOCAL_PREFIX = "file"
    }
}
