/*
 * Base for the app's screens. It gets its injected services from the application's fragment
 * injector, sets the action bar title on resume, and binds shared views by id from whatever layout
 * the subclass inflates: the offline card, progress bar, survey buttons, and the software and
 * backup hints. It routes navigation through the hosting AbstractNavigateActivity. Network work is
 * gated on the ctaUseWifiAndMobileData grant, so loadDataCta, handleCTACalls, initSurvey and the
 * survey approve button either go ahead at once or request the grant and branch on the answer.
 * Privacy policy dialog results arrive through onAccepted and onDeclined, which schedule or cancel
 * battery work and then accept or decline the EULA. Rx subscriptions live in a CompositeDisposable
 * that exists only between onCreateView and onDestroyView.
 */
package com.velnenor.support.fragment;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.WorkManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.gson.Gson;
import com.velnenor.cs.indevice.datamodel.card.DeviceCard;
import com.velnenor.diagnostics.analysis.AnalysisRepository;
import com.velnenor.diagnostics.availableupdateinfo.AvailableUpdateInfoRepository;
import com.velnenor.diagnostics.report.DeviceFactsOrigin;
import com.velnenor.support.Connectable;
import com.velnenor.support.ConnectivityListener;
import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.R;
import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.cta.CTAActivity;
import com.velnenor.support.datamodel.DeviceInfoDataItem;
import com.velnenor.support.datamodel.DeviceInfoItem;
import com.velnenor.support.datamodel.DeviceInfoItemId;
import com.velnenor.support.fragment.home.HomeFragment;
import com.velnenor.support.fragment.settings.SettingsFragment;
import com.velnenor.support.injection.Injector;
import com.velnenor.support.injection.scopes.Contact;
import com.velnenor.support.injection.scopes.SkipperEtmParams;
import com.velnenor.support.injection.scopes.Survey;
import com.velnenor.support.interfaces.OfflineActionListener;
import com.velnenor.support.server.communication.api.CategoryApi;
import com.velnenor.support.server.communication.api.ContactUsApi;
import com.velnenor.support.server.communication.api.SkipperApi;
import com.velnenor.support.server.communication.api.SurveyApi;
import com.velnenor.support.server.communication.api.WTIHApi;
import com.velnenor.support.server.communication.data.URLHolder;
import com.velnenor.support.service.BatteryWork;
import com.velnenor.support.service.DeviceFactsJob;
import com.velnenor.support.util.AvailableUpdate;
import com.velnenor.support.util.ClickDelayHelper;
import com.velnenor.support.util.DeviceCardHandler;
import com.velnenor.support.util.EulaUtils;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.InDeviceUtils;
import com.velnenor.support.util.KotlinExtensionsKt;
import com.velnenor.support.util.MenuItemFunctionsKt;
import com.velnenor.support.util.PermissionRequester;
import com.velnenor.support.util.PermissionUtil;
import com.velnenor.support.util.PermissionsRequest;
import com.velnenor.support.util.SnackbarFunctionsKt;
import com.velnenor.support.util.SoftwareUpdateFunctionsKt;
import com.velnenor.support.util.SurveyObserver;
import com.velnenor.support.util.SurveyUtils;
import com.velnenor.support.util.UtmHelper;
import com.velnenor.support.views.card.OfflineCardView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * An abstract Fragment that sets title of the action bar and has useful stuff.
 */
public abstract class AbstractTitleFragment extends Fragment implements ConnectivityListener, Injector, OfflineActionListener, PermissionRequester, HtmlAlertDialog.Callbacks {

    /**
     * Three maps of the same type, told apart only by their qualifier annotations; mSurveyParams
     * is the one passed with the survey fetch in surveyAccepted.
     */
    @Contact @Inject protected Map<String, String> mContactParams;

    @SkipperEtmParams @Inject protected Map<String, String> mSkipperEtmParams;
    @Survey @Inject protected Map<String, String> mSurveyParams;
    /**
     * Filled by the injection component; each stays null until inject has run for this instance,
     * and most of the CTA, settings and preference logic below dereferences them without checks.
     */
    @Inject protected AnalysisRepository mAnalysisRepository;
    @Inject protected CategoryApi mCategoryApi;
    @Inject protected Connectable mConnectable;
    @Inject protected AvailableUpdateInfoRepository mAvailableUpdateInfoRepository;
    @Inject protected CTA mCta;
    @Inject protected Gson mGson;
    @Inject protected SkipperApi mSkipperApi;
    @Inject protected SharedPreferences mSharedPrefs;
    @Inject protected ContactUsApi mContactUsApi;
    @Inject protected SurveyApi mSurveyApi;
    @Inject protected WTIHApi mWTIHApi;
    @Inject protected InDeviceSettings mSettings;

