/*
 * Shows help for a failed device test: a web page of hints fetched by the test-fail view model,
 * plus a horizontal carousel of action cards that offer a restart or a software update. onAttach
 * reads the arguments built by getBundle into testData, testId and mAutoResult, then injects the
 * view-model factories. onCreateView binds the carousel, wires the LiveData observers and loads
 * data once the data-usage grant is present. Hint links, the progress flag and errors come back
 * through those observers, which switch the progress bar, offline card and WebView. An action
 * click stores a ping, logs an analytics event chosen by test name and, for five tests, by
 * automatic result code, and may open a reboot dialog or the software update screen.
 */
package com.velnenor.support.fragment.testfail

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.velnenor.diagnostics.tests.TestData
import com.velnenor.diagnostics.tests.TestId
import com.velnenor.diagnostics.tests.TestResultCode
import com.velnenor.support.ConnectivityListener
import com.velnenor.support.R
import com.velnenor.support.activities.AbstractNavigateActivity
import com.velnenor.support.adapter.TestFailHorizontalScrollAdapter
import com.velnenor.support.fragment.AbstractTitleFragment
import com.velnenor.support.fragment.home.ActionCardId
import com.velnenor.support.fragment.home.ActionCardItem
import com.velnenor.support.fragment.home.HomeViewModel
import com.velnenor.support.fragment.home.HomeViewModelFactory
import com.velnenor.support.fragment.home.testFailActionItemList
import com.velnenor.support.service.ping.PingType
import com.velnenor.support.service.ping.storePingEvent
import com.velnenor.support.util.AvailableUpdate
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.HaveYouTriedThisUtils
import com.velnenor.support.util.InDeviceUtils
import com.velnenor.support.views.CarouselViewPager
import com.velnenor.support.views.card.OfflineCardView
import com.velnenor.support.views.setViewPagerStartIndex
import kotlinx.parcelize.Parcelize
import java.util.Collections
import java.util.Locale
import javax.inject.Inject

/**
 * Implements ConnectivityListener so it can register itself with the offline card through
 * setListener; loadData is the member it overrides to start the fetch.
 */
class XperiaTestFailFragment : AbstractTitleFragment(), ConnectivityListener {

    /**
     * Title string resource taken from testData; it stays null until init runs, and getTitle then
     * returns null.
     */
    private var feedBackTitleResId: Int? = null
    private lateinit var mWebview: WebView
    private lateinit var testData: TestData
    private lateinit var mProgressBar: ProgressBar
    private lateinit var mOfflineCardView: OfflineCardView
    private var mHorizontalViewPager: CarouselViewPager? = null
    private lateinit var xperiaTestFailHorizontalAdapter: TestFailHorizontalScrollAdapter
    /**
     * The name of testData.testId, compared by string against the KEY_ constants below. For
     * example, a test whose id name is "WIFI" matches KEY_WIFI; a name matching no constant makes
     * every when in this class do nothing.
     */
    private lateinit var testId: String
    /**
     * Automatic result passed in through getBundle. It only changes which events are logged for
     * the Bluetooth, fingerprint, media, SD card and Wi-Fi tests.
     */
    private lateinit var mAutoResult: TestResultCode

    @Inject
    public lateinit var viewModelFactory: HomeViewModelFactory

    /**
     * The delegate resolves lazily on first access, so viewModelFactory must already be injected
     * by then; inject in onAttach runs before the first access in onCreateView.
     */
    private val viewModel: HomeViewModel by viewModels { viewModelFactory }

    @Inject
    public lateinit var testFailViewModelFactory: XperiaTestFailWebViewModel.XperiaTestFailViewModelFactory

    private val testFailViewModel: XperiaTestFailWebViewModel by viewModels { testFailViewModelFactory }

