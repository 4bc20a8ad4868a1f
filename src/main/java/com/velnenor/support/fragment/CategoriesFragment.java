/*
 * Shows one help category's articles, fetched from a server, in up to two sections: one in the
 * device language and, unless the default locale starts with "en_", a separate English section. A
 * "find a solution" section with a contact entry is shown as well. loadData sends the first page
 * request for each section, and each response passes through sendServerRequest into
 * addCategoryDocumentList or addEnglishCategoryDocumentList. Those merge the page into mArticles
 * or mEnglishArticles by documentId, then either fetch the next page of ten or show the first
 * seven rows with a show-more button. Server offsets count downloaded items, the ToShow counters
 * count visible rows, and expand state is carried across recreation through the saved instance
 * Bundle.
 */
package com.velnenor.support.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.support.ConnectivityListener;
import com.velnenor.support.R;
import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.adapter.CategoryDocumentRecyclerAdapter;
import com.velnenor.support.adapter.ContactUsRecyclerAdapter;
import com.velnenor.support.databinding.FragmentCategoryBinding;
import com.velnenor.support.datamodel.CategoryDocument;
import com.velnenor.support.datamodel.ServiceItem;
import com.velnenor.support.server.communication.api.CategoryDocumentApi;
import com.velnenor.support.server.communication.data.CategoryDocumentList;
import com.velnenor.support.service.questions.FeedbackQuestionsRepository;
import com.velnenor.support.util.AnimationHelper;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.InDeviceLog;
import com.velnenor.support.util.InDeviceUtils;
import com.velnenor.support.util.SnackbarFunctionsKt;
import com.velnenor.support.util.UtmHelper;
import com.velnenor.support.views.widget.SpacingItemDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Fragment to do the harmonization between K-Skipper data and the
 * static content we build inside the Application.
 */
public class CategoriesFragment extends AbstractTitleFragment implements ConnectivityListener {

    /**
     * The fully qualified class name serves as this fragment's identifier.
     */
    public final static String FRAGMENT_ID = CategoriesFragment.class.getName();

    /**
     * Argument keys: the category URL is the base of every page request, and both titles are read
     * in onCreateView.
     */
    static final String KEY_PARAM_CATEGORY_URL = "paramCategoryUrl";
    static final String KEY_PARAM_FORUM_URL = "paramForumUrl";
    static final String KEY_PARAM_CATEGORY_TITLE = "paramCategoryTitle";
    static final String KEY_PARAM_CATEGORY_TITLE_ENGLISH = "paramCategoryTitleEnglish";

    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreateView and savePosition.
     */
    private static final String ARTICLES_EXPANDED = "ARTICLES_EXPANDED";
    private static final String ENG_ARTICLES_EXPANDED = "ENG_ARTICLES_EXPANDED";
    private static final String OFFSET_ARTICLES_VISIBLE = "NBR_OF_ARTICLES_VISIBLE";
    private static final String OFFSET_ENG_ARTICLES_VISIBLE = "NBR_OF_ENG_ARTICLES_VISIBLE";
    /**
     * The page size sent as "limit"; a response with exactly this many items is taken to mean
     * another page may follow. Seven rows are shown at first, and each show-more click adds seven
     * more (7, 14, 21...).
     */
    private static final int NBR_OF_ITEMS_TO_LOAD = 10;
    private static final int NBR_OF_ITEMS_TO_SHOW = 7;

    /**
     * Set once the last page has been handled or the final show-more click has run; a true flag
     * keeps a later response off the partial-result path.
     */
    private boolean mDownloadEngArticlesDone;
    private boolean mDownloadArticlesDone;
    /**
     * The device-language list starts expanded and the English list starts collapsed; onPause
     * copies the real list visibility back into these flags.
     */
    private boolean mIsArticleListExpanded = true;
    private boolean mIsEngListExpanded;
    /**
     * Server paging offsets, raised by NBR_OF_ITEMS_TO_LOAD before each follow-up request; 0 means
     * the first page, where prepareSkipperUrl leaves out "offs".
     */
    private int mOffsetCategoryArticles;
    private int mOffsetEnglishCategoryArticles;
    /**
     * Number of rows currently visible in each list, which can be less than the number downloaded.
     */
    private int mOffsetCategoryArticlesToShow;
    private int mOffsetEnglishCategoryArticlesToShow;
    private boolean mIsEnglish;
    private String mTitle;
    private String mTitleEnglish;
    /**
     * Kept so that onResume can apply the restored expand state again once the views exist.
     */
    private Bundle mSavedInstance;
    private FragmentCategoryBinding fragmentBinding;
    /**
     * Articles collected over all pages so far, with no documentId repeated (see
     * createOrAddNewDocsToList).
     */
    private List<CategoryDocument> mArticles = new ArrayList<>();
    private List<CategoryDocument> mEnglishArticles = new ArrayList<>();
    /**
     * A single instance, added to the find-a-solution list only when it has no decoration yet.
     */
    private RecyclerView.ItemDecoration mItemDecoration;
    /**
     * Filled in onViewCreated and cleared in onDestroyView; handleShowMoreError hides every loader
     * in it.
     */
    private List<ContentLoadingProgressBar> mLoadingProgressBars = new ArrayList<>();

    @Inject
    CategoryDocumentApi mCategoryDocumentApi;

    @Inject
    FeedbackQuestionsRepository questionsRepo;

