/*
 * Hosts the support app's fragment screens in one activity and picks the first screen from the
 * launch intent's extras. onCreate injects dependencies and builds the toolbar and bottom
 * navigation. handleFragmentNavigation then calls setViewToShow, which maps KEY_VIEW_TO_SHOW and
 * other flags onto replaceFragment, goToUrl or showEulaBeforeFragment; the last of these holds
 * users on the deferred setup screen until setup or the EULA is done. onBackStackChanged and
 * updateActionBar restyle the toolbar for each top fragment and close the activity when the stack
 * empties. A network callback, registered after data-use consent, drives onConnectivityChanged,
 * which resends saved WTIH answers through Rx calls held in mCompositeDisposables until onDestroy,
 * while an update view model feeds update dialogs and the Google Play flow whose result returns
 * through onActivityResult.
 */
package com.velnenor.support.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.ArraySet;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.window.OnBackInvokedCallback;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.velnenor.diagnostics.availableupdateinfo.AvailableUpdateInfoRepository;
import com.velnenor.diagnostics.report.DeviceFactsOrigin;
import com.velnenor.diagnostics.tests.ResetTestDBAfterBootAsyncTask;
import com.velnenor.diagnostics.utilities.Utilities;
import com.velnenor.support.Connectable;
import com.velnenor.support.ConnectableImpl2;
import com.velnenor.support.ConnectivityListener;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.R;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.datamodel.InformationHelpfulAnswer;
import com.velnenor.support.fragment.AbstractTitleFragment;
import com.velnenor.support.fragment.ContactUsFragment;
import com.velnenor.support.fragment.DialogHelperKt;
import com.velnenor.support.fragment.HelpFragment;
import com.velnenor.support.fragment.SearchFragment;
import com.velnenor.support.fragment.SystemFragment;
import com.velnenor.support.fragment.TestListFragment;
import com.velnenor.support.fragment.TopicHelpFragment;
import com.velnenor.support.fragment.TopicViewFragment;
import com.velnenor.support.fragment.dynamicsurvey.DynamicSurveyFragment;
import com.velnenor.support.fragment.dynamicsurvey.DynamicSurveySubFragment;
import com.velnenor.support.fragment.dynamicsurvey.ThankYouFragment;
import com.velnenor.support.fragment.home.HomeFragment;
import com.velnenor.support.fragment.privacypolicy.DeferredParentFragment;
import com.velnenor.support.fragment.privacypolicy.InitialPrivacyFragment;
import com.velnenor.support.fragment.privacypolicy.PrivacySettingsFragment;
import com.velnenor.support.fragment.privacypolicy.PushNotificationPrivacyFragment;
import com.velnenor.support.fragment.privacypolicy.UploadDataPrivacyFragment;
import com.velnenor.support.injection.modules.QueryParams;
import com.velnenor.support.observers.MessageObserver;
import com.velnenor.support.observers.VoteObserver;
import com.velnenor.support.server.communication.api.WTIHApi;
import com.velnenor.support.service.DeviceFactsJob;
import com.velnenor.support.service.LogEventJob;
import com.velnenor.support.service.OriginalBatteryCapacityWork;
import com.velnenor.support.util.ConstantsKt;
import com.velnenor.support.util.EulaUtils;
import com.velnenor.support.util.ExceptionLogger;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.HelpUtil;
import com.velnenor.support.util.InAppUpdateViewModel;
import com.velnenor.support.util.InAppUpdateViewModelFactory;
import com.velnenor.support.util.InDeviceLog;
import com.velnenor.support.util.InDeviceUtils;
import com.velnenor.support.util.OnActivityKeyEventListener;
import com.velnenor.support.util.SnackbarFunctionsKt;
import com.velnenor.support.util.SoftwareUpdateFunctionsKt;
import com.velnenor.support.util.battery.BatteryInfoProvider;
import com.velnenor.support.util.dynamicsurveyencryption.EncryptionUtil;
import com.velnenor.support.util.dynamicsurveyencryption.MessageDataModel;
import com.velnenor.support.util.update.UpdateInfo;

import dagger.android.AndroidInjection;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.URL;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity is responsible for replacing the fragments inside the activity.
 */
