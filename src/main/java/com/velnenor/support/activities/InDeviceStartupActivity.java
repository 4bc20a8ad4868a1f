/*
 * Acts as the launch entry point: it reads the incoming intent's extras and data URI and the
 * launching component's manifest meta-data, then opens InDeviceMainActivity with view-selection
 * extras or adds a headless SupportSiteRouterFragment with a URL. onCreate records the start time,
 * injects dependencies, logs the referrer and schedules background work. onResume builds a default
 * main-activity intent and passes it to showView, which picks one route from an ordered chain
 * where the first match wins. Most routes go through goToNextActivity, which holds the splash for
 * at least 300 ms and then finishes this activity. The static factory methods build notification
 * intents that come back through the same chain.
 */
package com.velnenor.support.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.setupcompat.util.WizardManagerHelper;
import com.velnenor.diagnostics.idd.IddDataDumpKt;
import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.fragment.SupportSiteRouterFragment;
import com.velnenor.support.service.AppConfigSyncJobKt;
import com.velnenor.support.service.LogEventJob;
import com.velnenor.support.service.ping.PingJobKt;
import com.velnenor.support.service.ping.PingType;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.InDeviceLog;
import com.velnenor.support.util.dynamicsurveyencryption.MessageDataModel;

import dagger.android.AndroidInjection;

import java.util.Locale;

import javax.inject.Inject;

/**
 * InDeviceStartupActivity is the first call when the InDevice app starts,
 * and decides if the InDeviceMainActivity or the SupportSiteRouterFragment
 * will be called.
 */
public class InDeviceStartupActivity extends AbstractNavigateActivity {

    /**
     * Compared against the referrer host so that visits from this host are logged as organic
     * rather than as a referral.
     */
    private static final String GOOGLE_HOST = "www.google.com";
    /**
     * Set only by createRestartReminderLearnMoreIntent; showView maps it to the system overview
     * screen.
     */
    private static final String EXTRA_ACTION_LEARN_MORE_CLICKED = "extra_action_learn_more_clicked";

    private static final String EXTRA_NOTIFICATION_ID = "notificationId";
    private static final String EXTRA_EVENT_NAME = "eventName";
    private static final String EXTRA_UI_TYPE = "uiType";
    private static final String EXTRA_SURVEY_ID = "surveyId";
    private static final String EXTRA_FROM_NOTIFICATION = "from_notification";
    /**
     * Holds a serialized MessageDataModel; showView reads it with the typed getSerializable
     * overload on API 33 and later, and with a cast below that.
     */
    public static final String EXTRA_MESSAGE_DATA = "message_data";
    static final String LAUNCH_FLAG_IN_APP = "inApp";
    static final String EXTRA_URL = "url";
    static final String STRING_DYNAMIC_SURVEY = "dynamicsurvey";
    /**
     * Minimum splash time in milliseconds, measured from mStartTime.
     */
    private static final long MIN_SPLASH_DURATION = 300L;
    /**
     * Static, so pending navigation callbacks are not tied to one instance; onDestroy clears every
     * pending callback so a destroyed activity does not launch the next screen.
     */
    private static final Handler sHandler = new Handler();

    /**
     * Taken from elapsedRealtime, which is monotonic, so wall-clock changes cannot stretch or
     * shorten the splash delay.
     */
    private long mStartTime;