    /**
     * Set in onViewCreated and cleared in onDestroyView; initViews looks up every shared view from
     * it.
     */
    protected View root;

    /**
     * Created only when addSurvey runs, so onDestroyView checks it for null before removing the
     * pending survey runnable.
     */
    private Handler mSurveyHandler = null;
    private Runnable mSurveyRunnable;

    /**
     * Assigned by ResponseObserver on success; on error it keeps whatever it held before, which
     * may be null.
     */
    protected URLHolder mUrls;
    /**
     * Recreated in every onCreateView because a disposed CompositeDisposable disposes anything
     * added to it afterwards, so one could not be reused after onDestroyView.
     */
    protected CompositeDisposable mCompositeDisposables;
    /**
     * Also recreated per view; its click() result gates the survey deny and approve buttons so
     * that rapid taps run once.
     */
    protected ClickDelayHelper mClickDelayHelper;

    /**
     * Each of these stays null when the subclass layout has no view with the matching id;
     * mNewSoftware and mBackupAndResetHint are null-checked before use, the others are not.
     */
    ProgressBar mProgressBar;
    OfflineCardView mOfflineCardView;
    Button mDenyButton;
    Button mApprovalButton;
    protected View mNewSoftware;
    protected TextView mBackupAndResetHint;

    /**
     * The dependency injection component
     */
    private Injector mInjector;
    /**
     * Both are kept so unregisterOnBackInvokeCallback can remove the same callback instance from
     * the same dispatcher it was registered with.
     */
    private OnBackInvokedCallback onBackInvokedCallback; // for predictive back in Android 16
    private OnBackInvokedDispatcher dispatcher; // for predictive back in Android 16

    /**
     * Reads the injector before calling super so inject works in any later callback; the cast
     * assumes the application class is InDeviceApplication.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        // The application level component
        InDeviceApplication mApplication = (InDeviceApplication) getActivity().getApplication();
        mInjector = mApplication.getFragmentInjector();
        super.onAttach(context);
    }

    /**
     * Forwards to the component taken in onAttach, so calling it before attach fails because
     * mInjector is still null.
     */
    @Override
    public void inject(Object object) {
        mInjector.inject(object);
    }

    /**
     * Default title comes from the host activity; the cast requires an InDeviceMainActivity host,
     * and subclasses override this for their own title.
     */
    public CharSequence getTitle() {
        return ((InDeviceMainActivity) getActivity()).getDefaultActionBarTitle();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the activity's options menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses call super first so these per-view objects exist before they subscribe or
        // wire click listeners.
        mCompositeDisposables = new CompositeDisposable();
        mClickDelayHelper = new ClickDelayHelper();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        root = view;
        // Binds the shared views only after the subclass view exists, since they are looked up
        // from root.
        initViews();
    }

    private void initViews() {
        // Guards against a detached fragment or a missing view, in which case all bound views keep
        // their old values.
        if (isAdded() && root != null) {
            mOfflineCardView = root.findViewById(R.id.offline_card);
            mProgressBar = root.findViewById(R.id.progress_bar);
            mDenyButton = root.findViewById(R.id.deny_button);
            mApprovalButton = root.findViewById(R.id.approval_button);
            mNewSoftware = root.findViewById(R.id.new_sw_layout);
            mBackupAndResetHint = root.findViewById(R.id.backup_and_reset_hint_text);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels outstanding Rx work and any pending survey runnable so that neither touches
        // views after they are gone.
        mCompositeDisposables.dispose();
        if (mSurveyHandler != null) {
            mSurveyHandler.removeCallbacks(mSurveyRunnable);
            mSurveyRunnable = null;
        }
        super.onDestroyView();
        // Drops the reference so the destroyed view hierarchy can be released while the fragment
        // instance lives on.
        if (root != null) root = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Title is set on every resume, so a screen returned to via back shows its own title
        // again; an indicator resource of 0 restores the theme's default up indicator.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getTitle());
            actionBar.setHomeAsUpIndicator(0);
        }
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        // Connectivity events can arrive while detached, and loadDataCta and showSurvey need a
        // live fragment.
        if (!isAdded()) return;
        // Reloads only when the offline card is showing from an earlier failure or a refused
        // grant; for example, with the card visible and a connection returning, this calls
        // loadDataCta, while with the card hidden nothing reloads.
        if (mOfflineCardView != null && isConnected && mOfflineCardView.getVisibility() == View.VISIBLE) {
            loadDataCta();
        }
        // Runs on every change, whether or not a reload happened; the base version does nothing.
        showSurvey(isConnected);
    }

