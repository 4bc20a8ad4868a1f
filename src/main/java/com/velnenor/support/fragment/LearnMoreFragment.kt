/*
 * Builds a "learn more" screen with a user guide card, an apps card and a carousel of recommended
 * articles. Once views are bound, loadData runs two requests together: one for support URLs and
 * one for ETM documents, merged under a progress observer on the scroll view. The support URL
 * handler fills the shared fields userGuideUrl, isDeviceSpecific and japaneseETMData and can build
 * a Japanese carousel. The document handler shows its own carousel in every language and device
 * case except Japanese with a device-specific flag. That handler reads isDeviceSpecific as it
 * stands when the document response arrives.
 */
package com.velnenor.support.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.gson.Gson
import com.velnenor.support.ConnectivityListener
import com.velnenor.support.R
import com.velnenor.support.activities.InDeviceMainActivity
import com.velnenor.support.adapter.CarouselAdapter
import com.velnenor.support.databinding.FragmentLearnMoreBinding
import com.velnenor.support.datamodel.SkipperItem
import com.velnenor.support.fragment.articles.ArticleETMItems
import com.velnenor.support.injection.modules.QueryParams
import com.velnenor.support.server.communication.api.SupportUrlsApi
import com.velnenor.support.server.communication.data.EtmResponseBody
import com.velnenor.support.server.communication.data.SupportUrls
import com.velnenor.support.util.FirebaseHelper
import com.velnenor.support.util.InDeviceUtils
import com.velnenor.support.util.UtmHelper
import com.velnenor.support.util.isNotNull
import com.velnenor.support.views.CarouselViewPager
import com.velnenor.support.views.setViewPagerStartIndex
import com.squareup.picasso.Picasso
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Collections
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException
import retrofit2.Response

class LearnMoreFragment : AbstractTitleFragment(), ConnectivityListener {
    @Inject
    lateinit var supportUrlsApi: SupportUrlsApi

    private lateinit var etmSubHeader: TextView

    private lateinit var etmHolder: LinearLayout

    private lateinit var etmViewPager: CarouselViewPager

    private lateinit var nestedScrollView: NestedScrollView

    private lateinit var userGuideIcon: ImageView

    @Inject
    lateinit var picasso: Picasso

    private lateinit var userGuideLayout: View

    private lateinit var xperiaAppsLayout: View

    /**
     * Filled from the default locale in onCreateView and compared only against "ja".
     */
    private var language = ""

    /**
     * Read from the fragment arguments under ARTICLE_USERGUIDE, only when connected and the
     * language is "ja". launchUserGuide opens it only for Japanese device-specific users.
     */
    private var japaneseUserGuideUrl = ""

    /**
     * Holds the "userguide" URL with UTM parameters added; while empty, the icon stays grayed.
     */
    private var userGuideUrl = ""

    /**
     * Raw JSON array text taken from the "ETMJapanese_V2" entry and parsed by
     * showJapaneseCarousel.
     */
    private var japaneseETMData = ""

    /**
     * Set with String.toBoolean, so only "true" in any letter case makes it true; any other value
     * makes it false.
     */
    private var isDeviceSpecific = false

    private var fragmentBinding: FragmentLearnMoreBinding? = null

    /**
     * Kept so onDestroyView can cancel a pending delayed redirect before the views are released.
     */
    private var userGuideJob: Job? = null

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = fragmentBinding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs before onCreateView, so supportUrlsApi and picasso are set before any
        // view code uses them.
        inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        fragmentBinding = FragmentLearnMoreBinding.inflate(inflater, container, false)
        // Captured once per view creation, so a locale change is seen only when the view is
        // created again.
        language = Locale.getDefault().language
        (activity as InDeviceMainActivity?)?.addConnectivityListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        loadDataCta()

        when {
            mConnectable.isConnected -> {
                if (language.contentEquals("ja")) {
                    japaneseUserGuideUrl = requireArguments().getString(ARTICLE_USERGUIDE, null)
                }
            }
            else -> {
                // When offline, the offline card is shown and this fragment becomes its listener,
                // the same branch loadData uses.
                mOfflineCardView.showEnableWiFiOrData()
                mOfflineCardView.visibility = View.VISIBLE
                mOfflineCardView.setListener(this)
            }
        }

