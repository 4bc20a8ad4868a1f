/*
 * Shows a list of help topics grouped by installed app, fetched from the server once the user has
 * allowed Wi-Fi and mobile data use. When the view is created, populateAdapterWithAvailableTopics
 * checks the stored CTA grant. If it is granted, SupportTopicsApi is queried on the io scheduler
 * and the result is delivered on the main thread. If it is not, the user is asked, and the fetch
 * runs only on acceptance. The response is filtered to packages that are installed and not ignored
 * at the running API level, turned into TopicItems and given to TopicHelpAdapter, whose taps come
 * back through TopicClickObserver to navigate. Both observers are added to the inherited
 * mCompositeDisposables. The fragment is a back-press listener from onAttach until onDetach.
 */
package com.velnenor.support.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnenor.cs.indevice.datamodel.client.HelpAppClient;
import com.velnenor.support.R;
import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.adapter.TopicHelpAdapter;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.cta.CTAActivity;
import com.velnenor.support.databinding.FragmentTopicHelpBinding;
import com.velnenor.support.datamodel.TopicItem;
import com.velnenor.support.datamodel.TopicSubItem;
import com.velnenor.support.injection.scopes.SupportTopic;
import com.velnenor.support.interfaces.OnBackPressedListener;
import com.velnenor.support.server.communication.api.SupportTopicsApi;
import com.velnenor.support.server.communication.data.HelpAppTopicsHolder;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.InDeviceLog;
import com.velnenor.support.util.InDeviceUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * TopicHelpFragment is a fragment used for displaying help topics for different applications.
 */
public class TopicHelpFragment extends AbstractErrorFragment implements OnBackPressedListener {

    /**
     * Passed to showUnexpectedErrorView so the error view knows which screen failed.
     */
    public static final String FRAGMENT_ID = "com.velnenor.support.fragment.TopicHelpFragment";

    /**
     * Package name mapped to the lowest API level at which that package is left out of the topic
     * list; only isIgnoredPackage reads it.
     */
    private static final Map<String, Integer> IGNORED_PACKAGES = new HashMap<>();

    static {
        IGNORED_PACKAGES.put("com.sonyericsson.android.socialphonebook", 24);
        IGNORED_PACKAGES.put("com.velnenor.support", 23);
    }

    /**
     * Filled by the members injector when inject(this) runs in onAttach, so it is null before
     * onAttach.
     */
    @Inject
    PackageManager mPackageManager;
    /**
     * Query parameters sent unchanged with every getHelpAppTopics request.
     */
    @Inject
    @SupportTopic
    Map<String, String> mParams;
    @Inject
    SupportTopicsApi mSupportTopicsApi;

    private FragmentTopicHelpBinding fragmentBinding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection has to happen here, before onViewCreated starts the fetch that reads mParams,
        // mSupportTopicsApi and mPackageManager.
        inject(this);
        // The cast requires the host to be an AbstractNavigateActivity; any other host fails here
        // with a ClassCastException.
        AbstractNavigateActivity activity = (AbstractNavigateActivity) context;
        activity.addOnBackPressedListeners(this);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentBinding = FragmentTopicHelpBinding.inflate(inflater, container, false);

        return fragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The inherited progress bar must be set before populateAdapterWithAvailableTopics, since
        // callGetHelpAppTopics and both observer callbacks change its visibility.
        mProgressBar = getBinding().topicHelpProgressbar;

        getBinding().listView.setHasFixedSize(false);
        getBinding().listView.setVerticalScrollBarEnabled(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        getBinding().listView.setLayoutManager(layoutManager);

        setViewSwitcher(getBinding().viewSwitcher);

        // Runs each time the view is recreated, for example on return from the back stack, so
        // topics are fetched again rather than kept.
        populateAdapterWithAvailableTopics();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, including each return from an opened topic.
        FirebaseHelper.getInstance().logView(getActivity(), "Browse topics");
    }

    @Override
    public void onDetach() {
        // The activity can already be gone here, hence the null check; unregistering stops back
        // presses from reaching a detached fragment.
        AbstractNavigateActivity abstractNavigateActivity = getBaseActivity();
        if (abstractNavigateActivity != null) {
            abstractNavigateActivity.removeOnBackPressedListeners(this);
        }
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Releasing the binding stops the fragment from holding the destroyed view hierarchy; any
        // later getBinding call throws.
        super.onDestroyView();
        if (fragmentBinding != null) {
            fragmentBinding = null;
        }
    }

    @Override
    public boolean canGoBack() {
        // Back navigation is offered only while the fragment is attached to an activity.
        return isAdded();
    }

