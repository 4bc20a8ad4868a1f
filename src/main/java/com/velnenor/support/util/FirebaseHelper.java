/*
 * Wraps Firebase Analytics and Remote Config behind one lazily created singleton. init must run
 * first: it creates the default Firebase app if none exists, gets both clients, loads Remote
 * Config defaults from an XML resource, turns collection on and starts a config fetch. Every
 * logging method checks that both clients are set and otherwise drops the event silently, so calls
 * made before init are lost rather than failing.
 */
package com.velnenor.support.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velnenor.support.R;

/**
 * Helper class to log events to Firebase Analytics.
 */
public class FirebaseHelper {

    public final static String ORGANIC = "organic";
    public final static String DIRECT = "direct";
    public final static String REFERRAL = "referral";
    public static final String NONE = "none";

    private FirebaseAnalytics mFirebaseAnalytics;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * The holder class is loaded only on the first getInstance call, and JVM class initialization
     * makes the single construction thread safe without locking.
     */
    private static class FirebaseHelperHolder {
        static final FirebaseHelper INSTANCE = new FirebaseHelper();
    }

    public static FirebaseHelper getInstance() {
        return FirebaseHelperHolder.INSTANCE;
    }

    private FirebaseHelper() {
    }

    /**
     * Repeating init does not recreate FirebaseApp, since that only happens when getApps is empty,
     * but it re-applies the defaults and starts another fetch.
     */
    public void init(Context context) {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.fromResource(context));
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        fetchRemoteConfig();
    }

    /**
     * Only the analytics field is set here, so if init never ran isInitialized stays false and the
     * log methods keep dropping events.
     */
    public void disable(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(false);
    }

    public void logEvent(final String eventName, final String value) {
        logEvent(eventName, value, null);
    }

    public void logEvent(String eventName, String value, String startedFrom) {
        logEvent(eventName, value, startedFrom, null);
    }

    /**
     * value, startedFrom and info each go into the bundle only when non-empty; with all three null
     * the event is sent with an empty bundle.
     */
    public void logEvent(final String eventName, final String value, final String startedFrom,
                         final String info) {
        if (isInitialized()) {
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(value)) {
                bundle.putString("value", value);
            }
            if (!TextUtils.isEmpty(startedFrom)) {
                bundle.putString("started_from", startedFrom);
            }
            if (!TextUtils.isEmpty(info)) {
                bundle.putString("info", info);
            }
            mFirebaseAnalytics.logEvent(eventName, bundle);
        }
    }

    public void logEvent(final String eventName) {
        logEvent(eventName, null);
    }

    /**
     * A call with only a source logs a bundle of one entry under Firebase's standard source key.
     */
    public void logReferEvent(final String eventName, final String source, final String medium,
                              final String campaign) {
        if (isInitialized()) {
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(source)) {
                bundle.putString(FirebaseAnalytics.Param.SOURCE, source);
            }
            if (!TextUtils.isEmpty(medium)) {
                bundle.putString(FirebaseAnalytics.Param.MEDIUM, medium);
            }
            if (!TextUtils.isEmpty(campaign)) {
                bundle.putString(FirebaseAnalytics.Param.CAMPAIGN, campaign);
            }
            mFirebaseAnalytics.logEvent(eventName, bundle);
        }
    }

    public void logView(Activity screenName, String screenClassOverride) {
        if (isInitialized()) {
            mFirebaseAnalytics.setCurrentScreen(screenName, screenClassOverride, null);
        }
    }

    /**
     * fetch takes a minimum interval in seconds, so 86400 lets a cached config serve for up to one
     * day; values are activated only when the fetch succeeds.
     */
    private void fetchRemoteConfig() {
        long cacheExpiration = 86400;

        mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                mFirebaseRemoteConfig.activate();
            }
        });
    }

    /**
     * True only after init, because both fields start null and disable sets just one of them.
     */
    private boolean isInitialized() {
        return mFirebaseAnalytics != null && mFirebaseRemoteConfig != null;
    }

}
