/*
 * Builds the home screen that shows device info, category cards, recommended-action cards, an
 * advertisement carousel and article links. onCreateView inflates the binding and onViewCreated
 * wires views, adapters and LiveData observers in a fixed order. Data comes from three view
 * models. Advertisement results fill the auto-scrolling carousel, and article results fill the
 * troubleshoot and user-guide URLs. The article results also choose between two category card
 * lists, depending on battery health. Clicks on cards and carousel items go through the base
 * fragment's navigation helpers, and all fetch errors share one offline card.
 */
package com.velnenor.support.fragment.home

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.OnBalloonDismissListener
import com.velnenor.cs.indevice.datamodel.card.DeviceCard
import com.velnenor.diagnostics.report.model.BatteryInfo
import com.velnenor.support.ConnectivityListener
import com.velnenor.support.R
import com.velnenor.support.activities.InDeviceMainActivity
import com.velnenor.support.databinding.FragmentHomeBinding
import com.velnenor.support.fragment.AbstractTitleFragment
import com.velnenor.support.fragment.DeviceOverviewFragment
import com.velnenor.support.fragment.HelpFragment
import com.velnenor.support.fragment.LearnMoreFragment
import com.velnenor.support.fragment.WebRepairRequestFragment
import com.velnenor.support.fragment.advertisement.AdvertisementAdapter
import com.velnenor.support.fragment.advertisement.AdvertisementViewModel
import com.velnenor.support.fragment.advertisement.Advertisementdata
import com.velnenor.support.fragment.advertisement.CustomSlideViewPager
import com.velnenor.support.fragment.articles.ArticlesResponse
import com.velnenor.support.fragment.articles.ArticlesViewModel
import com.velnenor.support.service.BatteryJob
import com.velnenor.support.service.BatteryWork
import com.velnenor.support.service.questions.scheduleFeedbackQuestionsJob
import com.velnenor.support.util.EulaUtils
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.HaveYouTriedThisUtils
import com.velnenor.support.util.InDeviceUtils
import com.velnenor.support.util.PermissionUtil
import com.velnenor.support.util.PermissionsRequest
import com.velnenor.support.util.getFsmcXperiaId
import com.velnenor.support.util.isNotNull
import com.velnenor.support.util.isNotNullOrEmpty
import com.velnenor.support.util.isNotificationPermission
import com.velnenor.support.views.card.OfflineCardView
import com.squareup.picasso.Picasso
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import javax.inject.Inject

