/*
 * Builds a battery troubleshooting screen with three parts: a list of action items, a "contact us"
 * link, and a bottom card filled from a remote "Battery" document. The list and link are set up in
 * onViewCreated from device state: uptime, the cached update status, EULA acceptance and whether
 * the battery care package is installed and enabled. The document is fetched only once the
 * data-use permission is granted. The response is fetched on the io scheduler and handled on the
 * main thread, where it fills the card. The card becomes visible only when Picasso finishes
 * loading its image. The view binding lives from onCreateView until onDestroyView, and every view
 * access goes through getBinding().
 */
package com.velnenor.support.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnenor.cs.indevice.datamodel.card.DeviceCard;
import com.velnenor.support.R;
import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.adapter.BatteryIssueItemAdapter;
import com.velnenor.support.cta.CTAActivity;
import com.velnenor.support.databinding.FragmentBatteryIssuesBinding;
import com.velnenor.support.datamodel.BatteryIssueItem;
import com.velnenor.support.util.DeviceCardHandler;
import com.velnenor.support.util.EulaUtils;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.InDeviceLog;
import com.velnenor.support.util.InDeviceUtils;
import com.velnenor.support.util.SoftwareUpdateFunctionsKt;
import com.velnenor.support.util.SpannableUrlClickListener;
import com.velnenor.support.views.RecyclerViewLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class BatteryIssueFragment extends AbstractTitleFragment {

    /**
     * Uses the fully qualified class name, so the value differs for each fragment class.
     */
    public static final String FRAGMENT_ID = BatteryIssueFragment.class.getName();
    /**
     * Used as the document key for getEtmDocument and as the last argument passed to
     * DeviceCardHandler.
     */
    private static final String KEY_PARAMETER_BATTERY_DOCUMENT = "Battery";
    /**
     * Package and activity name together form the explicit intent in launchBatteryCare;
     * isBatteryCareSupported checks the package alone.
     */
    private static final String BATTERY_CARE_CLASS_NAME = "com.velnenor.smartcharger.SmartChargeSettings";
    private static final String BATTERY_CARE_PACKAGE_NAME = "com.velnenor.smartcharger";
    @Inject
    Picasso mPicasso;
    /**
     * Kept from onCreateView so that onDestroyView can turn the up arrow back on.
     */
    private ActionBar mActionBar;
    /**
     * Set in setContactUsLinkStyle and removed in onDestroyView; the removal goes through the
     * binding, so it has to happen before the binding is cleared.
     */
    private TextViewAccessibilityOverlayListener mOverlayListener;
    private FragmentBatteryIssuesBinding fragmentBinding;
    /**
     * Throws outside the onCreateView to onDestroyView window, so a late callback fails with a
     * clear message instead of writing into a view that is gone.
     */
    private FragmentBatteryIssuesBinding getBinding() {
        if (fragmentBinding == null) {
            throw new NullPointerException("Binding is accessed after onDestroyView()");
        }
        return fragmentBinding;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so that mPicasso and the inherited fields are set before
        // onCreateView runs.
        inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        fragmentBinding = FragmentBatteryIssuesBinding.inflate(inflater, container, false);

        // The bottom navigation and the up arrow are hidden here and restored in onDestroyView.
        hideBottomNavigation();
        final AbstractNavigateActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            mActionBar = baseActivity.getSupportActionBar();
            if (mActionBar != null) {
                mActionBar.setDisplayHomeAsUpEnabled(false);
            }
        }
        FirebaseHelper.getInstance().logView(getActivity(), "Battery issues");
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Items and the link are set before the fetch starts, because the fetch callbacks write
        // into views of the same binding.
        setItems();
        setContactUsLinkStyle();
        callDocumentApiWithCta();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        showBottomNavigation();
        // Undoes the setDisplayHomeAsUpEnabled(false) from onCreateView.
        mActionBar.setDisplayHomeAsUpEnabled(true);
        if (mOverlayListener != null) {
            getBinding().linkContactUs.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(mOverlayListener);
            mOverlayListener = null;
        }
        // The binding is dropped here, after any pending image load into it is cancelled.
        // After this, any getBinding() call throws.
        if (fragmentBinding != null) {
            mPicasso.cancelRequest(fragmentBinding.icon);
            fragmentBinding = null;
        }
    }

    @Override
    public CharSequence getTitle() {
        return getString(R.string.battery_issues_app_bar);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing the menu leaves this screen with no options items.
        menu.clear();
    }

    private void callDocumentApiWithCta() {
        // With no grant yet, the fetch runs from the permission callback; the isAdded check there
        // skips it if the fragment was detached while the request was pending.
        if (mCta.getGrant("ctaUseWifiAndMobileData")) {
            callDocumentApi();
        } else {
            // The host activity must be a CTAActivity for this cast to succeed.
            mCta.requestPermission((CTAActivity) getActivity(), "ctaUseWifiAndMobileData",
                    (granted, grantedActivity) -> {
                        if (isAdded() && granted) {
                            callDocumentApi();
                        }
                    });
        }
    }

    private void callDocumentApi() {
        // Work is subscribed on io and observed on the main thread, so setItemsFromResponse and
        // hideCardView touch views on the UI thread; a failure is logged and the card stays
        // hidden.
        Disposable disposable =
                mSkipperApi.getEtmDocument(KEY_PARAMETER_BATTERY_DOCUMENT, getParams())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response ->
                                        setItemsFromResponse(EtmViewData.createFrom(response)),
                                throwable -> {
                                    InDeviceLog.w(throwable.getMessage());
                                    hideCardView();
                                });
        // The subscription is kept in the inherited composite rather than dropped.
        mCompositeDisposables.add(disposable);
    }

    /**
     * Builds an item whose action opens the power settings through DeviceCardHandler.
     */
    private BatteryIssueItem getAdaptiveBatteryItem() {
        return new BatteryIssueItem(
                getString(R.string.battery_adaptive_option_title),
                getString(R.string.battery_adaptive_option_sub_title),
                launchAdaptiveBatterySettings());
    }

    private BatteryIssueItem getBatteryCareItem() {
        return new BatteryIssueItem(
                getString(R.string.battery_care_option_title),
                getString(R.string.battery_care_option_sub_title),
                launchBatteryCare());
    }

    /**
     * The restart item always comes first. The update item needs both an accepted EULA and a
     * cached available update, and battery care needs an enabled package.
     */
    private List<BatteryIssueItem> getItems() {
        List<BatteryIssueItem> items = new ArrayList<>();
        items.add(getRestartItem());

        if (EulaUtils.hasAcceptedEula(getContext(), mSharedPrefs)
                && softwareUpdateIsAvailable()) {
            items.add(getUpdateSoftwareItem());
        }
        if (isBatteryCareSupported()) {
            items.add(getBatteryCareItem());
        }
        return items;
    }

    /**
     * For example, on a device set to US English, lc is "en_US".
     */
    private Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("client", "APP");
        params.put("lc", Locale.getDefault().toString());
        return params;
    }

    private BatteryIssueItem getRestartItem() {
        return new BatteryIssueItem(
                getString(R.string.have_you_restarted_title),
                lastRestartString(getActivity().getResources()),
                restartDevice());
    }

    /**
     * Whole weeks are checked first, then days, then hours, so the largest unit wins: at 10 days
     * weeks is 1 and the week text shows; at 3 days (259,200,000 ms) weeks is 0 and days is 3,
     * giving the days text with "3"; at 90 minutes hours is 1.
     */
    private String lastRestartString(Resources resources) {
        // elapsedRealtime counts milliseconds since boot, including deep sleep; it is held as a
        // float for the divisions below.
        float uptime = SystemClock.elapsedRealtime();

        long daysInUptime = (long) Math.floor(uptime / (1000f * 60f * 60f * 24f));
        long hoursLastRestart = (long) Math.floor(uptime / (1000f * 60f * 60f));
        long weeksInUptime = (long) Math.floor(uptime / (1000f * 60f * 60f * 24f * 7f));
        String response;

        if (weeksInUptime == 1) {
            response = resources.getString(R.string.time_since_restart_week);
        } else if (weeksInUptime > 1) {
            response = resources.getString(R.string.time_since_restart_weeks);
        } else if (daysInUptime == 1) {
            response = resources.getString(R.string.time_since_restart_day);
        } else if (daysInUptime > 1) {
            response = resources.getString(R.string.time_since_restart_days,
                    Long.toString(daysInUptime));
        } else if (hoursLastRestart == 1) {
            response = resources.getString(R.string.time_since_restart_hour);
        } else if (hoursLastRestart > 1) {
            response = resources.getString(R.string.time_since_restart_hours,
                    Long.toString(hoursLastRestart));
        } else {
            // Reached when uptime is under one hour, because every count is then 0.
            response = resources.getString(R.string.time_since_restart_one_hour_less);
        }
        return response;
    }

    private BatteryIssueItem getUpdateSoftwareItem() {
        return new BatteryIssueItem(
                getString(R.string.device_issue_card_title_text_software_update),
                getString(R.string.new_software_available),
                launchSoftwareUpdate());
    }

    /**
     * Returns false when the package is not installed, and also when it is installed but disabled.
     */
    private boolean isBatteryCareSupported() {
        Context context = getContext();
        try {
            return context.getPackageManager()
                    .getApplicationInfo(BATTERY_CARE_PACKAGE_NAME, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private ClickAction launchAdaptiveBatterySettings() {
        // Each ClickAction checks isAdded because it can run after the fragment has left its
        // activity; the click is logged only when the launch is attempted.
        return () -> {
            if (isAdded()) {
                DeviceCardHandler.handleDeviceCard(getContext(),
                        DeviceCard.LAUNCH_POWER_SETTINGS,
                        null,
                        null,
                        KEY_PARAMETER_BATTERY_DOCUMENT);
                FirebaseHelper.getInstance().logEvent("Click", "Adaptive battery");
            }
        };
    }

    private ClickAction launchBatteryCare() {
        return () -> {
            if (isAdded()) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setClassName(BATTERY_CARE_PACKAGE_NAME, BATTERY_CARE_CLASS_NAME);
                startActivity(intent);
                FirebaseHelper.getInstance().logEvent("Click", "Battery care");
            }
        };
    }

    private ClickAction launchSoftwareUpdate() {
        return () -> {
            if (isAdded()) {
                InDeviceUtils.goToUpdateCenter(getActivity());
                FirebaseHelper.getInstance().logEvent("Click", "Software update");
            }
        };
    }

    private ClickAction restartDevice() {
        return () -> {
            if (isAdded()) {
                // Shows the reboot dialog with an empty second argument.
                InDeviceUtils.showRebootDialog(getContext(), "");
                FirebaseHelper.getInstance().logEvent("Click", "Restart device");
            }
        };
    }

    private void setContactUsLinkStyle() {
        // The clicked url is ignored; any link in the text leads to the contact-us fragment.
        SpannableUrlClickListener listener = (view, url) -> {
            FirebaseHelper.getInstance().logEvent("Click", "Contact us");
            navigateToFragment(ContactUsFragment.FRAGMENT_ID, null);
        };
        // LinkMovementMethod is what makes the spans in the HTML text respond to taps.
        getBinding().linkContactUs.setMovementMethod(LinkMovementMethod.getInstance());
        String text = getString(R.string.user_still_needs_help_with_html_tag);
        InDeviceUtils.setTextViewHtml(
                getBinding().linkContactUs, text, listener,
                getContext().getColor(R.color.dynamic_optimization_color), true);
        // Receives the container, the link id and the same HTML text that was shown.
        mOverlayListener = new TextViewAccessibilityOverlayListener(
                getBinding().linkContactUsContainer, R.id.link_contact_us, text);
        getBinding().linkContactUs
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(mOverlayListener);
    }

    /**
     * Nested scrolling is turned off so the list scrolls along with its parent instead of on its
     * own.
     */
    private void setItems() {
        List<BatteryIssueItem> items = getItems();

        BatteryIssueObserver observer = new BatteryIssueObserver();
        RecyclerViewLayout layout = new RecyclerViewLayout(getBinding().recyclerViewBatteryIssues
                .getRoot());
        layout.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        layout.binding.recyclerView.setNestedScrollingEnabled(false);

        // The adapter reports item clicks to the observer, which runs the item's ClickAction.
        BatteryIssueItemAdapter adapter = new BatteryIssueItemAdapter(items, observer);
        layout.binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Only the first document is used. Title and body are set at once, but the card stays hidden
     * until ImageDownloaded reports a successful load.
     */
    private void setItemsFromResponse(EtmViewData data) {
        if (data == null) {
            hideCardView();
            return;
        }
        EtmDocumentViewData document = data.getEtmDocuments().get(0);
        // Picks the localized title when the response is marked localized, otherwise the English
        // one.
        getBinding().etmSubHeader.setText(getEtmTitle(data.isLocalized()));
        getBinding().icon.setAdjustViewBounds(true);
        getBinding().title.setText(document.getTitle());
        getBinding().body.setText(document.getDescription());
        mPicasso.load(document.getImageUrl())
                .into(getBinding().icon, new ImageDownloaded());
        // Tapping the card opens the document's content URL.
        getBinding().largeiconTitleBodyContent.setOnClickListener(view -> {
            if (isAdded()) {
                goToUrl(document.getContentUrl(), null);
                FirebaseHelper.getInstance().logEvent("Click", "Learn more");
            }
        });
    }

    private String getEtmTitle(boolean isLocalized) {
        return getString(isLocalized ? R.string.battery_etm_article_title
                : R.string.battery_etm_article_title_english);
    }

    private boolean softwareUpdateIsAvailable() {
        // A cached status of 0 marks an available update
        return SoftwareUpdateFunctionsKt.getCachedAvailableUpdate(mSharedPrefs, mGson).getStatus() == 0;
    }

    /**
     * Hiding the card also switches the link container's background, so the container's color
     * follows the card's visibility.
     */
    private void hideCardView() {
        getBinding().bottomCard.setVisibility(View.GONE);
        getBinding().linkContactUsContainer.setBackgroundResource(R.color.light_grey_c);
    }

    private void showCardView() {
        getBinding().bottomCard.setVisibility(View.VISIBLE);
        getBinding().linkContactUsContainer.setBackgroundResource(R.color.color_primary);
    }

    /**
     * Turns each emitted item into a run of its ClickAction.
     */
    private class BatteryIssueObserver extends DefaultObserver<BatteryIssueItem> {

        @Override
        public void onNext(BatteryIssueItem value) {
            value.getClickAction().performAction();
        }
    }

    /**
     * Picasso's callback decides visibility: a loaded image shows the card and a failed one hides
     * it.
     */
    private class ImageDownloaded implements Callback {
        @Override
        public void onSuccess() {
            showCardView();
        }

        @Override
        public void onError(Exception e) {
            hideCardView();
        }
    }
}
