/*
 * Shows the troubleshooting screen: a carousel of "have you tried this" cards, a list of help
 * categories fetched from the category API, and a survey banner, all inside one scroll view.
 * onViewCreated hides the card container, shows the survey for the current connectivity, runs the
 * CTA check and fills the carousel. The success or error handler of the category request later
 * reveals the container and animates the scroll view. Tapping a category or a card navigates to
 * CategoriesFragment or HaveYouTriedThisFragment, with arguments in a Bundle. The scroll offset is
 * kept in mScrollY through onPause, saved state and view recreation, and is applied again once
 * categories arrive.
 */
package com.velnenor.support.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.velnenor.support.ConnectivityListener;
import com.velnenor.support.R;
import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.adapter.CategoriesRecyclerAdapter;
import com.velnenor.support.adapter.HaveYouTriedThisAdapter;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.databinding.HelpFragmentBinding;
import com.velnenor.support.datamodel.Categories;
import com.velnenor.support.datamodel.CategoryItem;
import com.velnenor.support.datamodel.HaveYouTriedThisItem;
import com.velnenor.support.datamodel.UrlBySourceItem;
import com.velnenor.support.injection.scopes.Category;
import com.velnenor.support.injection.scopes.SoftwareInfo;
import com.velnenor.support.interfaces.OnBackPressedListener;
import com.velnenor.support.server.communication.api.SwInfoApi;
import com.velnenor.support.util.AvailableUpdate;
import com.velnenor.support.util.ClickDelayHelper;
import com.velnenor.support.util.EulaUtils;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.InDeviceUtils;
import com.velnenor.support.util.PermissionRequester;
import com.velnenor.support.util.PermissionUtil;
import com.velnenor.support.util.SoftwareUpdateFunctionsKt;
import com.velnenor.support.views.CarouselViewPagerFunctionsKt;
import com.velnenor.support.views.widget.SpacingItemDecoration;
import com.squareup.picasso.Picasso;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Registers itself as a back-press listener from onAttach to onDetach and as a connectivity
 * listener from onCreateView to onDestroyView. The host activity is cast without a check to both
 * AbstractNavigateActivity and InDeviceMainActivity, so it must be both.
 */