class HomeFragment :
    AbstractTitleFragment(), ConnectivityListener {

    companion object {

        /**
         * Names matched against each article URL entry's name to choose which stored URL it fills.
         */
        private const val ARTICLE_TROUBLESHOOT = "TroubleShoot"
        private const val ARTICLE_USERGUIDE = "UG"
        @JvmStatic
        val fragmentId: String = HomeFragment::class.java.name

        /**
         * Bundle keys under which the battery replacement URLs and page title are passed to
         * WebRepairRequestFragment.
         */
        const val WEB_VIEW_URL = "WebViewUrl"
        const val CHROME_URL = "ChromeUrl"
        const val PAGE_TITLE = "PageTitle"

        /**
         * Shared-preferences flag that is set once the onboarding tooltip has been dismissed, so
         * the tooltip is not shown again.
         */
        private const val KEY_ONBOARDING_SHOWN = "onboarding_shown"
        private const val TOOLTIP_ARROW_SIZE = 15
        /**
         * Fraction of the screen width that Balloon gives the tooltip.
         */
        private const val TOOLTIP_WIDTH = 0.6f
        private const val TOOLTIP_HEIGHT = 70
        private const val TOOLTIP_ARROW_POSITION = 0.8f
        private const val TOOLTIP_CORNER_RADIUS = 4f
        private const val TOOLTIP_OFFSET_X = 160

        /**
         * Names matched against entries of the battery replacement URL list to fill
         * cBatteryRepairUrl and cBatteryChromeUrl.
         */
        const val KEY_REPAIR_URL = "RequestRepairUrl"
        const val KEY_CHROME_URL = "BatteryReplacementUrl"

        /**
         * Consent status value that allows the ID to be appended to a carousel URL.
         */
        private const val FSMC_AGREE = "1"
        /**
         * The battery counts as deteriorated when its current capacity, rounded up to a whole
         * percent of its designed capacity, is below this value.
         */
        private const val BATTERY_MONITOR_PERCENTAGE = 80
    }

    @Inject
    lateinit var advertiseViewModelFactory: AdvertisementViewModel.AdvertisementViewModelFactory
    private val advertiseViewModel: AdvertisementViewModel by viewModels { advertiseViewModelFactory }

    @Inject
    lateinit var articlesViewModelFactory: ArticlesViewModel.ArticlesViewModelFactory
    private val articlesViewModel: ArticlesViewModel by viewModels { articlesViewModelFactory }

    @Inject
    lateinit var viewModelFactory: HomeViewModelFactory
    private val viewModel: HomeViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var picasso: Picasso

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var fragmentBinding: FragmentHomeBinding? = null

    /**
     * Throws if read outside the view's lifetime, because fragmentBinding is cleared in
     * onDestroyView.
     */
    private val binding: FragmentHomeBinding
        get() = fragmentBinding!!

    private lateinit var cardCategoriesAdapter: HomeCategoriesAdapter

    private var cardCategoriesRecyclerView: RecyclerView? = null
    private var cardActionsRecyclerView: RecyclerView? = null
    /**
     * These stay empty until an articles response arrives, and the click handlers read them.
     */
    private var troubleshootUrl = ""
    private var userGuideUrl = ""
    private var isDeviceSpecific: Boolean = false
    private var language = ""
    private var model = ""
    private lateinit var cardActionAdapter: ActionCardsAdapter
    private lateinit var mContext: Context

    private lateinit var scrollview: NestedScrollView
    private lateinit var surveyBanner: View
    private lateinit var deviceModel: TextView
    private lateinit var softwareVersion: TextView
    private lateinit var homeCardsRecyclerView: RecyclerView
    private lateinit var recommendedActionsRecyclerView: RecyclerView
    /**
     * Filled only when the battery replacement card list is chosen in showArticles.
     */
    private var cBatteryRepairUrl = ""
    private var cBatteryChromeUrl = ""
    lateinit var mOfflineCardView: OfflineCardView
    lateinit var mProgressBar: ProgressBar
    private lateinit var customViewPager: CustomSlideViewPager
    private lateinit var tabLayout: TabLayout

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dependencies are injected here, before any viewModels delegate is first read, because
        // each delegate's factory is a lateinit field.
        inject(this)
        mContext = context
        context.scheduleFeedbackQuestionsJob(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        fragmentBinding = FragmentHomeBinding.inflate(inflater, container, false)
        language = Locale.getDefault().language
        model = Uri.encode(Build.MODEL)
        FirebaseHelper.getInstance().logView(activity, "Home")

        (activity as InDeviceMainActivity?)?.addConnectivityListener(this)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance survives configuration changes, so its fields, including the URLs
        // already fetched, keep their values.
        @Suppress("DEPRECATION")
        setRetainInstance(true)
        // The notification permission is requested at most once per time the flag is set, and only
        // on API 33 and above. The flag is cleared on every version.
        if (isNotificationPermission) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionUtil.requestPermissions(PermissionsRequest.NOTIFICATION_TEST, this)
            }
            isNotificationPermission = false
        }
    }

    override fun onRequestPermissionsFinalResult(request: PermissionsRequest, granted: Boolean) {
        super.onRequestPermissionsFinalResult(request, granted)
        if (granted) {
            InDeviceUtils.logFirebaseEvent("deferred_push_notification_granted")
        } else {
            InDeviceUtils.logFirebaseEvent("deferred_push_notification_denied")
        }
    }

    override fun onPause() {
        // customViewPager is lateinit and is set in initViews, so these checks need onViewCreated
        // to have run first.
        if (customViewPager.visibility == View.VISIBLE) {
            customViewPager.setIsAppForeground(false)
        }
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
        // Restarts carousel scrolling only when an advertisement set has made the pager visible.
        loadDataCta()
        if (customViewPager.visibility == View.VISIBLE) {
            customViewPager.startAutoScroll()
        }
    }

    override fun loadData() {

        // Requests advertisements with the MCC from settings and the URL-encoded device model.
        // Articles use the language and model captured in onCreateView.
        val mcc = mSettings.getMcc()
        val modelName: String = Uri.encode(Build.MODEL)
        advertiseViewModel.getAdvertisementData(mcc, modelName, "8.5.4")
        articlesViewModel.getArticlesData(language, model)
        activateDefaultBatteryData(mContext)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters. initViews assigns the lateinit views that the later steps use.
        // bindViews creates both adapters before setupObservers attaches observers that call into
        // them.
        initViews()

        scrollview.visibility = View.VISIBLE

        showSurvey(mConnectable.isConnected)

        showOrHideOnBoarding()

        bindViews()

        setDeviceInfo()

        setupObservers()

        // Schedules battery stats each time the view is created.
        BatteryJob.scheduleBatteryStats(mContext)

    }

    private fun initViews() {
        scrollview = binding.scrollview
        surveyBanner = binding.surveyBanner.root
        deviceModel = binding.deviceModel
        softwareVersion = binding.softwareVersion
        homeCardsRecyclerView = binding.homeCardsRecyclerView
        recommendedActionsRecyclerView = binding.recommendedActionsRecyclerView
        customViewPager = binding.customViewPager
        tabLayout = binding.tabs
        mProgressBar = binding.progressBar
        mOfflineCardView = binding.offlineCard
        // Colors the status and navigation bars with the primary color while this screen is shown.
        requireActivity().window.apply {
            statusBarColor = ContextCompat.getColor(mContext, R.color.color_primary)
            navigationBarColor = ContextCompat.getColor(mContext, R.color.color_primary)
        }
    }

    private fun showAdvertisement(viewData: List<Advertisementdata>) {

        context?.let {

            if (viewData.isNotEmpty()) {
                // Only the first item's interval is used, and it applies to every slide in the
                // carousel.
                val advertisementdata = viewData[0]

                tabLayout.visibility = View.VISIBLE
                customViewPager.visibility = View.VISIBLE
                // The interval is delivered in seconds
                val timeInMillis = advertisementdata.timeInterval.toLong() * 1000
                val advertiseClickObserver = AdvertiseClickObserver()
                // Registered with the composite so it is disposed together with the fragment's
                // other subscriptions.
                mCompositeDisposables.add(advertiseClickObserver)
                val adapter = AdvertisementAdapter(it, picasso, viewData, advertiseClickObserver)
                // Ties the tab indicators to the pager pages before the adapter is attached.
                tabLayout.setupWithViewPager(customViewPager)
                customViewPager.adapter = adapter
                customViewPager.setIntervals(timeInMillis)
                customViewPager.startAutoScroll()
                customViewPager.setCycle(true)
            }

        }
    }

    /**
     * Handles carousel item clicks. Items flagged for registration open the consent dialog, and
     * all other items open their URL directly.
     */
    private inner class AdvertiseClickObserver : DefaultObserver<Advertisementdata>() {

        override fun onNext(adItem: Advertisementdata) {

            if (adItem.registrationFlag) {
                InDeviceUtils.logFirebaseEvent("carousal_show_dialog")
                showCarousalCustomDialog(adItem)
            } else {
                goToUrl(adItem.url, null)
            }

        }


    }

    private fun showArticles(articlesResponse: ArticlesResponse?) {

        // Reads specificDevice, which decides whether the troubleshoot card opens troubleshootUrl
        // directly.
        isDeviceSpecific = articlesResponse!!.specificDevice

        // If several entries share a name, the last one wins, because each match overwrites the
        // field.
        for (urls in articlesResponse.acticleURLs!!) {
            if (urls.name.contentEquals(ARTICLE_TROUBLESHOOT)) {
                troubleshootUrl = urls.url
            } else if (urls.name.contentEquals(ARTICLE_USERGUIDE)) {
                userGuideUrl = urls.url
            }
        }
        val replacementInfo = articlesResponse.batteryReplacementUrls

        // The battery replacement list is used only when replacement URLs exist, the battery is
        // deteriorated and the EULA has been accepted. In every other case the default category
        // list is shown.
        if(replacementInfo.isNotNull() && isBatteryDeteriorated() && EulaUtils.hasAcceptedEula(requireContext(),mSharedPrefs)){
            InDeviceUtils.logFirebaseEvent("battery_replacement_deterioration")
            for (urls in  articlesResponse.batteryReplacementUrls){
                when(urls.name){
                    KEY_REPAIR_URL -> {
                        cBatteryRepairUrl = urls.url
                    }
                    KEY_CHROME_URL -> {
                        cBatteryChromeUrl= urls.url
                    }
                }
            }
            InDeviceUtils.logFirebaseEvent("battery_replacement_display")
            cardCategoriesAdapter.createCategoriesCardsData(categoryWithBatteryList)
        } else {
            cardCategoriesAdapter.createCategoriesCardsData(homeCategoriesItemList)
        }
    }

    override fun onDestroyView() {
        (activity as InDeviceMainActivity?)?.removeConnectivityListener(this)
        cardCategoriesRecyclerView = null
        cardActionsRecyclerView = null
        super.onDestroyView()
        if (fragmentBinding != null) {
            fragmentBinding = null
        }
    }

    override fun getTitle(): CharSequence {
        return getString(R.string.bottom_navigation_item_main)
    }

    override fun goToUrlWithDeviceCard(url: String, auxData: Uri?, deviceCard: DeviceCard) {
        if (isAdded) {
            // auxData is dropped and null is always forwarded.
            super.goToUrlWithDeviceCard(url, null, deviceCard)
        }
    }

    override fun showSurvey(isConnected: Boolean) {
        if (isAdded) {
            // Skipped when the fragment is not attached. The survey banner is shown or hidden
            // based on the connection state passed in.
            initSurvey(isConnected, scrollview, surveyBanner, "Home")
        }
    }

    private fun setDeviceInfo() {
        // Falls back to Build.MODEL when no commercial name is available.
        val commercialModel = InDeviceUtils.getDeviceCommercialName(mContext)
        if (commercialModel.isNotNullOrEmpty()) {
            deviceModel.text = commercialModel
        } else {
            deviceModel.text = Build.MODEL
        }

        val deviceVersion = "Android " + Build.VERSION.RELEASE
        if (InDeviceUtils.isRtl(mContext)) {
            // Right-to-left mark keeps the version text ordered correctly in RTL layouts
            softwareVersion.text = "\u200F$deviceVersion"
        } else {
            softwareVersion.text = deviceVersion
        }
    }

    /**
     * Both view models report progress and errors through the same two handlers, so either source
     * can show the progress bar or the offline card.
     */
    private fun setupObservers() {
        viewModel.categoriesCardsListData.observe(viewLifecycleOwner) {
            cardCategoriesAdapter.createCategoriesCardsData(it)
        }
        viewModel.actionCardsListData.observe(viewLifecycleOwner) {
            cardActionAdapter.createActionCards(it)
        }
        advertiseViewModel.advertisements.observe(viewLifecycleOwner) {
            setupSurveyQuestions(it)
        }
        advertiseViewModel.progressIndicator.observe(viewLifecycleOwner) {
            showLoadingIndicator(it)
        }

        advertiseViewModel.errorLiveData.observe(viewLifecycleOwner) {
            showError(it)
        }
        articlesViewModel.articlesResponse.observe(viewLifecycleOwner) {
            setupArticles(it)
        }

        articlesViewModel.progressIndicator.observe(viewLifecycleOwner) {
            showLoadingIndicator(it)
        }

        articlesViewModel.errorLiveData.observe(viewLifecycleOwner) {
            showError(it)
        }
    }

    /**
     * Only shows the bar. It is hidden by setupArticles and showError.
     */
    private fun showLoadingIndicator(status: Boolean) {
        if (status) {
            mProgressBar.visibility = View.VISIBLE
        }
    }

    /**
     * A null list leaves the views unchanged. A non-null list hides the offline card before the
     * carousel is built.
     */
    private fun setupSurveyQuestions(advertisementList: List<Advertisementdata>?) {
        advertisementList?.let {
            mOfflineCardView.visibility = View.GONE
            showAdvertisement(it)
        }
    }

    private fun setupArticles(articles: ArticlesResponse?) {
        mProgressBar.visibility = View.GONE
        mOfflineCardView.visibility = View.GONE
        showArticles(articles)
    }

    /**
     * The offline card appears only when the error happens while disconnected. Other errors just
     * hide the progress bar.
     */
    private fun showError(throwable: Throwable?) {
        throwable?.let {
            mProgressBar.visibility = View.GONE
            if (!mConnectable.isConnected) {
                mOfflineCardView.showEnableWiFiOrData()
                mOfflineCardView.visibility = View.VISIBLE
                // Passes this fragment to the offline card as its listener.
                mOfflineCardView.setListener(this)
            }
        }
    }

    private fun bindViews() {
        bindCategoriesView()
        bindRecommendedActionsView()
    }


    private fun bindRecommendedActionsView() {
        recommendedActionsRecyclerView.layoutManager = LinearLayoutManager(recommendedActionsRecyclerView.context)
        // Nested scrolling is disabled because the list scrolls inside the outer NestedScrollView.
        recommendedActionsRecyclerView.isNestedScrollingEnabled = false
        cardActionAdapter =
            ActionCardsAdapter(homeActionItemList) { onActionItemClicked(it) }
        recommendedActionsRecyclerView.adapter = cardActionAdapter
        cardActionsRecyclerView = recommendedActionsRecyclerView
    }


    private fun bindCategoriesView() {
        homeCardsRecyclerView.layoutManager = LinearLayoutManager(homeCardsRecyclerView.context)
        homeCardsRecyclerView.isNestedScrollingEnabled = false
        // Starts with the default category list. showArticles and the categories LiveData may
        // replace it later.
        cardCategoriesAdapter = HomeCategoriesAdapter(
            homeCategoriesItemList
        ) { onHomeItemClicked(it) }
        homeCardsRecyclerView.adapter = cardCategoriesAdapter
        cardCategoriesRecyclerView = homeCardsRecyclerView
    }

    fun onHomeItemClicked(item: CategoriesItem) {
        // mClickDelayHelper.click() drops rapid repeated taps. Clicks are also ignored once the
        // fragment is detached.
        if (isAdded && mClickDelayHelper.click()) {
            when (item.id) {
                CategoriesId.LEARN_MORE -> {
                    logClick("Learn more")
                    // The user guide URL is passed only for Japanese-language devices that are
                    // online. Otherwise LearnMoreFragment gets no arguments.
                    if (mConnectable.isConnected && language.contentEquals("ja")) {
                        val bundle = Bundle()
                        bundle.putString("UG", userGuideUrl)
                        navigateToFragment(LearnMoreFragment.fragmentId, bundle)
                    } else {
                        navigateToFragment(LearnMoreFragment.fragmentId, null)
                    }
                }
                CategoriesId.DEVICE_OVERVIEW -> {
                    logClick("Device overview")
                    navigateToFragment(DeviceOverviewFragment.fragmentId, null)
                }
                CategoriesId.TROUBLESHOOT -> {
                    logClick("Troubleshoot")
                    // Opens the fetched troubleshoot page only when online, Japanese and
                    // device-specific. Any other case falls back to HelpFragment.
                    if (mConnectable.isConnected && language.contentEquals("ja") && isDeviceSpecific) {
                        goToUrl(troubleshootUrl, null)
                    } else {
                        navigateToFragment(HelpFragment.FRAGMENT_ID, null)
                    }
                }
                CategoriesId.BATTERY_REPLACEMENT -> {
                    InDeviceUtils.logFirebaseEvent("battery_replacement_clicked")
                    val bundle = Bundle()
                    // The URLs here are empty unless showArticles selected the battery replacement
                    // list.
                    bundle.putString(WEB_VIEW_URL, cBatteryRepairUrl)
                    bundle.putString(CHROME_URL, cBatteryChromeUrl)
                    bundle.putString(PAGE_TITLE,getString(R.string.battery_replacement_title))
                    navigateToFragment(WebRepairRequestFragment.fragmentId,bundle)
                }
            }

        }
    }

    fun onActionItemClicked(item: ActionCardItem) {
        if (isAdded && mClickDelayHelper.click()) {
            when (item.id) {
                ActionCardId.RESTART_ACTION -> {
                    FirebaseHelper.getInstance().logEvent("Restart_Home")
                    HaveYouTriedThisUtils.showRebootDialog(context, "Restart_Home_Action")
                }
                ActionCardId.SOFTWARE_UPDATE -> {
                    FirebaseHelper.getInstance().logEvent("Software_Update_Home")
                    HaveYouTriedThisUtils.launchSoftwareUpdate(activity)
                }
                ActionCardId.BACKUP_AND_RESET -> {
                    FirebaseHelper.getInstance().logEvent("Backup_And_Reset_Home")
                    HaveYouTriedThisUtils.navigateToBackUpAndReset(context)
                }
                else -> {}
            }
        }
    }

    private fun showOrHideOnBoarding() {
        if (!mSharedPrefs.getBoolean(KEY_ONBOARDING_SHOWN, false)) {
            addOnBoarding()
        }
    }

    private fun addOnBoarding() {
        // Balloon is tied to the view lifecycle, so it is cleared with the view. The preference is
        // only written when the tooltip is dismissed, so the tooltip appears again on later views
        // until then.
        val onBoarding = createToolTip()
        val mainActivity: InDeviceMainActivity = requireActivity() as InDeviceMainActivity
        // Anchored above the activity's bottom navigation bar and shifted horizontally by
        // TOOLTIP_OFFSET_X.
        onBoarding.showAlignTop(mainActivity.mBottomNavigationView, TOOLTIP_OFFSET_X)
    }

    private fun createToolTip(): Balloon {
        val ballon = Balloon.Builder(mContext).apply {
            setArrowSize(TOOLTIP_ARROW_SIZE)
            setWidthRatio(TOOLTIP_WIDTH)
            setHeight(TOOLTIP_HEIGHT)
            setArrowPosition(TOOLTIP_ARROW_POSITION)
            setCornerRadius(TOOLTIP_CORNER_RADIUS)
            setText(getString(R.string.tests_onboarding_toast))
            setTextColorResource(R.color.text_color_white)
            setBackgroundColorResource(R.color.dynamic_optimization_color)
            setBalloonAnimation(BalloonAnimation.FADE)
            setLifecycleOwner(viewLifecycleOwner)
            setFocusable(false)
            setDismissWhenTouchOutside(true)
            setOnBalloonDismissListener(
                object :
                    OnBalloonDismissListener {
                    override fun onBalloonDismiss() {
                        mSharedPrefs.edit().putBoolean(KEY_ONBOARDING_SHOWN, true).apply()
                    }
                })
        }

        return ballon.build()
    }

    private fun activateDefaultBatteryData(context: Context){
        // Runs only on non-CTA devices with an accepted EULA. The saved schedule flag makes the
        // activation happen once, since the flag is saved right after activating.
        if(!InDeviceUtils.isCTADevice(context) && EulaUtils.hasAcceptedEula(context, mSharedPrefs)) {
            if (!BatteryWork.getSchedule("DefaultBatteryEnable", mSharedPrefs)) {
                logClick("battery_historian_enabled")
                BatteryWork.activateWorkManager("DefaultBatteryEnable",mSharedPrefs,context)
                BatteryWork.saveSchedule("DefaultBatteryEnable",mSharedPrefs)
            }
        }
    }

    /**
     * Both capacities go through integer division by 1000 before the ratio is taken. For example,
     * 4000000 designed and 3150000 current give 4000 and 3150. That is 78.75 percent, which rounds
     * up to 79 and is below 80, so the result is true. A current value of 3170000 gives 79.25,
     * which rounds up to 80 and returns false. A value under 1000 becomes 0, which skips the check
     * and returns false.
     */
    private fun isBatteryDeteriorated(): Boolean{
        var isBatteryDeteriorated = false
        val designedCapacity = BatteryInfo.create().designedCapacity
        val currentCapacity = BatteryInfo.create().currentCapacity
        val designedCapacityInMah = designedCapacity / 1000
        val currentCapacityInMah = currentCapacity / 1000
        if (designedCapacityInMah != 0 && currentCapacityInMah != 0) {
            val percentage = (currentCapacityInMah.toDouble() / designedCapacityInMah) * 100
            isBatteryDeteriorated = (BigDecimal(percentage).setScale(0, RoundingMode.CEILING).compareTo(BigDecimal(BATTERY_MONITOR_PERCENTAGE)) < 0)
        }
        return isBatteryDeteriorated
    }


    /**
     * Shows a non-cancelable consent dialog, so only its two buttons can close it. The three
     * values from getFsmcXperiaId are read before the dialog is built.
     */
    private fun showCarousalCustomDialog(item: Advertisementdata){

        val fsmcXperiaId = getFsmcXperiaId(mContext, "xperia_id", "xperia_id")
        val fsmcCountryCode = getFsmcXperiaId(mContext, "country_code", "country_code")
        val userStatus = getFsmcXperiaId(mContext,"user_consents_status_suw","status_consent")

        val inflater = LayoutInflater.from(mContext)
        val dialogLayout = inflater.inflate(R.layout.registration_carousal_dialog, null)

        // Android 12 and above use the Material builder and the matching agree-button drawable.
        // Older versions use the AppCompat builder.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MaterialAlertDialogBuilder(mContext)
        } else {
            AlertDialog.Builder(mContext)
        }

        builder.setView(dialogLayout)
        builder.setCancelable(false)
        val dialog = builder.create()

        val okButton: Button = dialogLayout.findViewById(R.id.btnOk)
        val cancelButton: Button = dialogLayout.findViewById(R.id.btnCancel)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            okButton.apply {
                setTextColor(ContextCompat.getColor(context,
                    R.color.text_color_white
                ))
                setBackgroundResource(R.drawable.deferred_button_agree_a16)
            }
        } else {
            okButton.apply {
                setTextColor(ContextCompat.getColor(context,
                    R.color.text_color_white
                ))
                setBackgroundResource(R.drawable.deferred_button_agree)
            }
        }

        okButton.setOnClickListener {
            InDeviceUtils.logFirebaseEvent("carousal_ok_button_clicked")

            // The Xperia ID is only shared when the country matches and the user has agreed
            val xpId = if (item.countryCode != null && fsmcCountryCode.contentEquals(item.countryCode) && userStatus == FSMC_AGREE){
                fsmcXperiaId
            }else{
                0
            }
            // The URL gets the encoded model as m and either the ID or 0 as i. The ID is used only
            // when the item's country code equals the stored one and the consent status equals
            // FSMC_AGREE.
            goToUrl(item.url+"?m=${model}&i=$xpId"){}
            dialog.dismiss()
        }
        cancelButton.setOnClickListener {
            InDeviceUtils.logFirebaseEvent("carousal_cancel_button_clicked")
            dialog.dismiss()
        }
        dialog.show()
    }
}