    /**
     * Arguments are parsed before injection, and both steps run before onCreateView reads testId
     * or the view models. If the arguments hold no ArgsResultCode under DATA_KEY, the !! in
     * toArgsResultCode throws here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args = requireArguments().toArgsResultCode()
        init(args)
        inject(this)
    }

    private fun init(args: ArgsResultCode) {
        testData = TestData.createWith(args.testId, requireContext())
        feedBackTitleResId = testData.nameResId
        // The when blocks in this class match on this string rather than on the TestId value
        // itself.
        testId = testData.testId.name
        mAutoResult = args.mAutoResult
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_xperia_test_fail, container, false)
        // bindView must run before setupObservers, because setupObservers reads the lateinit
        // xperiaTestFailHorizontalAdapter that bindView assigns. If bindView returns early for
        // lack of a context, that read throws.
        bindView(view)
        mProgressBar = view.findViewById(R.id.progress_bar)
        mOfflineCardView = view.findViewById(R.id.offline_card)
        mWebview = view.findViewById(R.id.test_fail_web_view)
        // The observers are registered before loadDataCtaForXperiaTest so that results from the
        // fetch it starts are delivered to them.
        setupObservers()
        loadDataCtaForXperiaTest()
        return view
    }

    /**
     * Starts the hint fetch at once if the data-usage grant already exists. Otherwise it asks
     * through mCta and lets the callback choose between loading and showing the offline card.
     */
    private fun loadDataCtaForXperiaTest() {
        if (isAdded && requireActivity() != null) {
            // "ctaUseWifiAndMobileData" is the grant key checked here.
            if (mCta.getGrant("ctaUseWifiAndMobileData")) {
                loadData()
            } else {
                // Without data-usage consent, show the offline card until the user grants it
                mCta.retainRequestUseWifiAndMobileData(
                    requireActivity() as AbstractNavigateActivity,
                    { permissions, grants, ctaActivity ->
                        if (isAdded) {
                            // Only the first entry of grants decides the outcome. True hides the
                            // offline card and fetches; false leaves the hint page unloaded.
                            if (grants[0]) {
                                mOfflineCardView.visibility = View.GONE
                                loadData()
                            } else {
                                // The listener is registered before the card is shown, so that the
                                // card can report back to this fragment.
                                mOfflineCardView.setListener(this@XperiaTestFailFragment)
                                mOfflineCardView.showCtaCard()
                                mOfflineCardView.visibility = View.VISIBLE
                                addOtherServices()
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Sends the device language and the test name to the view model; on an English locale with the
     * Wi-Fi test this is ("en", "WIFI"). The result arrives through testFailHints or
     * errorLiveData.
     */
    override fun loadData() {
        val languageCode = Locale.getDefault().language
        testFailViewModel.getXperiaTestFailData(languageCode, testId)
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed and
     * are registered again on the next onCreateView. The adapter is captured once, so later cards
     * go to the adapter that existed when the observers were set up.
     */
    private fun setupObservers() {
        val adapter = xperiaTestFailHorizontalAdapter
        viewModel.actionCardsListData.observe(viewLifecycleOwner, Observer {
            adapter.createActionCards(it)
        })
        testFailViewModel.testFailHints.observe(viewLifecycleOwner, Observer {
            getTestFailHintLink(it)
        })
        testFailViewModel.progressIndicator.observe(viewLifecycleOwner, Observer {
            showLoadingIndicator(it)
        })
        testFailViewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            showError(it)
        })
    }

    /**
     * Builds the action-card carousel. It returns without doing anything when the fragment has no
     * context.
     */
    private fun bindView(view: View) {
        val context = context ?: return
        val actionItems = testFailActionItemList
        val isRtl = InDeviceUtils.isRtl(context)
        // On right-to-left layouts the list read from testFailActionItemList is reversed in place,
        // and setViewPagerStartIndex receives isRtl so the start page can follow that direction.
        if (isRtl) {
            Collections.reverse(actionItems)
        }
        mHorizontalViewPager = view.findViewById(R.id.view_pager_horizontal)
        xperiaTestFailHorizontalAdapter = TestFailHorizontalScrollAdapter(
            context,
            true,
            { onActionItemClicked(it) },
            testFailActionItemList
        )
        // The adapter is attached to the pager here. onAvailableUpdateInfoFetched later reads it
        // back from the pager instead of from the field.
        mHorizontalViewPager!!.adapter = xperiaTestFailHorizontalAdapter
        setViewPagerStartIndex(context, mHorizontalViewPager!!, isRtl)
        // The update check starts only after the adapter is on the pager.
        checkForSoftwareUpdate()
    }

    /**
     * Runs only while the fragment is added and mClickDelayHelper.click() returns true.
     * RESTART_ACTION leads to the restart flow, and every other card id leads to the software
     * update flow.
     */
    fun onActionItemClicked(item: ActionCardItem) {
        if (isAdded && mClickDelayHelper.click()) {
            when (item.id) {
                ActionCardId.RESTART_ACTION -> restartAction()
                else -> softwareUpdate()
            }
        }
    }

    /**
     * Every listed test stores a ping first. Front camera, display, touchscreen, charger and
     * camera then log a fixed event and open the reboot dialog. Wi-Fi, SD card, media, Bluetooth
     * and fingerprint pass on to restartAutoTestLogEvent, which picks the event by mAutoResult.
     * Any other test name does nothing.
     */
    private fun restartAction() {
        when (testId) {
            KEY_FRONT_CAMERA -> {
                storePingEvent(mSharedPrefs, PingType.FrontCameraXperiaTestRestart)
                FirebaseHelper.getInstance().logEvent("Restart_Front_Camera_Failed")
                HaveYouTriedThisUtils.showRebootDialog(context, "Restart_Front_Camera_Failed_Action")
            }
            KEY_DISPLAY -> {
                storePingEvent(mSharedPrefs, PingType.DisplayXperiaTestRestart)
                FirebaseHelper.getInstance().logEvent("Restart_Display_Failed")
                HaveYouTriedThisUtils.showRebootDialog(context, "Restart_Display_Failed_Action")
            }
            KEY_WIFI -> {
                storePingEvent(mSharedPrefs, PingType.SDcardXperiaTestRestart)
                restartAutoTestLogEvent(mAutoResult, testId)
            }
            KEY_SD_CARD -> {
                storePingEvent(mSharedPrefs, PingType.SDcardXperiaTestRestart)
                restartAutoTestLogEvent(mAutoResult, testId)
            }
            KEY_MEDIA -> {
                storePingEvent(mSharedPrefs, PingType.SDcardXperiaTestRestart)
                restartAutoTestLogEvent(mAutoResult, testId)
            }
            KEY_BLUETOOTH -> {
                storePingEvent(mSharedPrefs, PingType.SDcardXperiaTestRestart)
                restartAutoTestLogEvent(mAutoResult, testId)
            }
            KEY_FINGERPRINT_SENSOR -> {
                storePingEvent(mSharedPrefs, PingType.SDcardXperiaTestRestart)
                restartAutoTestLogEvent(mAutoResult, testId)
            }
            KEY_TOUCHSCREEN -> {
                storePingEvent(mSharedPrefs, PingType.TouchscreenXperiaTestRestart)
                FirebaseHelper.getInstance().logEvent("Restart_Touchscreen_Failed")
                HaveYouTriedThisUtils.showRebootDialog(context, "Restart_Touchscreen_Failed_Action")
            }
            KEY_CHARGER -> {
                storePingEvent(mSharedPrefs, PingType.ChargerXperiaTestRestart)
                FirebaseHelper.getInstance().logEvent("Restart_Charger_Failed")
                HaveYouTriedThisUtils.showRebootDialog(context, "Restart_Charger_Failed_Action")
            }
            KEY_CAMERA -> {
                storePingEvent(mSharedPrefs, PingType.CameraXperiaTestRestart)
                FirebaseHelper.getInstance().logEvent("Restart_Camera_Failed")
                HaveYouTriedThisUtils.showRebootDialog(context, "Restart_Camera_Failed_Action")
            }
        }
    }

    /**
     * Rebuilds the cards from testFailActionItemList once update info arrives. If the pager or its
     * adapter is null, the nullable cast makes this do nothing.
     */
    override fun onAvailableUpdateInfoFetched(availableUpdate: AvailableUpdate) {
        super.onAvailableUpdateInfoFetched(availableUpdate)
        val actionAdapter = mHorizontalViewPager?.adapter as TestFailHorizontalScrollAdapter?
        actionAdapter?.createActionCards(testFailActionItemList)
    }

    /**
     * Opens the software update screen before logging, so the launch happens whatever testId
     * holds.
     */
    private fun softwareUpdate() {
        HaveYouTriedThisUtils.launchSoftwareUpdate(activity)
        softwareUpdateLogEvent(testId)
    }

    /**
     * Fingerprint, Bluetooth, SD card, Wi-Fi and media store their ping and then log by
     * mAutoResult. Touchscreen, front camera, display, charger and camera store a ping and log one
     * fixed event. Unknown names log nothing.
     */
    private fun softwareUpdateLogEvent(testId: String?) {
        when (testId) {
            KEY_FINGERPRINT_SENSOR -> {
                storePingEvent(mSharedPrefs, PingType.FingerprintXperiaTestSoftwareUpdate)
                swUpdateAutoTestLogEvent(mAutoResult, testId)
            }
            KEY_BLUETOOTH -> {
                storePingEvent(mSharedPrefs, PingType.BluetoothXperiaTestSoftwareUpdate)
                swUpdateAutoTestLogEvent(mAutoResult, testId)
            }
            KEY_SD_CARD -> {
                storePingEvent(mSharedPrefs, PingType.SDCardXperiaTestSoftwareUpdate)
                swUpdateAutoTestLogEvent(mAutoResult, testId)
            }
            KEY_WIFI -> {
                storePingEvent(mSharedPrefs, PingType.WifiXperiaTestSoftwareUpdate)
                swUpdateAutoTestLogEvent(mAutoResult, testId)
            }
            KEY_MEDIA -> {
                storePingEvent(mSharedPrefs, PingType.MediaXperiaTestSoftwareUpdate)
                swUpdateAutoTestLogEvent(mAutoResult, testId)
            }
            KEY_TOUCHSCREEN -> {
                storePingEvent(mSharedPrefs, PingType.TouchscreenXperiaTestSoftwareUpdate)
                FirebaseHelper.getInstance().logEvent("Software_Update_Touchscreen_Failed")
            }
            KEY_FRONT_CAMERA -> {
                storePingEvent(mSharedPrefs, PingType.FrontCameraXperiaTestSoftwareUpdate)
                FirebaseHelper.getInstance().logEvent("Software_Update_front_Camera_Failed")
            }
            KEY_DISPLAY -> {
                storePingEvent(mSharedPrefs, PingType.DisplayXperiaTestSoftwareUpdate)
                FirebaseHelper.getInstance().logEvent("Software_Update_Display_Failed")
            }
            KEY_CHARGER -> {
                storePingEvent(mSharedPrefs, PingType.ChargerXperiaTestSoftwareUpdate)
                FirebaseHelper.getInstance().logEvent("Software_Update_Charger_Failed")
            }
            KEY_CAMERA -> {
                FirebaseHelper.getInstance().logEvent("Software_Update_Camera_Failed")
                storePingEvent(mSharedPrefs, PingType.CameraXperiaTestSoftwareUpdate)
            }
        }
    }

    /**
     * Sends the restart event to a handler for FAIL, OK or NA. Any other result code logs nothing
     * and shows no reboot dialog.
     */
    private fun restartAutoTestLogEvent(mAutoResult: TestResultCode, testId: String?) {
        when (mAutoResult) {
            TestResultCode.FAIL -> restartAutoTestLogEventFail(testId)
            TestResultCode.OK -> restartAutoTestLogEventOK(testId)
            TestResultCode.NA -> restartAutoTestLogEventNA(testId)
            else -> {}
        }
    }

    /**
     * For the five automatic tests, each branch logs an event and opens the reboot dialog with a
     * matching action tag. A test not listed gets neither.
     */
    private fun restartAutoTestLogEventFail(testId: String?) {
        when (testId) {
            KEY_BLUETOOTH -> {
                FirebaseHelper.getInstance().logEvent("Restart_Bluetooth_Failed")
                HaveYouTriedThisUtils.showRebootDialog(context, "Restart_Bluetooth_Failed_Action")
            }
            KEY_FINGERPRINT_SENSOR -> {
                FirebaseHelper.getInstance().logEvent("Restart_Fingerprint_Failed")
                HaveYouTriedThisUtils.showRebootDialog(context, "Restart_Fingerprint_Failed_Action")
            }
            KEY_MEDIA -> {
                FirebaseHelper.getInstance().logEvent("Restart_Media_Failed")
                HaveYouTriedThisUtils.showRebootDialog(context, "Restart_Media_Failed_Action")
            }
            KEY_SD_CARD -> {
                FirebaseHelper.getInstance().logEvent("Restart_SD_Card_Failed")
                HaveYouTriedThisUtils.showRebootDialog(context, "Restart_SD_Card_Failed_Action")
            }
            KEY_WIFI -> {
                FirebaseHelper.getInstance().logEvent("Restart_Wifi_Failed")
                HaveYouTriedThisUtils.showRebootDialog(context, "Restart_Wifi_Failed_Action")
            }
        }
    }

    private fun restartAutoTestLogEventOK(testId: String?) {
        when (testId) {
            KEY_BLUETOOTH -> {
                FirebaseHelper.getInstance().logEvent("Restart_SD_Card_Passed")
                HaveYouTriedThisUtils.showRebootDialog(context, "Restart_SD_Card_Passed_Action")
            }
            KEY_FINGERPRINT_SENSOR -> {
                FirebaseHelper.getInstance().logEvent("Restart_SD_Card_Passed")
                HaveYouTriedThisUtils.showRebootDialog(context, "Restart_SD_Card_Passed_Action")
            }
            KEY_MEDIA -> {
                FirebaseHelper.getInstance().logEvent("Restart_SD_Card_Passed")
                HaveYouTriedThisUtils.showRebootDialog(context, "Restart_SD_Card_Passed_Action")
            }
            KEY_SD_CARD -> {
                FirebaseHelper.getInstance().logEvent("Restart_SD_Card_Passed")
                HaveYouTriedThisUtils.showRebootDialog(context, "Restart_SD_Card_Passed_Action")
            }
            KEY_WIFI -> {
                FirebaseHelper.getInstance().logEvent("Restart_SD_Card_Passed")
                HaveYouTriedThisUtils.showRebootDialog(context, "Restart_SD_Card_Passed_Action")
            }
        }
    }

    private fun restartAutoTestLogEventNA(testId: String?) {
        when (testId) {
            KEY_BLUETOOTH -> {
                FirebaseHelper.getInstance().logEvent("Restart_SD_Card_NA")
                HaveYouTriedThisUtils.showRebootDialog(context, "Restart_SD_Card_NA_Action")
            }
            KEY_FINGERPRINT_SENSOR -> {
                FirebaseHelper.getInstance().logEvent("Restart_SD_Card_NA")
                HaveYouTriedThisUtils.showRebootDialog(context, "Restart_SD_Card_NA_Action")
            }
            KEY_MEDIA -> {
                FirebaseHelper.getInstance().logEvent("Restart_SD_Card_NA")
                HaveYouTriedThisUtils.showRebootDialog(context, "Restart_SD_Card_NA_Action")
            }
            KEY_SD_CARD -> {
                FirebaseHelper.getInstance().logEvent("Restart_SD_Card_NA")
                HaveYouTriedThisUtils.showRebootDialog(context, "Restart_SD_Card_NA_Action")
            }
            KEY_WIFI -> {
                FirebaseHelper.getInstance().logEvent("Restart_SD_Card_NA")
                HaveYouTriedThisUtils.showRebootDialog(context, "Restart_SD_Card_NA_Action")
            }
        }
    }

    /**
     * Works like restartAutoTestLogEvent but only logs events; it opens no dialog, because
     * softwareUpdate has already launched the update screen.
     */
    private fun swUpdateAutoTestLogEvent(mAutoResult: TestResultCode, testId: String?) {
        when (mAutoResult) {
            TestResultCode.FAIL -> swUpdateLogTestResultFail(testId)
            TestResultCode.OK -> swUpdateLogTestResultOK(testId)
            TestResultCode.NA -> swUpdateLogTestResultNA(testId)
            else -> {}
        }
    }

    /**
     * Only the five automatic tests have events for a failed result; any other name is ignored.
     */
    private fun swUpdateLogTestResultFail(testId: String?) {
        when (testId) {
            KEY_BLUETOOTH -> {
                FirebaseHelper.getInstance().logEvent("Software_Update_Bluetooth_Failed")
            }
            KEY_FINGERPRINT_SENSOR -> FirebaseHelper.getInstance().logEvent("Software_Update_Fingerprint_Failed")
            KEY_MEDIA -> FirebaseHelper.getInstance().logEvent("Software_Update_Media_Failed")
            KEY_SD_CARD -> FirebaseHelper.getInstance().logEvent("Software_Update_SD_Card_Failed")
            KEY_WIFI -> FirebaseHelper.getInstance().logEvent("Software_Update_Wifi_Failed")
        }
    }

    private fun swUpdateLogTestResultOK(testId: String?) {
        when (testId) {
            KEY_BLUETOOTH -> {
                FirebaseHelper.getInstance().logEvent("Software_Update_Bluetooth_Passed")
            }
            KEY_FINGERPRINT_SENSOR -> FirebaseHelper.getInstance().logEvent("Software_Update_Fingerprint_Passed")
            KEY_MEDIA -> FirebaseHelper.getInstance().logEvent("Software_Update_Media_Passed")
            KEY_SD_CARD -> FirebaseHelper.getInstance().logEvent("Software_Update_SD_Card_Passed")
            KEY_WIFI -> FirebaseHelper.getInstance().logEvent("Software_Update_Wifi_Passed")
        }
    }

    private fun swUpdateLogTestResultNA(testId: String?) {
        when (testId) {
            KEY_BLUETOOTH -> {
                FirebaseHelper.getInstance().logEvent("Software_Update_Bluetooth_NA")
            }
            KEY_FINGERPRINT_SENSOR -> FirebaseHelper.getInstance().logEvent("Software_Update_Fingerprint_NA")
            KEY_MEDIA -> FirebaseHelper.getInstance().logEvent("Software_Update_Media_NA")
            KEY_SD_CARD -> FirebaseHelper.getInstance().logEvent("Software_Update_SD_Card_NA")
            KEY_WIFI -> FirebaseHelper.getInstance().logEvent("Software_Update_Wifi_NA")
        }
    }

    private fun init(args: Args) {
        testData = TestData.createWith(args.testId, requireContext())
        feedBackTitleResId = testData.nameResId
        testId = testData.testId.name
    }

    /**
     * Handles only the show case. The bar is hidden by getTestFailHintLink when a link arrives and
     * by showError when an error arrives.
     */
    private fun showLoadingIndicator(show: Boolean) {
        if (show) {
            mProgressBar.visibility = View.VISIBLE
        }
    }

    /**
     * A link arriving means the fetch succeeded, so both the progress bar and any offline card
     * shown earlier are cleared before the page loads.
     */
    private fun getTestFailHintLink(link: String) {
        mProgressBar.visibility = View.GONE
        mOfflineCardView.visibility = View.GONE
        loadHintsInWebview(link)
    }

    private fun loadHintsInWebview(linkUrl: String) {
        // A plain WebViewClient keeps navigation inside this WebView instead of handing links to
        // another app.
        mWebview.webViewClient = WebViewClient()
        mWebview.loadUrl(linkUrl)
        mWebview.getSettings().setJavaScriptEnabled(true)
        mWebview.getSettings().setSupportZoom(true)
    }

    /**
     * A null error is ignored. A non-null error always hides the progress bar but shows the
     * offline card only when mConnectable reports no connection, so an error while online leaves
     * the page blank.
     */
    private fun showError(error: Throwable?) {
        if (error != null) {
            mProgressBar.visibility = View.GONE
            if (!mConnectable.isConnected) {
                mOfflineCardView.showEnableWiFiOrData()
                mOfflineCardView.visibility = View.VISIBLE
                // Registered so the offline card can call back into this fragment.
                mOfflineCardView.setListener(this)
            }
        }
    }

    /**
     * The bottom navigation is shown again as this view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        showBottomNavigation()
    }

    /**
     * Resolves the stored resource id lazily; it returns null if init has not yet set
     * feedBackTitleResId.
     */
    override fun getTitle(): CharSequence? {
        return feedBackTitleResId?.let { getString(it) }
    }

    @Parcelize
    private data class Args(
        val testId: TestId
    ) : Parcelable

    /**
     * The Parcelable payload that getBundle stores and toArgsResultCode reads back under DATA_KEY;
     * both sides must use this type.
     */
    @Parcelize
    private data class ArgsResultCode(
        val testId: TestId,
        val mAutoResult: TestResultCode
    ) : Parcelable

    companion object {
        /**
         * Bundle key shared by getBundle and toArgsResultCode.
         */
        private const val DATA_KEY = "DATA_KEY"
        /**
         * Each of these values must equal a test id name exactly, including "FINGERPRINT" and
         * "TOUCH_SCREEN", or the when blocks will not match.
         */
        private const val KEY_BLUETOOTH = "BLUETOOTH"
        private const val KEY_CAMERA = "CAMERA"
        private const val KEY_CHARGER = "CHARGER"
        private const val KEY_DISPLAY = "DISPLAY"
        private const val KEY_FINGERPRINT_SENSOR = "FINGERPRINT"
        private const val KEY_FRONT_CAMERA = "FRONT_CAMERA"
        private const val KEY_MEDIA = "MEDIA"
        private const val KEY_SD_CARD = "SD_CARD"
        private const val KEY_TOUCHSCREEN = "TOUCH_SCREEN"
        private const val KEY_WIFI = "WIFI"
        /**
         * The fully qualified class name, usable as a stable tag for this fragment.
         */
        @JvmStatic
        val fragmentId: String = XperiaTestFailFragment::class.java.getName()

        private fun logClick(event: String?) {
            FirebaseHelper.getInstance().logEvent("Click", event)
        }

        /**
         * Builds the only argument shape onAttach accepts: a bundle holding ArgsResultCode under
         * DATA_KEY.
         */
        @JvmStatic
        fun getBundle(testId: TestId, mAutoResult: TestResultCode): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(DATA_KEY, ArgsResultCode(testId, mAutoResult))
            return bundle
        }

        /**
         * Throws if the bundle holds nothing under DATA_KEY; getParcelable returns null in that
         * case, and the !! turns that into a failure.
         */
        private fun Bundle.toArgsResultCode() = getParcelable<ArgsResultCode>(DATA_KEY)!!
    }
}
