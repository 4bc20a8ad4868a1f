/*
 * Shows the About screen: a WebView with the licenses HTML read from assets, a headline with the
 * version appended, and an accessibility statement shown only when no CTA dialog is due.
 * onCreateView inflates the layout and fills the headline and WebView through initViews. It then
 * binds the label and sets up the statement, whose layout listener onDestroyView removes again.
 * The fragment registers as back-press listener on attach and unregisters on detach, and it
 * handles a press by popping the fragment back stack. Once the page has loaded, injected
 * JavaScript recolours its text and links from color resources.
 */
package com.velnenor.support.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.velnenor.support.R
import com.velnenor.support.activities.AbstractNavigateActivity
import com.velnenor.support.cta.CTA
import com.velnenor.support.interfaces.OnBackPressedListener
import com.velnenor.support.util.Colorize
import com.velnenor.support.util.DataUsageSpanClickListener
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.InDeviceUtils
import java.nio.charset.Charset

/**
 * Fragment holding [WebView] with open source license and title with version.
 */
class AboutFragment : AbstractTitleFragment(), OnBackPressedListener {

    /**
     * Passed as the format argument into the accessibility statement string, so the link target
     * lives here and not in the resource.
     */
    private val mAccessibilityURL = "https://www.vendor.example/electronics/support/articles/" +
            "00254808"

    override fun getTitle(): CharSequence {
        return getString(R.string.about)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject(this)
        // The host activity must be an AbstractNavigateActivity, or the cast in baseActivity
        // throws; the listener registered here is removed in onDetach.
        baseActivity()?.addOnBackPressedListeners(this)
    }

    override fun onDestroyView() {
        // mOverlayListener is only set after onCreateView bound the label, so the lateinit label
        // is initialised here; removing the listener first stops it from firing on a discarded
        // view tree.
        mOverlayListener?.let {
            mAccessibilityComplianceLabel.viewTreeObserver
                    .removeOnGlobalLayoutListener(it)
            mOverlayListener = null
        }
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        baseActivity()?.removeOnBackPressedListeners(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.about_fragment, container, false)
        initViews(rootView)
        // Must come before setAccessibilityLabel, which reads this lateinit field and would
        // otherwise throw UninitializedPropertyAccessException.
        mAccessibilityComplianceLabel = rootView.findViewById(R.id.accessibility_compliance_label)
        setAccessibilityLabel(rootView)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        FirebaseHelper.getInstance().logView(activity, "About")
        hideBottomNavigation()
    }

    override fun canGoBack(): Boolean {
        // Only claims back handling while the fragment is added to its activity.
        return isAdded
    }

    override fun onBackPressed(): Boolean {
        val fm = fragmentManager
        // Returns true when the press was used to pop the stack; it returns false, leaving the
        // press to the caller, when there is no fragment manager or the back stack is empty.
        if (fm != null && fm.backStackEntryCount > 0) {
            fm.popBackStack()
            return true
        }
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes every menu item so this screen shows none.
        menu.clear()
    }

    private fun baseActivity(): AbstractNavigateActivity? {
        return activity as AbstractNavigateActivity?
    }


    /**
     * Generates the accessibility statement.
     * This is only shown to the user if there is no CTA
     */
    private fun setAccessibilityLabel(rootView: View) {
        if (!CTA.getInstance(requireContext()).shouldShowCTADialog()) {
            mAccessibilityComplianceLabel.movementMethod = LinkMovementMethod.getInstance()
            val accessibilityText = resources
                    .getString(R.string.about_accessibility_compliance_txt, mAccessibilityURL)
            mAccessibilityComplianceLabel.text = InDeviceUtils
                    .buildTextViewHtml(accessibilityText, DataUsageSpanClickListener(this),
                            Colorize.getAccentColor(context), true)
            val overlay: FrameLayout = rootView.findViewById(R.id.accessibility_overlay)
            // The listener gets the overlay, the label's id and the raw statement text, and runs
            // on each global layout of the label.
            mOverlayListener = TextViewAccessibilityOverlayListener(overlay,
                    R.id.accessibility_compliance_label, accessibilityText)
            mAccessibilityComplianceLabel.viewTreeObserver?.
                    addOnGlobalLayoutListener(mOverlayListener)
            // The overlay stays in its layout state unless this branch runs.
            overlay.visibility = View.VISIBLE
        }
    }

