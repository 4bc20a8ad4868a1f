/*
 * Shows two cards about the device software: the Android version card and the system software
 * card. Each card is a RecyclerView filled with DataListItem rows by SoftwareRecyclerAdapter. Once
 * the user has accepted the EULA, a data load runs two network requests in parallel. The
 * software-availability result rebuilds both cards, and the support-URL result stores the link
 * used for cable updates. Row clicks go through a SoftwareUpdateClickListener, which opens either
 * that link, the update center, the personal data dialog or the release-notes service. The
 * fragment also saves and restores the scroll offset and registers itself for back-press and
 * connectivity callbacks.
 */
package com.velnenor.support.fragment;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.cs.indevice.datamodel.protocol.swavailability.ReleaseInfoSummary;
import com.velnenor.support.ConnectivityListener;
import com.velnenor.support.R;
import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.adapter.SoftwareRecyclerAdapter;
import com.velnenor.support.databinding.FragmentSoftwareBinding;
import com.velnenor.support.datamodel.DataListItem;
import com.velnenor.support.datamodel.UrlItem;
import com.velnenor.support.injection.modules.QueryParams;
import com.velnenor.support.injection.scopes.SoftwareInfo;
import com.velnenor.support.interfaces.OnBackPressedListener;
import com.velnenor.support.interfaces.SoftwareUpdateClickListener;
import com.velnenor.support.server.communication.api.SupportUrlsApi;
import com.velnenor.support.server.communication.api.SwInfoApi;
import com.velnenor.support.server.communication.data.SoftwareAvailability;
import com.velnenor.support.server.communication.data.SupportUrls;
import com.velnenor.support.service.ping.PingJobKt;
import com.velnenor.support.service.ping.PingType;
import com.velnenor.support.util.AvailableAndroidUpdate;
import com.velnenor.support.util.AvailableUpdate;
import com.velnenor.support.util.EulaUtils;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.InDeviceLog;
import com.velnenor.support.util.InDeviceUtils;
import com.velnenor.support.util.UtmHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SoftwareFragment extends AbstractTitleFragment
        implements OnBackPressedListener, ConnectivityListener {
    /**
     * Placed before and after the build ID, so the ID renders left to right even in right-to-left
     * layouts.
     */
    private static final String LEFT_TO_RIGHT_MARK = "\u200E";
    /**
     * The action, package and class names together form one explicit service intent.
     * doesUpdateCenterHistoryExist and openReleaseNotesCenter each build it, so a change here
     * affects both the button check and the launch.
     */
    private static final String ACTION_OPEN_HISTORY = "com.sonyericsson.updatecenter.OPEN_HISTORY";
    private static final String PACKAGE_NAME_OPEN_HISTORY_SERVICE =
            "com.sonyericsson.updatecenter";
    private static final String CLASS_NAME_OPEN_HISTORY_SERVICE =
            PACKAGE_NAME_OPEN_HISTORY_SERVICE + ".content.core.OpenHistoryService";
    /**
     * Name of the entry in the support-URL response whose url becomes mCompanionUrl.
     */
    private static final String COMPANION = "companion";
    /**
     * Bundle key for mScrollY, written in onSaveInstanceState and read in onCreate.
     */
    private static final String SCROLL_POSITION = "state_scroll_position";
    /**
     * Identifier built from the fully qualified class name.
     */
    public static final String FRAGMENT_ID = SoftwareFragment.class.getName();


    /**
     * Injected fields are filled by inject(this) in onAttach, so they must not be used before
     * attach.
     */
    @Inject
    PackageManager mPackageManager;

    @Inject
    SupportUrlsApi mSupportUrlsApi;

    /**
     * Query parameters handed unchanged to the software-availability request.
     */
    @Inject
    @SoftwareInfo Map<String, String> mSwInfoApiParams;

    @Inject
    @SoftwareInfo SwInfoApi mSwInfoApi;

    /**
     * Vertical scroll offset: restored in onCreate, refreshed in onSaveInstanceState and applied
     * to the scroll view in every onResume.
     */
    private int mScrollY;
    /**
     * Set in onCreateView. The item builders and onDestroyView rely on it, and it is cast to
     * InDeviceMainActivity.
     */
    private Activity mActivity;
    /**
     * Stays null until the support-URL request succeeds with a companion entry. Until then, a
     * cable-update click passes null to goToUrl.
     */
    private String mCompanionUrl;
    private Resources mRes;
    private FragmentSoftwareBinding fragmentBinding;
    /**
     * Last value given to initCards. It is null before a successful load, after a failed load, or
     * when the EULA is not accepted.
     */
    private SoftwareAvailability mSoftwareAvailability;
    /**
     * Set only when the availability carries a data object. initCards(null) leaves any earlier
     * value in place.
     */
    private ReleaseInfoSummary mReleaseInfoSummary;

    /**
     * Throws instead of returning null, so view access after onDestroyView fails at once with a
     * clear message.
     */
    private FragmentSoftwareBinding getBinding() {
        if (fragmentBinding != null) {
            return fragmentBinding;
        } else {
            throw new NullPointerException("Binding is accessed after onDestroyView()");
        }
    }

    /**
     * After acceptance, runs the same loading path that onViewCreated uses for users who have
     * already accepted.
     */
    protected void afterPrivacyPolicyAccepted() {
        loadDataCta();
    }

    /**
     * Back navigation is offered only while the fragment is attached to its activity.
     */
    @Override
    public boolean canGoBack() {
        return isAdded();
    }

    /**
     * A rejection leaves the cards as initCards(null) built them, showing the privacy-policy
     * prompt.
     */
    protected void afterPrivacyPolicyRejected() {
    }

    @Override
    public CharSequence getTitle() {
        return getString(R.string.software_title);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before anything reads the injected fields. The cast below requires the host to
        // be an AbstractNavigateActivity; onDetach removes the listener again.
        inject(this);
        ((AbstractNavigateActivity) context).addOnBackPressedListeners(this);
    }

    @Override
    public boolean onBackPressed() {
        // Pops this fragment's back stack and returns true, so the activity treats the press as
        // handled.
        getParentFragmentManager().popBackStack();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has saved state. A fresh one keeps mScrollY at 0.
        if (savedInstanceState != null) {
            mScrollY = savedInstanceState.getInt(SCROLL_POSITION, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        fragmentBinding = FragmentSoftwareBinding.inflate(inflater, container, false);

        mActivity = getActivity();
        mRes = mActivity.getResources();
        InDeviceMainActivity activity = ((InDeviceMainActivity) mActivity);
        // The listener is registered per view and removed in onDestroyView. This pairing keeps
        // callbacks from reaching a fragment that has no view.
        activity.addConnectivityListener(this);
        return fragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without EULA acceptance, no request is made. The cards are built from null data, so both
        // show the privacy-policy text instead of results.
        if (EulaUtils.hasAcceptedEula(getContext(), mSharedPrefs)) {
            loadDataCta();
        } else {
            initCards(null);
        }
    }

    @Override
    public void onDestroyView() {
        InDeviceMainActivity activity = ((InDeviceMainActivity) mActivity);
        // The connectivity listener is removed first, so no callback arrives after the binding
        // below is cleared.
        activity.removeConnectivityListener(this);
        super.onDestroyView();

        // Once this is cleared, getBinding throws for the rest of this view's lifetime.
        if (fragmentBinding != null) fragmentBinding = null;
    }

    @Override
    protected void loadData() {
        // The loading observer is tied to the scroll view. Card contents are not set here: they
        // change in the doOnSuccess and doOnError steps of the two requests.
        DisposableObserver<Object> observer = getLoadingObserver(
                getBinding().scrollView);
        // mergeDelayError holds back any error until both requests finish. A failing URL request
        // therefore cannot cut off the availability result, or the reverse.
        Observable.mergeDelayError(
                getSoftwareAvailability().toObservable(),
                getXperiaCompanionUrl().toObservable())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Added to the shared composite so the subscription can be disposed together with the
        // fragment's other work.
        mCompositeDisposables.add(observer);
    }

    @Override
    public void onDetach() {
        AbstractNavigateActivity activity = getBaseActivity();
        // getBaseActivity can return null while detaching, so the removal that pairs with onAttach
        // is guarded.
        if (activity != null) activity.removeOnBackPressedListeners(this);
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getBinding().scrollView != null) {
            // Applies the saved or restored offset each time the fragment resumes.
            getBinding().scrollView.scrollTo(0, mScrollY);
        }
        // Records a screen view named "Software" with the analytics helper.
        FirebaseHelper.getInstance().logView(getActivity(), "Software");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        View view = getView();
        // When there is no view, the last known mScrollY is saved unchanged.
        if (view != null) {
            NestedScrollView scrollview = view.findViewById(R.id.scroll_view);
            mScrollY = scrollview.getScrollY();
        }
        outState.putInt(SCROLL_POSITION, mScrollY);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // Connectivity changes reach the base class only after EULA acceptance, so a reconnect
        // cannot start a load without consent.
        if (EulaUtils.hasAcceptedEula(getContext(), mSharedPrefs)) {
            super.onConnectivityChanged(isConnected);
        }
    }

    private void onReleaseNotesClick() {
        // Ignores clicks that arrive after the fragment has left its activity.
        if (isAdded()) {
            openReleaseNotesCenter();
            FirebaseHelper.getInstance().logEvent("Click", "Release notes");
        }
    }

    /**
     * With the EULA accepted, the availability decides the target. Example: a cable update opens
     * the companion link, and any other update opens the update center. Without acceptance the
     * personal data dialog is shown. The analytics event and the ping are recorded in both
     * branches.
     */
    private void onSoftwareUpdateClick(String eventname) {
        Context context = getContext();
        if (isAdded() && context != null) {
            if (EulaUtils.hasAcceptedEula(context, mSharedPrefs)) {
                AvailableUpdate update = AvailableUpdate.create(mSoftwareAvailability);
                if (update.isCableUpdate()) {
                    goToUrl(mCompanionUrl, null);
                } else {
                    InDeviceUtils.goToUpdateCenter(getActivity());
                }
            } else {
                showPersonalDataDialog();
            }
            FirebaseHelper.getInstance().logEvent("Click", eventname);
            PingJobKt.storePingEvent(mSharedPrefs, PingType.SoftwareUpdate);

        }
    }

    private boolean doesUpdateCenterHistoryExist() {
        // Returns true when the package manager resolves the explicit history service. This
        // controls whether the release-notes button appears.
        Intent intent = new Intent(ACTION_OPEN_HISTORY);
        intent.setComponent(new ComponentName(PACKAGE_NAME_OPEN_HISTORY_SERVICE,
                CLASS_NAME_OPEN_HISTORY_SERVICE));
        return hasListOfServices(intent);
    }

    private List<DataListItem> getAndroidItems() {
        // The current version comes first and the next version second, and the adapter shows rows
        // in this order.
        List<DataListItem> dataListItems = new ArrayList<>();
        dataListItems.add(getCurrentAndroidVersion());
        dataListItems.add(getFutureAndroidVersion());
        return dataListItems;
    }

    private DataListItem getCurrentAndroidVersion() {
        DataListItem currentAndroidVersionItem = new DataListItem();
        currentAndroidVersionItem.setHeader(mRes.getString(R.string.label_android_version));
        currentAndroidVersionItem.setTitle(mRes.getString(R.string.current_android_version));
        currentAndroidVersionItem.setSubTitle(InDeviceUtils.getCurrentCookieNameAndCode());
        currentAndroidVersionItem.setIconLeft(mRes.getDrawable(R.drawable.ic_android_black_24dp,
                null));
        return currentAndroidVersionItem;
    }

    private DataListItem getCurrentSoftwareVersion() {
        DataListItem currentXperiaVersionItem = new DataListItem();
        currentXperiaVersionItem.setHeader(mRes.getString(R.string.xperia_software_title));
        currentXperiaVersionItem.setTitle(mRes.getString(R.string.current_xperia_software_title));
        currentXperiaVersionItem.setIconLeft(mRes.getDrawable(R.drawable.ic_software, null));
        // The subtitle is Build.ID wrapped in direction marks, despite the variable's name.
        String deviceModel = leftToRight(Build.ID);
        currentXperiaVersionItem.setSubTitle(deviceModel);
        currentXperiaVersionItem.setClickable(true);
        return currentXperiaVersionItem;
    }

    /**
     * Builds the next-Android row. Its text depends on the release summary and, when there is
     * none, on EULA acceptance. Only UPDATE and COMING_UPDATE make the row clickable.
     * NO_UPDATE_FINAL also swaps the title for the final-version title. For both of these cases,
     * isRestricted chooses the strict-control wording of the body.
     */
    private DataListItem getFutureAndroidVersion() {
        DataListItem androidUpgradesItem = new DataListItem();
        androidUpgradesItem.setTitle(mRes.getString(R.string.next_android_version_title));
        androidUpgradesItem.setIconLeft(mRes.getDrawable(R.drawable.ic_next_week_black_24dp,
                null));
        if (mReleaseInfoSummary != null) {
            AvailableAndroidUpdate update = new AvailableAndroidUpdate(mReleaseInfoSummary);
            switch (update.type()) {
                case NO_UPDATE:
                    androidUpgradesItem.setSubTitle(mRes
                            .getString(R.string.no_new_android_version_planned_yet));
                    break;
                case UPDATE:
                case COMING_UPDATE:
                    androidUpgradesItem.setClickable(true);
                    androidUpgradesItem.setSubTitle(getAndroidName(update));
                    if (update.isRestricted()) {
                        androidUpgradesItem.setBody(mRes.getString(R
                                .string.strict_sw_control_next_android_releases_confirmed_text));
                    } else {
                        androidUpgradesItem.setBody(mRes
                                .getString(R.string.next_android_releases_confirmed_text));
                    }
                    break;
                case NO_UPDATE_FINAL:
                    androidUpgradesItem.setTitle(mRes.getString(R.string.final_android_version_title));
                    androidUpgradesItem.setSubTitle(getAndroidName(update));
                    if (update.isRestricted()) {
                        androidUpgradesItem.setBody(mRes.getString(R
                                .string.strict_sw_control_next_android_releases_no_more_updates_text));
                    } else {
                        androidUpgradesItem.setBody(mRes
                                .getString(R.string.next_android_releases_no_more_updates_text));
                    }
                    break;
                case NO_INFO:
                    androidUpgradesItem.setSubTitle((mRes.getString(R.string
                            .information_currently_unavailable)));
                    break;
                default:
                    break;
            }
        } else {
            // With no release summary, a missing acceptance gives a clickable prompt, and
            // otherwise the row says the information is unavailable.
            if (!EulaUtils.hasAcceptedEula(getContext(), mSharedPrefs)) {
                androidUpgradesItem.setClickable(true);
                androidUpgradesItem.setSubTitleClickable(mActivity
                        .getString(R.string.software_subtitle_text_privacy_policy_not_accepted));
            } else {
                androidUpgradesItem.setSubTitle((mRes.getString(R.string
                        .information_currently_unavailable)));
            }
        }
        return androidUpgradesItem;
    }

    /**
     * Avoids repeating the number when the name is the number. Example: name "12" and version "12"
     * give "Android 12", while name "Alpha" and version "2" give "Alpha 2".
     */
    private String getAndroidName(AvailableAndroidUpdate update) {
        String name = update.getVersionName();
        String version = update.getVersion();
        String androidVersion;
        if (TextUtils.equals(name, version)) {
            androidVersion = "Android " + version;
        } else {
            androidVersion = name + " " + version;
        }
        return androidVersion;
    }

    /**
     * Builds the system-update row. The row is clickable in every case, and each subtitle is set
     * as clickable text. The release-notes button is added only when availability data exists and
     * the history service resolves.
     */
    private DataListItem getFutureSoftwareVersion() {
        DataListItem xperiaUpgradesItem = new DataListItem();
        xperiaUpgradesItem.setTitle(mRes.getString(R.string.xperia_system_update_title));
        xperiaUpgradesItem.setBody(mRes.getString(R.string.software_help_text));
        xperiaUpgradesItem.setIconLeft(mRes.getDrawable(R.drawable.ic_system_update_black_24dp,
                null));
        xperiaUpgradesItem.setClickable(true);

        if (mSoftwareAvailability != null) {
            if (doesUpdateCenterHistoryExist()) {
                xperiaUpgradesItem.setBottomButton(mRes.getString(R.string.release_notes));
            }
            AvailableUpdate update = AvailableUpdate.create(mSoftwareAvailability);
            switch (update.getStatus()) {
                // An update was found
                case 0:
                    // A cable update gets different subtitle text, matching the companion-link
                    // path taken in onSoftwareUpdateClick.
                    if (update.isCableUpdate()) {
                        xperiaUpgradesItem
                                .setSubTitleClickable(mActivity.getString(
                                        R.string.software_subtitle_text_new_software_update));
                    } else {
                        xperiaUpgradesItem.setSubTitleClickable(
                                mActivity.getString(R.string.new_software_available));
                    }
                    xperiaUpgradesItem.setIconRight(
                            mRes.getDrawable(R.drawable.ic_info_orange, null));
                    break;
                // Software is up to date
                case 1:
                    xperiaUpgradesItem.setSubTitleClickable(
                            mActivity.getString(R.string.device_info_software_up_to_date));
                    break;
                // Any status other than 0 or 1 is shown as information not available.
                default:
                    xperiaUpgradesItem.setSubTitleClickable(
                            mActivity.getString(R.string.information_not_available));
                    break;
            }
        } else {
            if (!EulaUtils.hasAcceptedEula(getContext(), mSharedPrefs)) {
                xperiaUpgradesItem.setSubTitleClickable(mActivity
                        .getString(R.string.software_subtitle_text_privacy_policy_not_accepted));
            } else {
                xperiaUpgradesItem.setSubTitleClickable(mActivity
                        .getString(R.string.information_currently_unavailable));
            }
        }
        return xperiaUpgradesItem;
    }

    private List<DataListItem> getSoftwareItems() {
        // The current software row comes first and the update row second.
        List<DataListItem> dataListItems = new ArrayList<>();
        dataListItems.add(getCurrentSoftwareVersion());
        dataListItems.add(getFutureSoftwareVersion());
        return dataListItems;
    }

    private boolean hasListOfServices(Intent intent) {
        // Flags 0 means no extra query options. The null check treats a null result the same as an
        // empty list.
        List<ResolveInfo> resolveInfo = mPackageManager.queryIntentServices(intent, 0);
        return (resolveInfo != null) && !resolveInfo.isEmpty();
    }

    /**
     * Each card gets its own listener, so its event name (for example "New Android version") tells
     * the two cards apart in analytics, while both cards share the same click handlers.
     */
    private SoftwareUpdateClickListener createSoftwareUpdateListener(String eventName) {
        return new SoftwareUpdateClickListener() {
            @Override
            public void onNewSoftwareClick() {
                onSoftwareUpdateClick(eventName);
            }

            @Override
            public void onReleaseNotesClick() {
                SoftwareFragment.this.onReleaseNotesClick();
            }
        };
    }

    /**
     * Called after a load succeeds, after it fails, and when the EULA is not accepted. Each call
     * builds fresh items and a new adapter for both cards from the current fields.
     */
    private void initCards(SoftwareAvailability softwareAvailability) {
        mSoftwareAvailability = softwareAvailability;
        if (softwareAvailability != null && softwareAvailability.getDataObject() != null) {
            mReleaseInfoSummary = softwareAvailability.getDataObject().getReleaseInfo();
        }
        setupRecyclerView(getBinding().androidSoftwareCard.recyclerView, getAndroidItems(),
                createSoftwareUpdateListener("New Android version"));
        setupRecyclerView(getBinding().softwareCard.recyclerView, getSoftwareItems(),
                createSoftwareUpdateListener("New Software"));
    }

    private void setupRecyclerView(RecyclerView recyclerView, List<DataListItem> dataListItems,
            SoftwareUpdateClickListener clickListener) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Turning off nested scrolling lets the outer NestedScrollView handle all scrolling, which
        // the saved scroll offset depends on.
        recyclerView.setNestedScrollingEnabled(false);

        SoftwareRecyclerAdapter softwareAdapter = new SoftwareRecyclerAdapter(mActivity,
                dataListItems, clickListener);
        recyclerView.setAdapter(softwareAdapter);
    }

    private void openReleaseNotesCenter() {
        Intent intent = new Intent(ACTION_OPEN_HISTORY);
        intent.setComponent(
                new ComponentName(PACKAGE_NAME_OPEN_HISTORY_SERVICE,
                        CLASS_NAME_OPEN_HISTORY_SERVICE));
        // Resolved before the launch, so the service is started only when it exists on the device.
        boolean areServicesAvailable = hasListOfServices(intent);

        // Under the UI exerciser monkey the service is never started and only a debug line is
        // logged.
        if (ActivityManager.isUserAMonkey()) {
            Log.d("CLIENT", "Release notes clicked by monkey: monkeys can't open release notes!");
        } else if (areServicesAvailable) {
            try {
                // Any exception from the start is logged verbosely and not rethrown, so a failed
                // launch does not crash the click.
                mActivity.startForegroundService(intent);
            } catch (Exception e) {
                InDeviceLog.v("Software Availability Issue: " + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Add hidden Left to Right marks around a phrase.
     */
    private String leftToRight(String message) {
        return LEFT_TO_RIGHT_MARK + message + LEFT_TO_RIGHT_MARK;
    }

    private Single<SupportUrls> getXperiaCompanionUrl() {
        // The loop stops at the first entry named companion. If none matches, mCompanionUrl keeps
        // its previous value.
        Map<String, String> params = QueryParams.getSupportUrlParams();
        return mSupportUrlsApi.getUrls(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(supportUrls -> {
                    List<UrlItem> urlItems = supportUrls.getUrls();
                    for (UrlItem urlItem : urlItems) {
                        if (COMPANION.equals(urlItem.name)) {
                            // The raw url passes through UtmHelper.buildUtmUrl with the
                            // "xperia_companion" tag before it is stored.
                            mCompanionUrl = UtmHelper.buildUtmUrl(urlItem.url,
                                    "xperia_companion");
                            break;
                        }
                    }
                });
    }

    /**
     * Both callbacks check isAdded, so a response that arrives after detach does not touch the
     * view. An error rebuilds the cards with null data, so the rows show unavailable text.
     */
    private Single<SoftwareAvailability> getSoftwareAvailability() {
        return mSwInfoApi.getDeviceInfo(mSwInfoApiParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    if (isAdded()) {
                        initCards(null);
                    }
                }).doOnSuccess(softwareAvailability -> {
                    if (isAdded()) {
                        initCards(softwareAvailability);
                    }
                });
    }
}
