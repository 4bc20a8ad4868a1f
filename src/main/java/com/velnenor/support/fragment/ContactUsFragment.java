/*
 * Shows the support contact options, switching between an online list built from server data and
 * an offline list of phone numbers by country. On start, or when connectivity changes, the
 * connected path checks the data-use grant, then loadSupportUrls fetches named URLs and stores the
 * two repair URIs. It then calls callServiceInfo, and ServiceObservable sorts the chat, phone,
 * email and web repair entries into an open group and a closed group. The offline path fetches a
 * country map and lists the user's own locale first. A second list shows device information,
 * loaded once the view exists. Every observer is added to mCompositeDisposables and touches views
 * through getBinding, so callbacks expect the view to still be there.
 */
package com.velnenor.support.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.velnenor.diagnostics.report.DeviceFactsOrigin;
import com.velnenor.support.ConnectivityListener;
import com.velnenor.support.R;
import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.adapter.ContactUsOfflineRecyclerAdapter;
import com.velnenor.support.adapter.ContactUsRecyclerAdapter;
import com.velnenor.support.adapter.DeviceInfoAdapter;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.cta.CTAActivity;
import com.velnenor.support.databinding.FragmentContactUsBinding;
import com.velnenor.support.datamodel.ContactUsOfflineItem;
import com.velnenor.support.datamodel.DeviceInfoItem;
import com.velnenor.support.datamodel.OfflineContact;
import com.velnenor.support.datamodel.ServiceItem;
import com.velnenor.support.datamodel.UrlItem;
import com.velnenor.support.injection.modules.QueryParams;
import com.velnenor.support.server.communication.api.SupportUrlsApi;
import com.velnenor.support.server.communication.data.ChatData;
import com.velnenor.support.server.communication.data.ContactUsInfo;
import com.velnenor.support.server.communication.data.ContactUsResponse;
import com.velnenor.support.server.communication.data.PhoneData;
import com.velnenor.support.server.communication.data.PhoneNumber;
import com.velnenor.support.server.communication.data.SupportUrls;
import com.velnenor.support.service.DeviceFactsJob;
import com.velnenor.support.util.DeviceInfoFetcher;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.InDeviceUtils;
import com.velnenor.support.util.OpeningHourUtilKt;
import com.velnenor.support.util.ServiceOpenInfo;
import com.velnenor.support.util.UtmHelper;
import com.velnenor.support.views.widget.SpacingItemDecoration;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Implements ConnectivityListener so the host activity can switch this screen between the online
 * and offline lists. It is registered in onCreateView and removed in onDestroyView.
 */
public class ContactUsFragment extends AbstractTitleFragment implements ConnectivityListener {

    public static final String FRAGMENT_ID = ContactUsFragment.class.getName();
    /**
     * Prefix for dial URIs; for example "tel:" + "0123" gives the URI passed to ACTION_VIEW.
     */
    private static final String TEL = "tel:";
    /**
     * Joins language and country into the key that picks the user's own entry from the offline
     * contact map, for example "sv" + "_" + "SE" = "sv_SE".
     */
    private static final String UNDERSCORE = "_";
    /**
     * Bundle keys read by WebRepairRequestFragment when the web repair item is tapped.
     */
    private static final String WEB_VIEW_URL = "WebViewUrl";
    private static final String CHROME_URL = "ChromeUrl";
    private static final String PAGE_TITLE = "PageTitle";
    /**
     * Names compared against UrlItem.name in SupportUrlsObserver to pick out the two repair URLs.
     */
    private final String KEY_REQUEST_REPAIR_URL = "RequestRepairUrl";
    private final String KEY_WEB_REPAIR_URL = "WebRepairUrl";
    private ContactUsRecyclerAdapter mAdapter;
    private Context mContext;
    private Resources mRes;
    /**
     * Set in ServiceObservable.onSuccess before addServicesInCorrectOrder reads it; it stays null
     * until the first successful service response.
     */
    private ContactUsInfo mInfo;
    private DeviceInfoObserver mDeviceInfoObserver;
    private AbstractNavigateActivity mParentActivity;
    /**
     * Spacing for the online list only. The online path adds it once, and the offline path removes
     * it.
     */
    private RecyclerView.ItemDecoration mItemDecoration;
    /**
     * Both repair URIs start empty and are filled only by a successful support URL response. The
     * web repair item needs both to be non-empty.
     */
    private String repairRequestUri = "";
    private String webRepairUri = "";