        xperiaAppsLayout.setOnClickListener { onXperiaAppsClick() }
        userGuideLayout.setOnClickListener { onUserGuideClick() }
    }

    override fun onResume() {
        super.onResume()
        FirebaseHelper.getInstance().logView(activity, "Learn more")
    }

    override fun loadData() {
        if (!mConnectable.isConnected) {
            mOfflineCardView.showEnableWiFiOrData()
            mOfflineCardView.visibility = View.VISIBLE
            mOfflineCardView.setListener(this)
            return
        }

        val progressObserver = getLoadingObserver(nestedScrollView)
        // mergeDelayError subscribes to both requests and holds back an error from one until the
        // other ends. A failed document call therefore still lets the support URLs be applied
        // before the observer sees the error.
        Observable.mergeDelayError(
            getSupportUrls().toObservable(),
            callDocumentApi().toObservable()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(progressObserver)
        // Added to the composite so the request is disposed together with the fragment's other
        // subscriptions.
        mCompositeDisposables.add(progressObserver)
    }

    override fun getTitle(): CharSequence {
        return getString(R.string.learn_more_title)
    }

    override fun onDestroyView() {
        (activity as InDeviceMainActivity?)?.removeConnectivityListener(this)
        // Cancelled before super.onDestroyView so the coroutine cannot touch userGuideLayout or
        // mProgressBar after the views are gone.
        userGuideJob?.cancel()
        userGuideJob = null
        super.onDestroyView()
        if (fragmentBinding != null) {
            fragmentBinding = null
        }
    }

    private fun onUserGuideClick() {
        // Show progress and block further clicks while waiting before the redirect
        userGuideJob = CoroutineScope(Dispatchers.Main).launch {
            mProgressBar?.visibility = View.VISIBLE
            userGuideLayout.isEnabled = false
            delay(REDIRECTION_DELAY)
            logClick("user_guide")
            launchUserGuide()
            mProgressBar?.visibility = View.GONE
            userGuideLayout.isEnabled = true
        }
    }

    private fun onXperiaAppsClick() {
        logClick("xperia_apps")
        launchXperiaApps()
    }

    private fun bindViews() {
        etmSubHeader = binding.learnViewRecommendedArticlesTitle
        etmHolder = binding.recommendedArticlesHolder
        etmViewPager = binding.etmViewPager
        nestedScrollView = binding.learnMoreContentScrollview
        userGuideIcon = binding.learnMoreCardViewUserGuide.ivLearnMoreUserGuide
        userGuideLayout = binding.learnMoreCardViewUserGuide.root
        xperiaAppsLayout = binding.learnMoreCardViewXperiaApps.root
        // The icon starts grayscale and dimmed until a non-empty user guide URL arrives.
        setUserGuideIconDisabledColors()
    }

    private fun setUserGuideIconEnabledColors() {
        userGuideIcon.clearColorFilter()
    }

    private fun setUserGuideIconDisabledColors() {
        InDeviceUtils.convertToGrayscale(userGuideIcon)
        InDeviceUtils.setDisabledAlpha(userGuideIcon)
    }

    private fun showXperiaAppsView() {
        // Acts only on SDK 29 (Q) or lower; newer versions keep the layout's own visibility. The
        // four branches reduce to GONE when device-specific and VISIBLE otherwise, whatever the
        // language.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            when {
                language.contentEquals("ja") && isDeviceSpecific -> xperiaAppsLayout.visibility = View.GONE
                language.contentEquals("ja").not() && isDeviceSpecific -> xperiaAppsLayout.visibility = View.GONE
                language.contentEquals("ja") && isDeviceSpecific.not() -> xperiaAppsLayout.visibility = View.VISIBLE
                language.contentEquals("ja").not() && isDeviceSpecific.not() -> xperiaAppsLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun launchXperiaApps() {
        navigateToFragment(TopicHelpFragment.FRAGMENT_ID, null)
    }

    private fun getSupportUrls(): Single<SupportUrls> {
        return supportUrlsApi.getUrls(QueryParams.getSupportUrlParams())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Entries are handled in list order, so "ETMJapanese_V2" sees only a flag set by
                // an earlier "specific_device_V2" entry. If the Japanese entry comes first, the
                // flag is still false and the carousel is skipped.
                it.getUrls().forEach { item ->
                    when (item.name) {
                        "userguide" -> {
                            userGuideUrl = UtmHelper.buildUtmUrl(item.url, "userguide")
                            setUserGuideIconStatus(userGuideUrl)
                        }
                        "product" -> mSettings.setWebSupportStartUrl(item.url)
                        "specific_device_V2" -> {
                            isDeviceSpecific = item.url.toBoolean()
                            showXperiaAppsView()
                        }
                        "ETMJapanese_V2" -> {
                            if (language.contentEquals("ja") && isDeviceSpecific) {
                                japaneseETMData = item.url.trimIndent()
                                showJapaneseCarousel()
                            }
                        }
                    }
                }
                // The card is shown after any successful response, even one with no "userguide"
                // entry, in which case the icon stays grayed.
                userGuideLayout.visibility = View.VISIBLE
            }
    }

    private fun setUserGuideIconStatus(userGuideUrl: String) {
        if (!TextUtils.isEmpty(userGuideUrl)) {
            setUserGuideIconEnabledColors()
        } else {
            setUserGuideIconDisabledColors()
        }
    }

    private fun callDocumentApi(): Single<Response<EtmResponseBody>> {
        // An unsuccessful HTTP response is thrown as HttpException, which reaches the progress
        // observer only after the other merged request ends.
        return mSkipperApi.getEtmDocuments(mSkipperEtmParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { response ->
                when {
                    response.isSuccessful -> {
                        // A null result from createFrom shows nothing. No branch covers Japanese
                        // plus device-specific, so with language "ja" and isDeviceSpecific true
                        // this carousel is skipped and showJapaneseCarousel supplies the articles
                        // instead.
                        EtmViewData.createFrom(response)?.let {
                            when {
                                language.contentEquals("ja").not() && isDeviceSpecific -> {
                                    showEtmArticles(it)
                                }
                                language.contentEquals("ja") && isDeviceSpecific.not() -> {
                                    showEtmArticles(it)
                                }
                                language.contentEquals("ja").not() && isDeviceSpecific.not() -> {
                                    showEtmArticles(it)
                                }
                            }
                        }
                    }
                    else -> {
                        throw HttpException(response)
                    }
                }
            }
    }

    private fun showEtmArticles(viewData: EtmViewData) {
        // With no attached context nothing is shown; an empty article list also leaves the
        // carousel hidden.
        context?.let { context ->
            getEtmArticles(viewData.etmDocuments)
                .takeIf { it.isNotEmpty() }
                ?.let {
                    val rtlLayout = InDeviceUtils.isRtl(context)
                    val observer = ExplainToMeClickObserver()
                    mCompositeDisposables.add(observer)
                    if (rtlLayout) {
                        // The list is reversed in place for right-to-left layouts, and the same
                        // flag is passed to setViewPagerStartIndex so the pager starts on the
                        // correct end.
                        Collections.reverse(it)
                    }
                    val carouselAdapter = CarouselAdapter(context, picasso, it, observer)
                    etmSubHeader.text = getEtmTitle(isLocalized = viewData.isLocalized)
                    etmSubHeader.visibility = View.VISIBLE
                    etmHolder.visibility = View.VISIBLE
                    etmViewPager.adapter = carouselAdapter
                    setViewPagerStartIndex(context, etmViewPager, rtlLayout)
                }
        }
    }

    private fun showJapaneseCarousel() {
        var MappedData: ArrayList<SkipperItem> = ArrayList()
        val gson = Gson()
        // fromJson returns null for empty input, which orEmpty turns into an empty list, so no
        // carousel is built.
        val etmlist: List<ArticleETMItems> = gson.fromJson(japaneseETMData, Array<ArticleETMItems>::class.java)?.toList().orEmpty()

        // Only the first item's title is checked; later items are mapped even when their titles
        // are empty.
        if (etmlist.isNotEmpty() && etmlist.first().isNotNull() && etmlist.first().title.length > 0) {
            etmlist.forEach {
                MappedData.add(
                    SkipperItem(
                        it.title,
                        it.description,
                        it.imageURL,
                        it.contentURL,
                    )
                )
            }
            val observer = ExplainToMeClickObserver()
            mCompositeDisposables.add(observer)
            val carouselAdapter =
                CarouselAdapter(requireContext(), picasso, MappedData, observer)
            // This data always uses the localized title and a left-to-right start index.
            etmSubHeader.text = getEtmTitle(isLocalized = true)
            etmSubHeader.visibility = View.VISIBLE
            etmHolder.visibility = View.VISIBLE
            etmViewPager.adapter = carouselAdapter
            setViewPagerStartIndex(context, etmViewPager, false)
        }
    }

    private fun getEtmArticles(documents: List<EtmDocumentViewData>): List<SkipperItem> {
        // Maps each document one-to-one in the same order.
        return documents.map {
            SkipperItem(
                it.title, it.description, it.imageUrl, it.contentUrl
            )
        }
    }

    private fun launchUserGuide() {
        // Japanese device-specific users get the URL from the fragment arguments; everyone else
        // gets userGuideUrl. In both cases goToUrl runs only when click() returns true.
        when {
            language.contentEquals("ja") && isDeviceSpecific -> {
                mClickDelayHelper.click().takeIf { it }?.run {
                    goToUrl(japaneseUserGuideUrl, onRetryAction)
                }
            }
            else -> {
                mClickDelayHelper.click().takeIf { it }?.run {
                    goToUrl(userGuideUrl, onRetryAction)
                }
            }
        }
    }

    /**
     * A new ClickAction is built on each read; it calls onRetry.
     */
    private val onRetryAction get() = ClickAction { onRetry() }

    private fun getEtmTitle(isLocalized: Boolean): String {
        return getString(
            when {
                // Localized content gets the localized title, otherwise the English-labelled
                // string.
                isLocalized -> R.string.recommended_articles
                else -> R.string.recommended_articles_english
            }
        )
    }

    inner class ExplainToMeClickObserver : DefaultObserver<SkipperItem>() {
        /**
         * Each emitted carousel item is logged and its URL opened with no retry action.
         */
        override fun onNext(item: SkipperItem) {
            logClick("recommended_articles")
            goToUrl(item.url, null)
        }
    }

    companion object {
        @JvmStatic
        val fragmentId: String = LearnMoreFragment::class.java.name
        /**
         * Milliseconds waited before opening the user guide.
         */
        private const val REDIRECTION_DELAY = 2000L

        /**
         * Arguments key for the Japanese user guide URL.
         */
        private const val ARTICLE_USERGUIDE = "UG"
    }
}