    protected void showSurvey(boolean isConnected) {
    }

    @Override
    public void onData() {
        Context context = getContext();
        // Opens the data usage screen through the device card launcher; the string is the label
        // passed along for that launch.
        DeviceCardHandler.handleDeviceCard(context, DeviceCard.LAUNCH_DATA_USAGE, "Error card offline cell network");
    }

    @Override
    public void onDenyCTA() {
        // Refusing the CTA from the offline card leads to the settings screen.
        navigateToFragment(SettingsFragment.getFragmentId(), null);
    }

    @Override
    public void onRetry() {
        if (isAdded()) loadDataCta();
    }

    @Override
    public void onWiFi() {
        Context context = getContext();

        // With WRITE_SECURE_SETTINGS granted, the Wi-Fi guide card is launched; otherwise the
        // plain Wi-Fi settings card is launched.
        DeviceCard command = (context.checkSelfPermission(Manifest.permission.WRITE_SECURE_SETTINGS) == PackageManager.PERMISSION_GRANTED)
                ? DeviceCard.LAUNCH_WIFI_GUIDE
                : DeviceCard.LAUNCH_WIFI_SETTINGS;

        DeviceCardHandler.handleDeviceCard(context, command, "Error card offline wifi");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the raw result to PermissionUtil with this fragment as the PermissionRequester.
        PermissionUtil.onRequestPermissionsResult(this, permissions, grantResults, requestCode);
    }

    /**
     * Called on dialog button 'accept'.
     *
     * For the privacy policy dialogs this will do the following:
     * <ul>
     *     <li>
     *         If the `DefaultBatteryEnable` schedule has not been set yet and the `ctaUseWifiAndMobileData`
     *         grant is given - activate the battery work.
     *     </li>
     *     <li>
     *         Call {@link AbstractTitleFragment#handlePrivacyPolicyAccepted()}.
     *     </li>
     * </ul>
     *
     * @param data the dialog data
     */
    @Override
    public final void onAccepted(@NonNull HtmlAlertDialogData data) {
        // Dialog callbacks may arrive after the fragment has left its activity, and requireContext
        // below would then throw.
        if (KotlinExtensionsKt.isNotAdded(this)) return;

        switch (data) {
            case PRIVACY_POLICY_DIALOG:
            case US_PRIVACY_POLICY_DIALOG:
                // Battery work starts only once, when no DefaultBatteryEnable schedule is stored
                // yet and the Wi-Fi/mobile grant is held.
                if (!BatteryWork.Companion.getSchedule("DefaultBatteryEnable", mSharedPrefs)
                        && mCta.getGrant("ctaUseWifiAndMobileData")) {
                    BatteryWork.Companion.activateWorkManager("DefaultBatteryEnable", mSharedPrefs, requireContext());
                }
                break;
            default:
                // Returning here, not breaking, keeps handlePrivacyPolicyAccepted limited to the
                // two privacy policy dialogs.
                return;
        }

        handlePrivacyPolicyAccepted();
    }

