/*
 * Shows a repair-request page in a WebView and lets the user either open a second URL or decline
 * and go back. The URLs and the title come from the fragment arguments. The page loads only when
 * the device is connected and the ctaUseWifiAndMobileData grant is held or given on request;
 * otherwise the offline card is shown. Connectivity changes rerun this check through a listener
 * that is added in onCreateView and removed in onDestroyView. When the title matches the battery
 * replacement string, the steps also log Firebase events.
 */
package com.velnenor.support.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout

import com.velnenor.support.ConnectivityListener
import com.velnenor.support.R
import com.velnenor.support.activities.AbstractNavigateActivity
import com.velnenor.support.activities.InDeviceMainActivity
import com.velnenor.support.cta.CTA
import com.velnenor.support.cta.CTAActivity
import com.velnenor.support.databinding.FragmentWebRepairRequestBinding
import com.velnenor.support.util.ClickDelayHelper
import com.velnenor.support.util.InDeviceUtils

@SuppressLint("SetJavaScriptEnabled")
class WebRepairRequestFragment : AbstractTitleFragment(), ConnectivityListener, View.OnClickListener {

    /**
     * Kept from onAttach for the CTA lookup, which dereferences it with !!, so callObservables
     * must run after attach.
     */
    private var mContext: Context? = null
    private lateinit var pageTitle: String
    private lateinit var repairRequestUri: String
    private lateinit var webRepairUri: String
    private var fragmentBinding: FragmentWebRepairRequestBinding? = null

    private val abstractNavigateActivity: AbstractNavigateActivity? by lazy {
        activity as? AbstractNavigateActivity
    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = fragmentBinding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject(this)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to empty strings, so these lateinit fields are always set
        // before any view callback reads them.
        repairRequestUri = requireArguments().getString(WEB_VIEW_URL) ?: ""
        webRepairUri = requireArguments().getString(CHROME_URL) ?: ""
        pageTitle = requireArguments().getString(PAGE_TITLE) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        fragmentBinding = FragmentWebRepairRequestBinding.inflate(inflater, container, false)
        (activity as InDeviceMainActivity?)!!.addConnectivityListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the fragment while online loads the page again.
        if (mConnectable.isConnected) {
            callObservables()
        } else {
            binding.progressBar.visibility = View.GONE
            binding.constraintWebView.visibility = View.GONE
            mOfflineCardView?.showEnableWiFiOrData()
            mOfflineCardView?.visibility = View.VISIBLE
            mOfflineCardView?.setListener(this)
        }
    }

    // Called when connectivity changes.
    override fun onConnectivityChanged(isConnected: Boolean) {
        // A change can arrive after the fragment is removed, so isAdded guards each binding
        // access.
        if (isAdded) {
            if (isConnected) {
                callObservables()
            } else {
                binding.progressBar.visibility = View.GONE
                binding.constraintWebView.visibility = View.GONE
                mOfflineCardView?.showEnableWiFiOrData()
                mOfflineCardView?.visibility = View.VISIBLE
                mOfflineCardView?.setListener(this)
            }
        }
    }

    override fun getTitle(): CharSequence = pageTitle

    override fun onDestroyView() {
        (activity as InDeviceMainActivity?)!!.removeConnectivityListener(this)
        showBottomNavigation()
        super.onDestroyView()
        if (fragmentBinding != null) {
            fragmentBinding = null
        }
    }

    /** Handles the confirm and cancel buttons. */
    override fun onClick(view: View?) {
        // Confirm opens the CHROME_URL address through goToUrl; cancel pops the back stack. Each
        // logs battery replacement events only when the title equals that string.
        val viewId = view?.id
        when (viewId) {
            R.id.request_repair_confirmed -> {
                goToUrl(webRepairUri, null)
                if (pageTitle.contentEquals(getString(R.string.battery_replacement_title))) {
                    InDeviceUtils.logFirebaseEvent("battery_replacement_display_web_url")
                    InDeviceUtils.logFirebaseEvent("battery_replacement_accept_clicked")
                }
            }
            R.id.request_repair_cancel -> {
                backStackAndGoToContactUs()
                if (pageTitle.contentEquals(getString(R.string.battery_replacement_title))) {
                    InDeviceUtils.logFirebaseEvent("battery_replacement_decline_clicked")
                }
            }
        }
    }