    @Inject
    SupportUrlsApi mSupportUrlsApi;

    private FragmentContactUsBinding fragmentBinding;

    /**
     * The binding exists only between onCreateView and onDestroyView, so any observer that
     * finishes outside that window fails here loudly.
     */
    private FragmentContactUsBinding getBinding() {
        if (fragmentBinding == null) {
            throw new NullPointerException("Binding is accessed after onDestroyView()");
        } else {
            return fragmentBinding;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs first so that mSupportUrlsApi is set before onStart can start the online
        // chain.
        inject(this);
        mContext = context;
        mRes = context.getResources();
        // Kept for the web repair action, which navigates through the parent activity.
        mParentActivity = getBaseActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        showBottomNavigation();
        // The back callback is registered only while resumed and is removed again in onPause.
        registerOnBackInvokeCallback();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterOnBackInvokeCallback();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        fragmentBinding = FragmentContactUsBinding.inflate(inflater, container, false);
        ((InDeviceMainActivity) getActivity()).addConnectivityListener(this);
        return fragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        getBinding().fragmentContactUsRecyclerView.setLayoutManager(linearLayoutManager);
        getBinding().fragmentContactUsRecyclerView.setNestedScrollingEnabled(false);
        // The same pixel spacing is used for every gap between items in the online contact list.
        final int offset = getResources().getDimensionPixelSize(R.dimen.grid_item_spacing);
        mItemDecoration = new SpacingItemDecoration(offset);
        checkForSoftwareUpdate();
        // This second list holds the device information rows, not the contact options.
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recyclerView.setNestedScrollingEnabled(false);
        // Device information loads whatever the connectivity is, independently of the contact
        // lists.
        observeDeviceInfo();
    }

    @Override
    public void onDestroyView() {
        ((InDeviceMainActivity) getActivity()).removeConnectivityListener(this);
        super.onDestroyView();
        // The binding is cleared with the view, so later getBinding() calls throw instead of
        // touching a stale view.
        if (fragmentBinding != null) {
            fragmentBinding = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The choice is made again on every start, so returning to the screen reloads either the
        // online or the offline contacts.
        if (mConnectable.isConnected()) {
            callObservables();
        } else {
            displayOfflineContacts();
        }
    }

    @Override
    public void onStop() {
        // Hides a spinner that a request still in flight may have left visible. The binding still
        // exists here because onStop runs before onDestroyView.
        getBinding().progressBar.setVisibility(View.GONE);
        super.onStop();
    }

    @Override
    public CharSequence getTitle() {
        return getString(R.string.select_country_region_title);
    }

    /**
     * A null list and an empty list are treated the same.
     */
    private static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // Events that arrive while the fragment is not attached are ignored.
        if (isAdded()) {
            if (isConnected) {
                callObservables();
            } else {
                displayOfflineContacts();
            }
        }
    }

    /**
     * Last step of the online chain. SupportUrlsObserver calls it from both onSuccess and onError,
     * so a failed URL request still leads to a service request.
     */
    private void callServiceInfo() {
        final ServiceObservable serviceObservable = new ServiceObservable();
        // Adding the observer to the composite lets it be disposed along with the screen's other
        // subscriptions.
        mCompositeDisposables.add(serviceObservable);
        mContactUsApi.getServiceInfo(mContactParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(serviceObservable);
        FirebaseHelper.getInstance().logView(getActivity(), "Contact us");
    }

    private void callObservables() {
        // Load CTA data. check status
        final CTA cta = CTA.getInstance(getContext());
        // With the grant already present, the URLs load at once. Otherwise the permission prompt's
        // result decides: granted loads the URLs, and denied shows the offline list.
        if (cta.getGrant("ctaUseWifiAndMobileData")) {
            loadSupportUrls();
        } else {
            cta.requestPermission((CTAActivity) getActivity(), "ctaUseWifiAndMobileData", (status, source) -> {
                // The prompt may answer after the fragment has left, so the result is dropped
                // unless the fragment is still added.
                if (isAdded()) {
                    if (status) {
                        loadSupportUrls();
                    } else {
                        displayOfflineContacts();
                    }
                }
            });
        }
    }

    private void displayOfflineContacts() {
        // The spinner shown here is hidden by OfflineContactObservable in onComplete or onError.
        getBinding().progressBar.setVisibility(View.VISIBLE);
        final OfflineContactObservable offlineContactObservable = new OfflineContactObservable();
        mCompositeDisposables.add(offlineContactObservable);
        OfflineContactsFetcher.fetchOfflineContact(getContext(), offlineContactObservable);
        FirebaseHelper.getInstance().logView(getActivity(), "Contact us offline");
    }

    /**
     * Collects the three number fields of every entry into one list, skipping empty values and
     * keeping only the first copy of each. For example, entries (a, b, a) and (b, c, "") give [a,
     * b, c].
     */
    private static List<String> getNumbers(List<PhoneNumber> numbers) {
        List<String> result = new ArrayList<>();

        for (PhoneNumber number : numbers) {
            addIfMissing(result, number.getPhoneNumber());
            addIfMissing(result, number.getPhoneNumberAppInternational());
            addIfMissing(result, number.getPhoneNumberAppNational());
        }

        return result;
    }

    private static void addIfMissing(List<String> result, String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber) && !result.contains(phoneNumber)) {
            result.add(phoneNumber);
        }
    }