    /**
     * Bound in onCreateView from R.id.accessibility_compliance_label.
     */
    lateinit var mAccessibilityComplianceLabel: TextView

    /**
     * Non-null only while a global layout listener from setAccessibilityLabel is registered.
     */
    private var mOverlayListener: TextViewAccessibilityOverlayListener? = null

    companion object {
        @JvmStatic
        val fragmentId: String = AboutFragment::class.java.name
        /**
         * Keeps the RGB bits and drops the alpha byte, so a half-transparent colour still yields
         * an opaque CSS colour.
         */
        private const val NO_TRANSPARENCY_MASK = 0x00FFFFFF
        private const val LICENSES_FILE_NAME = "licenses.html"
        /**
         * Stripped from the loaded licenses HTML before display.
         */
        private const val COPYRIGHT_NOTATION_SIGN = "&copy;"

        private fun initViews(view: View) {
            view.findViewById<TextView>(R.id.about_sub_headline)
                    .append(" " + versionName())
            val webView = view.findViewById<WebView>(R.id.about_web_view)
            init(webView)
        }

        @SuppressLint("SetJavaScriptEnabled")
        private fun init(webView: WebView) {
            // Needed so that the javascript: URL loaded in setTextColorWithJavascript can run in
            // the page.
            webView.settings.javaScriptEnabled = true
            webView.setBackgroundColor(Color.TRANSPARENT)
            val context : Context = webView.context
            val html = loadHtmlFromAssets(context).replace(COPYRIGHT_NOTATION_SIGN, "")
            // If the asset could not be read, the HTML is an empty string and the view shows a
            // blank page.
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            webView.webViewClient = createWebViewClient()
        }

        private fun versionName(): String {
            return "8.5.4"
        }

        private fun createWebViewClient(): WebViewClient {
            return object : WebViewClient() {
                /**
                 * Every link the user follows goes to an ACTION_VIEW intent, and returning true
                 * keeps the WebView on the licenses page.
                 */
                override fun shouldOverrideUrlLoading(view: WebView?,
                                                      request: WebResourceRequest?): Boolean {
                    view?.context?.let {
                        InDeviceUtils.launchIntent(it, Intent(Intent.ACTION_VIEW,
                                request?.url))
                    }
                    return true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // Runs after loading because the script only recolours elements that already
                    // exist in the DOM.
                    setTextColorWithJavascript(view)
                }
            }
        }

        internal fun setTextColorWithJavascript(webView: WebView) {
            val textColor = getTextColorWithoutTransparencyAsHexString(webView.context,
                    R.color.web_view_text_color)
            val linkColor = getTextColorWithoutTransparencyAsHexString(webView.context,
                    R.color.web_view_link_color)
            // Gives text colour to every dl and h3 element and link colour to every a element,
            // with the colours inserted as "#" hex strings.
            val commands = """
                javascript:(function() {
                    for (i = 0; i < document.getElementsByTagName("dl").length; i++) {
                        document.getElementsByTagName("dl")[i].style.color = "$textColor";
                    }
                    for (i = 0; i < document.getElementsByTagName("a").length; i++) {
                        document.getElementsByTagName("a")[i].style.color = "$linkColor";
                    }
                    for (i = 0; i < document.getElementsByTagName("h3").length; i++) {
                        document.getElementsByTagName("h3")[i].style.color = "$textColor";
                    }
                })()
            """.trimIndent()
            // Loading a javascript: URL runs the script in the current page instead of navigating
            // away from it.
            webView.loadUrl(commands)
        }

        private fun loadHtmlFromAssets(context: Context): String {
            // Sizes the buffer by available() and decodes the bytes as UTF-8; any exception is
            // printed, and the method then returns an empty string.
            return try {
                val stream = context.assets.open(LICENSES_FILE_NAME)
                val buffer = ByteArray(stream.available())
                stream.read(buffer)
                stream.close()
                String(buffer, Charset.forName("UTF-8"))
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

        }

        private fun getTextColorWithoutTransparencyAsHexString(context: Context, resColorId: Int):
                String {
            // Example: 0xFF336699 masked with 0x00FFFFFF gives 0x00336699, which becomes
            // "#336699".
            val color: Int = ContextCompat.getColor(context, resColorId) and NO_TRANSPARENCY_MASK
            return "#" + Integer.toHexString(color)
        }
    }
}