    /**
     * Throws instead of returning null, so a callback that runs after onDestroyView fails with a
     * clear message rather than an anonymous NullPointerException.
     */
    private FragmentCategoryBinding getBinding() {
        if (fragmentBinding == null) {
            throw new NullPointerException("Binding is accessed after onDestroyView()");
        }
        return fragmentBinding;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills the @Inject fields before onCreateView or any click handler uses them.
        inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        super.onCreateView(inflater, container, savedInstance);
        fragmentBinding = FragmentCategoryBinding.inflate(inflater, container, false);
        // Both counters default to seven rows. A restored Bundle overrides them; a missing English
        // value reads as 0, while a missing device-language value falls back to seven.
        mOffsetCategoryArticlesToShow = NBR_OF_ITEMS_TO_SHOW;
        mOffsetEnglishCategoryArticlesToShow = NBR_OF_ITEMS_TO_SHOW;
        if (savedInstance != null) {
            mSavedInstance = savedInstance;
            // Restores the two expand flags from the same Bundle.
            savePosition(savedInstance);
            mOffsetEnglishCategoryArticlesToShow =
                    savedInstance.getInt(OFFSET_ENG_ARTICLES_VISIBLE, 0);
            mOffsetCategoryArticlesToShow =
                    savedInstance.getInt(OFFSET_ARTICLES_VISIBLE, NBR_OF_ITEMS_TO_SHOW);
        }

        // True for a locale such as "en_US"; a bare "en" has no underscore and does not match.
        mIsEnglish = Locale.getDefault().toString().startsWith("en_");
        Bundle bundle = getArguments();
        // getArguments is used without a null check here, so the fragment must be created with
        // arguments.
        mTitle = bundle.getString(KEY_PARAM_CATEGORY_TITLE);
        mTitleEnglish = bundle.getString(KEY_PARAM_CATEGORY_TITLE_ENGLISH);
        int spacing = getResources().getDimensionPixelSize(R.dimen.grid_item_spacing);
        mItemDecoration = new SpacingItemDecoration(spacing);

        ((InDeviceMainActivity) getActivity()).addConnectivityListener(this);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Collected so that an error can hide both section loaders at once.
        mLoadingProgressBars.add(getBinding().articlesLoader);
        mLoadingProgressBars.add(getBinding().englishArticlesLoader);
        // The full-screen spinner stays until toggleViews or an error handler hides it.
        getBinding().progressbar.setVisibility(View.VISIBLE);
        getBinding().articleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the list scrolls together with the outer layout instead of on
        // its own.
        getBinding().articleList.setNestedScrollingEnabled(false);

        getBinding().englishArticleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().englishArticleList.setNestedScrollingEnabled(false);

        // The separate English section is not needed when the language already is English.
        if (mIsEnglish) {
            getBinding().englishArticles.setVisibility(View.GONE);
        }
        getBinding().findASolutionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        getBinding().findASolutionList.setNestedScrollingEnabled(false);
        // If the battery questions are loaded, the click opens the battery feedback screen;
        // otherwise it shows the offline snackbar, and only while the fragment is still attached.
        getBinding().btnBatteryIssue.setOnClickListener(
                v -> {
                    FirebaseHelper.getInstance().logEvent("Click", "battery_survey_troubleshoot");
                    if (questionsRepo.getBatteryFeedbackQuestions() != null) {
                        navigateToFragment(BatteryFeedBackFragment.getFragmentId(), null);
                    } else {
                        AbstractNavigateActivity activity = getBaseActivity();
                        if (activity != null && isAdded()) {
                            SnackbarFunctionsKt.showOfflineSnackbar(activity, null);
                        }
                    }
                }
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is logged under the English title taken from the arguments.
        FirebaseHelper.getInstance().logView(getActivity(), mTitleEnglish);
        loadDataCta();
        Bundle bundle = mSavedInstance;
        // A restored Bundle is read again on every resume, so its flags replace the ones onPause
        // captured. The lists and chevrons are then set to match.
        if (bundle != null) {
            savePosition(bundle);
            getBinding().englishArticleList.setVisibility(mIsEngListExpanded ? View.VISIBLE : View.GONE);
            getBinding().articleList.setVisibility(mIsArticleListExpanded ? View.VISIBLE : View.GONE);
            updateExpandOrCollapse();
        }
    }

    @Override
    public CharSequence getTitle() {
        return mTitle;
    }

    @Override
    public void onPause() {
        // Loaders are hidden first, and the visible state is copied into the flags so that
        // onSaveInstanceState stores what the user actually saw.
        getBinding().articlesLoader.hide();
        getBinding().englishArticlesLoader.hide();
        mIsArticleListExpanded = getBinding().articleList.getVisibility() == View.VISIBLE;
        mIsEngListExpanded = getBinding().englishArticleList.getVisibility() == View.VISIBLE;
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves expand state and visible row counts; the downloaded articles themselves are not
        // saved and are fetched again.
        outState.putBoolean(ARTICLES_EXPANDED, mIsArticleListExpanded);
        outState.putBoolean(ENG_ARTICLES_EXPANDED, mIsEngListExpanded);
        outState.putInt(OFFSET_ARTICLES_VISIBLE, mOffsetCategoryArticlesToShow);
        outState.putInt(OFFSET_ENG_ARTICLES_VISIBLE, mOffsetEnglishCategoryArticlesToShow);
    }

    @Override
    public void onDestroyView() {
        ((InDeviceMainActivity) getActivity()).removeConnectivityListener(this);
        mLoadingProgressBars.clear();
        super.onDestroyView();
        // Clearing the binding after super makes every later getBinding call throw.
        if (fragmentBinding != null) {
            fragmentBinding = null;
        }
    }

    @Override
    protected void addOtherServices() {
        // The list is empty when the fragment is not attached, and the whole section is then
        // hidden.
        List<List<ServiceItem>> groups = getOtherServicesList();
        if (groups.isEmpty()) {
            getBinding().findASolution.setVisibility(View.GONE);
            return;
        }
        Context context = getContext();
        ContactUsRecyclerAdapter adapter = new ContactUsRecyclerAdapter(context);
        adapter.setData(groups);
        adapter.setClickObserver(new OtherServicesClickObserver());
        // addOtherServices can run more than once, so the spacing decoration is added only the
        // first time to keep spacing from stacking.
        if (getBinding().findASolutionList.getItemDecorationCount() == 0) {
            getBinding().findASolutionList.addItemDecoration(mItemDecoration);
        }
        getBinding().findASolutionList.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Starts the contact URL request separately; it is not part of the merged stream below.
        executeGetUrls();
        // This per-request handler does nothing, so a failed page reaches the merged stream only
        // as its error.
        ErrorHandler handler = (throwable) -> {
            // it's okay for one of the calls to fail.
        };
        // mergeDelayError lets both page requests finish before any error is passed on. If either
        // fails, handleOnError runs after the other completes and toggleViews does not. If both
        // succeed, toggleViews runs once at completion. For English locales the second source is
        // empty and completes at once.
        Disposable disposable = Observable.mergeDelayError(
                callServer(mOffsetCategoryArticles, false, this::addCategoryDocumentList, handler),
                mIsEnglish ? Observable.empty() : // Skip this if the language is English
                        callServer(mOffsetEnglishCategoryArticles, true,
                                this::addEnglishCategoryDocumentList, handler)
        ).doOnError(this::handleOnError).subscribeOn(Schedulers.io())
                .doOnComplete(this::toggleViews).observeOn(AndroidSchedulers.mainThread())
                .subscribe();
        // Added to the shared composite so the subscription can be disposed together with the
        // others.
        mCompositeDisposables.add(disposable);
    }

    private void executeGetUrls() {
        // Data use must be granted first. Otherwise permission is requested, and the callback
        // checks isAdded again because the fragment may have detached while the request was open.
        if (mCta.getGrant("ctaUseWifiAndMobileData")) {
            callGetUrls();
        } else {
            AbstractNavigateActivity activity = getBaseActivity();
            if (isAdded() && activity != null) {
                mCta.requestPermission(activity, "ctaUseWifiAndMobileData",
                        (grantResults, callingActivity) -> {
                            if (isAdded() && grantResults) {
                                callGetUrls();
                            }
                        });
            }

        }
    }

    private void callGetUrls() {
        // The observer is itself added to the composite, so it can be disposed along with the
        // other subscriptions.
        ResponseObserver response = new ResponseObserver();
        mCompositeDisposables.add(response);
        mContactUsApi.getUrls(mContactParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response);
    }

    private List<List<ServiceItem>> getOtherServicesList() {
        // Gives one group holding a single contact item while the fragment is attached, and an
        // empty list otherwise; addOtherServices treats the empty list as "hide the section".
        List<List<ServiceItem>> groups = new ArrayList<>();
        if (isAdded()) {
            String forumUrl = "";
            if (mUrls != null && !TextUtils.isEmpty(mUrls.getForumUrl())) {
                forumUrl = mUrls.getForumUrl();
            }
            ServiceItem contactUs = new ServiceItem.Builder(getString(R.string.launch_contact_us_title), " ")
                    .addGAEventView("Contact Us").addIconId(R.drawable.contact_us).addAction(getContactUsAction())
                    .addIsEnabled(true).build();
            List<ServiceItem> contactGroup = new ArrayList<>();
            contactGroup.add(contactUs);
            groups.add(contactGroup);
        }
        return groups;
    }

    /**
     * Handles one non-empty English page. On the first page (offset 0, not done) with more than
     * seven items, it shows seven rows and leaves the rest to the button. On a later full page it
     * fetches the next page at once. On a short final page it shows the first ToShow rows of
     * everything collected. Example with 25 articles: a page of 10 shows 7; a click fetches offset
     * 10; that page of 10 chains to offset 20; the 5 returned there end the chain, showing 14 of
     * 25.
     */
    private void attachDocsToListHolder(List<CategoryDocument> result) {
        CategoryDocumentClickObserver selectionObserver = new CategoryDocumentClickObserver();
        // Exactly NBR_OF_ITEMS_TO_LOAD items means another page may exist; 8 items would mean
        // none.
        boolean moreToLoad = result.size() == NBR_OF_ITEMS_TO_LOAD;

        // We have shown a partial result and then there are more to show
        boolean partialResultToShow = result.size() > NBR_OF_ITEMS_TO_SHOW
                && mOffsetEnglishCategoryArticles == 0 && !mDownloadEngArticlesDone;
        getBinding().englishMoreArticles.setContentDescription(getString(
                R.string.expand_help_app_toc, getString(R.string.show_more_articles)));

        if (partialResultToShow) {
            showPartialResultAndDownloadRest(getBinding().downloadAllEnglishArticles, result,
                    getBinding().englishArticleList, getBinding().englishArticlesLoader,
                    moreToLoad, selectionObserver, mIsEngListExpanded);
        } else {
            if (moreToLoad) {
                mOffsetEnglishCategoryArticles += NBR_OF_ITEMS_TO_LOAD;
                Disposable disposable = callServer(mOffsetEnglishCategoryArticles, true,
                        this::addEnglishCategoryDocumentList, getShowMoreErrorHandler())
                        .subscribe();
                mCompositeDisposables.add(disposable);

            } else {
                List<CategoryDocument> moreItems =
                        getListOfMoreItems(mEnglishArticles, mOffsetEnglishCategoryArticlesToShow);
                // Marks the English download complete so a later response cannot take the partial
                // path again.
                mDownloadEngArticlesDone = true;
                showPaginatedResult(getBinding().downloadAllEnglishArticles,
                        getBinding().englishArticlesLoader, getBinding().englishArticleList,
                        moreItems, selectionObserver, mIsEngListExpanded);
            }
        }
        // Runs after either branch and can override the visibility set there. The button is hidden
        // only when every collected article is visible and no page is pending; otherwise it is
        // shown, but only while the list is expanded.
        if ((mOffsetEnglishCategoryArticlesToShow >= mEnglishArticles.size()) && !moreToLoad) {
            getBinding().downloadAllEnglishArticles.setVisibility(View.GONE);
        } else if (mIsEngListExpanded) {
            getBinding().downloadAllEnglishArticles.setVisibility(View.VISIBLE);
        }

        // Installs the header toggle on every English page, replacing the previous listener.
        setHolderClickListener(getBinding().englishArticlesHeader, getBinding().englishArticleList,
                getBinding().englishMoreArticles,
                getBinding().englishLessArticles, getBinding().downloadAllEnglishArticles,
                getString(R.string.show_more_articles));
    }

    /**
     * Show next chunk or the entire list of articles.
     * @param downloadAll, Textview
     * @param loader, ContentLoadingProgressBar
     * @param articleHolder, RecyclerView
     * @param articles, List
     * @param selectionObserver, CategoryDocumentClickObserver
     * @param isHolderVisible, boolean
     */
    private void showPaginatedResult(TextView downloadAll,
            ContentLoadingProgressBar loader, RecyclerView articleHolder,
            List<CategoryDocument> articles,
            CategoryDocumentClickObserver selectionObserver,
            boolean isHolderVisible) {
        // Always reads and updates the English counters and mEnglishArticles, whatever lists are
        // passed in, so it suits only the English section.
        loader.hide();
        showListHolder(articleHolder, articles, selectionObserver);
        downloadAll.setVisibility(isHolderVisible ? View.VISIBLE : View.GONE);

        // Download all button clicked
        downloadAll.setOnClickListener(v -> {
            // Each click adds seven visible rows. If the count equals the list size, the whole
            // list is shown; otherwise the first count items are shown (getListOfMoreItems returns
            // the whole list once the count is larger). Example with 18 articles: 7, then 14, then
            // 21, which shows all 18 and hides the button.
            mOffsetEnglishCategoryArticlesToShow += NBR_OF_ITEMS_TO_SHOW;
            if (mOffsetEnglishCategoryArticlesToShow == mEnglishArticles.size()) {
                // No more items to load. Just show all the results.
                showPaginatedResult(downloadAll, loader, articleHolder, mEnglishArticles,
                        selectionObserver, true);
            } else {
                List<CategoryDocument> moreItems = getListOfMoreItems(
                        mEnglishArticles, mOffsetEnglishCategoryArticlesToShow);
                showPaginatedResult(downloadAll, loader, articleHolder, moreItems,
                        selectionObserver, true);
            }
            if (mOffsetEnglishCategoryArticlesToShow >= mEnglishArticles.size()) {
                v.setVisibility(View.GONE);
            }
        });

        // Hide the button if all items are visible.
        if (mOffsetEnglishCategoryArticlesToShow >= mEnglishArticles.size()) {
            // Hides the English button through the binding, not through the downloadAll parameter.
            getBinding().downloadAllEnglishArticles.setVisibility(View.GONE);
        }

        // The list keeps the expand state the caller passed in.
        articleHolder.setVisibility(isHolderVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Show at least NBR_OF_ITEMS_TO_SHOW articles and download the rest on download all click
     * @param downloadAll, Textview
     * @param result, List
     * @param articleHolder, RecyclerView
     * @param loader, ContentLoadingProgressBar
     * @param moreToLoad, boolean
     * @param selectionObserver, CategoryDocumentClickObserver
     * @param isEngListExpanded, boolean
     */
    private void showPartialResultAndDownloadRest(TextView downloadAll,
            List<CategoryDocument> result, RecyclerView articleHolder,
            ContentLoadingProgressBar loader,
            boolean moreToLoad, CategoryDocumentClickObserver selectionObserver,
            boolean isEngListExpanded) {

        // moreToLoad is fixed when the listener is installed, so a click acts on the page that was
        // current at that time.
        downloadAll.setOnClickListener(v -> {
            // A full first page: the click shows the loader, makes the button INVISIBLE (it keeps
            // its space), requests the next page, and meanwhile shows up to 14 rows of this page,
            // which is all 10. The next page's response arrives through
            // addEnglishCategoryDocumentList.
            if (moreToLoad) {
                FirebaseHelper.getInstance().logEvent("Click", "Show more English articles");
                loader.show();
                v.setVisibility(View.INVISIBLE);
                mOffsetEnglishCategoryArticles += NBR_OF_ITEMS_TO_LOAD;
                Disposable disposable = callServer(mOffsetEnglishCategoryArticles, true,
                        this::addEnglishCategoryDocumentList, getShowMoreErrorHandler())
                        .subscribe();
                mCompositeDisposables.add(disposable);
                mOffsetEnglishCategoryArticlesToShow += NBR_OF_ITEMS_TO_SHOW;
                List<CategoryDocument> moreItems = getListOfMoreItems(
                        result, mOffsetEnglishCategoryArticlesToShow);
                mIsEngListExpanded = true;
                showListHolder(articleHolder, moreItems, selectionObserver);
            } else {
                // A short first page: no request is needed, so the click marks the download done,
                // shows the rows and removes the button.
                mOffsetEnglishCategoryArticlesToShow += NBR_OF_ITEMS_TO_SHOW;
                mDownloadEngArticlesDone = true;
                List<CategoryDocument> moreItems = getListOfMoreItems(
                        result, mOffsetEnglishCategoryArticlesToShow);
                articleHolder.setVisibility(View.VISIBLE);
                showListHolder(articleHolder, moreItems, selectionObserver);
                v.setVisibility(View.GONE);
            }
        });

        // Show the currently visible number of items in the list.
        List<CategoryDocument> items = getListOfMoreItems(
                result, mOffsetEnglishCategoryArticlesToShow);
        // First render of the page: the first ToShow rows, e.g. 7 of 10.
        showListHolder(articleHolder, items, selectionObserver);
        articleHolder.setVisibility(isEngListExpanded ? View.VISIBLE : View.GONE);
        // The button shows only when another page is pending and the list is expanded.
        // attachDocsToListHolder may show it again afterward, for example for a first page of 8.
        if (!moreToLoad || !isEngListExpanded) {
            downloadAll.setVisibility(View.GONE);
        } else {
            downloadAll.setVisibility(View.VISIBLE);
        }
    }

    private void setHolderClickListener(LinearLayout articleHeader, RecyclerView articleList,
            ImageView moreArticles, ImageView lessArticles, TextView downloadAll, String toggleButtonText) {
        // Header click toggles the English list. It reads the English counters directly, whatever
        // list is passed.
        articleHeader.setOnClickListener(v -> {
            // Wait for the animation to finish before handling the click
            if (AnimationHelper.hasAnimationEnded(moreArticles) && AnimationHelper.hasAnimationEnded(lessArticles)) {
                // Runs before the toggle in both directions, so the button's visibility follows
                // the row counts and not the new expand state.
                updateShowMore(downloadAll, mEnglishArticles, mOffsetEnglishCategoryArticlesToShow);
                if (articleList.getVisibility() == View.VISIBLE) {
                    FirebaseHelper.getInstance().logEvent("Click", "Collapse English articles");
                    AnimationHelper.rotateChevronClockwise(moreArticles, lessArticles);
                    articleList.setVisibility(View.GONE);
                } else {
                    FirebaseHelper.getInstance().logEvent("Click", "Expand English articles");
                    AnimationHelper.rotateChevronCounterClockwise(moreArticles, lessArticles);
                    // When expanding, the list stays hidden if its adapter is missing or empty.
                    articleList.setVisibility(isViewEmpty(articleList) ? View.GONE : View.VISIBLE);
                    lessArticles.setContentDescription(getString(R.string.collapse_help_app_toc, toggleButtonText));
                }
            }
        });
    }

    private void addEnglishCategoryDocumentList(List<CategoryDocument> result, String categoryName) {
        // The merge happens first; an empty page leaves the list unchanged.
        createOrAddNewDocsToList(mEnglishArticles, result);
        if (!result.isEmpty()) {
            attachDocsToListHolder(result);
        } else {
            getBinding().englishArticlesLoader.hide();
            // An empty page at a non-zero offset means the previous page was exactly full and
            // nothing followed, so the collected rows are shown as they are.
            if (mOffsetEnglishCategoryArticles > 0) {
                List<CategoryDocument> moreItems =
                        getListOfMoreItems(mEnglishArticles, mOffsetEnglishCategoryArticlesToShow);
                showListHolder(getBinding().englishArticleList, moreItems,
                        new CategoryDocumentClickObserver());

                if (mIsEngListExpanded) {
                    updateShowMore(getBinding().downloadAllEnglishArticles, mEnglishArticles,
                            mOffsetEnglishCategoryArticlesToShow);
                }
            } else {
                // An empty first page means the category has no English articles. The button is
                // hidden, and the header then toggles the "no articles" message instead of a list.
                getBinding().downloadAllEnglishArticles.setVisibility(View.GONE);
                getBinding().englishArticlesHeader.setOnClickListener(v -> {
                    if (AnimationHelper.hasAnimationEnded(getBinding().englishMoreArticles) && AnimationHelper.hasAnimationEnded(getBinding().englishLessArticles)) {
                        if (getBinding().noEngArticlesFound.getVisibility() == View.VISIBLE) {
                            AnimationHelper.rotateChevronClockwise(getBinding().englishMoreArticles, getBinding().englishLessArticles);
                            getBinding().noEngArticlesFound.setVisibility(View.GONE);
                        } else {
                            AnimationHelper.rotateChevronCounterClockwise(getBinding().englishMoreArticles, getBinding().englishLessArticles);
                            getBinding().noEngArticlesFound.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

    private void addCategoryDocumentList(List<CategoryDocument> result, String categoryName) {
        CategoryDocumentClickObserver selectionObserver = new CategoryDocumentClickObserver();
        // The title becomes the localized category name from each response and is pushed to the
        // action bar when one exists.
        mTitle = categoryName;
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (ab != null) {
            ab.setTitle(mTitle);
        }
        boolean partialResultToShow;
        if (!result.isEmpty()) {
            // We have shown a partial result and then there are more to show
            partialResultToShow = result.size() > NBR_OF_ITEMS_TO_SHOW && mOffsetCategoryArticles == 0
                    && !mDownloadArticlesDone && mOffsetCategoryArticlesToShow == NBR_OF_ITEMS_TO_SHOW;
            boolean moreToLoad = result.size() == NBR_OF_ITEMS_TO_LOAD;

            createOrAddNewDocsToList(mArticles, result);

            getBinding().lessArticles.setContentDescription(getString(
                    R.string.collapse_help_app_toc, getString(R.string.show_more_articles)));
            if (partialResultToShow) {
                // Shows up to ToShow rows of this page; the button listener decides later whether
                // a click must download more.
                List<CategoryDocument> items = getListOfMoreItems(result, mOffsetCategoryArticlesToShow);
                showListHolder(getBinding().articleList, items, selectionObserver);
                if (mIsArticleListExpanded) {
                    updateShowMore(getBinding().downloadAllArticles, mArticles, mOffsetCategoryArticlesToShow);
                }
                setDownloaderListener(getBinding().downloadAllArticles, moreToLoad, selectionObserver);
            } else {
                // A later full page fetches the next one at once, chaining until a short or empty
                // page arrives.
                if (moreToLoad) {
                    mOffsetCategoryArticles += NBR_OF_ITEMS_TO_LOAD;
                    Disposable disposable = callServer(mOffsetCategoryArticles, false,
                            this::addCategoryDocumentList, getShowMoreErrorHandler()).subscribe();
                    mCompositeDisposables.add(disposable);
                } else {
                    // Last page: loading ends here, and the button from now on only reveals rows
                    // that are already downloaded.
                    mDownloadArticlesDone = true;
                    getBinding().articlesLoader.hide();
                    setDownloaderListener(getBinding().downloadAllArticles, false, selectionObserver);
                    List<CategoryDocument> moreItems = getListOfMoreItems(mArticles, mOffsetCategoryArticlesToShow);
                    // If every article fits within the visible count, the full list is handed to
                    // the adapter instead of a copy.
                    if (moreItems.size() == mArticles.size()) {
                        showListHolder(getBinding().articleList, mArticles, selectionObserver);
                    } else {
                        showListHolder(getBinding().articleList, moreItems, selectionObserver);
                    }
                    if (mIsArticleListExpanded) {
                        updateShowMore(getBinding().downloadAllArticles, mArticles, mOffsetCategoryArticlesToShow);
                    }
                }
            }
            // Installed on each non-empty page. Collapse hides the button with the list; expand
            // sets the flag and shows the button only when fewer rows are visible than downloaded.
            // The collapsed state reaches the flag only through onPause.
            getBinding().articlesHeader.setOnClickListener(v -> {
                // Wait for the animation to finish before handling the click
                if (AnimationHelper.hasAnimationEnded(getBinding().moreArticles)
                        && AnimationHelper.hasAnimationEnded(getBinding().lessArticles)) {
                    if (getBinding().articleList.getVisibility() == View.VISIBLE) {
                        FirebaseHelper.getInstance().logEvent("Click", "Collapse articles");
                        AnimationHelper.rotateChevronClockwise(getBinding().moreArticles, getBinding().lessArticles);
                        getBinding().downloadAllArticles.setVisibility(View.GONE);
                        getBinding().articleList.setVisibility(View.GONE);
                        getBinding().moreArticles.setContentDescription(
                                getString(R.string.expand_help_app_toc,
                                        getString(R.string.show_more_articles)));
                    } else {
                        FirebaseHelper.getInstance().logEvent("Click", "Expand articles");
                        mIsArticleListExpanded = true;
                        AnimationHelper.rotateChevronCounterClockwise(getBinding().moreArticles,
                                getBinding().lessArticles);
                        getBinding().articleList.setVisibility(View.VISIBLE);
                        getBinding().downloadAllArticles.setVisibility(
                                mOffsetCategoryArticlesToShow < mArticles.size()
                                        ? View.VISIBLE : View.GONE);

                    }
                }
            });
        } else {
            // An empty response ends loading for this section.
            getBinding().articlesLoader.hide();
            // Previous page was exactly full: the collected rows stay and, if expanded, the button
            // switches to reveal-only mode.
            if (mOffsetCategoryArticles > 0) {
                List<CategoryDocument> moreItems =
                        getListOfMoreItems(mArticles, mOffsetCategoryArticlesToShow);
                showListHolder(getBinding().articleList, moreItems, selectionObserver);

                if (mIsArticleListExpanded) {
                    updateShowMore(getBinding().downloadAllArticles, mArticles,
                            mOffsetCategoryArticlesToShow);
                    setDownloaderListener(getBinding().downloadAllArticles, false, selectionObserver);
                }
            } else {
                // No articles at all: the "no articles" message appears only if the list is
                // expanded, and the header toggles that message.
                getBinding().downloadAllArticles.setVisibility(View.GONE);
                if (mArticles.isEmpty() && mIsArticleListExpanded) {
                    getBinding().noArticlesFound.setVisibility(View.VISIBLE);
                    getBinding().articlesHeader.setOnClickListener(v -> {
                        if (AnimationHelper.hasAnimationEnded(getBinding().moreArticles)
                                && AnimationHelper.hasAnimationEnded(getBinding().lessArticles)) {
                            if (getBinding().noArticlesFound.getVisibility() == View.VISIBLE) {
                                AnimationHelper.rotateChevronClockwise(getBinding().moreArticles,
                                        getBinding().lessArticles);
                                getBinding().noArticlesFound.setVisibility(View.GONE);
                            } else {
                                AnimationHelper.rotateChevronCounterClockwise(
                                        getBinding().moreArticles, getBinding().lessArticles);
                                getBinding().noArticlesFound.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Click listener for the download all button. Will download NBR_OF_ITEMS_TO_LOAD items
     * from K-Skipper or show more of them if they already have been downloaded.
     *
     * @param downloadAll  TextView button pressed by the user
     * @param moreToLoad   boolean to check if we need to download from skipper, or have all items
     * @param selectionObserver selected category document
     */
    private void setDownloaderListener(TextView downloadAll, boolean moreToLoad,
            CategoryDocumentClickObserver selectionObserver) {
        // Download all button clicked
        downloadAll.setOnClickListener(v -> {
            // The visible count is raised before anything else, so rows fetched by the request
            // below are shown up to the new count when they arrive.
            mOffsetCategoryArticlesToShow += NBR_OF_ITEMS_TO_SHOW;
            FirebaseHelper.getInstance().logEvent("Click", "Show more articles");
            if (moreToLoad) {
                // INVISIBLE keeps the button's space while the loader is shown; the response path
                // ends with the final-page branch or another request.
                getBinding().downloadAllArticles.setVisibility(View.INVISIBLE);
                getBinding().articlesLoader.show();
                mOffsetCategoryArticles += NBR_OF_ITEMS_TO_LOAD;
                Disposable disposable = callServer(mOffsetCategoryArticles, false,
                        this::addCategoryDocumentList, getShowMoreErrorHandler()).subscribe();
                mCompositeDisposables.add(disposable);
            } else {
                // Reveal-only: with 12 downloaded and 7 shown, a click raises the count to 14, the
                // whole list is shown, and the button is hidden.
                List<CategoryDocument> moreItems = getListOfMoreItems(mArticles,
                        mOffsetCategoryArticlesToShow);
                mDownloadArticlesDone = true;
                if (moreItems.size() == mArticles.size()) {
                    v.setVisibility(View.GONE);
                    showListHolder(getBinding().articleList, mArticles, selectionObserver);
                } else {
                    showListHolder(getBinding().articleList, moreItems, selectionObserver);
                    v.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Update the download all button visibility for a certain list
     *
     * @param showMore        TextView to update
     * @param list            containing all the articles
     * @param nbrOfItemsShown number of articles currently shown
     */
    private void updateShowMore(TextView showMore, List<CategoryDocument> list,
            int nbrOfItemsShown) {
        // With an empty list, any count, including 0, hides the button.
        if (nbrOfItemsShown >= list.size()) {
            showMore.setVisibility(View.GONE);
        } else {
            showMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces documents that are present again in newDocs and adds the new ones,
     * so that no article is listed twice.
     *
     * @param documents List of articles
     * @param newDocs   List of freshly downloaded articles
     */
    private void createOrAddNewDocsToList(List<CategoryDocument> documents, List<CategoryDocument> newDocs) {
        // Every stored item with the same documentId as an incoming one is removed, then all
        // incoming items are appended. Re-fetched articles therefore move to the end with their
        // new data. Example: [A, B] plus [B, C] gives [A, B, C] with the new B. Repeats inside
        // newDocs are not removed.
        if (newDocs.isEmpty()) {
            return;
        }
        for (CategoryDocument doc : newDocs) {
            Iterator<CategoryDocument> iter = documents.iterator();
            while (iter.hasNext()) {
                CategoryDocument item = iter.next();
                if (item.documentId.equals(doc.documentId)) {
                    iter.remove();
                }
            }
        }
        documents.addAll(newDocs);
    }

    /**
     * Sets the data to be displayed on the list, creating the adapter if needed.
     *
     * @param listHolder      RecyclerView where we show the data
     * @param documents       List to show
     * @param selectionObserver CategoryDocument
     */
    private void showListHolder(RecyclerView listHolder, List<CategoryDocument> documents,
            CategoryDocumentClickObserver selectionObserver) {
        // Reuses the existing adapter and only replaces its data. The observer is used only when
        // the adapter is first created, so later observers passed here are ignored. The cast
        // assumes any adapter already set is a CategoryDocumentRecyclerAdapter.
        CategoryDocumentRecyclerAdapter adapter =
                (CategoryDocumentRecyclerAdapter) listHolder.getAdapter();
        if (adapter == null) {
            adapter = new CategoryDocumentRecyclerAdapter(documents, selectionObserver);
        } else {
            adapter.setData(documents);
        }
        // Setting the adapter again, even when it is reused, makes the RecyclerView bind its rows
        // again.
        listHolder.setAdapter(adapter);
    }

    /**
     * Builds one page request and wraps its Single as an Observable so it can be merged in
     * loadData.
     */
    private Observable<CategoryDocumentList> callServer(int offset, boolean isEnglish,
            DocumentHandler responseHandler, ErrorHandler errorHandler) {
        // Used when the fragment is detached or has no arguments; it completes without items, so a
        // merged stream still finishes.
        Observable<CategoryDocumentList> response = Observable.empty();
        if (isAdded()) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                return sendServerRequest(prepareSkipperUrl(
                        bundle.getString(KEY_PARAM_CATEGORY_URL), offset, isEnglish),
                        responseHandler, errorHandler)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .toObservable();
            }
        }
        return response;
    }

    /**
     * Returns the same list object when the count is larger than the list, so the adapter may
     * share that list. Otherwise it returns a new list of the first nbrOfItemsToShow items: 7 of
     * 10 gives a 7-item copy, 10 of 10 gives a full copy, 0 gives an empty list.
     */
    private List<CategoryDocument> getListOfMoreItems(List<CategoryDocument> originalList,
            int nbrOfItemsToShow) {
        List<CategoryDocument> newList = new ArrayList<>();
        if (nbrOfItemsToShow > originalList.size()) {
            return originalList;
        }
        for (int i = 0; i < nbrOfItemsToShow; i++) {
            newList.add(i, originalList.get(i));
        }
        return newList;
    }

    private void launchCategoryDocument(CategoryDocument document) {
        String url = "";

        // An empty document URL leaves url as an empty string. Sources "KB" and "TRS" get their
        // tag added through UtmHelper, and any other source uses the URL unchanged.
        if (!TextUtils.isEmpty(document.url)) {
            switch (document.infoSource) {
                case "KB":
                    url = UtmHelper.buildUtmUrl(document.url, "kb");
                    break;
                case "TRS":
                    url = UtmHelper.buildUtmUrl(document.url, "trs");
                    break;
                default:
                    url = document.url;
                    break;
            }
        }
        goToUrl(url, null);
    }

    /**
     * Offset 0 adds no "offs" parameter; "limit" is always NBR_OF_ITEMS_TO_LOAD. English requests
     * add forceEng=1 and a "meta" value with the current locale and the number of English rows
     * visible. Uri.Builder encodes the parameter values.
     */
    private String prepareSkipperUrl(String url, int offset, boolean isEnglish) {
        Uri base = Uri.parse(url);
        Uri.Builder builder = base.buildUpon();
        if (offset > 0) {
            builder.appendQueryParameter("offs", String.valueOf(offset));
        }
        builder.appendQueryParameter("limit", String.valueOf(NBR_OF_ITEMS_TO_LOAD));
        if (isEnglish) {
            builder.appendQueryParameter("forceEng", "1");
            builder.appendQueryParameter("meta",
                    "previousLocale=" + Locale.getDefault().toString()
                            + ";articlesVisible=" + mOffsetEnglishCategoryArticlesToShow
                            + ";helpAppVersion=8.5.4");
        } else {
            builder.appendQueryParameter("meta", "helpAppVersion=8.5.4");
        }
        return builder.build().toString();
    }

    /**
     * A list with no adapter counts as empty, the same as one with no items.
     */
    private boolean isViewEmpty(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        return adapter == null || adapter.getItemCount() == 0;
    }

    private Single<CategoryDocumentList> sendServerRequest(String skipperUrl,
            DocumentHandler responseHandler, ErrorHandler errorHandler) {
        // On success, documents and the localized name go to the handler, then the offline card is
        // hidden. On error, the handler runs and the error still continues downstream to the
        // subscriber.
        return mCategoryDocumentApi.getCategoryDocuments(skipperUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(errorHandler::handleError)
                .doOnSuccess(result -> {
                    responseHandler.handleList(
                            result.getDocuments(), result.getCategoryLocalizedName());
                    getBinding().offlineCard.setVisibility(View.GONE);
                    // The battery section is shown only when the request URL contains
                    // "category=BATTERY", matched as a plain substring.
                    if (skipperUrl.contains("category=BATTERY")) {
                        getBinding().contraintBatteryIssue.setVisibility(View.VISIBLE);
                    } else {
                        getBinding().contraintBatteryIssue.setVisibility(View.GONE);
                    }
                });
    }

    private void handleShowMoreError(Throwable throwable) {
        // toggleViews runs first, so sections are shown before the offline card is added. A
        // connected device gets the try-again card and a snackbar; an offline one gets the card
        // asking to enable Wi-Fi or data.
        InDeviceLog.w(throwable.toString());
        toggleViews();
        if (mConnectable.isConnected()) {
            getBinding().offlineCard.showTryAgain();
            SnackbarFunctionsKt.showSnackbar(getActivity(), R.string.offline_no_internet_body);
        } else {
            getBinding().offlineCard.showEnableWiFiOrData();
        }
        // The fragment listens to the card so it can react when the user retries.
        getBinding().offlineCard.setListener(this);
        getBinding().offlineCard.setVisibility(View.VISIBLE);
        getBinding().progressbar.setVisibility(View.GONE);
        for (ContentLoadingProgressBar loader : mLoadingProgressBars) {
            loader.hide();
        }
    }

    private void handleOnError(Throwable throwable) {
        // Reuses the show-more error display, then hides both article sections that toggleViews
        // has just shown; the two steps must stay in this order.
        handleShowMoreError(throwable);
        getBinding().articles.setVisibility(View.GONE);
        getBinding().englishArticles.setVisibility(View.GONE);
    }

    /**
     * Show the article sections and hide the progress bar once loading is done.
     */
    private void toggleViews() {
        // Runs when loadData's merged stream completes and from handleShowMoreError. getView is
        // used without a null check, so this must run while the view exists.
        getBinding().articles.setVisibility(View.VISIBLE);
        getBinding().englishArticles.setVisibility(mIsEnglish ? View.GONE : View.VISIBLE);
        // The argument is the negation of mIsEnglish, so inside autoExpand the flag is true when
        // the separate English section exists.
        autoExpand(!mIsEnglish);
        getBinding().findASolutionList.setVisibility(View.VISIBLE);
        getBinding().findASolution.setVisibility(View.VISIBLE);
        getBinding().progressbar.setVisibility(View.GONE);
        getView().setVisibility(View.VISIBLE);
    }

    private void autoExpand(boolean isEnglishLanguage) {
        // With nothing downloaded in either section and an English section present, its "no
        // articles" message is shown.
        if (mArticles.isEmpty() && mEnglishArticles.isEmpty()) {
            getBinding().noEngArticlesFound.setVisibility(isEnglishLanguage ? View.VISIBLE : View.GONE);
        }
        // If there is no article in the application language, show the English articles
        if (mArticles.isEmpty() && isEnglishLanguage) {
            getBinding().englishArticleList.setVisibility(View.VISIBLE);
            showListHolder(getBinding().englishArticleList,
                    getListOfMoreItems(mEnglishArticles, mOffsetEnglishCategoryArticlesToShow),
                    new CategoryDocumentClickObserver());
            updateShowMore(getBinding().downloadAllEnglishArticles, mEnglishArticles,
                    mOffsetEnglishCategoryArticlesToShow);
            mIsEngListExpanded = true;
        }
        updateExpandOrCollapse();
    }

    private void savePosition(Bundle savedInstance) {
        // Missing keys read as collapsed for both lists.
        mIsArticleListExpanded = savedInstance.getBoolean(ARTICLES_EXPANDED, false);
        mIsEngListExpanded = savedInstance.getBoolean(ENG_ARTICLES_EXPANDED, false);
    }

    private void updateExpandOrCollapse() {
        // Each section shows one chevron: the "more" arrow when collapsed and the "less" arrow
        // when expanded.
        getBinding().englishMoreArticles.setVisibility(
                mIsEngListExpanded ? View.GONE : View.VISIBLE);
        getBinding().englishLessArticles.setVisibility(
                mIsEngListExpanded ? View.VISIBLE : View.GONE);
        getBinding().moreArticles.setVisibility(mIsArticleListExpanded ? View.GONE : View.VISIBLE);
        getBinding().lessArticles.setVisibility(mIsArticleListExpanded ? View.VISIBLE : View.GONE);
    }

    /**
     * Error handler for follow-up page requests, which shows the offline card.
     */
    private ErrorHandler getShowMoreErrorHandler() {
        return this::handleShowMoreError;
    }

    private class CategoryDocumentClickObserver extends DefaultObserver<CategoryDocument> {

        @Override
        public void onNext(CategoryDocument document) {
            // The click goes through only when mClickDelayHelper.click() returns true; the event
            // carries the source, this class's simple name and the document id.
            if (mClickDelayHelper.click()) {
                FirebaseHelper.getInstance().logEvent("Click",
                        document.infoSource, CategoriesFragment.this.getClass()
                                .getSimpleName(), document.documentId);
                launchCategoryDocument(document);
            }
        }
    }

    /**
     * Interface to handle the server response with the documents and the localized category name.
     */
    private interface DocumentHandler {

        /**
         * Implemented by addCategoryDocumentList and addEnglishCategoryDocumentList through method
         * references.
         */
        void handleList(List<CategoryDocument> result, String categoryName);
    }

    private class OtherServicesClickObserver extends DefaultObserver<ServiceItem> {

        @Override
        public void onNext(ServiceItem item) {
            // Clicks are dropped while the fragment is detached or when the item is disabled.
            if (!isAdded() || !item.mIsEnabled) {
                return;
            }
            if (mClickDelayHelper.click()) {
                // An intent takes precedence over an action; if the intent cannot be launched, the
                // "not available" text is passed along.
                if (item.mIntent != null) {
                    FirebaseHelper.getInstance().logEvent("Click", item.getGAEventView());
                    InDeviceUtils.launchIntent(getActivity(), item.mIntent,
                            getString(R.string.toast_action_not_available));
                    return;
                } else if (item.mAction != null) {
                    item.mAction.performAction();
                }
            }
        }
    }

    /**
     * Called from doOnError in sendServerRequest; loadData passes one that does nothing.
     */
    private interface ErrorHandler {
        void handleError(Throwable throwable);
    }
}