    /**
     * First step of the online chain. The service info request starts only after this one
     * finishes, either way.
     */
    private void loadSupportUrls() {
        getBinding().progressBar.setVisibility(View.VISIBLE);
        SupportUrlsObserver supportUrlsObserver = new SupportUrlsObserver();
        mCompositeDisposables.add(supportUrlsObserver);
        mSupportUrlsApi.getUrls(QueryParams.getSupportUrlParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(supportUrlsObserver);
    }

    /**
     * This method builds a phone item with the available phone numbers and the status of the
     * time interval.
     *
     * @param openInfo     {@link ServiceOpenInfo} the open state and formatted opening hours of the phone support.
     * @param numbers      the phone numbers to offer.
     * @param isRecommended {@link Boolean} determines if it should display the recommend message.
     * @param is24HoursOpen {@link Boolean} determines if the service is marked as open around the clock.
     * @return The {@link ServiceItem} object that contains the phone number info.
     */
    private ServiceItem createPhoneItem(ServiceOpenInfo openInfo, List<String> numbers,
                                        boolean isRecommended,
                                        boolean is24HoursOpen) {
        final ServiceItem.Builder builder = new ServiceItem.Builder(
                mRes.getString(R.string.contact_us_by_phone), openInfo.getOpenHourString(getContext()));

        if (isRecommended) {
            builder.addExtraMessage(getString(R.string.recommended));
        }

        if (is24HoursOpen) {
            builder.addisTimeZero(true);
        }

        // The item can be tapped while the service is open, or while its first interval is marked
        // as covering the whole day.
        builder.addIconId(R.drawable.phone)
                .addIsEnabled(openInfo.isOpen() || is24HoursOpen)
                .addGAEventView("Phone");

        // A single number dials directly. Any other count goes to the chooser dialog, including
        // zero when every number field was empty.
        if (numbers.size() == 1) {
            builder.addIntent(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(TEL + numbers.get(0))));
        } else {
            builder.addAction(getPhoneClickAction(numbers));
        }

        return builder.build();
    }