    private fun setupUI() {
        binding.requestRepairConfirmed.setOnClickListener(this)
        binding.requestRepairCancel.setOnClickListener(this)
        mClickDelayHelper = ClickDelayHelper()
        hideBottomNavigation()
    }

    private fun callObservables() {
        if (pageTitle.contentEquals(getString(R.string.battery_replacement_title))) {
            InDeviceUtils.logFirebaseEvent("battery_replacement_display_repair_url")
        }
        // With the grant already held the page loads at once; otherwise a permission request runs,
        // and its callback either loads the page or shows the offline card.
        val cta = CTA.getInstance(mContext!!)
        if (cta.getGrant("ctaUseWifiAndMobileData")) {
            loadUrlInWebView(repairRequestUri)
        } else {
            cta.requestPermission((activity as CTAActivity?)!!, "ctaUseWifiAndMobileData") { isGranted, _ ->
                if (isAdded) {
                    if (isGranted) {
                        loadUrlInWebView(repairRequestUri)
                    } else {
                        binding.progressBar.visibility = View.GONE
                        binding.constraintWebView.visibility = View.GONE
                        mOfflineCardView?.showEnableWiFiOrData()
                        mOfflineCardView?.visibility = View.VISIBLE
                        mOfflineCardView?.setListener(this)
                    }
                }
            }
        }
    }

    private fun loadUrlInWebView(uri: String) {
        // A new client on each load ties page progress to this view's progress bar and web
        // container.
        binding.repairRequestWebView.webViewClient = WebRepairWebClient(binding.progressBar, binding.constraintWebView)
        binding.repairRequestWebView.loadUrl(uri)
        // JavaScript is enabled, while file and content access, including access from file URLs,
        // is turned off.
        binding.repairRequestWebView.settings.apply {
            setSupportZoom(true)
            javaScriptEnabled = true
            allowContentAccess = false
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            allowContentAccess = false
        }
        binding.repairRequestWebView.isVerticalScrollBarEnabled = true
    }

    /**
     *  Pops the back stack.
     */
    private fun backStackAndGoToContactUs() {
        // Pops one back stack entry; the !! throws when the activity is not an
        // AbstractNavigateActivity.
        abstractNavigateActivity?.supportFragmentManager!!.popBackStack()
    }

    /**
     * Swaps the progress bar and web container: spinner when a page starts, content once it first
     * becomes visible.
     */
    class WebRepairWebClient(var progressBar: ProgressBar, var constraintWeb: ConstraintLayout) : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            progressBar.visibility = View.VISIBLE
            constraintWeb.visibility = View.GONE
        }

        /**
         * Every navigation, link clicks included, loads in this same WebView; returning true marks
         * it as handled here.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            view?.loadUrl(url!!)
            return true
        }

        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            progressBar.visibility = View.GONE
            constraintWeb.visibility = View.VISIBLE
        }
    }

    /**
     * Bottom navigation is restored here as well as in onDestroyView, so detaching without a view
     * teardown still shows it.
     */
    override fun onDetach() {
        super.onDetach()
        showBottomNavigation()
    }

    companion object {

        /**
         * Argument keys read in onCreate: WEB_VIEW_URL is loaded in the WebView, and CHROME_URL is
         * opened when the user confirms.
         */
        const val WEB_VIEW_URL = "WebViewUrl"
        const val CHROME_URL = "ChromeUrl"
        const val PAGE_TITLE = "PageTitle"

        /**
         * The fully qualified class name, exposed as a static field to Java callers.
         */
        @JvmStatic
        val fragmentId: String = WebRepairRequestFragment::class.java.name
    }
}