public class InDeviceMainActivity extends AbstractNavigateActivity
        implements FragmentManager.OnBackStackChangedListener,
        ConnectivityListener {

    /**
     * Extra read by logAppStarted(Bundle); when true and the app tray flag is false, the launch is
     * logged as started from "web".
     */
    public static final String KEY_SHOW_GENERAL_SUPPORT_STARTED_FROM_WEB =
            "KEY_SHOW_GENERAL_SUPPORT_STARTED_FROM_WEB";

    /**
     * Extra read by logAppStarted(Bundle); it is checked before the web flag, so a launch carrying
     * both flags is logged as "app tray".
     */
    public static final String KEY_SHOW_GENERAL_SUPPORT_STARTED_FROM_APP_TRAY =
            "KEY_SHOW_GENERAL_SUPPORT_STARTED_FROM_APP_TRAY";

    /**
     * Bundle key under which onSaveInstanceState keeps mActionBarTitle and
     * handleFragmentNavigation reads it back after recreation.
     */
    private static final String KEY_ACTION_BAR_TITLE = "actionBarTitle";

    private static final int BOTTOM_NAVIGATION_PADDING_BOTTOM = 0;

    /**
     * Passed to startGooglePlayUpdateFlow; onActivityResult routes any result with this code to
     * handleGooglePlayUpdateResult.
     */
    private static final int APP_UPDATE_REQUEST_CODE = 17362;

    /**
     * Result code used when the Google Play in app update flow could not be started.
     */
    private static final int APP_UPDATE_GENERIC_ERROR = -1234;

    /**
     * Several methods cast this to ConnectableImpl2 to register it as the default network callback
     * and to add or remove listeners, so the injected instance must be of that type or those casts
     * throw ClassCastException.
     */
    @Inject
    Connectable mConnectable;

    /**
     * Registers mConnectable as the default network callback in registerListeners; onDestroy
     * unregisters it only when mIsConnMgrRegistered is set.
     */
    @Inject
    ConnectivityManager mConnectivityManager;

    /**
     * Client that sends saved WTIH votes and messages in sendPendingWTIHAnswerHelper.
     */
    @Inject
    WTIHApi mWTIHApi;

    /**
     * Parses each stored WTIH answer string back into an InformationHelpfulAnswer and is also
     * handed to MessageObserver.
     */
    @Inject
    Gson mGson;

    /**
     * Supplies the pending WTIH answer collection, is given to MessageObserver, and provides the
     * mcc value placed in the survey payload.
     */
    @Inject
    InDeviceSettings mSettings;

    @Inject
    AvailableUpdateInfoRepository mAvailableUpdateInfoRepository;

    /**
     * Factory for mInAppUpdateViewModel; it is only usable after AndroidInjection.inject in
     * onCreate, which is why injection comes before the ViewModelProvider call.
     */
    @Inject
    InAppUpdateViewModelFactory mInAppUpdateViewModelFactory;

    /**
     * Holds the observers of WTIH network calls so onDestroy can dispose all in-flight calls with
     * one call; it is created in onCreate, before any answer can be sent.
     */
    private CompositeDisposable mCompositeDisposables;

    /**
     * Receiver built by registerConnectivityReceiver for the connectivity broadcast; it compares
     * against mConnectivityStatus and notifies mConnectivityListeners.
     */
    private BroadcastReceiver mConnectivityReceiver;

    /**
     * Last state the broadcast receiver reported; it starts as TRUE, so a first broadcast notifies
     * listeners only when the device is offline.
     */
    private Connectivity mConnectivityStatus = Connectivity.fromValue(true);

    /**
     * The enum to check the connectivity status
     */
    public enum Connectivity {
        TRUE, FALSE;

        /**
         * Turns the boolean from mConnectable into an enum value so the receiver can compare old
         * and new state with equals; true gives TRUE, false gives FALSE.
         */
        public static Connectivity fromValue(boolean value) {
            return value ? TRUE : FALSE;
        }
    }

    /**
     * Listeners of the broadcast receiver; the receiver loops over a copy, so a listener may add
     * or remove itself during its callback without a ConcurrentModificationException.
     */
    private List<ConnectivityListener> mConnectivityListeners;

    /**
     * Consulted by dispatchKeyEvent; being an ArraySet, adding the same listener twice keeps one
     * entry, and iteration order does not follow registration order.
     */
    private Set<OnActivityKeyEventListener> mActivityKeyEventListeners;

    /**
     * Set by registerListeners once mConnectable is a registered callback; it stays false when the
     * consent dialog is declined, so onDestroy then skips cleanup and unregistering.
     */
    private boolean mIsConnMgrRegistered = false;

    /**
     * Default title, filled lazily from getTitle() by getDefaultActionBarTitle and kept across
     * recreation under KEY_ACTION_BAR_TITLE; it may be null until first read.
     */
    private CharSequence mActionBarTitle;

    private InAppUpdateViewModel mInAppUpdateViewModel;

    /**
     * True while the support app update dialog is open; the observer ignores further updates until
     * either dialog action resets it, so only one such dialog appears at a time.
     */
    private boolean mUpdateDialogIsShowing;

    /**
     * Toolbar found inside the app bar and installed as the support action bar in onCreate;
     * updateActionBar and setActionBarTitle write its title directly, so it must be set before
     * either runs.
     */
    private Toolbar mToolbar;

    @Override
    protected void onResume() {
        super.onResume();

        // On the deferred setup flow or below API 36, back presses go through the AndroidX
        // dispatcher; the callback is tied to this activity's lifecycle, so AndroidX removes it
        // when the activity is destroyed.
        if (isDeferredSetupFlow() || Build.VERSION.SDK_INT < 36) {
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onHandleBackPressed();
                }
            });
            return;
        }

        // From API 36 outside deferred setup, the platform dispatcher is used instead; both paths
        // end in onHandleBackPressed, and the callback and dispatcher are kept in fields so
        // onPause can unregister them.
        onBackInvokedCallback = new OnBackInvokedCallback() {
            @Override
            public void onBackInvoked() {
                onHandleBackPressed();
            }
        };
        dispatcher = getOnBackInvokedDispatcher();
        // -2 is the system navigation observer priority
        dispatcher.registerOnBackInvokedCallback(-2, onBackInvokedCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so the list already exists while the superclass
        // initialises.
        mConnectivityListeners = new ArrayList<>();
        super.onCreate(savedInstanceState);
        mCompositeDisposables = new CompositeDisposable();
        // Must run before the ViewModelProvider call below, which needs the injected
        // mInAppUpdateViewModelFactory.
        AndroidInjection.inject(this);
        mInAppUpdateViewModel =
                new ViewModelProvider(this, mInAppUpdateViewModelFactory)
                        .get(InAppUpdateViewModel.class);

        // No update observers are attached on the deferred setup flow, so neither update dialog
        // nor the Google Play flow can start during it.
        if (!isDeferredSetupFlow()) {
            setupInAppUpdateObservers();
        }

        // Sets navigation bar icon contrast for dark or light mode on API 36 and up; this runs
        // before the layout is inflated since it only touches the window.
        if (Build.VERSION.SDK_INT >= 36) {
            setNavigationBarIconColors();
        }

        setContentView(R.layout.mydevice_activity_main);

        mActivityKeyEventListeners = new ArraySet<>();

        View root = findViewById(R.id.main_root_content);
        // On API 35 and up the root content reserves room for the system bars instead of drawing
        // under them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            root.setFitsSystemWindows(true);
        }

        AppBarLayout appBar = findViewById(R.id.appbar);
        mToolbar = appBar.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        customizeToolBar();

        View parent = findViewById(R.id.root);
        // setSystemUIFlags always turns the light status bar bit on;
        // setupStatusBarAccordingToConfiguration runs later and clears it again in dark mode, so
        // the later call decides the final state.
        setSystemUIFlags(parent);
        initBottomNavigation(parent);
        new ResetTestDBAfterBootAsyncTask().execute(this);

        // On a fresh start the first screen is chosen from the intent; on recreation the fragment
        // manager restores fragments and only the saved title is read back.
        handleFragmentNavigation(savedInstanceState);

        // Network callbacks are registered either now or only after the user accepts data use in
        // the CTA dialog.
        checkCtaAndRegisterListeners();
        setupStatusBarAccordingToConfiguration(parent);

        // On models matched by isFy25BasedModel, a positive stored original capacity lets battery
        // estimates run now; a stored value of zero or less schedules OriginalBatteryCapacityWork
        // instead.
        int baseline = InDeviceUtils.getOriginalDeviceCapacity(this);
        if (InDeviceUtils.isFy25BasedModel()) {
            if (baseline > 0) {
                BatteryInfoProvider.INSTANCE.estimateBatteryCapacities(this);
            } else {
                OriginalBatteryCapacityWork.Companion.activateOrginalBatteryCapacityWork(this);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Unregisters only when the activity is really finishing on API 36 and up; the null checks
        // cover runs where onResume took the AndroidX path and never set the fields.
        if (isFinishing() && Build.VERSION.SDK_INT >= 36
                && dispatcher != null && onBackInvokedCallback != null) {
            dispatcher.unregisterOnBackInvokedCallback(onBackInvokedCallback);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Tells the update view model the screen is visible each time the activity starts,
        // including after returning from another app.
        mInAppUpdateViewModel.onViewVisible();
    }

    private void setupStatusBarAccordingToConfiguration(View parent) {
        // Reads the current flags and changes only the light status bar bit, keeping all others:
        // cleared in dark mode, set otherwise.
        int sysUiFlag = parent.getSystemUiVisibility();

        if (InDeviceUtils.isInDarkMode(this)) {
            parent.setSystemUiVisibility(sysUiFlag & ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        } else {
            parent.setSystemUiVisibility(sysUiFlag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        Window w = getWindow();
        // Lets the window paint the system bar backgrounds so the navigation bar colour set in
        // setSystemUIFlags takes effect.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 7337: speech to text request
        if (requestCode == 7337 && data != null) {
            final ArrayList<String> results =
                    data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Only the first recognition result is used; a missing or empty result list, or an
            // empty first string, opens no search.
            if (results != null && results.size() > 0) {
                String searchQuery = results.get(0);
                if (!TextUtils.isEmpty(searchQuery)) {
                    Bundle bundle = new Bundle();
                    // SearchFragment receives the spoken text under "SEARCH_QUERY".
                    bundle.putString("SEARCH_QUERY", searchQuery);
                    navigateToFragment(SearchFragment.FRAGMENT_ID, bundle);
                }
            }
        } else if (requestCode == APP_UPDATE_REQUEST_CODE) {
            // Also reached directly with APP_UPDATE_GENERIC_ERROR and null data when the Google
            // Play flow could not start.
            handleGooglePlayUpdateResult(resultCode);
        } else {
            // Other request codes go to the superclass so requests made by fragments still receive
            // their results.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void handleGooglePlayUpdateResult(int resultCode) {
        // Any code other than OK or CANCELED, such as APP_UPDATE_GENERIC_ERROR, is logged as an
        // exception and returns early, so onUserRespondedToUpdate is called only for a real accept
        // or reject.
        if (resultCode != Activity.RESULT_OK && resultCode != Activity.RESULT_CANCELED) {
            String errorMessage = "In app update failed! Result code: " + resultCode;
            InDeviceLog.e(errorMessage);
            ExceptionLogger.logException(new RuntimeException(errorMessage));
            return;
        }

        String event;
        // OK is logged as an accept and CANCELED as a reject; both then count as a user response.
        if (resultCode == Activity.RESULT_OK) {
            event = "gp_update_dialog_accept";
        } else {
            event = "gp_update_dialog_reject";
        }
        FirebaseHelper.getInstance().logEvent(event);

        mInAppUpdateViewModel.onUserRespondedToUpdate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored as is, possibly null, and read back in handleFragmentNavigation when
        // savedInstanceState is non-null.
        outState.putCharSequence(KEY_ACTION_BAR_TITLE, mActionBarTitle);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        try {
            // All cleanup sits in one try, so a failure is only logged and super.onDestroy still
            // runs; a step that throws skips the steps after it.
            mConnectivityListeners.clear();

            // The impl is cleaned up before being unregistered, and only when registerListeners
            // ran, which does not happen if the consent dialog was declined.
            if (mIsConnMgrRegistered) {
                ((ConnectableImpl2) mConnectable).cleanup();
                mConnectivityManager
                        .unregisterNetworkCallback(((ConnectableImpl2) mConnectable));
            }

            mCompositeDisposables.dispose();

            getSupportFragmentManager().removeOnBackStackChangedListener(this);
        } catch (Exception exp) {
            InDeviceLog.v(exp.getMessage());
        }
        // The shared flag in ConstantsKt is set to true on every destroy, even when the cleanup
        // above failed.
        ConstantsKt.isNotificationPermission = true;
        super.onDestroy();
    }

    public void addActivityKeyEventListener(OnActivityKeyEventListener listener) {
        // Duplicates are ignored by the ArraySet, so a listener added twice is asked only once per
        // key event.
        mActivityKeyEventListeners.add(listener);
    }

    /**
     * Listeners go to the ConnectableImpl2 instance rather than mConnectivityListeners, so they
     * are driven by the network callback, not by the broadcast receiver.
     */
    public void addConnectivityListener(ConnectivityListener listener) {
        ((ConnectableImpl2) mConnectable).addConnectivityListener(listener);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The first listener that returns true stops the loop and the event never reaches super;
        // if none handles it, normal dispatch runs.
        boolean handled = false;
        for (OnActivityKeyEventListener listener : mActivityKeyEventListeners) {
            handled = listener.onKeyPress(event.getKeyCode(), event);
            if (handled) {
                break;
            }
        }
        return handled || super.dispatchKeyEvent(event);
    }

    public CharSequence getDefaultActionBarTitle() {
        // Falls back to the activity title on first use and caches it, so a later setTitle on the
        // activity does not change the returned value.
        if (mActionBarTitle == null) {
            mActionBarTitle = getTitle();
        }
        return mActionBarTitle;
    }

    /**
     * Only stores the value; nothing on screen changes until a caller reads it, as handleIfHelpApp
     * does before showing the topic view.
     */
    public void setDefaultActionBarTitle(CharSequence title) {
        mActionBarTitle = title;
    }

    /**
     * Method to manually change the app name shown in the action bar.
     * @param title The String to set.
     */
    public void setActionBarTitle(CharSequence title) {
        // Writes the toolbar directly without touching mActionBarTitle, so
        // getDefaultActionBarTitle keeps returning the old default.
        mToolbar.setTitle(title);
    }

    @Override
    public void onBackStackChanged() {
        // After each back stack change, the fragment now in the container restyles the toolbar;
        // when the container is empty and no entries remain, the activity closes.
        Fragment f = getSupportFragmentManager().findFragmentById(getContainerId());
        if (f != null) {
            updateActionBar(f);
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        }
    }

    @Override
    public void onConnectivityChanged(boolean connectivityStatus) {
        // Only a switch to connected triggers a resend; losing the connection does nothing here.
        if (connectivityStatus) {
            Collection<String> pendingWTIHAnswers =
                    mSettings.getPendingWTIHAnswers();
            if (!pendingWTIHAnswers.isEmpty()) {
                Iterator<String> it = pendingWTIHAnswers.iterator();
                while (it.hasNext()) {
                    String answer = it.next();
                    InformationHelpfulAnswer answerObj = mGson.fromJson(answer,
                            InformationHelpfulAnswer.class);
                    if (answerObj != null) {
                        sendPendingWTIHAnswer(answerObj);
                    }
                    // Each entry is removed right after being handed to sendPendingWTIHAnswer,
                    // before the consent dialog or network call finishes, so one pass visits every
                    // stored answer once.
                    it.remove();
                }
            }
        }
    }

    public void removeActivityKeyEventListener(OnActivityKeyEventListener listener) {
        mActivityKeyEventListeners.remove(listener);
    }

    public void removeConnectivityListener(ConnectivityListener listener) {
        ((ConnectableImpl2) mConnectable).removeConnectivityListener(listener);
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        // After a custom tabs connection is unbound, an empty container and empty back stack close
        // the activity, so a launch that only opened a custom tab does not leave an empty screen
        // behind.
        super.unbindService(conn);
        Fragment f = getSupportFragmentManager().findFragmentById(getContainerId());
        if (f == null && getSupportFragmentManager().getBackStackEntryCount() == 0 &&
                conn instanceof CustomTabsServiceConnection) {
            finish();
        }
    }

    @Override
    public void updateActionBar(Fragment f) {
        ActionBar actionBar = getSupportActionBar();

        // Returns early when there is no action bar or the fragment is no longer attached, since
        // both title and visibility depend on them.
        if (actionBar == null || !f.isAdded()) {
            return;
        }

        // The title is applied before the visibility branches, so a fragment whose bar is hidden
        // still sets it for when the bar returns.
        if (f instanceof AbstractTitleFragment) {
            AbstractTitleFragment titleFragment = (AbstractTitleFragment) f;
            mToolbar.setTitle(titleFragment.getTitle());
        }

        // The first matching check wins: search hides the bar, test list, contact and home go
        // through showToolbarFromDeferredSetup, deferred and push privacy screens use showToolbar
        // with false, survey screens only drop the up button, initial and upload privacy hide the
        // bar, and all others use showToolbar with true.
        if (f instanceof SearchFragment) {
            actionBar.hide();
        } else if (f instanceof TestListFragment
                || f instanceof ContactUsFragment
                || f instanceof HomeFragment) {
            showToolbarFromDeferredSetup(mToolbar, true);
        } else if (f instanceof DeferredParentFragment
                || f instanceof PushNotificationPrivacyFragment) {
            showToolbar(mToolbar, false);
        } else if (f instanceof DynamicSurveyFragment
                || f instanceof DynamicSurveySubFragment
                || f instanceof ThankYouFragment) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        } else if (f instanceof InitialPrivacyFragment || f instanceof UploadDataPrivacyFragment) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.hide();
        } else {
            showToolbar(mToolbar, true);
        }
    }

    private void setupInAppUpdateObservers() {
        // A support app update opens the dialog only when none is showing; emissions while one is
        // open are ignored.
        mInAppUpdateViewModel.getAvailableUpdateCenterUpdate().observe(this, availableUpdate -> {
            if (!mUpdateDialogIsShowing) {
                showAppUpdateDialog(availableUpdate);
            }
        });
        // A downloaded Google Play update is offered through a snackbar built from the emitted
        // value.
        mInAppUpdateViewModel.getGooglePlayUpdateDownloaded().observe(this,
                googlePlayUpdateDownloaded -> SnackbarFunctionsKt.showUpdateReadySnackbar(this,
                        googlePlayUpdateDownloaded));
        mInAppUpdateViewModel.getAvailableGooglePlayUpdate().observe(this, googlePlayUpdate -> {
            FirebaseHelper.getInstance().logEvent("gp_update_dialog_shown");

            // Starts the Google Play flow under APP_UPDATE_REQUEST_CODE; a false return is fed
            // into onActivityResult with APP_UPDATE_GENERIC_ERROR so failures take the same
            // logging path as a failed result.
            boolean googlePlayLibrarySuccess = mInAppUpdateViewModel.startGooglePlayUpdateFlow(
                    googlePlayUpdate, this, APP_UPDATE_REQUEST_CODE);
            if (!googlePlayLibrarySuccess) {
                onActivityResult(APP_UPDATE_REQUEST_CODE, APP_UPDATE_GENERIC_ERROR, null);
            }
        });
    }

    private void showAppUpdateDialog(UpdateInfo updateInfo) {
        // Set before the dialog is shown so the observer ignores updates that arrive while it is
        // open.
        mUpdateDialogIsShowing = true;
        DialogHelperKt.showApplicationUpdateDialog(this,
                onPositiveSupportAppUpdateAction(updateInfo),
                onNegativeSupportAppUpdateAction());
    }

    /**
     * The flag is always reset, but the response is recorded and the update center opened only
     * when the activity is resumed; otherwise the view model is not told of the answer.
     */
    private Runnable onPositiveSupportAppUpdateAction(UpdateInfo updateInfo) {
        return () -> {
            mUpdateDialogIsShowing = false;
            if (getLifecycleState() == (LifeCycleStateActivity.LifecycleState.RESUMED)) {
                mInAppUpdateViewModel.onUserRespondedToUpdate();
                SoftwareUpdateFunctionsKt.launchUpdateCenter(this, updateInfo);
            }
        };
    }

    /**
     * Like the positive action, this resets the flag always but records the response only when
     * resumed, and launches nothing.
     */
    private Runnable onNegativeSupportAppUpdateAction() {
        return () -> {
            mUpdateDialogIsShowing = false;
            if (getLifecycleState() == (LifeCycleStateActivity.LifecycleState.RESUMED)) {
                mInAppUpdateViewModel.onUserRespondedToUpdate();
            }
        };
    }

    private void logAppStarted(Bundle bundle) {
        // The app tray flag is checked first, then web, and anything else counts as "settings";
        // with both flags true the source is "app tray", with neither it is "settings".
        boolean fromAppTray = bundle.getBoolean(KEY_SHOW_GENERAL_SUPPORT_STARTED_FROM_APP_TRAY,
                false);
        boolean fromWeb = bundle.getBoolean(KEY_SHOW_GENERAL_SUPPORT_STARTED_FROM_WEB, false);
        String startedFrom = (fromAppTray) ?
                "app tray" : (fromWeb) ?
                "web" : "settings";

        logAppStarted(startedFrom, null, null);
    }

    private void checkCtaAndLaunchIntent(final Bundle params, CTA cta) {
        // The first element of useData carries the user's choice; on consent the help URL built
        // from "PARAM_HELP_URI" opens in an ACTION_VIEW intent and the activity finishes, any
        // exception also finishes it, and on refusal the home fragment opens with the same params.
        cta.requestUseWifiAndMobileData(this, (view, useData, activity) -> {
            if (useData[0]) {
                try {
                    URL url = HelpUtil.constructHelpUrlFromUri(activity,
                            params.getParcelable("PARAM_HELP_URI"));
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url.toString()));
                    InDeviceUtils.launchIntent(activity, intent);
                    finish();
                } catch (Exception ex) {
                    finish();
                }
            } else {
                replaceFragment(HomeFragment.getFragmentId(), params);
            }
        });
    }

    private void checkCtaAndRegisterListeners() {
        // When the CTA dialog is needed, callbacks are registered only after consent; a refusal
        // leaves connectivity unregistered and onConnectivityChanged never runs.
        CTA cta = CTA.getInstance(this);
        if (cta.shouldShowCTADialog()) {
            cta.requestUseWifiAndMobileData(this, (view, useData, activity) -> {
                if (useData[0]) {
                    registerListeners();
                }
            });
        } else {
            registerListeners();
        }
    }

    private void customizeToolBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The action bar's own title stays hidden because titles are written straight to
            // mToolbar.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    private void handleFragmentNavigation(Bundle savedInstanceState) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (savedInstanceState == null) {
                setViewToShow();
        } else {
            mActionBarTitle = savedInstanceState.getCharSequence(KEY_ACTION_BAR_TITLE);
        }
        fragmentManager.addOnBackStackChangedListener(this);

        // If the container is still empty even after the pending transactions run, for example
        // because setViewToShow finished the activity or only opened a URL, updateActionBar is
        // skipped.
        Fragment fragment = fragmentManager.findFragmentById(getContainerId());
        // If the fragment is null we need to make the transactions executed right away.
        if (fragment == null) {
            getFragmentManager().executePendingTransactions();
            fragment = fragmentManager.findFragmentById(getContainerId());
        }
        if (fragment != null) {
            updateActionBar(fragment);
        }

    }

    /**
     * Handles launches from another app: a topic view id opens the topic view with search extras,
     * the custom-tab topic case asks for data consent and opens the help URL, and anything else is
     * logged as "help in app" and opens the topic view with an empty title.
     */
    private void handleIfHelpApp(Bundle extras, boolean topicViewId, boolean topic) {
        if (topicViewId) {
            searchPutExtras(extras);
            replaceFragment(TopicViewFragment.FRAGMENT_ID, extras);
        } else if (topic) {
            CTA cta = CTA.getInstance(this);
            checkCtaAndLaunchIntent(extras, cta);
        } else {
            logAppStarted("help in app",
                    extras.getString("source_app_name"), null);
            setDefaultActionBarTitle(getString(R.string.support_action_bar_title));
            extras.putString("title", "");
            replaceFragment(TopicViewFragment.FRAGMENT_ID, extras);
        }
    }

    private void logAppStarted(String value, String startedFrom, String info) {
        // Sends one "app_started" event; the Bundle overload passes the source as the value and
        // null for the other two fields.
        FirebaseHelper.getInstance().logEvent("app_started", value,
                startedFrom, info);
    }

    private void initBottomNavigation(View parent) {
        // mBottomNavigationView is inherited; item selections are forwarded to
        // onNavigationItemSelected.
        mBottomNavigationView = parent.findViewById(R.id.bottom_nav);

        mBottomNavigationView.setOnNavigationItemSelectedListener(
                this::onNavigationItemSelected);

        // In dark mode both outline shadow colours use color_on_primary; in light mode the view
        // keeps its defaults.
        if (InDeviceUtils.isInDarkMode(this)) {
            int bottomNavShadowColor = ContextCompat.getColor(this,
                    R.color.color_on_primary);
            mBottomNavigationView.setOutlineAmbientShadowColor(bottomNavShadowColor);
            mBottomNavigationView.setOutlineSpotShadowColor(bottomNavShadowColor);
        }
    }

    private void setNavigationBarIconColors() {
        Window window = getWindow();
        WindowInsetsControllerCompat windowInsetsController =
                new WindowInsetsControllerCompat(window, window.getDecorView());
        // Requests dark navigation bar icons when not in dark mode and light icons in dark mode.
        windowInsetsController.setAppearanceLightNavigationBars(
                !InDeviceUtils.isInDarkMode(getApplicationContext()));
    }

    private void registerConnectivityReceiver() {
        mConnectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Reads the state from mConnectable and notifies only on change; from TRUE, a
                // broadcast while disconnected stores FALSE and sends false, and a second such
                // broadcast notifies no one.
                if (action != null && action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    boolean connectionStatus = mConnectable.isConnected();
                    Connectivity newConnectivityStatus =
                            Connectivity.fromValue(connectionStatus);
                    if (!newConnectivityStatus.equals(mConnectivityStatus)) {
                        mConnectivityStatus = newConnectivityStatus;
                        List<ConnectivityListener> listeners =
                                new ArrayList<>(mConnectivityListeners);
                        for (ConnectivityListener listener : listeners) {
                            listener.onConnectivityChanged(connectionStatus);
                        }
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        // API 34 and up use the overload that takes an export flag, and this receiver is
        // registered as exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(mConnectivityReceiver,
                    intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mConnectivityReceiver, intentFilter);
        }
    }

    private void registerListeners() {
        // After registration, the flag lets onDestroy unregister the callback, and the activity
        // adds itself as a listener so onConnectivityChanged runs on later changes.
        mConnectivityManager.registerDefaultNetworkCallback(((ConnectableImpl2) mConnectable));
        mIsConnMgrRegistered = true;
        addConnectivityListener(this);

    }

    private void searchPutExtras(Bundle extras) {
        // Marks the launch as coming from a settings search, copies "source_topic_view_id" into
        // "topic_view_id", empties the title and overwrites "source_app_name" with this package.
        extras.putString("navigate_from_where", "SearchInSettings");
        String topicViewId =
                extras.getString("source_topic_view_id");
        extras.putString("topic_view_id", topicViewId);
        extras.putString("title", "");
        extras.putString("source_app_name", getPackageName());
    }

    private void sendPendingWTIHAnswer(InformationHelpfulAnswer answer) {
        CTA cta = CTA.getInstance(this);
        // Uses the retain variant of the consent request; the answer is sent only when the first
        // element of useData is true.
        cta.retainRequestUseWifiAndMobileData(this, (view, useData, activity) -> {
            if (useData[0]) {
                sendPendingWTIHAnswerHelper(answer);
            }
        });
    }

    private void sendPendingWTIHAnswerHelper(InformationHelpfulAnswer answer) {
        String message = answer.getMessage();

        // A positive vote response id with a non-empty message sends a message request; anything
        // else sends a vote, so an id of 0 carrying a message still goes out as a vote.
        if (answer.getVoteResponseId() > 0 && !TextUtils.isEmpty(message)) {
            Map<String, String> params = QueryParams.getWtihMessageParams(answer,
                    message);

            MessageObserver messageObserver = new MessageObserver(mSettings, answer, mGson);
            // Each observer is added to the composite before subscribing so onDestroy can dispose
            // it mid-request; the call runs on the io scheduler and its result is delivered on the
            // main thread.
            mCompositeDisposables.add(messageObserver);
            mWTIHApi.getMessageResponse(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(messageObserver);
        } else {
            Map<String, String> params = QueryParams.getWtihVoteParams(answer,
                    getApplicationContext());

            VoteObserver voteObserver = new VoteObserver(answer);
            mCompositeDisposables.add(voteObserver);
            mWTIHApi.getVoteResponse(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(voteObserver);
        }
    }

    private void setSystemUIFlags(View parent) {
        // Always adds the light status bar bit and paints the navigation bar with color_primary.
        int flag = parent.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().setNavigationBarColor(getColor(R.color.color_primary));
        parent.setSystemUiVisibility(flag);
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("ObsoleteSdkInt")
    private void setViewToShow() {
        // Without extras no screen can be chosen, so the problem is logged as an exception and the
        // activity finishes.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            ExceptionLogger.logException(new NullPointerException("Extras are null, something is "
                    + "wrong. Finishing InDeviceMainActivity."));
            finish();
            return;
        }
        boolean comesFromSupportApp = extras.containsKey("source_app_name");
        String topicViewId = extras.getString("source_topic_view_id");
        boolean topicViewIdIsPresent = topicViewId != null;
        boolean diagnostics = extras.getBoolean("Diagnostics", false);
        // The custom-tab topic case needs both a "topic" string and a "source_app_name" key.
        boolean fromCustomTab = extras.getString("topic") != null && comesFromSupportApp;
        // Defaults to an empty string, so without KEY_VIEW_TO_SHOW no SHOW_ branch matches and
        // routing falls through to the source-app, diagnostics or home cases.
        String viewToShow = extras.getString("KEY_VIEW_TO_SHOW", "");
        boolean shouldLogAppStarted;

        // With a "startedFrom" extra the launch is logged here, as a custom-tab click or as an
        // "intent" start, and the home branch will not log it again.
        if (extras.containsKey("startedFrom")) {
            String startedFromParam = extras.getString("startedFrom");
            shouldLogAppStarted = false;

            if ("ChromeCustomTab".equals(startedFromParam))
                logChromeTabBottomNavigationEvent(viewToShow);
            else
                logAppStarted("intent", startedFromParam,
                        viewToShow);

        } else { // log from this screen instead
            shouldLogAppStarted = true;
        }

        // ContactUs
        if (viewToShow.contentEquals("SHOW_CONTACT_US")) {
            showEulaBeforeFragment(ContactUsFragment.FRAGMENT_ID, extras);
            // Support topics
        } else if (viewToShow.contentEquals("SHOW_SUPPORT_TOPICS")) {
            // Support topics and the privacy policy open directly, without the EULA gate.
            replaceFragment(TopicHelpFragment.FRAGMENT_ID, extras);
            // Tests
        } else if (viewToShow.contentEquals("SHOW_TESTS")) {
            showEulaBeforeFragment(TestListFragment.getFragmentId(), extras);
            //Get support
        } else if (viewToShow.contentEquals("SHOW_GET_SUPPORT")) {
            showEulaBeforeFragment(HelpFragment.FRAGMENT_ID, extras);
            //Product help
        } else if (viewToShow.contentEquals("SHOW_PRODUCT_HELP")) {
            showEulaBeforeFragment(HelpFragment.FRAGMENT_ID, extras);
            //Open URL
        } else if (viewToShow.contentEquals("SHOW_FORUM")
                || viewToShow.contentEquals("SHOW_USER_GUIDE")
                || viewToShow.contentEquals("SHOW_RECOMMENDED")
                || viewToShow.contentEquals("SHOW_PRODUCT_PAGE")
                || viewToShow.contentEquals("SHOW_ARTICLE")
                || viewToShow.contentEquals("SHOW_TROUBLESHOOTING")) {
            // A missing KEY_URL reaches goToUrl as an empty string.
            goToUrl(extras.getString("KEY_URL", ""), null);
            //Show dynamic survey
        } else if (viewToShow.contentEquals("SHOW_DYNAMIC_SURVEY")) {
            MessageDataModel messageData;

            // API 33 and up use the typed getSerializable; older versions use the untyped call
            // with a cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                messageData = extras.getSerializable("message_data",
                        MessageDataModel.class);
            } else {
                messageData = (MessageDataModel) extras.getSerializable("message_data");
            }

            // Only a launch flag of "inApp" opens the survey in the app; any other flag shows home
            // and sends the survey to the browser through encodeDataInURL.
            if (messageData != null
                    && messageData.getLaunchFlag().contentEquals("inApp")) {

                InDeviceUtils.logFirebaseEvent("csi_survey_launch_flag_in_app");
                showEulaBeforeFragment(DynamicSurveyFragment.getFragmentId(), extras);
            } else {
                showEulaBeforeFragment(HomeFragment.getFragmentId(), extras);
                InDeviceUtils.logFirebaseEvent("csi_survey_launch_flag_browser");
                encodeDataInURL(messageData);
            }
            //Privacy policy
        } else if (viewToShow.contentEquals("SHOW_PRIVACY_POLICY")) {
            replaceFragment(PrivacySettingsFragment.getFragmentId(), null);
            // System Overview
        } else if (viewToShow.contentEquals("SHOW_SYSTEM_OVERVIEW")) {
            showEulaBeforeFragment(SystemFragment.FRAGMENT_ID, extras);
            //HelpApp
        } else if (comesFromSupportApp) {
            handleIfHelpApp(extras, topicViewIdIsPresent, fromCustomTab);
            // Diagnostics
        } else if (diagnostics) {
            showEulaBeforeFragment(TestListFragment.getFragmentId(), extras);
            // Default: home
        } else {
            // Logged here only when no "startedFrom" extra was present, so a launch is never
            // logged twice.
            if (shouldLogAppStarted)
                logAppStarted(extras);
            showEulaBeforeFragment(HomeFragment.getFragmentId(), extras);
            // SHOW_UNHANDLED_URL matches no branch above; home is shown first, then the URL opens
            // only if it is non-empty.
            if (viewToShow.contentEquals("SHOW_UNHANDLED_URL")) {
                String url = extras.getString("KEY_URL");
                if (url != null && !url.isEmpty()) {
                    goToUrl(extras.getString("KEY_URL"), null);
                }
            }
        }
    }

    private void logChromeTabBottomNavigationEvent(String viewToShow) {
        String screenEvent;
        // Any value other than contact us or tests, including an empty one, is logged as "Home".
        switch (viewToShow) {
            case "SHOW_CONTACT_US":
                screenEvent = "Contact us";
                break;
            case "SHOW_TESTS":
                screenEvent = "Tests";
                break;
            default:
                screenEvent = "Home";
                break;
        }
        FirebaseHelper.getInstance().logEvent("Click",
                screenEvent, "ChromeCustomTab");
    }

    private void showEulaBeforeFragment(String fragmentId, Bundle bundle) {
        // On CTA devices the fragment opens when the "setupCompleted" flag or EULA acceptance is
        // present, otherwise the deferred setup screen opens; other devices let the dynamic survey
        // through and decide the rest by deferred setup state and the setup intent.
        if (InDeviceUtils.isCTADevice(getApplicationContext())) {
            boolean accepted = EulaUtils.hasAcceptedEula(this.getBaseContext()
                    , mSharedPrefs);

            if (InDeviceUtils.getDeferred(mSharedPrefs,
                    "setupCompleted")
                    || accepted) {
                replaceFragment(fragmentId, bundle);
            } else {
                replaceFragment(DeferredParentFragment.getFragmentId(), bundle);
            }
        } else {
            if (fragmentId.contentEquals(DynamicSurveyFragment.getFragmentId())) {
                replaceFragment(fragmentId, bundle);
                return;
            }

            if (isDeferredSetupCompleted()) {
                afterDeferredCompleted(fragmentId, bundle);
            } else {
                beforeDeferredCompleted(bundle);
            }
        }
    }

    private String getIntentActionFromSetup() {
        //check if the intent carries an intent object from setup
        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().get("intentObject") != null) {
            return ((Intent) getIntent().getExtras().get("intentObject")).
                    getAction();
        }
        return null;
    }

    private void afterDeferredCompleted(String fragmentId, Bundle bundle) {
        // No setup intent opens the requested fragment; the ACTION_LAUNCH action clears all shared
        // preferences and restarts deferred setup; any other action schedules a device facts job
        // and stores that action in the caller's bundle before opening the fragment.
        if (getIntentActionFromSetup() == null) {
            replaceFragment(fragmentId, bundle);
        } else if (getIntentActionFromSetup().contentEquals(
                "com.velnenor.support.intent.action.ACTION_LAUNCH")) {
            mSharedPrefs.edit().clear().apply();
            replaceFragment(DeferredParentFragment.getFragmentId(), bundle);
        } else {
            DeviceFactsJob.scheduleDeviceFacts(this, DeviceFactsOrigin.AppStartOrBrowse.INSTANCE);
            bundle.putString("com.velnenor.support.intent.action.ACTION_LAUNCH",
                    getIntentActionFromSetup());
            replaceFragment(fragmentId, bundle);
        }
    }

    private void beforeDeferredCompleted(Bundle bundle) {
        // Same three cases as afterDeferredCompleted, but every case ends on the deferred setup
        // screen; only the last schedules device facts and passes the action on.
        if (getIntentActionFromSetup() == null) {
            replaceFragment(DeferredParentFragment.getFragmentId(), bundle);
        } else if (getIntentActionFromSetup().contentEquals(
                "com.velnenor.support.intent.action.ACTION_LAUNCH")) {
            mSharedPrefs.edit().clear().apply();
            replaceFragment(DeferredParentFragment.getFragmentId(), bundle);
        } else {
            DeviceFactsJob.scheduleDeviceFacts(this, DeviceFactsOrigin.AppStartOrBrowse.INSTANCE);
            bundle.putString("com.velnenor.support.intent.action.ACTION_LAUNCH",
                    getIntentActionFromSetup());
            replaceFragment(DeferredParentFragment.getFragmentId(), bundle);
        }
    }

    private void encodeDataInURL(MessageDataModel dataModel) {
        // The device identifier from Utilities.getImei is encrypted with the survey's public key
        // and encoded to a string, then combined with mcc and Build.MODEL in the JSON payload.
        String url = dataModel.getUrl();
        String key = dataModel.getPublicKey();
        byte[] imeiEncryptedByte = encryptIMEI(Utilities.getImei(getApplicationContext()), key);
        String imeiEncoded = EncryptionUtil.encodeByteToString(imeiEncryptedByte);

        // mcc value from settings
        String mcc = mSettings.getMcc();

        // model value from OS
        String model = String.format("%s", Build.MODEL);

        JSONObject json = new JSONObject();
        try {
            json.put("imei", imeiEncoded);
            json.put("mcc", mcc);
            json.put("model", model);
        } catch (JSONException e) {
            InDeviceLog.v(e.getMessage());
        }

        InDeviceUtils.logFirebaseEvent("csi_survey_open_survey");

        String jsonToString = json.toString();
        String jsonBase64 = EncryptionUtil.encodeJsonToString(jsonToString);
        // For a survey url U and encoded JSON E the result is U?Q_EED=E, the single query
        // parameter the survey receives.
        String urlWithEncodedData = url + "?" + "Q_EED" + "=" + jsonBase64;
        goToUrl(urlWithEncodedData, null);

        String category = "csi_survey";
        logEvent("csi_survey_open_survey", url, category);
        // The event is scheduled before finishAffinity closes this activity together with the
        // other activities below it that share its affinity, leaving the survey in the browser.
        finishAffinity();
    }

    private byte[] encryptIMEI(String imei, String key) {
        InDeviceUtils.logFirebaseEvent("csi_survey_encrypt_imei");
        // Any encryption failure is rethrown unchecked, so it propagates through encodeDataInURL
        // and setViewToShow.
        PublicKey publicKey = EncryptionUtil.getPublicKeyFromString(key);
        try {
            return EncryptionUtil.encryptWithPublicKey(imei, publicKey);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void logEvent(String event, String name, String category) {
        // Schedules the log job with zero for every numeric argument, passing only the event, name
        // and category.
        LogEventJob.scheduleLogEventJob(getApplicationContext(), 0,
                0, 0, event,
                0, name, category);
    }

    private boolean isDeferredSetupFlow() {
       // True only when the setup intent's action equals ACTION_LAUNCH; onResume and onCreate use
       // it to choose back handling and to skip the update observers.
       return getIntent() != null && getIntentActionFromSetup() != null
               && getIntentActionFromSetup().contentEquals(
                       "com.velnenor.support.intent.action.ACTION_LAUNCH");
    }
}