    /**
     * The returned action builds a number chooser dialog each time it runs. No dialog click
     * listener is set; instead the adapter is handed the NumberObserver that dials a number.
     */
    private ClickAction getPhoneClickAction(List<String> numbers) {
        return () -> {
            if (isAdded()) {
                final NumberObserver numberObserver = new NumberObserver();
                AlertDialog.Builder builder;

                // On Android 12 (API 31) and later the Material dialog builder is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    builder = new MaterialAlertDialogBuilder(getActivity());
                } else {
                    builder = new AlertDialog.Builder(getActivity());
                }

                ArrayAdapter<String> numberArrayAdapter = new NumberArrayAdapter(getActivity(), numberObserver);
                numberArrayAdapter.addAll(numbers);
                builder.setAdapter(numberArrayAdapter, null);
                builder.create().show();
            }
        };
    }

    private ClickAction getChatClickAction(String chatUrl) {
        return () -> {
            if (isAdded()) {
                // An empty chat URL is passed on as "". Otherwise the URL gets UTM parameters for
                // "chat" before goToUrl opens it.
                String url = TextUtils.isEmpty(chatUrl) ? "" : UtmHelper.buildUtmUrl(chatUrl,
                        "chat");
                goToUrl(url, null);
            }
        };
    }

    /**
     * The device information is fetched on the io scheduler and delivered on the main thread,
     * where DeviceInfoObserver updates the views.
     */
    private void observeDeviceInfo() {
        mDeviceInfoObserver = new DeviceInfoObserver();
        Observable<List<DeviceInfoItem>> deviceInfo = DeviceInfoFetcher.getDeviceInfo(getContext());
        mCompositeDisposables.add(mDeviceInfoObserver);
        deviceInfo
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mDeviceInfoObserver);
    }

    /**
     * Receives the named support URLs and then always moves on to the service info request.
     */
    class SupportUrlsObserver extends DisposableSingleObserver<SupportUrls> {
        SupportUrlsObserver() {
        }

        @Override
        public void onSuccess(SupportUrls supportUrls) {
            // Names not listed are ignored. A name that appears twice keeps the later URL, because
            // each match overwrites the stored value.
            for (UrlItem item : supportUrls.getUrls()) {
                switch (item.name) {
                    case "product":
                        mSettings.setWebSupportStartUrl(item.url);
                        break;
                    case KEY_REQUEST_REPAIR_URL:
                        repairRequestUri = item.url;
                        break;
                    case KEY_WEB_REPAIR_URL:
                        webRepairUri = item.url;
                        break;
                    default:
                        break;
                }
            }
            // The service request is made only after the repair URIs are stored, so
            // addServicesInCorrectOrder can offer web repair.
            callServiceInfo();
        }

        @Override
        public void onError(Throwable throwable) {
            // On failure service info is still requested without the repair URLs; its own error
            // path falls back to the offline list.
            getBinding().progressBar.setVisibility(View.GONE);
            callServiceInfo();
        }
    }

    /**
     * Turns the contact-us response into grouped service items, or falls back to the offline list
     * when there is nothing to show.
     */
    private class ServiceObservable extends DisposableSingleObserver<ContactUsResponse> {

        @Override
        public void onSuccess(ContactUsResponse serviceItemsResponse) {
            mInfo = serviceItemsResponse.getContactUsInfo();
            getBinding().progressBar.setVisibility(View.GONE);
            List<List<ServiceItem>> groups = new ArrayList<>();
            addServicesInCorrectOrder(groups);
            // The groups stay empty when mInfo is null or when no channel qualifies, for example
            // when there is no chat URL, no phone numbers and no contact URI.
            if (isEmpty(groups)) {
                displayOfflineContacts();
            } else {
                // The adapter is created once and reused when the data reloads.
                if (mAdapter == null) {
                    mAdapter = new ContactUsRecyclerAdapter(mContext);
                }
                // A new click observer is made on each success and added to the composite, so it
                // is disposed with the others.
                ContactItemClickObserver observer = new ContactItemClickObserver();
                mCompositeDisposables.add(observer);
                mAdapter.setClickObserver(observer);
                mAdapter.setData(groups);
                // The check keeps repeated successes from stacking spacing decorations. The
                // offline path removes the decoration again.
                if (getBinding().fragmentContactUsRecyclerView.getItemDecorationCount() == 0) {
                    getBinding().fragmentContactUsRecyclerView.addItemDecoration(mItemDecoration);
                }
                getBinding().fragmentContactUsRecyclerView.setAdapter(mAdapter);
                getBinding().contactUsOffline.setVisibility(View.VISIBLE);
                getBinding().goodToKnow.setVisibility(View.VISIBLE);
                ((InDeviceMainActivity) getActivity())
                        .setActionBarTitle(getString(R.string.launch_contact_us_title));
            }
        }

        @Override
        public void onError(Throwable e) {
            //Service failed to give any data, display offline view as fallback.
            getBinding().progressBar.setVisibility(View.GONE);
            displayOfflineContacts();
        }

        /**
         * Called only when the chat URL and the opening hours are both non-empty. The chat item is
         * built before any other service, so an open chat lands first in the open list.
         */
        private void addChatData(List<ServiceItem> openList, List<ServiceItem> closedList,
                                 ChatData chat,
                                 String timeZone) {
            final ServiceOpenInfo openInfo = OpeningHourUtilKt.buildOpenHoursString(is24HoursFormat(),
                    chat.getOpeningHours(),
                    timeZone);
            final ServiceItem.Builder builder = new ServiceItem.Builder(
                    mRes.getString(R.string.contact_us_by_web_chat), openInfo.getOpenHourString(getContext()));
            boolean is24HoursOpen = false;
            // Only the first interval of the first opening-hours entry decides the whole-day flag.
            if (chat.getOpeningHours().get(0).getTimeIntervals().get(0) != null) {
                is24HoursOpen = isFromToTimeZero(
                        chat.getOpeningHours().get(0).getTimeIntervals().get(0).getFromTime(),
                        chat.getOpeningHours().get(0).getTimeIntervals().get(0).getToTime());
            }

            if (is24HoursOpen) {
                builder.addisTimeZero(true);
            }

            // An open chat is always marked as recommended.
            if (openInfo.isOpen()) {
                builder.addExtraMessage(getString(R.string.recommended));
            }

            final ServiceItem item = builder.addIconId(R.drawable.chat)
                    .addIsEnabled(openInfo.isOpen() || is24HoursOpen)
                    .addAction(getChatClickAction(chat.getChatUrl()))
                    .addGAEventView("Chat")
                    .build();
            if (openInfo.isOpen()) {
                openList.add(item);
            } else {
                closedList.add(item);
            }
        }

        /**
         * The email item is always enabled and its hours text says it is always available. It is
         * built after chat and phone, so its place depends on whether either of them went into the
         * open list.
         */
        private void addEmailData(List<ServiceItem> openList, List<ServiceItem> closedList,
                                  String contactUri) {
            final ServiceItem.Builder builder = new ServiceItem.Builder(
                    mRes.getString(R.string.contact_us_by_email), mRes.getString(R.string.always_available));
            // Email is recommended only when neither chat nor phone has been put in the open list.
            if (openList.isEmpty()) {
                builder.addExtraMessage(getString(R.string.recommended));
            }
            final ServiceItem item = builder.addIconId(R.drawable.email)
                    .addIsEnabled(true)
                    .addGAEventView("Email")
                    .addAction(getEmailAction(contactUri))
                    .build();
            // Email is always shown. like normal if no other is open OR like a closed service.
            if (openList.isEmpty()) {
                openList.add(item);
            } else {
                closedList.add(item);
            }
        }

        /**
         * Called only for Japanese and only when both repair URLs are present. The chat's open
         * state is worked out again here from the same opening hours.
         */
        public void addWebRepairData(List<ServiceItem> openList, List<ServiceItem> closedList,
                                     ChatData chat, String timeZone, String repairRequestUrl, String webRepairUrl) {
            final ServiceItem item = new ServiceItem.Builder(
                    mRes.getString(R.string.web_repair_button_text))
                    .addIconId(R.drawable.repair)
                    .addIsEnabled(true)
                    .addGAEventView("WebRepair")
                    .addAction(getWebRepairAction(repairRequestUrl, webRepairUrl))
                    .build();

            // Without chat data there is no open state to check, so openInfo is null.
            final ServiceOpenInfo openInfo = chat == null ? null : OpeningHourUtilKt.buildOpenHoursString(is24HoursFormat(),
                    chat.getOpeningHours(), timeZone);

            // Web repair is listed with the open services while the chat is closed or absent.
            if (openInfo == null || !openInfo.isOpen()) {
                openList.add(item);
            } else {
                closedList.add(item);
            }
        }

        private ClickAction getEmailAction(String uri) {
            return () -> goToUrl(uri, null);
        }

        /**
         * The first URL (repairRequestUri) is stored under WebViewUrl and the second
         * (webRepairUri) under ChromeUrl, together with the screen title.
         */
        private ClickAction getWebRepairAction(String webViewUrl, String chromeUrl) {
            return () -> {
                final Bundle bundle = new Bundle();
                bundle.putString(WEB_VIEW_URL, webViewUrl);
                bundle.putString(CHROME_URL, chromeUrl);
                bundle.putString(PAGE_TITLE, getString(R.string.web_repair_screen_title));
                mParentActivity.navigateToFragment(WebRepairRequestFragment.getFragmentId(),
                        bundle);
            };
        }

        /**
         * Only the exact text "00:00" for both ends counts as open all day, so "0:00" or
         * "00:00:00" would not match.
         */
        private boolean isFromToTimeZero(String fromTime, String toTime) {
            return fromTime.equals("00:00") && toTime.equals("00:00");
        }

        /**
         * Called only when the opening hours and the phone numbers are both non-empty.
         */
        private void addPhoneData(List<ServiceItem> openList, List<ServiceItem> closedList,
                                  PhoneData phoneData,
                                  String timeZone) {
            final ServiceOpenInfo openInfo = OpeningHourUtilKt.buildOpenHoursString(is24HoursFormat(),
                    phoneData.getOpeningHours(),
                    timeZone);
            // Phone is recommended only when it is open and nothing was added before it, that is,
            // when chat is closed or absent.
            final boolean isRecommended = openList.isEmpty() && openInfo.isOpen();
            final List<String> numbers = getNumbers(phoneData.getPhoneNumbers());
            // The whole-day flag again comes only from the first interval of the first
            // opening-hours entry.
            boolean is24HoursOpen = isFromToTimeZero(
                    phoneData.getOpeningHours().get(0).getTimeIntervals().get(0).getFromTime(),
                    phoneData.getOpeningHours().get(0).getTimeIntervals().get(0).getToTime());

            final ServiceItem item = createPhoneItem(openInfo, numbers, isRecommended, is24HoursOpen);

            // Placement example: a phone flagged 00:00–00:00 but reported closed goes to the open
            // list only if chat did not already take a place there. Otherwise it goes to the
            // closed list, where it stays enabled.
            if (openInfo.isOpen() || (is24HoursOpen && openList.isEmpty())) {
                openList.add(item);
            } else {
                closedList.add(item);
            }
        }

        /**
         * Adds chat, phone, email and then web repair. Each later item looks at how full the open
         * list already is, so changing this order changes which item is recommended and where it
         * appears.
         */
        private void addServicesInCorrectOrder(List<List<ServiceItem>> groups) {
            if (mInfo == null) {
                return;
            }
            List<ServiceItem> openList = new ArrayList<>();
            List<ServiceItem> closedList = new ArrayList<>();

            final String timeZone = mInfo.getTimeZone();

            final ChatData chat = mInfo.getChatData();
            final PhoneData phoneData = mInfo.getPhoneData();
            final String contactUri = mInfo.getContactUri();

            if (chat != null && !TextUtils.isEmpty(chat.getChatUrl())
                    && !isEmpty(chat.getOpeningHours())) {
                addChatData(openList, closedList, chat, timeZone);
            }


            if (phoneData != null && !isEmpty(phoneData.getOpeningHours())
                    && !isEmpty(phoneData.getPhoneNumbers())) {
                addPhoneData(openList, closedList, phoneData, timeZone);
            }
            if (!TextUtils.isEmpty(contactUri)) {
                addEmailData(openList, closedList, contactUri);
            }
            // Web repair is offered only when the device language is Japanese.
            if (Locale.getDefault().getLanguage().contentEquals("ja")) {
                if (!repairRequestUri.isEmpty() && !webRepairUri.isEmpty()) {
                    addWebRepairData(
                            openList, closedList, chat,
                            timeZone, repairRequestUri, webRepairUri);
                }
            }

            // The open group comes before the closed group, and empty groups are skipped, so there
            // are between zero and two groups.
            if (!openList.isEmpty()) {
                groups.add(openList);
            }
            if (!closedList.isEmpty()) {
                groups.add(closedList);
            }
        }

        /**
         * Follows the user's 12- or 24-hour clock setting when formatting opening hours.
         */
        private boolean is24HoursFormat() {
            return DateFormat.is24HourFormat(getContext());
        }

    }

    /**
     * Dials the number of a tapped offline item, logging the click under the item's class name.
     */
    private class PhoneOfflineContactUsObserver extends
            DefaultObserver<ContactUsOfflineItem> {

        @Override
        public void onNext(ContactUsOfflineItem offlineItem) {
            if (isAdded()) {
                FirebaseHelper.getInstance()
                        .logEvent("Click", offlineItem.getClass().getSimpleName());
                Intent tel = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(TEL + offlineItem.mPhone));
                InDeviceUtils
                        .launchIntent(getActivity(), tel, getString(R.string.toast_action_not_available));
            }
        }

    }

    /**
     * Builds the offline list in onNext and installs it in onComplete, replacing whatever adapter
     * the online path set.
     */
    private class OfflineContactObservable extends
            DefaultObserver<Map<String, OfflineContact>> {

        private List<ContactUsOfflineItem> mContactUsOfflineItems;

        @Override
        public void onNext(Map<String, OfflineContact> offlineMap) {
            mContactUsOfflineItems = getOfflineContactsList(offlineMap);
        }

        @Override
        public void onComplete() {
            PhoneOfflineContactUsObserver phoneOfflineContactUsObserver =
                    new PhoneOfflineContactUsObserver();
            mCompositeDisposables.add(phoneOfflineContactUsObserver);
            ContactUsOfflineRecyclerAdapter offlineAdapter =
                    new ContactUsOfflineRecyclerAdapter(mContext, mContactUsOfflineItems,
                            phoneOfflineContactUsObserver);
            // The online spacing is removed so it does not apply to the offline rows.
            getBinding().fragmentContactUsRecyclerView.removeItemDecoration(mItemDecoration);
            getBinding().fragmentContactUsRecyclerView.setNestedScrollingEnabled(false);
            getBinding().fragmentContactUsRecyclerView.setAdapter(offlineAdapter);
            // The good-to-know section is shown only with the online list.
            getBinding().goodToKnow.setVisibility(View.GONE);
            getBinding().contactUsOffline.setVisibility(View.VISIBLE);
            getBinding().progressBar.setVisibility(View.GONE);
            ((InDeviceMainActivity) getActivity())
                    .setActionBarTitle(getString(R.string.select_country_region_title));
            super.onComplete();
        }

        @Override
        public void onError(Throwable throwable) {
            getBinding().progressBar.setVisibility(View.GONE);
            super.onError(throwable);
        }

        /**
         * Removes the user's own locale entry from the map, so it comes first and is not repeated.
         * For "de_DE", that entry leads and every other entry follows, sorted by country.
         */
        private List<ContactUsOfflineItem> getOfflineContactsList(
                Map<String, OfflineContact> map) {
            final List<ContactUsOfflineItem> contactUsitems =
                    new ArrayList<>();
            final Locale locale = Locale.getDefault();
            final String key = locale.getLanguage() + UNDERSCORE + locale.getCountry();

            addOfflineItem(map.remove(key), contactUsitems);

            final List<ContactUsOfflineItem> otherCountryContacts = new ArrayList<>();
            for (String otherKey : map.keySet()) {
                addOfflineItem(map.get(otherKey), otherCountryContacts);
            }

            Collator collator = Collator.getInstance(Locale.getDefault());
            // Primary strength compares base letters only, so case and accents do not change the
            // order.
            collator.setStrength(Collator.PRIMARY);
            Collections.sort(otherCountryContacts, (o1, o2) -> collator.compare(o1.mCountry, o2.mCountry));

            contactUsitems.addAll(otherCountryContacts);
            return contactUsitems;
        }

        /**
         * The set drops rows that repeat a number. HashSet has no fixed order, so one contact's
         * numbers can appear in any order.
         */
        private void addOfflineItem(OfflineContact item,
                                    List<ContactUsOfflineItem> contactUsitems) {
            if (item != null) {
                Set<String> phoneNumbers = new HashSet<>();
                phoneNumbers.add(item.phone_number_row_one);
                phoneNumbers.add(item.phone_number_row_two);
                phoneNumbers.add(item.phone_number_row_three);

                addContactToList(item, phoneNumbers, contactUsitems);
            }
        }

        private void addContactToList(OfflineContact item, Set<String> phoneNumbers,
                                      List<ContactUsOfflineItem> contactUsitems) {
            // Add offline item for each phone number that exist
            for (String number : phoneNumbers) {
                // Empty and null rows are skipped, so a contact with no numbers adds no item.
                if (!TextUtils.isEmpty(number)) {
                    contactUsitems.add(new ContactUsOfflineItem.Builder(
                            item.language, number, item.country)
                            .build());
                }
            }
        }

    }

    /**
     * Dials a number the user picks from the chooser dialog, but only while the fragment is still
     * added.
     */
    class NumberObserver extends DefaultObserver<String> {

        NumberObserver() {
        }

        @Override
        public void onNext(String number) {

            if (isAdded()) {
                Intent tel = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(TEL + number));
                InDeviceUtils
                        .launchIntent(getActivity(), tel, getString(R.string.toast_action_not_available));
            }
        }
    }

    /**
     * Fills the device information list, reusing the adapter when there is one and creating it on
     * the first delivery.
     */
    private class DeviceInfoObserver extends DefaultObserver<List<DeviceInfoItem>> {
        @Override
        public void onNext(final List<DeviceInfoItem> arrayListCellPhoneData) {
            final DeviceInfoAdapter adapter = (DeviceInfoAdapter) getBinding().recyclerView.getAdapter();
            if (adapter == null) {
                DeviceInfoClickObserver observer = new DeviceInfoClickObserver();
                mCompositeDisposables.add(observer);
                DeviceInfoAdapter deviceInfoAdapter = new DeviceInfoAdapter(arrayListCellPhoneData, observer);
                getBinding().recyclerView.setAdapter(deviceInfoAdapter);
            } else {
                adapter.setData(arrayListCellPhoneData);
            }
            String imeiStr = getString(R.string.device_info_imei);
            // The tip text depends on whether the first row's title contains the IMEI label.
            if (arrayListCellPhoneData.get(0).title.contains(imeiStr)) {
                getBinding().tipBody.setText(getString(R.string.handy_info_imei));
            } else {
                getBinding().tipBody.setText(getString(R.string.handy_info_idid));
            }
        }
    }

    private class ContactItemClickObserver extends DefaultObserver<ServiceItem> {
        @Override
        public void onNext(final ServiceItem item) {
            // Taps on disabled items, or taps that arrive after the fragment has left, do nothing.
            if (getContext() != null && isAdded() && item.mIsEnabled) {
                // The device facts job is scheduled before the channel opens, on every enabled
                // tap.
                DeviceFactsJob.scheduleDeviceFacts(getContext(), DeviceFactsOrigin.ContactUs.INSTANCE);
                // A stored intent takes priority, so an item with both an intent and an action
                // only launches the intent.
                if (item.mIntent != null) {
                    InDeviceUtils.launchIntent(getContext(), item.mIntent,
                            getString(R.string.toast_action_not_available));
                } else if (item.mAction != null) {
                    item.mAction.performAction();
                }
                FirebaseHelper.getInstance().logEvent("Click", item.getGAEventView());
            }
        }
    }
}