    /**
     * CLEAR_TASK together with NEW_TASK discards any existing task, so the routing in showView
     * starts from a fresh task.
     */
    public static Intent createRestartReminderLearnMoreIntent(Context context) {
        Intent i = new Intent(context, InDeviceStartupActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(EXTRA_ACTION_LEARN_MORE_CLICKED, true);
        return i;
    }

    /**
     * A non-null url sends showView to the router fragment; when eventName is non-empty,
     * notificationId must be a decimal string because showView parses it with Integer.parseInt.
     */
    public static Intent createGenericWebLinkNotificationIntent(Context context, String url,
                                                                 String eventName,
                                                                 String notificationId,
                                                                 String uiType) {
        Intent i = new Intent(context, InDeviceStartupActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(EXTRA_URL, url);
        i.putExtra(EXTRA_EVENT_NAME, eventName);
        i.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        i.putExtra(EXTRA_UI_TYPE, uiType);
        return i;
    }

    public static Intent createDynamicSurveyIntent(Context context,
                                                    MessageDataModel messageDataModel) {
        Intent i = new Intent(context, InDeviceStartupActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        // A distinct action makes each intent unequal under Intent.filterEquals, so PendingIntents
        // for different surveys do not overwrite one another's extras.
        i.setAction(Long.toString(System.currentTimeMillis())); // Make Intent unique
        i.putExtra(EXTRA_FROM_NOTIFICATION, true);
        i.putExtra(EXTRA_MESSAGE_DATA, messageDataModel);
        return i;
    }

    /**
     * Matched in onActivityResult to recognise the return from the ACTION_LAUNCH route.
     */
    private final int DEFERRED_SETUP_REQUEST_CODE = 3;

    @Inject
    InDeviceApplication mApplication;

    @Inject
    PackageManager mPackageManager;

    @Inject
    InDeviceSettings mSettings;

    @Inject
    JobScheduler mJobScheduler;

    /**
     * Runs only when the start_screen_capture_service extra is true; the session id is forwarded,
     * and ScreenCaptureActivity starts 500 ms later on the main looper.
     */
    private void startScreenCaptureService(Intent intent) {
        if (intent.getExtras() != null && intent.getBooleanExtra("start_screen_capture_service", false)) {
            String sessionId = intent.getStringExtra("session_id");
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.postDelayed(() -> {
                Intent serviceIntent = new Intent(InDeviceStartupActivity.this, ScreenCaptureActivity.class);
                serviceIntent.putExtra("KEY_SESSION_ID", sessionId);
                serviceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(serviceIntent);
            }, 500);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Captured before super.onCreate so the minimum splash time also covers the activity's
        // setup.
        mStartTime = SystemClock.elapsedRealtime();
        super.onCreate(savedInstanceState);
        InDeviceLog.d("Support app version: 8.5.4-9507d0ab7");
        // Must precede the following uses of mSettings and mJobScheduler, which are null until
        // injection.
        AndroidInjection.inject(this);
        logReferrer(getReferrer());
        mSettings.setMainActivityLaunched();
        AppConfigSyncJobKt.scheduleAppConfigJob(mJobScheduler, false);
        IddDataDumpKt.dumpIddDataToFileIfNecessary(getIntent(), this);
        startScreenCaptureService(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (ActivityManager.isUserAMonkey()){
            startLockTask();
        }

        // Default target; the shortcut, diagnostics and survey routes build their own intents
        // instead.
        Intent gotoMainIntent = new Intent(this, InDeviceMainActivity.class);
        // Forwards the original launch intent so the main activity can inspect it.
        gotoMainIntent.putExtra("intentObject", getIntent());
        Uri supportSiteUri = getIntent().getData();
        String startedAsContentProvider = "";
        String startedFrom = "";
        try {
            // Meta-data is read for this exact component, so several manifest entries pointing at
            // this activity can carry different startedAs and startedFrom values; both stay empty
            // when the keys are missing or the lookup fails.
            ActivityInfo activityInfo = mPackageManager.getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            if(activityInfo.metaData!=null){
                if(activityInfo.metaData.containsKey("startedAs")){
                    startedAsContentProvider = activityInfo.metaData.getString("startedAs", "");
                }
                if(activityInfo.metaData.containsKey("startedFrom")){
                    startedFrom = activityInfo.metaData.getString("startedFrom", "Support");
                }
            }
        }
        catch (PackageManager.NameNotFoundException e) {
            InDeviceLog.e("exception in getting metadata", e);
        }

        showView(gotoMainIntent, supportSiteUri, startedAsContentProvider, startedFrom);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on the shared handler.
        sHandler.removeCallbacksAndMessages(null);
    }

    public void goToNextActivity(Intent gotoMain) {
        // Subtracts the time already spent from 300 ms: for example, 120 ms since onCreate gives a
        // 180 ms delay, while 450 ms gives -150, which Handler treats as no delay.
        long minimumDelay = MIN_SPLASH_DURATION - (SystemClock.elapsedRealtime()-mStartTime);
        sHandler.postDelayed(() -> {
            // The app-start ping is stored only when the delayed launch actually runs, so nothing
            // is recorded if onDestroy clears the callback first.
            PingJobKt.storePingEvent(mSharedPrefs, PingType.AppStart);
            startActivity(gotoMain);
            finish();
        }, minimumDelay);
    }

    public void startActivity(String startedFrom, String viewToShow) {
        startActivity(startedFrom, viewToShow, 0);
    }

    /**
     * Builds a fresh main-activity intent with the view key and origin; setFlags replaces all
     * flags, so the default flag value of 0 leaves none set.
     */
    public void startActivity(String startedFrom, String viewToShow, int flag) {
        Intent gotoMain = new Intent(this, InDeviceMainActivity.class);
        gotoMain.putExtra("KEY_VIEW_TO_SHOW", viewToShow);
        gotoMain.putExtra("startedFrom", startedFrom);
        gotoMain.setFlags(flag);
        goToNextActivity(gotoMain);
    }

    /**
     * onResume can run more than once, so the tag lookup stops a second router fragment from being
     * added while one is already attached.
     */
    private void addRouterFragment(String launchFlag, String url) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment oldFragment = fm.findFragmentByTag(SupportSiteRouterFragment.TAG);
        if (oldFragment != null && oldFragment.isAdded()) {
            return;
        }

        SupportSiteRouterFragment fragment = new SupportSiteRouterFragment();
        Bundle args = new Bundle();
        args.putString("startedFrom", launchFlag);
        args.putString("KEY_SUPPORT_SITE_URI", url);
        fragment.setArguments(args);

        // The fragment is added without a container view, so it has no UI here; commit is
        // asynchronous, and the fragment is attached after the transaction executes.
        fm.beginTransaction().add(fragment, SupportSiteRouterFragment.TAG).commit();
    }

    private String getClassNameFromIntent(Intent intent) {
        return intent != null && intent.getComponent() != null ? intent.getComponent().getClassName() : "";
    }

    /**
     * Returns true only when the component's startedFromLauncher meta-data equals "appTray"
     * exactly; it returns false when the key is missing or the lookup fails.
     */
    private boolean isGeneralSupportStartedFromAppTray() {
        boolean startedFromAppTray = false;
        try {
            ActivityInfo activityInfo = mPackageManager
                    .getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            if (activityInfo.metaData != null && activityInfo.metaData
                    .containsKey("startedFromLauncher")) {
                String componentName = activityInfo.metaData.getString("startedFromLauncher", "");
                startedFromAppTray = componentName.contentEquals("appTray");
            }
        } catch (PackageManager.NameNotFoundException e) {
            InDeviceLog.e("exception in getting metadata", e);
        }
        return startedFromAppTray;
    }

    /**
     * Each query value is percent-encoded, and a missing parameter stays null because Uri.encode
     * returns null for null input; the raw URI is also attached as PARAM_HELP_URI.
     */
    private void populateIntentWithParameters(Intent intent, Uri supportSiteUri) {
        String sourceAppName = Uri.encode(supportSiteUri.getQueryParameter("app"));
        String sourceView = Uri.encode(supportSiteUri.getQueryParameter("category"));
        String sourceTopic = Uri.encode(supportSiteUri.getQueryParameter("topic"));
        String sourceTopicViewId = Uri.encode(supportSiteUri.getQueryParameter("topicViewId"));
        String sourceAppVersion = Uri.encode(supportSiteUri.getQueryParameter("version"));
        intent.putExtra("source_app_name", sourceAppName);
        intent.putExtra("source_app_version", sourceAppVersion);
        intent.putExtra("topic", sourceTopic);
        intent.putExtra("source_app_view", sourceView);
        intent.putExtra("help_app_version", Uri.encode("8.5.4"));
        intent.putExtra("android_version", Uri.encode(Build.VERSION.RELEASE));
        intent.putExtra("sw_version", Uri.encode(Build.ID));
        intent.putExtra("cdfId", Uri.encode(mSettings.getCdfId()));
        intent.putExtra("commercial_name", Uri.encode(Build.MODEL));
        intent.putExtra("locale", Uri.encode(Locale.getDefault().toString()));
        intent.putExtra("source_topic_view_id", sourceTopicViewId);
        intent.putExtra("PARAM_HELP_URI", supportSiteUri);
        intent.putExtra("showSupportCard", true);
    }

    private void setGeneralSupport(Intent intent) {
        // Logs the class name of this intent's component, or an empty string when the intent or
        // its component is null.
        FirebaseHelper.getInstance().logEvent("app_started_alias",
                getClassNameFromIntent(getIntent()));
        intent.putExtra("KEY_SHOW_GENERAL_SUPPORT_STARTED_FROM_APP_TRAY",
                isGeneralSupportStartedFromAppTray());
        goToNextActivity(intent);
    }

    /**
     * Uri.encode keeps null for absent parameters, so the null checks below still tell which
     * parameters were supplied.
     */
    private void setInAppSupport(Intent intent, Uri supportSiteUri) {
        String sourceAppName = Uri.encode(supportSiteUri.getQueryParameter("app"));
        String sourceView = Uri.encode(supportSiteUri.getQueryParameter("category"));
        String sourceTopicViewId = Uri.encode(supportSiteUri.getQueryParameter("topicViewId"));
        String sourceTopic = Uri.encode(supportSiteUri.getQueryParameter("topic"));

        // Device details are attached only for these three combinations; for example,
        // ?app=x&topic=y has an app but neither category nor topicViewId, and topic-only needs no
        // app, so it falls back to the general-support flag.
        boolean isAppCategoryProvided = sourceAppName != null && sourceView != null;
        boolean isAppWithTopicViewId = sourceAppName != null && sourceTopicViewId != null;
        boolean isTopicWithoutApp = sourceAppName == null && sourceTopic != null;

        if (isAppCategoryProvided || isAppWithTopicViewId || isTopicWithoutApp) {
            populateIntentWithParameters(intent, supportSiteUri);
        } else {
            intent.putExtra("KEY_SHOW_GENERAL_SUPPORT_STARTED_FROM_APP_TRAY",
                    isGeneralSupportStartedFromAppTray());
        }
        goToNextActivity(intent);
    }

    private void showView(Intent gotoMain, Uri supportSiteUri, String startedAsContentProvider, String startedFrom) {
        // Extras may be null when launched with none; every extras lookup below is guarded, except
        // in the url branch, where a non-null url already implies non-null extras.
        Bundle extras = getIntent().getExtras();
        MessageDataModel messageDataModel = null;
        if (extras != null && extras.containsKey(EXTRA_MESSAGE_DATA)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                messageDataModel = extras.getSerializable(EXTRA_MESSAGE_DATA, MessageDataModel.class);
            } else {
                messageDataModel = (MessageDataModel) extras.getSerializable(EXTRA_MESSAGE_DATA);
            }
        }
        String url = extras != null ? extras.getString(EXTRA_URL) : null;

        // Checks run in order and the first match wins, so shortcut and notification extras take
        // precedence over meta-data and URI routing.
        if (extras != null && extras.getBoolean("short_cut_contact_us", false)) {
            startActivity("KEY_STARTED_FROM_SHORTCUT", "SHOW_CONTACT_US");
        }
        else if (extras != null && extras.getBoolean("short_cut_tests", false)) {
            startActivity("KEY_STARTED_FROM_SHORTCUT", "SHOW_TESTS");
        }
        else if (extras != null && extras.getBoolean(EXTRA_ACTION_LEARN_MORE_CLICKED, false)) {
            startActivity("KEY_STARTED_FROM_NOTIFICATION", "SHOW_SYSTEM_OVERVIEW");
        }
        else if (extras != null && messageDataModel != null && messageDataModel.getTypeKey().contentEquals(STRING_DYNAMIC_SURVEY)) {
            startDynamicSurvey("KEY_STARTED_FROM_NOTIFICATION", "SHOW_DYNAMIC_SURVEY", messageDataModel);
        }
        else if (url != null) {
            // The event is scheduled only for a non-empty event name; the notification id is then
            // parsed as an int, and a missing or non-numeric id throws NumberFormatException.
            String eventName = extras.getString(EXTRA_EVENT_NAME);
            if (eventName != null && !eventName.isEmpty()) {
                logEvent(eventName, Integer.parseInt(extras.getString(EXTRA_NOTIFICATION_ID)), url,
                         extras.getString(EXTRA_UI_TYPE));
            }
            addRouterFragment("KEY_STARTED_FROM_NOTIFICATION", url);
        }
        else if (startedAsContentProvider.contentEquals("Diagnostics")) {
            startDiagnostics(startedFrom);
        }
        else if (startedAsContentProvider.contentEquals("ContactUsForXperiaAssist")) {
            startActivity("KEY_STARTED_FROM_XPERIA_ASSIST", "SHOW_CONTACT_US");
        }
        else if (startedAsContentProvider.contentEquals("SupportTopicsForXperiaAssist")) {
            startActivity("KEY_STARTED_FROM_XPERIA_ASSIST", "SHOW_SUPPORT_TOPICS");
        }
        else if (startedAsContentProvider.contentEquals("TroubleshootingForXperiaAssist")) {
            addRouterFragment("KEY_STARTED_FROM_XPERIA_ASSIST",
                    "https://support.vendor.example/*/repair/have-you-tried-this/");
        }
        else if (startedAsContentProvider.contentEquals("TestsForXperiaAssist")) {
            startActivity("KEY_STARTED_FROM_XPERIA_ASSIST", "SHOW_TESTS");
        }
        else if (startedAsContentProvider.contentEquals("InfoForXperiaAssist")) {
            startActivity("KEY_STARTED_FROM_XPERIA_ASSIST", "SHOW_PRODUCT_HELP");
        }
        else if (startedAsContentProvider.contentEquals("SupportForumForAoG")) {
            addRouterFragment("STARTED_FROM_ACTIONS_ON_GOOGLE", "https://forum.vendor.example");
        }
        else if (startedAsContentProvider.contentEquals("TroubleshootingForAoG")) {
            addRouterFragment("STARTED_FROM_ACTIONS_ON_GOOGLE",
                    "https://support.vendor.example/*/repair/have-you-tried-this/");
        }
        else if (startedAsContentProvider.contentEquals("SupportSiteForAoG") &&
                 supportSiteUri != null) {
            addRouterFragment("STARTED_FROM_ACTIONS_ON_GOOGLE", supportSiteUri.toString());
        }
        else if (startedAsContentProvider.contentEquals("SupportSiteAppLink") &&
                 supportSiteUri != null) {
            addRouterFragment("STARTED_FROM_APP_LINK", supportSiteUri.toString());
        }
        else if (supportSiteUri != null &&
                 supportSiteUri.toString().contains("help://com.velnenor.helpapp/support?")) {
            setInAppSupport(gotoMain, supportSiteUri);
        }
        else if (supportSiteUri != null &&
                 supportSiteUri.toString().contains("help://com.velnenor.helpweb/support?")) {
            gotoMain.putExtra("KEY_SHOW_GENERAL_SUPPORT_STARTED_FROM_WEB", true);
            goToNextActivity(gotoMain);
        }
        else if (getIntent() != null && getIntent().getAction() != null &&
                 getIntent().getAction()
                            .contentEquals("com.velnenor.support.intent.action.ACTION_LAUNCH")) {
            // This route does not use the splash delay and does not finish here; onActivityResult
            // decides what happens after the main activity returns.
            startActivityForResult(gotoMain, DEFERRED_SETUP_REQUEST_CODE);
        }
        else {
            // Fallback for a plain launch: SINGLE_TOP with NEW_TASK keeps a single main activity
            // on top when one is already showing.
            gotoMain.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                              Intent.FLAG_ACTIVITY_NEW_TASK);
            setGeneralSupport(gotoMain);
        }
    }

    private void startDiagnostics(String startedFrom) {
        Intent gotoMain = new Intent(this, InDeviceMainActivity.class);
        gotoMain.putExtra("Diagnostics", true);
        gotoMain.putExtra("startedFrom", startedFrom);
        goToNextActivity(gotoMain);
    }

    /**
     * Passes both the survey id and the whole message, marks the launch as coming from a
     * notification and clears all flags before the delayed launch.
     */
    private void startDynamicSurvey(String startedFrom, String viewToShow, MessageDataModel message) {
        Intent gotoMain = new Intent(this, InDeviceMainActivity.class);
        gotoMain.putExtra("KEY_VIEW_TO_SHOW", viewToShow);
        gotoMain.putExtra("startedFrom", startedFrom);
        gotoMain.putExtra(EXTRA_FROM_NOTIFICATION, true);
        gotoMain.putExtra(EXTRA_SURVEY_ID, message.getSurveyId());
        gotoMain.putExtra(EXTRA_MESSAGE_DATA, message);
        gotoMain.setFlags(0);
        goToNextActivity(gotoMain);
    }

    private void logReferrer(Uri uri) {
        if (uri != null) {
            if ("https".equals(uri.getScheme()) || "http".equals(uri.getScheme())) {
                String host = uri.getHost();
                if (GOOGLE_HOST.equals(host)) {
                    FirebaseHelper.getInstance()
                            .logReferEvent("dynamic_link_app_open", "organic", "google.com", "");
                } else {
                    FirebaseHelper.getInstance()
                            .logReferEvent("dynamic_link_app_open", "referral", host, "");
                }
            } else if ("android-app".equals(uri.getScheme())) {
                // android-app referrers are not logged.
            }
        } else {
            FirebaseHelper.getInstance().logReferEvent("dynamic_link_app_open", "none", "direct", "");
        }
    }

    private void logEvent(String eventName, int notificationId, String url, String uiType) {
        // Schedules the notification event as background work with the remaining numeric arguments
        // fixed at 0.
        LogEventJob.scheduleLogEventJob(getApplicationContext(), 0,
                                        0, notificationId, eventName, 0, url, uiType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // On success, the wizard helper builds the intent for the next setup-wizard step from the
        // original intent; any other result for this request code simply finishes.
        if (requestCode == DEFERRED_SETUP_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            startActivity(WizardManagerHelper.getNextIntent(getIntent(), Activity.RESULT_OK));
            finish();
        } else if (requestCode == DEFERRED_SETUP_REQUEST_CODE) {
            // Backed out of the setup step: back to the wizard, not into the step again.
            finish();
        }
    }

}