    @Override
    public CharSequence getTitle() {
        return getString(R.string.article_collection_view_title);
    }

    @Override
    public boolean onBackPressed() {
        // Pops this fragment's own back stack level; returning false leaves the back press to the
        // activity.
        FragmentManager fragmentManager = getParentFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onRetainedNetwork() {
        // Repeats the full grant check and fetch, not just the request.
        populateAdapterWithAvailableTopics();
        return true;
    }

    private FragmentTopicHelpBinding getBinding() {
        // Turns a late access into an exception with a clear message instead of a bare null
        // dereference further on.
        if (fragmentBinding == null) {
            throw new NullPointerException("Binding is accessed after onDestroyView()");
        }
        return fragmentBinding;
    }

    /**
     * Called when user clicks on a help topic to display.
     *
     * @param item information about the topic clicked on
     */
    private void navigate(TopicSubItem item) {
        Bundle bundle = new Bundle();
        // Every device and app value is URI-encoded, while the title and the two flags are stored
        // as they are; TopicViewFragment reads these keys.
        bundle.putString("source_app_name", Uri.encode(item.getPackageName()));
        bundle.putString("source_app_version", Uri.encode("80504"));
        bundle.putString("source_app_view", Uri.encode(item.getCategory()));
        bundle.putString("help_app_version", Uri.encode("8.5.4"));
        bundle.putString("android_version", Uri.encode(android.os.Build.VERSION.RELEASE));
        bundle.putString("sw_version", Uri.encode(android.os.Build.ID));
        // mSettings is an inherited field, set through
        // AbstractTitleFragment_MembersInjector.injectMSettings.
        bundle.putString("cdfId", Uri.encode(mSettings.getCdfId()));
        bundle.putString("commercial_name", Uri.encode(android.os.Build.MODEL));
        bundle.putString("locale", Uri.encode(Locale.getDefault().toString()));
        bundle.putBoolean("showSupportCard", false);
        bundle.putString("title", item.getTitle());
        bundle.putString("navigate_from_where", "Help topics");
        navigateToFragment(TopicViewFragment.FRAGMENT_ID, bundle);
    }

    /**
     * Loads the adapter with help topics from the server if Wi-Fi and data usage is granted.
     * If not a CTA popup is presented to get permission for Wi-Fi and data
     * usage. If user accepts that connection to the server is established
     * otherwise the offline CTA card is shown when the choice is persisted.
     */
    private void populateAdapterWithAvailableTopics() {
        FragmentActivity activity = getActivity();

        CTA instance = CTA.getInstance(activity);
        if (instance.getGrant("ctaUseWifiAndMobileData")) {
            callGetHelpAppTopics();
        } else {
            // The host activity must also be a CTAActivity. The callback runs after the user
            // answers, so the fragment may have been detached by then, which the isAdded check
            // covers.
            instance.retainRequestUseWifiAndMobileData((CTAActivity) activity, (permissions, grantResults, ctaActivity) -> {
                if (!isAdded()) {
                    return;
                }
                if (grantResults[0]) {
                    callGetHelpAppTopics();
                } else {
                    // A refusal shows the offline card only once it is persisted; otherwise
                    // nothing changes and the request can be made again through onRetainedNetwork.
                    if (instance.isPersisted("ctaUseWifiAndMobileData")) {
                        mOfflineCardView.showCtaCard();
                        mOfflineCardView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    private void callGetHelpAppTopics() {
        // Shown before subscribing; each path of ApplicationTopicObserver hides it again.
        mProgressBar.setVisibility(View.VISIBLE);
        ApplicationTopicObserver observer = new ApplicationTopicObserver();
        // The observer joins the composite before the request starts, so disposing the composite
        // stops onSuccess or onError from touching views of a closed screen.
        mCompositeDisposables.add(observer);
        mSupportTopicsApi
                .getHelpAppTopics(mParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * No network shows the no-network view, while any other failure with a connection shows the
     * generic error; nothing is shown once the fragment is detached.
     */
    private void showOnError() {
        if (isAdded()) {
            if (!mConnectable.isConnected()) {
                showNoNetworkView();
            } else {
                showUnexpectedErrorView(FRAGMENT_ID, null);
            }
        }
    }

    private void showTopics(HelpAppTopicsHolder holder) {
        // A null context means the fragment is detached, so the response is dropped without
        // building an adapter.
        if (getContext() == null) {
            return;
        }
        // Copy the help topics received from the server
        ArrayList<TopicItem> topicItems = new ArrayList<>();
        List<HelpAppClient> packages = new ArrayList<>(holder.getPackages());

        // Calculate the list of help topics to show depending on what applications that has
        // retrieved data
        TopicClickObserver observer = new TopicClickObserver();
        // The click observer is disposed with the fragment's other subscriptions, so taps stop
        // calling navigate after teardown.
        mCompositeDisposables.add(observer);

        for (HelpAppClient aPackage : packages) {
            iterateItems(topicItems, aPackage); //Iterate through all packages
        }

        // Populate list view with the help topics to show
        boolean isRtl = InDeviceUtils.isRtl(getContext());
        // The adapter reports taps as TopicSubItem values to observer; a new adapter replaces the
        // old one on each successful fetch.
        TopicHelpAdapter adapter = new TopicHelpAdapter(
                getActivity(),
                topicItems,
                isRtl,
                observer
        );
        getBinding().listView.setAdapter(adapter);
    }

    /**
     * Generates the list of help topics to display to the user based on the views provided by
     * the backend.
     * Ignore applications which not installed on the device or ignored on this API level.
     *
     * @param topicItems the list to add values to.
     * @param helpAppClient The HelpAppClient to read from.
     */
    private void iterateItems(List<TopicItem> topicItems, HelpAppClient helpAppClient) {
        // Each installed package name gives one TopicItem, so a client listing two installed
        // packages appears twice with the same HelpAppClient. A name that is not installed throws
        // NameNotFoundException and is logged and skipped.
        for (String packageName : helpAppClient.getPackageNames()) {
            try {
                PackageInfo info = mPackageManager.getPackageInfo(packageName, 0);
                if (info == null || isIgnoredPackage(info.packageName)) {
                    continue;
                }
                addTopicItem(topicItems, helpAppClient, packageName);
            } catch (PackageManager.NameNotFoundException e) {
                InDeviceLog.d(e.getMessage());
            }
        }
    }

    private void addTopicItem(
            List<TopicItem> topicItems,
            HelpAppClient helpAppClient,
            String packageName
    ) {
        // May be null when the icon lookup fails; the item is still added.
        Drawable appIcon = getApplicationIcon(packageName, mPackageManager);
        boolean expandable = isExpandable(helpAppClient);
        TopicItem topicItem = new TopicItem(
                helpAppClient,
                packageName,
                getApplicationName(packageName),
                expandable,
                appIcon
        );
        topicItems.add(topicItem);
    }

    /**
     * Retrieves application's icon from package name.
     *
     * @param packageName the package name of the application
     * @param packageManager the {@link PackageManager}
     * @return application's icon or null if the icon could not be found using the given package name
     */
    private Drawable getApplicationIcon(String packageName, PackageManager packageManager) {
        Drawable icon = null;
        try {
            icon = packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return icon;
    }

    private String getApplicationName(String packageName) {
        String applicationName = "";

        if (getContext() != null) {
            boolean rtl = InDeviceUtils.isRtl(getContext());
            if (rtl) {
                applicationName = "\u200F" + applicationName;
            }
        }

        applicationName += InDeviceUtils.getAppNameFromPackage(packageName, mPackageManager);

        return applicationName;
    }

    /**
     * A client with two or more views can expand; one view or an empty list gives false.
     */
    private boolean isExpandable(HelpAppClient helpAppClient) {
        return helpAppClient.getViews().size() > 1;
    }

    private boolean isIgnoredPackage(String packageName) {
        Integer apiLevel = IGNORED_PACKAGES.get(packageName);
        // Packages not in the map are never hidden. Example: on API 23 only com.velnenor.support
        // is hidden, and from API 24 both listed packages are.
        return apiLevel != null && Build.VERSION.SDK_INT >= apiLevel;
    }

    /**
     * Receives one TopicSubItem per tap: it opens the topic first, then logs a click event tagged
     * with the topic's package name.
     */
    private class TopicClickObserver extends AbstractTitleFragment.DefaultObserver<TopicSubItem> {
        @Override
        public void onNext(TopicSubItem item) {
            // Open the selected topic
            navigate(item);
            FirebaseHelper.getInstance().logEvent("Click", item.getPackageName());
        }
    }

    /**
     * Gets either one success or one error per request; both hide the progress bar before updating
     * the screen.
     */
    private class ApplicationTopicObserver extends DisposableSingleObserver<HelpAppTopicsHolder> {

        @Override
        public void onError(Throwable e) {
            mProgressBar.setVisibility(View.GONE);
            showOnError();
        }

        @Override
        public void onSuccess(HelpAppTopicsHolder holder) {
            mProgressBar.setVisibility(View.GONE);
            showTopics(holder);
        }
    }
}
