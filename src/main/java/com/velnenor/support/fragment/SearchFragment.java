/*
 * Runs the support search screen. It takes a query from its arguments, fetches search results and
 * support URLs together, and turns the results into a priority-sorted document list shown in a
 * RecyclerView. It also requests typing suggestions once the user has granted Wi-Fi and mobile
 * data use. A tap on a result goes by the document's info source: it opens a web page, starts a
 * diagnostic test or opens a topic view. Each new query opens a fresh instance of this fragment,
 * and back handling collapses a chain of such instances. The result list is kept across view
 * recreation and in saved state, so returning does not fetch again.
 */
package com.velnenor.support.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnenor.cs.indevice.datamodel.card.DeviceCard;
import com.velnenor.diagnostics.tests.TestData;
import com.velnenor.diagnostics.tests.TestId;
import com.velnenor.support.ConnectivityListener;
import com.velnenor.support.R;
import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.adapter.SearchResultsAdapter;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.cta.CTAActivity;
import com.velnenor.support.databinding.SearchFragmentBinding;
import com.velnenor.support.datamodel.CategoryDocument;
import com.velnenor.support.datamodel.ServiceItem;
import com.velnenor.support.datamodel.UrlItem;
import com.velnenor.support.injection.modules.QueryParams;
import com.velnenor.support.injection.scopes.Search;
import com.velnenor.support.injection.scopes.Suggest;
import com.velnenor.support.interfaces.OnBackPressedListener;
import com.velnenor.support.server.communication.api.SearchApi;
import com.velnenor.support.server.communication.api.SearchSuggestionsApi;
import com.velnenor.support.server.communication.api.SupportUrlsApi;
import com.velnenor.support.server.communication.data.SearchResultHolder;
import com.velnenor.support.server.communication.data.SuggestionResultHolder;
import com.velnenor.support.server.communication.data.SupportUrls;
import com.velnenor.support.server.listener.OnSearchListener;
import com.velnenor.support.server.listener.OnSearchSuggestionListener;
import com.velnenor.support.server.listener.OnSimpleSearchActionsListener;
import com.velnenor.support.util.DeviceCardFunctionsKt;
import com.velnenor.support.util.ExceptionLogger;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.InDeviceLog;
import com.velnenor.support.util.InDeviceUtils;
import com.velnenor.support.util.PermissionRequester;
import com.velnenor.support.util.UtmHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SearchFragment extends AbstractTitleFragment implements
        OnBackPressedListener, ConnectivityListener, PermissionRequester,
        OnSimpleSearchActionsListener, OnSearchListener, OnSearchSuggestionListener {

    /**
     * Also serves as the back-stack entry name that onBackPressed looks for and pops to.
     */
    public static final String FRAGMENT_ID = SearchFragment.class.getName();

    /**
     * A one-character query only shows a toast in loadData, and getSearchResult returns an error
     * Single for it, so no request goes out.
     */
    private static final int MINIMUM_SEARCH_CHARS = 2;

    /**
     * Sorts by ascending priority, so lower values come first: priorities 3, 1, 2 end up ordered
     * 1, 2, 3.
     */
    private static final Comparator<CategoryDocument> DOCUMENT_COMPARATOR =
            (o1, o2) -> o1.priority - o2.priority;

    public static final String EXTRA_SEARCH_QUERY = "SEARCH_QUERY";
    private static final String EXTRA_SEARCH_RESULTS_LIST = "EXTRA_SEARCH_RESULTS_LIST";

    /**
     * Set from the arguments in onCreate and replaced by onSearch. getData also parses it as the
     * URI for online help.
     */
    private String mSearchQuery;
    /**
     * Null until a search succeeds or saved state restores it. The fragment instance outlives its
     * view on the back stack, so onViewCreated can rebuild the adapter from this field without
     * fetching again.
     */
    private ArrayList<CategoryDocument> mSearchResultsList;

    /**
     * Base query parameters for search and for suggestions. Each request copies the map into a new
     * HashMap before adding "q", so the injected maps are never changed.
     */
    @Search
    @Inject
    Map<String, String> mSearchParams;
    @Suggest
    @Inject
    Map<String, String> mSuggestParams;

    @Inject
    SearchApi mSearchApi;
    @Inject
    SearchSuggestionsApi mSuggestionsApi;
    /**
     * Used only for the result-click pings in logActionToBackend, whose responses are ignored.
     */
    @Inject
    OkHttpClient mOkHttpClient;

    @Inject
    SupportUrlsApi mSupportUrlsApi;

    /**
     * Non-null only between onCreateView and onDestroyView. getBinding throws outside that window,
     * so a late callback fails loudly instead of touching a dead view.
     */
    private SearchFragmentBinding fragmentBinding;
    private SearchFragmentBinding getBinding() {
        SearchFragmentBinding binding = fragmentBinding;
        if (binding == null) {
            throw new NullPointerException("Binding is accessed after onDestroyView()");
        }
        return binding;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must happen here, before onCreate and onViewCreated read the injected fields.
        // The cast requires the host to be an AbstractNavigateActivity. The back listener is
        // removed again in onDetach.
        inject(this);
        ((AbstractNavigateActivity) context).addOnBackPressedListeners(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Only the arguments are read. A query typed later reaches the field through onSearch.
        if (args != null && args.containsKey(EXTRA_SEARCH_QUERY)) {
            mSearchQuery = args.getString(EXTRA_SEARCH_QUERY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        fragmentBinding = SearchFragmentBinding.inflate(inflater, container, false);
        return fragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wires this fragment in as the search view's search, results, and suggestion listener.
        // onDestroyView clears the first two again.
        getBinding().searchCard.binding.searchView.setConnectable(mConnectable);
        getBinding().searchCard.binding.searchView.setOnSearchListener(this);
        getBinding().searchCard.binding.searchView.setSearchResultsListener(this);
        getBinding().searchCard.binding.searchView.setOnSearchSuggestionListener(this);
        getBinding().searchCard.binding.searchView.showBackAsSticky();

        if (mSearchQuery != null) {
            // Set the query that the user wants to do a search for.
            // don't start search!
            getBinding().searchCard.binding.searchView.setSearchQuery(mSearchQuery, false);
        }

        getBinding().searchCard.binding.searchResults.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so the results list scrolls with its enclosing layout
        // instead of on its own.
        getBinding().searchCard.binding.searchResults.setNestedScrollingEnabled(false);

        ((InDeviceMainActivity) getActivity()).addConnectivityListener(this);

        // Three cases. With no saved state and no list, this is a new screen, so it fetches. With
        // no saved state but a list, the view was recreated from the back stack, so the adapter is
        // rebuilt from memory. With saved state holding a list, the list is restored from the
        // bundle; with saved state but no list, it fetches again.
        if (savedInstanceState == null) {
            if (mSearchResultsList == null) {
                loadDataCta();
            } else {
                setSearchResultsAdapter();
            }
        } else if (savedInstanceState.containsKey(EXTRA_SEARCH_RESULTS_LIST)) {
            mSearchResultsList =
                    (ArrayList<CategoryDocument>) savedInstanceState
                            .getSerializable(EXTRA_SEARCH_RESULTS_LIST);
            setSearchResultsAdapter();
        } else {
            loadDataCta();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseHelper.getInstance().logView(getActivity(), "Support Search");
    }

    @Override
    public void onDestroyView() {
        ((InDeviceMainActivity) getActivity()).removeConnectivityListener(this);
        getBinding().searchCard.binding.searchView.setSearchResultsListener(null);
        getBinding().searchCard.binding.searchView.setOnSearchListener(null);
        getBinding().searchCard.binding.searchView.setOnClickListener(null);

        super.onDestroyView();

        if (fragmentBinding != null) {
            fragmentBinding = null;
        }
    }

    @Override
    public void onDetach() {
        // getBaseActivity may return null here, so the listener is removed only when an activity
        // is still present.
        AbstractNavigateActivity activity = getBaseActivity();
        if (activity != null) {
            activity.removeOnBackPressedListeners(this);
        }
        super.onDetach();
    }

    @Override
    public boolean canGoBack() {
        // Always true, so the host routes every back press to onBackPressed.
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Returns true in every case, so the host never runs its own back handling for this
        // screen. When not added, nothing happens.
        if (isAdded()) {
            getBinding().searchCard.binding.searchView.hideSoftKeyboard();

            FragmentManager fragmentManager = getParentFragmentManager();
            int pos = fragmentManager.getBackStackEntryCount();
            // Only entries below the top are checked, from index 0 to count-2. For example, with a
            // stack of Home, Search, Search (count 3), index 1 matches, and the stack is popped
            // back through the search entry, inclusive. With Home, Search (count 2), only Home is
            // checked, so a single popBackStack runs instead. With an empty stack the activity
            // finishes.
            for (int i = 0; i < pos - 1; i++) {
                if (fragmentManager.getBackStackEntryAt(i).getName().equals(SearchFragment.class.getName())) {
                    fragmentManager.popBackStack(FRAGMENT_ID,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    return true;
                }
            }
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
                return true;
            }
            getActivity().finish();
        }

        return true;
    }

    @Override
    public void onCancelSearch() {
        AbstractNavigateActivity baseActivity = getBaseActivity();
        if (baseActivity == null) return;

        FragmentManager fragmentManager = getParentFragmentManager();
        // If the container's top fragment is a search screen, that instance handles the cancel.
        // Otherwise the view is popped only when the search bar's cursor is hidden, meaning the
        // user is not editing; that pops one entry, or defers to the activity when at most one
        // entry remains.
        Fragment topFragment = fragmentManager.findFragmentById(baseActivity.getContainerId());

        if (topFragment instanceof SearchFragment) {
            SearchFragment searchFragment = (SearchFragment) topFragment;
            searchFragment.onBackPressed();
        } else if (!getBinding().searchCard.binding.searchView.getSearchBar().isCursorVisible()) {
            if (fragmentManager.getBackStackEntryCount() > 1) {
                fragmentManager.popBackStack();
            } else {
                baseActivity.onBackPressed();
            }
        }
    }

    @Override
    public void onItemClicked(String item) {
        // A clicked list item is handled exactly like a selected query, so it opens a new search
        // screen.
        onSearchSelected(item);
    }

    @Override
    public void onScroll() {
        // Scrolling the results drops focus from whatever view currently holds it.
        if (getActivity().getCurrentFocus() != null) {
            getActivity().getCurrentFocus().clearFocus();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes the menu when this fragment is loaded
        menu.clear();
    }

    @Override
    public void onSearch(String query) {
        // Only records the query; the search itself starts from onSearchSelected.
        mSearchQuery = query;
    }

    @Override
    public void onSearchSelected(String query) {
        // Instead of reloading in place, each selection pushes a new SearchFragment with the query
        // in its arguments. The new instance fetches in onViewCreated, and onBackPressed later
        // collapses the chain.
        Bundle bundle = new Bundle();
        bundle.putString(SearchFragment.EXTRA_SEARCH_QUERY, query);
        FirebaseHelper.getInstance().logEvent("search_performed");

        navigateToFragment(SearchFragment.FRAGMENT_ID, bundle);
    }

    @Override
    public void onSearchSuggestion(String query) {
        if (isAdded()) {
            CTA cta = CTA.getInstance(getContext());
            // If the data-use grant is missing, the user is asked first. The callback checks
            // isAdded again, since the fragment may be gone by the time the dialog answers, and
            // requests suggestions only when the first result is granted.
            if (cta.getGrant("ctaUseWifiAndMobileData")) {
                //Use internet
                suggestionRequest(query);
            } else {
                cta.requestUseWifiAndMobileData((CTAActivity) getActivity(),
                        (permissions, grantResults, activity) -> {
                            if (isAdded() && grantResults[0]) {
                                suggestionRequest(query);
                            }
                        });
            }
        }
    }

    @Override
    protected Uri getData(String url, DeviceCard deviceCard) {
        // For online help the data is the current search query parsed as a URI, or null when there
        // is no query. Any other card uses the given URL.
        if (deviceCard == DeviceCard.LAUNCH_ONLINE_HELP) {
            return mSearchQuery != null ? Uri.parse(mSearchQuery) : null;
        } else {
            return Uri.parse(url);
        }
    }

    @Override
    protected ClickAction getLaunchIntentAction(String url) {
        // Returns a deferred action that decides only when it runs. A null or empty URL becomes ""
        // and goes to goToUrl(null). A URL containing the forum URL opens with the "web_forum" UTM
        // tag. Any other URL goes through handleCTACalls with the online-help card, whose data
        // comes from getData and is therefore the search query, not the URL.
        return () -> {
            String loadUrl = TextUtils.isEmpty(url) ? "" : url;
            if (!TextUtils.isEmpty(loadUrl)) {
                if (mUrls != null && loadUrl.contains(mUrls.getForumUrl())) {
                    goToUrl(UtmHelper.buildUtmUrl(url, "web_forum"), this::onRetry);
                    return;
                }

                handleCTACalls(url, getData(url, DeviceCard.LAUNCH_ONLINE_HELP),
                        DeviceCard.LAUNCH_ONLINE_HELP);
            } else {
                goToUrl(null, this::onRetry);
            }
        };
    }

    /**
     * When added, builds one group of two entries, web support and the forum. Each entry is
     * disabled when its URL is empty, which happens for the forum when mUrls is null. When not
     * added, the outer list comes back empty.
     */
    protected List<List<ServiceItem>> getOtherServicesList() {
        List<List<ServiceItem>> groups = new ArrayList<>();

        if (isAdded()) {
            List<ServiceItem> services = new ArrayList<>();
            final String forumUrl =
                    (mUrls == null || TextUtils.isEmpty(mUrls.getForumUrl()) ? "" : mUrls.getForumUrl());
            final String webSupportUrl = mSettings.getWebSupportStartUrl();
            final boolean isWebSupportEnabled = !TextUtils.isEmpty(webSupportUrl);

            services.add(new ServiceItem.Builder(getString(R.string.other_services_web_support_title), " ")
                    .addAction(getLaunchIntentAction(webSupportUrl))
                    .addGAEventView("Web support")
                    .addIconId(R.drawable.web_support)
                    .addIsEnabled(isWebSupportEnabled)
                    .build());

            final boolean isForumEnabled = !TextUtils.isEmpty(forumUrl);
            services.add(new ServiceItem.Builder(getString(R.string.other_services_grid_support_forum_title), " ")
                    .addAction(getLaunchIntentAction(forumUrl))
                    .addGAEventView("Support forum")
                    .addIconId(R.drawable.forum)
                    .addIsEnabled(isForumEnabled)
                    .build());
            groups.add(services);
        }
        return groups;
    }

    @Override
    protected void goToUrlWithDeviceCard(String url, Uri data, DeviceCard deviceCard) {
        // Forwards only while attached, since the navigation needs a live activity.
        if(isAdded()) {
            super.goToUrlWithDeviceCard(url, data, deviceCard);
        }
    }

    @Override
    protected void loadData() {
        // Cases: "a" shows the too-few-characters toast; "ab" or longer starts a fetch; "" does
        // nothing; null puts focus on the search bar so the user can type.
        if (!TextUtils.isEmpty(mSearchQuery)) {
            if (mSearchQuery.length() < MINIMUM_SEARCH_CHARS) {
                Toast.makeText(getActivity(), getActivity().getString(R.string.search_too_few_chars_v2),
                        Toast.LENGTH_SHORT).show();
            } else {
                DisposableObserver<Object> observer = getLoadingObserver(null);
                // mergeDelayError runs both Singles together, so a failed support-URL call does
                // not cancel the search. Errors are delivered only after both finish. The observer
                // is added to mCompositeDisposables so it can be disposed.
                Observable.mergeDelayError(getSearchResult(mSearchQuery).toObservable(),
                        getSupportUrls().toObservable())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
                mCompositeDisposables.add(observer);
            }
        }
        else if (mSearchQuery == null) {
            focusSearch();
        }
    }

    private void focusSearch() {
        // Posted to the view's queue so it runs after the current layout pass. Because that is
        // later, isAdded is checked again before the binding is touched.
        getBinding().searchCard.binding.searchView.post(() -> {
            if (isAdded()) {
                getBinding().searchCard.binding.searchView.enableSearchBar(true);
                getBinding().searchCard.binding.searchView.showSoftKeyboard();
            }
        });
    }

    /**
     * Flattens every result's documents into one list, copying the fields and giving each document
     * its parent result's infoSource. "RTST" entries are kept only when their body names a known
     * DeviceCard whose test data reports supported hardware, and they carry that TestData. For
     * example, an "RTST" document whose body is not an enum name is dropped.
     */
    private ArrayList<CategoryDocument> getDocumentsFromResponse(SearchResultHolder searchResultHolder) {
        ArrayList<CategoryDocument> resultList = new ArrayList<>();
        List<SearchResultHolder.Result> results = searchResultHolder.getResult();
        for (SearchResultHolder.Result result : results) {
            List<SearchResultHolder.Document> documents = result.getDocuments();
            for (SearchResultHolder.Document document : documents) {
                CategoryDocument categoryDocument = new CategoryDocument();
                categoryDocument.documentId = document.documentId;
                categoryDocument.uniqueId = document.uniqueId;
                categoryDocument.priority = document.priority;
                categoryDocument.title = document.title;
                categoryDocument.body = document.body;
                categoryDocument.url = document.url;
                categoryDocument.modifiedDate = document.modifiedDate;
                categoryDocument.infoSource = result.infoSource;

                if (result.infoSource.equals("RTST")) {
                    TestData testData = getTestDataFromString(document.body);
                    if (testData != null && testData.isHardwareSupported()) {
                        categoryDocument.testData = testData;
                        resultList.add(categoryDocument);
                    }
                } else {
                    resultList.add(categoryDocument);
                }
            }
        }
        return resultList;
    }

    private Single<SearchResultHolder> getSearchResult(String q) {
        // Same two-character rule as loadData, applied again for any caller that skips that check.
        if (q.length() < MINIMUM_SEARCH_CHARS) {
            return Single.error(new IllegalArgumentException("Not enough characters for search in " + q));
        }

        Map<String, String> params = new HashMap<>(mSearchParams);
        params.put("q", q);

        return mSearchApi.getSearchResult(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(searchResultHolder -> {

                    mSearchResultsList = getDocumentsFromResponse(searchResultHolder);

                    setSearchResultsAdapter();
                });
    }

    private void setSearchResultsAdapter() {
        // Requires a non-null list and a live binding. The sort reorders the shared list in place,
        // so the saved and displayed order match.
        Collections.sort(mSearchResultsList, DOCUMENT_COMPARATOR);
        SearchResultsAdapter adapter = (SearchResultsAdapter)
                getBinding().searchCard.binding.searchResults.getAdapter();

        // The first call creates the click listener and adapter and registers the listener for
        // disposal. Later calls only swap in the new data.
        if (adapter == null) {
            SearchResultClickListener clickObserver
                    = new SearchResultClickListener();
            mCompositeDisposables.add(clickObserver);

            adapter = new SearchResultsAdapter(mSearchResultsList, clickObserver);
        } else {
            adapter.setData(mSearchResultsList);
        }
        getBinding().searchCard.binding.searchResults.setAdapter(adapter);

        // With an empty list and a non-empty query, the not-found title is shown with the query in
        // bold, and tapping it puts focus back on the search bar.
        if (mSearchResultsList.size() == 0 &&
                !TextUtils.isEmpty(mSearchQuery)) {

            SpannableStringBuilder title = InDeviceUtils.makeSectionOfTextBold(
                    getResources().getString(R.string.search_no_searches_found_title_text, mSearchQuery),
                    mSearchQuery);
            ((TextView) getBinding().searchCard.binding.noResultsFound.findViewById(R.id.no_results_title)).setText(title);
            getBinding().searchCard.binding.noResultsFound.setOnClickListener(v -> focusSearch());
            getBinding().searchCard.binding.noResultsFound.setVisibility(View.VISIBLE);
        } else {
            getBinding().searchCard.binding.noResultsFound.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved only once a list exists. The bundle holds it as a Serializable, so its
        // CategoryDocument elements must serialize too.
        if (mSearchResultsList != null) {
            outState.putSerializable(EXTRA_SEARCH_RESULTS_LIST, mSearchResultsList);
        }
        super.onSaveInstanceState(outState);
    }
    private Single<SupportUrls> getSupportUrls() {
        return mSupportUrlsApi.getUrls(QueryParams.getSupportUrlParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(urls -> {
                    // Stores the URL of each entry named "product" as the web support start URL;
                    // if there are several, the last one wins. getOtherServicesList reads that
                    // setting to enable its web support entry.
                    for (UrlItem url : urls.getUrls()) {
                        if (url.name.equals("product")) {
                            mSettings.setWebSupportStartUrl(url.url);
                        }
                    }
                });
    }

    private void launchCategoryDocument(CategoryDocument document) {
        // Unlisted sources fall through with no action. The page-type sources open the document
        // URL with no retry. "RTST" runs the test named in the body, and "SNK" opens the topic
        // given by uniqueId; both also ping the document URL.
        switch (document.infoSource) {
            case "KB":
            case "ETM":
            case "UG":
            case "TRS":
            case "FORUM":
                goToUrl(document.url, null);
                break;
            case "RTST":
                startTest(document.body);
                logActionToBackend(document.url);
                break;
            case "SNK":
                openSnackSize(document.uniqueId);
                logActionToBackend(document.url);
                break;
        }
    }

    private void logActionToBackend(String url) {
        // Null or unparsable URLs are skipped. Otherwise a GET is enqueued and its outcome
        // discarded.
        if (url != null) {
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl != null) {
                Request backendRequest = new Request.Builder()
                        .url(httpUrl)
                        .build();

                mOkHttpClient.newCall(backendRequest).enqueue(new EmptyCallback());
            }
        }
    }

    /**
     * A static nested class, so the pending call holds no reference to the fragment.
     */
    private static class EmptyCallback implements Callback {
        @Override
        public void onFailure(Call call, IOException e) {}

        @Override
        public void onResponse(Call call, Response response) { }
    }

    private void openSnackSize(String snackSizeId) {
        Bundle bundle = new Bundle();
        // The topic id travels under the "topic_view_id" argument key for TopicViewFragment.
        bundle.putString("topic_view_id", snackSizeId);

        navigateToFragment(TopicViewFragment.FRAGMENT_ID, bundle);
    }

    private void startTest(String testId) {
        TestId currentTestId = lookupTestId(testId);
        // Gives up quietly when detached or when the body names no known test.
        if (!isAdded() || currentTestId == null) {
            return;
        }
        Bundle args = new TestFragmentArgs(currentTestId, TestFragmentArgs.StartedFrom.SEARCH_RESULT, null).toBundle();

        try {
            AbstractNavigateActivity activity = getBaseActivity();
            if (activity != null) {
                // The navigation passes the inclusive pop flag. If it throws
                // IllegalArgumentException, the user sees a toast and the wrapped exception is
                // logged, so the click does not crash the screen.
                activity.navigateToFragment(TestFragment.FRAGMENT_ID, args, null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } catch (IllegalArgumentException e) {
            Toast.makeText(getActivity(), R.string.toast_action_not_available, Toast.LENGTH_SHORT).show();
            Exception exception = new Exception("Failed to start test from search", e);
            ExceptionLogger.logException(exception);
        }
    }

    private TestId lookupTestId(String testId) {
        DeviceCard deviceCard;
        try {
            // valueOf accepts only the exact enum constant name. Any other string is logged and
            // yields null.
            deviceCard = DeviceCard.valueOf(testId);
        } catch (IllegalArgumentException e) {
            ExceptionLogger.logException(e);
            return null;
        }
        return DeviceCardFunctionsKt.getTestInfoItemId(deviceCard);
    }

    private TestData getTestDataFromString(String testId) {
        TestId currentTestId = lookupTestId(testId);
        // Null when the id is unknown, which getDocumentsFromResponse uses to drop the document.
        return currentTestId != null ? TestData.createWith(currentTestId, getContext()) : null;
    }

    private void suggestionRequest(String query) {
        // A fresh observer for each request, registered for disposal together with the fragment's
        // other subscriptions.
        SuggestionObserver observer = new SuggestionObserver();
        mCompositeDisposables.add(observer);

        Map<String, String> params = new HashMap<>(mSuggestParams);
        params.put("q", query);
        mSuggestionsApi.getSearchSuggestions(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private class SuggestionObserver extends DisposableSingleObserver<SuggestionResultHolder> {

        List<String> mSuggestions = new ArrayList<>();

        @Override
        public void onError(Throwable e) {
            // A failed suggestion request is only logged, and the current suggestions stay on
            // screen.
            InDeviceLog.d("Search suggestion request failed.", e);
        }

        @Override
        public void onSuccess(SuggestionResultHolder result) {
            // Replaces rather than appends, so the view shows only the latest response's
            // suggestions.
            mSuggestions.clear();
            List<String> suggestions = result.getSuggestions();
            mSuggestions.addAll(suggestions);
            if (getBinding().searchCard.binding.searchView != null) {
                getBinding().searchCard.binding.searchView.setSuggestions(mSuggestions);
            }
        }
    }

    /**
     * Receives taps from the results adapter. It launches the document, then logs a click with its
     * info source, this class's name, and the document id.
     */
    private class SearchResultClickListener extends DefaultObserver<CategoryDocument> {
        @Override
        public void onNext(CategoryDocument categoryDocument) {
            launchCategoryDocument(categoryDocument);
            FirebaseHelper.getInstance().logEvent("Click",
                    categoryDocument.infoSource,
                    SearchFragment.this.getClass().getSimpleName(),
                    categoryDocument.documentId);
        }
    }

    private class OtherServicesClickObserver extends DefaultObserver<ServiceItem> {
        @Override
        public void onNext(ServiceItem serviceItem) {
            // Ignores taps while detached. An item's intent takes precedence over its action, and
            // an item with neither does nothing.
            if (isAdded()){
                FirebaseHelper.getInstance().logEvent("Click", serviceItem.getGAEventView());
                if (serviceItem.mIntent != null) {
                    InDeviceUtils.launchIntent(getActivity(),
                            serviceItem.mIntent,
                            getString(R.string.toast_action_not_available));
                } else if (serviceItem.mAction != null) {
                    serviceItem.mAction.performAction();
                }
            }
        }
    }
}