    /**
     * Mirror of onAccepted: for a declined privacy policy dialog it cancels battery work, clears
     * its stored schedule, then declines the EULA and logs it; other dialogs are ignored.
     */
    @Override
    public final void onDeclined(@NonNull HtmlAlertDialogData data) {
        if (KotlinExtensionsKt.isNotAdded(this)) return;

        switch (data) {
            case PRIVACY_POLICY_DIALOG:
            case US_PRIVACY_POLICY_DIALOG:
                // Cancellation and schedule removal happen only when a schedule was stored, so
                // declining twice does no extra work.
                if (BatteryWork.Companion.getSchedule("DefaultBatteryEnable", mSharedPrefs)) {
                    WorkManager workManager = WorkManager.getInstance(requireContext());
                    workManager.cancelAllWorkByTag(BatteryWork.Companion.getBatteryWorkTag());
                    BatteryWork.Companion.removeSchedule("DefaultBatteryEnable", mSharedPrefs);
                }
                EulaUtils.declineEula(requireContext(), mSharedPrefs);
                InDeviceUtils.logFirebaseEvent("eula_declined");
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing while detached, because getBaseActivity then returns null.
     */
    protected void hideBottomNavigation() {
        AbstractNavigateActivity activity = getBaseActivity();
        if (activity != null) {
            activity.hideBottomNavigation();
        }
    }

    protected void showBottomNavigation() {
        AbstractNavigateActivity activity = getBaseActivity();
        if (activity != null) {
            activity.showBottomNavigation();
        }
    }

    /**
     * Also requires isAdded, so navigation requested from late callbacks is dropped.
     */
    protected void navigateToFragment(String id, Bundle bundle) {
        AbstractNavigateActivity activity = getBaseActivity();
        if (activity != null && isAdded()) {
            activity.navigateToFragment(id, bundle, null, 0);
        }
    }

    /**
     * Hook called after other-services data or the offline state settles; the base version does
     * nothing.
     */
    protected void addOtherServices() {
    }

    protected void clearEntirePopBackStack() {
        FragmentManager fragmentManager = getParentFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // The flag equals FragmentManager.POP_BACK_STACK_INCLUSIVE, so with a null name every
            // back stack entry is popped.
            fragmentManager.popBackStack(null, 0x00000001);
        }
    }

    /**
     * Called if the DialogFragment was accepted
     */
    protected void afterPrivacyPolicyAccepted() {
        // Default follow-up: a KEY_FRAGMENT bundle makes close replace this screen with the home
        // fragment and show the bottom navigation.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_FRAGMENT", HomeFragment.getFragmentId());
        close(bundle);
    }

    /**
     * Checks to see if xperia transfer mobile is installed.
     */
    public static boolean isXTMInstalled(Context context) {
        // Detected by whether any receiver handles the Xperia transfer launch action.
        return DeviceCardHandler.checkIfReceiverExistsForDeviceCardLaunchAction(DeviceCard.LAUNCH_XPERIA_TRANSFER, context);
    }

    protected boolean isBackupAvailable(Context context) {
        // Backup counts as available if either path exists; for example, with no transfer app but
        // a Play services status of SUCCESS this returns true.
        return isXTMInstalled(context) || mSettings.getGooglePlayStatusCode() == ConnectionResult.SUCCESS;
    }

    protected void showQRDialog(String content) {
        QrInfoDialogFragment qrDialogFragment;

        qrDialogFragment = QrInfoDialogFragment.newInstance(content);

        // Looks this fragment up by its own tag in the activity's fragment manager; the dialog is
        // shown on that instance's child manager, and nothing is shown when no fragment with that
        // tag is found there.
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(getTag());

        if (fragment != null) {
            qrDialogFragment.show(fragment.getChildFragmentManager(), null);
        }
    }

    /**
     * Loads the data after received wifi/mobile grant. Sets visibility of cta card if not granted.
     */
    protected void loadDataCta() {
        // With the grant already held, data loads straight away; otherwise the grant is requested
        // and the answer decides between loading and showing the CTA card.
        AbstractNavigateActivity activity = getBaseActivity();
        if (isAdded() && activity != null) {
            if (mCta.getGrant("ctaUseWifiAndMobileData")) {
                loadData();
            } else {
                mCta.retainRequestUseWifiAndMobileData(activity, (permissions, accepted, ctaActivity) -> {
                    // The grant answer can arrive after the fragment has detached, so the view
                    // work is skipped then.
                    if (isAdded()) {
                        if (accepted[0]) {
                            mOfflineCardView.setVisibility(View.GONE);
                            loadData();
                        } else {
                            // On refusal the offline card switches to its CTA form, with this
                            // fragment handling its buttons, and the other services are still
                            // added.
                            mOfflineCardView.setListener(this);
                            mOfflineCardView.showCtaCard();
                            mOfflineCardView.setVisibility(View.VISIBLE);
                            addOtherServices();
                        }
                    }
                });
            }
        }
    }

    /**
     * Override to load the data
     */
    protected void loadData() {
    }

    /**
     * No-op; per-request results need no handling at this level.
     */
    @Override
    public void onRequestPermissionsFinalResult(PermissionsRequest request, boolean allPermissionsGranted) {
        // We don't need to do anything here.
    }

    /**
     * Request use of wifi and mobile data via a CTA dialog. If mobile and wifi data is granted the survey
     * is added, otherwise the survey view is hidden.
     *
     * @param animateElevation if false, the survey view is hidden without requesting the grant
     * @param scrollView       the NestedScrollView instance
     * @param surveyView       the survey view
     * @param language         the survey language
     */
    public void initSurvey(final boolean animateElevation, NestedScrollView scrollView, View surveyView, String language) {
        // The grant is requested only when animateElevation is true; with false the survey is
        // hidden straight away.
        if (animateElevation) {
            mCta.retainRequestUseWifiAndMobileData((CTAActivity) getActivity(), (permissions, accepted, ctaActivity) -> {
                if (isAdded()) {
                    if (accepted[0]) {
                        addSurvey(scrollView, surveyView, language);
                    } else {
                        surveyView.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            surveyView.setVisibility(View.GONE);
        }
    }

    /**
     * Observer for initializing data loading
     */
    protected DisposableObserver<Object> getLoadingObserver(NestedScrollView scrollView) {
        // Drives the loading UI: the start hides the offline card and shows progress, completion
        // hides progress, errors show the offline card, and onNext items are ignored.
        return new DisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
            }

            @Override
            public void onError(Throwable e) {
                // Picks the offline card message by current connectivity: connected means the load
                // failed, so "try again" is shown; disconnected asks for Wi-Fi or data.
                if (mConnectable.isConnected()) {
                    mOfflineCardView.showTryAgain();
                } else {
                    mOfflineCardView.showEnableWiFiOrData();
                }
                mOfflineCardView.setListener(AbstractTitleFragment.this);
                mOfflineCardView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                // Scrolls to the top so the offline card just made visible is on screen.
                if (scrollView != null) scrollView.fullScroll(View.FOCUS_UP);
            }

            @Override
            protected void onStart() {
                addOtherServices();
                mProgressBar.setVisibility(View.VISIBLE);
                mOfflineCardView.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
                mProgressBar.setVisibility(View.GONE);
            }
        };
    }

    /**
     * Online help launches without a data URI; every other command gets the URL parsed.
     */
    protected Uri getData(String url, DeviceCard command) {
        return command == DeviceCard.LAUNCH_ONLINE_HELP ? null : Uri.parse(url);
    }

    /**
     * Return the action that opens the given url.
     *
     * @param baseUrl base url to open
     * @return the action that opens the given url
     */
    protected ClickAction getLaunchIntentAction(String baseUrl) {

        // The URL is built when the action runs, not when it is created; an empty base URL is
        // passed on as an empty string, and onRetry is the action offered to try again.
        return () -> {
            String url = TextUtils.isEmpty(baseUrl) ? "" : UtmHelper.buildUtmUrl(baseUrl, "web_forum");
            goToUrl(url, this::onRetry);
            FirebaseHelper.getInstance().logEvent("Click", "Support forum");
        };
    }

    /**
     * Passes the Other services origin bundle so the contact screen knows where it was opened
     * from.
     */
    protected ClickAction getContactUsAction() {
        return () -> {
            Bundle bundle = getOtherServicesBundle();
            FirebaseHelper.getInstance().logEvent("Click", "Contact Us");
            navigateToFragment(ContactUsFragment.FRAGMENT_ID, bundle);
        };
    }

    /**
     * Does nothing when the fragment is detached.
     */
    protected void goToUrl(String url, ClickAction againAction) {
        AbstractNavigateActivity activity = getBaseActivity();
        if (activity != null) {
            activity.goToUrl(url, againAction);
        }
    }

    /**
     * Skipped when detached; otherwise it schedules a device facts job on each call, sets the
     * backup hint, then updates the new software banner.
     */
    protected void onAvailableUpdateInfoFetched(AvailableUpdate availableUpdate) {
        final Context context = getContext();
        if (context == null) return;

        DeviceFactsJob.scheduleDeviceFacts(context, DeviceFactsOrigin.AppStartOrBrowse.INSTANCE);

        if (mBackupAndResetHint != null) {
            // The hint shows the last reset date only when a backup route exists; otherwise it
            // shows the no-backup tip.
            if (isBackupAvailable(context)) {
                mBackupAndResetHint.setText(lastResetString());
            } else {
                mBackupAndResetHint.setText(R.string.reset_tip_no_backup_available);
            }

            mBackupAndResetHint.invalidate();
        }
        triggerSoftwareView(availableUpdate);
    }

    /**
     * Opens the card target directly when the grant is held; otherwise it asks for the grant and
     * shows the CTA snackbar on refusal.
     */
    protected void handleCTACalls(final String baseUrl, final Uri data, final DeviceCard command) {
        if (mCta.getGrant("ctaUseWifiAndMobileData")) {
            goToUrlWithDeviceCard(baseUrl, data, command);
        } else {
            mCta.retainRequestUseWifiAndMobileData((CTAActivity) getActivity(), (permissions, accepted, ctaActivity) -> {
                if (isAdded()) {
                    if (accepted[0]) {
                        goToUrlWithDeviceCard(baseUrl, data, command);
                    } else {
                        SnackbarFunctionsKt.showCtaSnackbar((AbstractNavigateActivity) ctaActivity, "ctaUseWifiAndMobileData");
                    }
                }
            });
        }
    }

    /**
     * Online help goes through goToWebSupport with data; any other command uses baseUrl and
     * ignores data, and an empty baseUrl launches nothing.
     */
    protected void goToUrlWithDeviceCard(String baseUrl, @Nullable Uri data, @NonNull DeviceCard command) {
        if (command.equals(DeviceCard.LAUNCH_ONLINE_HELP)) {
            goToWebSupport(getContext(), data);
        } else if (!TextUtils.isEmpty(baseUrl)) {
            Uri uri = Uri.parse(baseUrl);
            DeviceCardHandler.handleDeviceCard(getContext(), command, uri, null, "Other services");
        }
    }

    /**
     * Marks navigation as coming from Other services for the target screen.
     */
    private Bundle getOtherServicesBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("navigate_from_where", "Other services");
        return bundle;
    }

    private void goToWebSupport(Context context, @NonNull Bundle bundle, @Nullable Uri data) {
        DeviceCardHandler.handleDeviceCard(context, DeviceCard.LAUNCH_ONLINE_HELP, data, bundle, "Other services card");
    }

    /**
     * The banner is visible with a click listener only for an OTA update; otherwise it is hidden,
     * and a layout without it skips this.
     */
    private void triggerSoftwareView(AvailableUpdate availableUpdate) {
        if (mNewSoftware == null) return;

        if (availableUpdate.isOtaUpdate()) {
            mNewSoftware.setVisibility(View.VISIBLE);
            mNewSoftware.setOnClickListener((view) -> {
                FirebaseHelper.getInstance().logEvent("Click", "New software");
                SoftwareUpdateFunctionsKt.fireUcIntent(getContext());
            });
        } else {
            mNewSoftware.setVisibility(View.GONE);
        }
    }

    /**
     * Opens web support with ACCEPTED_WIFI set to false in the extras.
     */
    private void goToWebSupport(Context context, @Nullable Uri data) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ACCEPTED_WIFI", false);
        goToWebSupport(context, bundle, data);
    }

    /**
     * Called after the privacy policy has been accepted.
     */
    public void handlePrivacyPolicyAccepted() {
        // Order matters: the EULA is recorded as accepted before the update check and before
        // navigation replaces this screen.
        EulaUtils.acceptEula(getContext(), mSharedPrefs);
        logClick("eula_accepted");
        checkForSoftwareUpdate();

        afterPrivacyPolicyAccepted();
    }

    protected void checkForSoftwareUpdate() {
        // Fetches update info on the IO scheduler and delivers it on the main thread; a failure
        // arrives as a throwable and, like a null result, is ignored.
        Disposable disposable = mAvailableUpdateInfoRepository
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((availableUpdate, throwable) -> {
                    if (availableUpdate != null) {
                        onAvailableUpdateInfoFetched(availableUpdate);
                    }
                });

        // Tied to the view's disposables, so it is cancelled if onDestroyView runs before the
        // result arrives.
        mCompositeDisposables.add(disposable);
    }

    /**
     * Calls a dialog which shows the Privacy Policy.
     */
    protected void showPersonalDataDialog() {
        // Show the dialog. Will be responded to by the onAccepted() or onDeclined() functions
        HtmlAlertDialog.showPrivacyPolicyDialog(getContext(), getChildFragmentManager());
    }

    /**
     * Calls a dialog which asks again for the anonymous data consent.
     */
    protected void showAnonymousDataDialog() {
        // Shown on the child fragment manager, like the privacy policy dialog.
        HtmlAlertDialog.showAnonymousDataDialog(getContext(), getChildFragmentManager());
    }

    /**
     * Either outcome ends in addOtherServices, so that section is built even when the URL request
     * fails, just without new URLs.
     */
    protected class ResponseObserver extends DisposableSingleObserver<URLHolder> {

        @Override
        public void onSuccess(URLHolder urlHolder) {
            mUrls = urlHolder;
            addOtherServices();
        }

        @Override
        public void onError(Throwable e) {
            // If the service is offline, fail silently and show nothing
            addOtherServices();
        }
    }

    /**
     * With KEY_FRAGMENT set, the named fragment replaces this one and the action bar follows it;
     * without it, one back stack entry is popped, and only when there is one and this fragment is
     * added.
     */
    protected void close(Bundle bundle) {
        String key = bundle.getString("KEY_FRAGMENT");
        AbstractNavigateActivity activity = getBaseActivity();
        if (activity != null) {
            if (key != null) {
                activity.updateActionBar(activity.replaceFragment(key, bundle));
                activity.showBottomNavigation();
            } else {
                FragmentManager fragmentManager = getParentFragmentManager();
                if (fragmentManager.getBackStackEntryCount() > 0 && isAdded()) {
                    fragmentManager.popBackStack();
                    activity.showBottomNavigation();
                }
            }
        }
    }

    /**
     * Casts without checking, so the host activity must extend AbstractNavigateActivity.
     */
    protected AbstractNavigateActivity getBaseActivity() {
        return (AbstractNavigateActivity) getActivity();
    }

    /**
     * The no-argument Handler binds to the current thread's looper; the returned runnable is kept
     * so onDestroyView can remove it.
     */
    private void addSurvey(NestedScrollView scrollView, View surveyView, String language) {
        initSurveyFromView(getContext(), scrollView, surveyView, language);
        mSurveyHandler = new Handler();
        mSurveyRunnable = SurveyUtils.showSurvey(surveyView, mSharedPrefs, mConnectable, mSurveyHandler);
    }

    private void initSurveyFromView(Context context, NestedScrollView scrollView, View surveyView, String language) {
        addSurveyDenyListener(scrollView, surveyView, mSharedPrefs);
        addSurveyApproveListener(context, language);
    }

    /**
     * After click debouncing, the grant is requested again on each tap; acceptance opens the
     * feedback flow, and refusal shows the CTA snackbar.
     */
    private void addSurveyApproveListener(Context context, String language) {
        mApprovalButton.setOnClickListener(view -> {
            if (mClickDelayHelper.click()) {
                // The given context must itself be a CTAActivity for this cast to hold.
                mCta.retainRequestUseWifiAndMobileData((CTAActivity) context, (permissions, accepted, ctaActivity) -> {
                    if (isAdded()) {
                        if (accepted[0]) {
                            navigateFeedbackFragment(context);
                        } else {
                            SnackbarFunctionsKt.showCtaSnackbar((AbstractNavigateActivity) ctaActivity, "ctaUseWifiAndMobileData");
                        }
                    }
                });
            }
        });
    }

    private void addSurveyDenyListener(NestedScrollView scrollView, View surveyView, SharedPreferences sharedPrefs) {
        mDenyButton.setOnClickListener(view -> {
            if (mClickDelayHelper.click()) {
                surveyDenied(scrollView, surveyView, sharedPrefs);
            }
        });
    }

    /**
     * Hiding goes through SurveyUtils with the shared preferences, and the decline is logged.
     */
    private void surveyDenied(NestedScrollView scrollView, View surveyView, SharedPreferences sharedPrefs) {
        SurveyUtils.hideSurvey(scrollView, surveyView, sharedPrefs);
        logClick("survey_decline");
    }

    /**
     * The query is passed as both of SurveyObserver's last two arguments.
     */
    private void surveyAccepted(Context context, String query) {
        AbstractNavigateActivity activity = (AbstractNavigateActivity) InDeviceUtils.scanForActivity(context);
        SurveyObserver observer = new SurveyObserver(activity, query, query);
        SurveyUtils.fetchSurvey(mSurveyApi, mSurveyParams, observer);
        logClick("survey_accept");
    }

    /**
     * Resolves the activity from the context before triggering the feedback menu action, then logs
     * the acceptance.
     */
    private void navigateFeedbackFragment(Context context) {
        AbstractNavigateActivity activity = (AbstractNavigateActivity) InDeviceUtils.scanForActivity(context);
        MenuItemFunctionsKt.sendFeedBackItemClicked(activity);
        logClick("survey_accept");
    }

    /**
     * The stored reset timestamp is in seconds; for example, 1,000 seconds becomes 1,000,000 ms
     * before it is formatted as a short date.
     */
    private String lastResetString() {
        Long timestamp = mAnalysisRepository.getFactoryDataResetTimestamp();

        // A null or zero timestamp falls back to the generic backup and reset description.
        if (timestamp != null && timestamp > 0L) {
            String resetString = DateFormat.getDateInstance(DateFormat.SHORT)
                    .format(new Date(TimeUnit.SECONDS.toMillis(timestamp)));

            return getString(R.string.date_of_last_reset, resetString);

        }
        return getString(R.string.backup_and_reset_device_desc);
    }

    /**
     * Logs two events: the label alone, and a Click event carrying the label.
     */
    protected void logClick(String label) {
        FirebaseHelper.getInstance().logEvent(label);
        FirebaseHelper.getInstance().logEvent("Click", label);
    }

    /**
     * Registers back handling that selects the main item. Uses OnBackInvokedCallback on Android 16+ (SDK 36+)
     * and OnBackPressedCallback otherwise.
     */
    protected void registerOnBackInvokeCallback() {
        // On SDK 36 and above, the platform back callback is registered; earlier versions use the
        // AndroidX dispatcher. Both select the main navigation item.
        if (Build.VERSION.SDK_INT >= 36) {
            onBackInvokedCallback = new OnBackInvokedCallback() {
                @Override
                public void onBackInvoked() {
                    AbstractNavigateActivity activity = getBaseActivity();
                    if (activity != null) {
                        activity.setSelectedItemId(R.id.action_main, false, false);
                    }
                }
            };
            // Kept so unregisterOnBackInvokeCallback can remove the callback; it must be called,
            // since this registration is not lifecycle-bound.
            dispatcher = requireActivity().getOnBackInvokedDispatcher();
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, onBackInvokedCallback);
        } else {
            // Bound to this fragment's lifecycle, so the AndroidX dispatcher removes it when the
            // fragment is destroyed.
            requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    AbstractNavigateActivity activity = getBaseActivity();
                    if (activity != null) {
                        activity.setSelectedItemId(R.id.action_main, false, false);
                    }
                }
            });
        }
    }

    /**
     * Unregister OnBackInvokedCallback (only for Android 16+) when the fragment is being removed.
     */
    protected void unregisterOnBackInvokeCallback() {
        // Unregisters only when the fragment is actually being removed and the SDK 36 path
        // registered something.
        if (isRemoving() && Build.VERSION.SDK_INT >= 36 && dispatcher != null && onBackInvokedCallback != null) {
            dispatcher.unregisterOnBackInvokedCallback(onBackInvokedCallback);
        }
    }

    /**
     * Removes itself from the composite when terminated; CompositeDisposable.remove also disposes
     * it. Subclasses supply onNext.
     */
    public abstract class DefaultObserver<T> extends DisposableObserver<T> {
        @Override
        public void onError(Throwable e) {
            if (mCompositeDisposables != null) mCompositeDisposables.remove(this);
        }

        @Override
        public void onComplete() {
            if (mCompositeDisposables != null) mCompositeDisposables.remove(this);
        }
    }

    /**
     * Reacts only to the IMEI row: whitespace is stripped and the QR dialog opens only for an
     * all-digit value, for example "12 34" becomes "1234"; the click is logged even when no dialog
     * is shown.
     */
    protected class DeviceInfoClickObserver extends DefaultObserver<DeviceInfoItem> {

        @Override
        public void onNext(@NonNull DeviceInfoItem deviceInfoItem) {
            // Rows with the IMEI id are cast to DeviceInfoDataItem to read their body text.
            if (deviceInfoItem.id.equals(DeviceInfoItemId.DEVICE_IMEI)) {
                String content = ((DeviceInfoDataItem) deviceInfoItem).body.replaceAll("\\s", "");

                if (TextUtils.isDigitsOnly(content)) {
                    showQRDialog(content);
                }
                FirebaseHelper.getInstance().logEvent("Click", "IMEI");
            }
        }
    }
}