public class HelpFragment extends AbstractTitleFragment
        implements PermissionRequester, ConnectivityListener, OnBackPressedListener {

    /**
     * Uses the fully qualified class name as the navigation id, so it differs from the id of any
     * other fragment class.
     */
    public static final String FRAGMENT_ID =
            HelpFragment.class.getName();

    public static final String TAG = "HelpFragment";
    public static final String KEY_HAVE_YOU_TRIED_THIS_ITEM = "HaveYouTriedThisItem";
    /**
     * Bundle key under which mScrollY survives recreation; it is read back in onCreateView.
     */
    private static final String SCROLL_POSITION = "state_scroll_position";
    /**
     * Static, so one Handler serves every instance; a posted scroll runnable can outlive the
     * fragment, which is why it checks isAdded.
     */
    private static final Handler sScrollHandler = new Handler();
    @SoftwareInfo
    @Inject
    protected Map<String, String> mSwInfoApiParams;
    @Category
    @Inject
    Map<String, String> mCategoryParams;
    @Inject
    Picasso mPicasso;
    @SoftwareInfo
    @Inject
    SwInfoApi mSwInfoApi;
    /**
     * Non-null only between onCreateView and onDestroyView; read it through getBinding so that
     * access outside that window fails at once.
     */
    private HelpFragmentBinding fragmentBinding;
    private ClickDelayHelper mClickDelayHelper;
    private RecyclerView.ItemDecoration mItemDecoration;
    /**
     * Vertical scroll offset of the scroll view in pixels, taken in onPause, saved in
     * onSaveInstanceState, restored in onCreateView and applied by scrollToLastPosition.
     */
    private int mScrollY;

    public HelpFragment() {
    }

    /**
     * Throws with an explicit message instead of returning null, so code that runs after
     * onDestroyView fails here rather than later on a field of the binding.
     */
    private HelpFragmentBinding getBinding() {
        if (fragmentBinding == null) {
            throw new NullPointerException("Binding is accessed after onDestroyView()");
        }
        return fragmentBinding;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection runs before any view code, so injected fields such as mPicasso and
        // mCategoryParams are already set when onCreateView and onViewCreated use them.
        inject(this);
        ((AbstractNavigateActivity) context).addOnBackPressedListeners(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        fragmentBinding = HelpFragmentBinding.inflate(inflater, container, false);

        // savedInstanceState is null on first creation. In that case mScrollY keeps 0, or keeps
        // the value taken in onPause when only the view was rebuilt.
        if (savedInstanceState != null) {
            mScrollY = savedInstanceState.getInt(SCROLL_POSITION, 0);
        }
        // A new helper is made for each view, so its click-gating state starts fresh whenever the
        // view is rebuilt.
        mClickDelayHelper = new ClickDelayHelper();

        ((InDeviceMainActivity) getActivity()).addConnectivityListener(this);
        return fragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hidden first, because loadDataCta or a category result makes it visible again; this call
        // must come before those.
        getBinding().cardContainer.setVisibility(View.GONE);
        int spacing =
                getResources().getDimensionPixelSize(R.dimen.grid_item_spacing);
        mItemDecoration = new SpacingItemDecoration(spacing);
        showSurvey(mConnectable.isConnected());
        loadDataCta();
        addHaveYouTriedThis();
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseHelper.getInstance().logView(getActivity(), "Help");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Captured here and not in onSaveInstanceState, because the view may already be destroyed
        // by then and getBinding would throw.
        mScrollY = getBinding().scrollview.getScrollY();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Writes the value captured in onPause instead of reading the view, which may no longer
        // exist.
        outState.putInt(SCROLL_POSITION, mScrollY);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        ((InDeviceMainActivity) getActivity()).removeConnectivityListener(this);
        super.onDestroyView();
        if (fragmentBinding != null) {
            fragmentBinding = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // getBaseActivity may return null at this point, hence the check; the listener itself was
        // added in onAttach.
        AbstractNavigateActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.removeOnBackPressedListeners(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards all arguments to PermissionUtil, passing this fragment as the
        // PermissionRequester and the request code last.
        PermissionUtil.onRequestPermissionsResult(this, permissions, grantResults, requestCode);
    }

    @Override
    public CharSequence getTitle() {
        return getString(R.string.troubleshooting_title);
    }

    @Override
    public boolean onBackPressed() {
        // Moves the host's navigation selection to R.id.action_main and always reports the press
        // as handled by returning true.
        AbstractNavigateActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.setSelectedItemId(R.id.action_main, false, false);
        }
        return true;
    }

    @Override
    public boolean canGoBack() {
        // Back handling applies only while the fragment is attached.
        return isAdded();
    }

    @Override
    protected void loadDataCta() {
        super.loadDataCta();
        Context context = getContext();
        if (context == null) {
            return;
        }
        CTA cta = CTA.getInstance(context);
        // Without the "ctaUseWifiAndMobileData" grant the container is shown at once. With the
        // grant it stays hidden until the category request in getCategories succeeds or fails.
        if (!cta.getGrant("ctaUseWifiAndMobileData")) {
            getBinding().cardContainer.setVisibility(View.VISIBLE);
        }
        InDeviceUtils.setAnimationOnView(getBinding().scrollview, 300);
    }

    @Override
    protected void showSurvey(boolean isConnected) {
        // The isAdded guard lets showSurvey be called while the fragment is detached without
        // touching the binding.
        if (isAdded()) {
            initSurvey(isConnected, getBinding().scrollview, getBinding().surveyBanner.getRoot(),
                    "Help");
        }
    }

    @Override
    protected void loadData() {
        // The category UI is built by the doOnSuccess and doOnError steps inside getCategories,
        // before this observer sees the result. The observer is tracked in mCompositeDisposables
        // so that it is disposed together with the others.
        DisposableObserver<Object> observer = getLoadingObserver(getBinding().scrollview);
        getCategories().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        mCompositeDisposables.add(observer);
    }

    @Override
    protected void onAvailableUpdateInfoFetched(AvailableUpdate availableUpdate) {
        super.onAvailableUpdateInfoFetched(availableUpdate);
        // Rebuilds the whole item list so the update card reflects the newly fetched
        // AvailableUpdate; if the pager has no adapter yet, nothing is refreshed.
        HaveYouTriedThisAdapter adapter =
                (HaveYouTriedThisAdapter) getBinding().viewPager.getAdapter();
        if (adapter != null) {
            adapter.setData(getHaveYouTriedThisItems());
        }
    }

    /**
     * Fills the nested category RecyclerView. An empty list hides the category card, while the sub
     * header is still made visible.
     */
    private void addCategories(List<CategoryItem> result) {
        // Set sub header visible here since we are now adding content
        getBinding().cardViewTroubleShootByCategory.cardSubHeader.setText(
                getString(R.string.troubleshoot_by_category_title));
        getBinding().cardViewTroubleShootByCategory.cardSubHeader.setVisibility(View.VISIBLE);
        if (result.isEmpty()) {
            getBinding().cardViewTroubleShootByCategory.cardView.setVisibility(View.GONE);
        } else {
            getBinding().cardViewTroubleShootByCategory.recyclerView.setLayoutManager(
                    new LinearLayoutManager(getActivity()));
            // Nested scrolling is switched off so that the outer scroll view, whose offset
            // mScrollY records, does the scrolling.
            getBinding().cardViewTroubleShootByCategory.recyclerView.setNestedScrollingEnabled(false);
            resolveRecyclerViewBlink(getBinding().cardViewTroubleShootByCategory.recyclerView);
            // The adapter reports clicks as onNext values on this observer.
            CategoriesClickObserver categoriesClickObserver = new CategoriesClickObserver();
            CategoriesRecyclerAdapter adapter =
                    new CategoriesRecyclerAdapter(result, categoriesClickObserver, mPicasso);
            getBinding().cardViewTroubleShootByCategory.recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Fills the carousel and only then calls checkForSoftwareUpdate. The adapter is in place first
     * because onAvailableUpdateInfoFetched skips the refresh while the pager has no adapter.
     */
    private void addHaveYouTriedThis() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        List<HaveYouTriedThisItem> items = getHaveYouTriedThisItems();
        HaveYouTriedThisCardObserver observer = new HaveYouTriedThisCardObserver();
        boolean isRtl = InDeviceUtils.isRtl(context);
        // In right-to-left layouts the list is reversed, and setViewPagerStartIndex receives isRtl
        // so it can choose the starting page to match.
        if (isRtl) {
            // Show list in reversed order
            Collections.reverse(items);
        }
        HaveYouTriedThisAdapter adapter =
                new HaveYouTriedThisAdapter(context, items, observer);
        getBinding().viewPager.setAdapter(adapter);
        CarouselViewPagerFunctionsKt.setViewPagerStartIndex(
                context, getBinding().viewPager, isRtl);
        checkForSoftwareUpdate();
    }

    /**
     * Builds a new list on each call, in a fixed order: restart, update software, software repair,
     * and, on API level R or lower, back up and reset. For example, level R gives 4 items and any
     * later level gives 3.
     */
    private List<HaveYouTriedThisItem> getHaveYouTriedThisItems() {
        List<HaveYouTriedThisItem> items = new ArrayList<>();
        items.add(HaveYouTriedThisItem.createRestartItem());
        // This card depends on getAvailableUpdate, which is why the list is rebuilt when new
        // update info arrives.
        items.add(HaveYouTriedThisItem.createUpdateSoftwareItem(getAvailableUpdate()));
        items.add(HaveYouTriedThisItem.createSoftwareRepairItem());
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            items.add(HaveYouTriedThisItem.createBackUpAndResetItem());
        }
        return items;
    }

    private Single<Categories> getCategories() {
        // Because of observeOn, both handlers below run on the main thread, so they may touch the
        // binding.
        return mCategoryApi.getCategories(mCategoryParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> {
                    // On failure only the category card is hidden; the container is still shown
                    // and animated.
                    getBinding().cardViewTroubleShootByCategory.cardView.setVisibility(View.GONE);
                    getBinding().cardContainer.setVisibility(View.VISIBLE);
                    InDeviceUtils.setAnimationOnView(getBinding().scrollview, 300);
                }).doOnSuccess(categories -> {
                    // An empty category list skips addCategories, yet the card view below is still
                    // made visible.
                    if (categories.categories.size() > 0) {
                        addCategories(categories.categories);
                    }
                    getBinding().cardViewTroubleShootByCategory.getRoot().setVisibility(View.VISIBLE);
                    getBinding().cardContainer.setVisibility(View.VISIBLE);
                    // The scroll offset is restored only after content is added, because before
                    // that the scroll view may be too short to reach mScrollY.
                    scrollToLastPosition();
                    getBinding().cardViewTroubleShootByCategory.cardView.setVisibility(View.VISIBLE);
                    InDeviceUtils.setAnimationOnView(getBinding().scrollview, 300);
                });
    }

    /**
     * Returns the url of the first entry whose infoSource is exactly "FORUM", or an empty string
     * when the list is empty or has no such entry. For example, sources [WEB, FORUM] yield the
     * FORUM entry's url.
     */
    private String getForumUrl(CategoryItem item) {
        List<UrlBySourceItem> urlBySourceList = item.getUrlBySourceList();
        if (!urlBySourceList.isEmpty()) {
            for (UrlBySourceItem urlBySource : urlBySourceList) {
                switch (urlBySource.infoSource) {
                    case "FORUM":
                        return urlBySource.url;
                }
            }
        }
        return "";
    }

    private AvailableUpdate getAvailableUpdate() {
        // Cached update info is read only after the EULA has been accepted. Otherwise a fixed
        // AvailableUpdate built from two empty strings and 2 is returned.
        if (EulaUtils.hasAcceptedEula(getContext(), mSharedPrefs)) {
            return SoftwareUpdateFunctionsKt.getCachedAvailableUpdate(
                    mSharedPrefs, mGson);
        } else {
            return new AvailableUpdate("", "", 2);
        }
    }

    private void launchCategoryView(CategoryItem categoryItem) {
        // Navigation happens only when click() returns true.
        if (mClickDelayHelper.click()) {
            Bundle args = new Bundle();
            // These four keys are the arguments handed to CategoriesFragment; the forum url is
            // empty when getForumUrl finds no FORUM source.
            args.putString("paramCategoryUrl", categoryItem.url);
            args.putString("paramForumUrl", getForumUrl(categoryItem));
            args.putString("paramCategoryTitle",
                    categoryItem.categoryLocalizedName);
            args.putString("paramCategoryTitleEnglish",
                    categoryItem.categoryName);
            navigateToFragment(CategoriesFragment.FRAGMENT_ID, args);
        }
    }

    private void scrollToLastPosition() {
        // Waits 20 ms, then scrolls to x 0 and y mScrollY; the isAdded check stops it from acting
        // on a fragment that is no longer attached.
        sScrollHandler.postDelayed(() -> {
            // If the fragment is still attached
            if (isAdded()) {
                getBinding().scrollview.scrollTo(0, mScrollY);
            }
        }, 20);
    }

    private static void resolveRecyclerViewBlink(RecyclerView recyclerView) {
        // Resolve bug where CardView blinks when changed
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Only a SimpleItemAnimator has this switch, so any other animator is left unchanged.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    private void navigateToHyttCard(HaveYouTriedThisItem item) {
        Bundle bundle = new Bundle();
        // The item is passed as a Parcelable under the public KEY_HAVE_YOU_TRIED_THIS_ITEM key,
        // for HaveYouTriedThisFragment to read.
        bundle.putParcelable(KEY_HAVE_YOU_TRIED_THIS_ITEM, item);
        navigateToFragment(HaveYouTriedThisFragment.getFragmentId(), bundle);
    }

    protected class CategoriesClickObserver extends DefaultObserver<CategoryItem> {
        @Override
        public void onNext(CategoryItem value) {
            // Logs the English categoryName, not the localized name, then navigates.
            FirebaseHelper.getInstance().logEvent("Click", value.categoryName);
            launchCategoryView(value);
        }
    }

    class HaveYouTriedThisCardObserver extends DefaultObserver<HaveYouTriedThisItem> {

        @Override
        public void onNext(HaveYouTriedThisItem item) {
            // Skips navigation when a card click arrives after the fragment has been detached.
            if (isAdded()) {
                navigateToHyttCard(item);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
    }
}
