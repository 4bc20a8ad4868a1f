/*
 * Decides when an in-app survey card is shown and fetches survey data from the server. Visibility
 * rests on one stored timestamp: hiding the card writes the current time, resetting writes zero,
 * and the card shows again only when more than five months have passed since that stamp and the
 * device is connected. showSurvey defers that check until one minute after the later of app start
 * and the first EULA answer, while fetchSurvey hands the server result to an observer on the main
 * thread.
 */
package com.velnenor.support.util;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.velnenor.support.Connectable;
import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.datamodel.Survey;
import com.velnenor.support.server.communication.api.SurveyApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

public final class SurveyUtils {

    public static final String TOPIC_ID_KEY = "TOPIC_ID_KEY";

    public static final String UUID_KEY = "UUID_KEY";

    public static final String VIEW_KEY = "VIEW_KEY";

    /**
     * This is 5 * 30 days, or 12,960,000,000 ms; the long cast on the first factor keeps the whole
     * product in long arithmetic, because the int product would overflow.
     */
    private static final long FIVE_MONTH_IN_MILLIS = (long) 5 * 30 * 24 * 60 * 60 * 1000;

    /**
     * One minute in milliseconds, counted from the later of app start and the first EULA answer.
     */
    private static final long SURVEY_START_TIME = 60 * 1000;

    public static void fetchSurvey(SurveyApi surveyApi, Map<String, String> map,
            DisposableObserver<Survey> disposableObserver) {
        surveyApi.getSurvey(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposableObserver);
        // Pushes an empty Survey into the observer right after subscribing, so the observer
        // already holds a value if the server completes without emitting one.
        disposableObserver.onNext(getStartSurvey());
    }

    public static void hideSurvey(NestedScrollView nestedScrollView, View surveyView,
            SharedPreferences prefs) {
        InDeviceUtils.fadeAndScrollOut(nestedScrollView, surveyView);
        hideSurvey(prefs);
    }

    public static void hideSurvey(SharedPreferences prefs) {
        // Stamping the current time keeps shouldShowSurvey false for the next five months.
        setSurveyAnsweredTimeMillis(prefs, System.currentTimeMillis());
    }

    public static Runnable showSurvey(View surveyView, SharedPreferences prefs,
            Connectable connectable, Handler handler) {
        Runnable r = () -> {
            if (SurveyUtils.shouldShowSurvey(prefs, connectable)) {
                surveyView.setVisibility(View.VISIBLE);
                prefs.edit().putBoolean("survey_shown", true).apply();
            } else {
                surveyView.setVisibility(View.GONE);
            }
        };
        // If that minute has already passed, the delay is negative and the handler runs the check
        // without waiting.
        handler.postDelayed(r, SurveyUtils.timeLeftUntilSurveyShouldBeShown(surveyView, prefs));

        // The same Runnable is returned, which is what the caller needs to remove it from the
        // handler before it runs.
        return r;
    }

    public static void resetShouldShowSurvey(SharedPreferences prefs) {
        setSurveyAnsweredTimeMillis(prefs, 0);
    }

    private static void setSurveyAnsweredTimeMillis(SharedPreferences prefs,
            long surveyAnsweredTimeMillis) {
        prefs
                .edit()
                .putLong("key_survey_answered_time_millis",
                        surveyAnsweredTimeMillis)
                .apply();
    }

    private static boolean shouldShowSurvey(SharedPreferences prefs, Connectable connectable) {
        return enoughTimeHasPassedSinceLastSurveyAnswer(prefs) && connectable.isConnected();
    }

    private static long timeLeftUntilSurveyShouldBeShown(View surveyView,
            SharedPreferences prefs) {
        InDeviceApplication app = (InDeviceApplication) surveyView.getContext()
                .getApplicationContext();
        long appStartTime = app.getApplicationStartTime();
        long eulaAnsweredTime = EulaUtils.getFirstAnsweredEulaTimestamp(prefs);
        long currentTime = System.currentTimeMillis();
        // Example: the app started 20 s ago and the EULA was answered earlier, so now - 20000 -
        // now + 60000 = 40000 ms are left.
        return Math.max(appStartTime, eulaAnsweredTime) - currentTime + SURVEY_START_TIME;
    }

    private static boolean enoughTimeHasPassedSinceLastSurveyAnswer(SharedPreferences prefs) {
        // With no stored stamp, or after a reset, the default 0 makes the difference the full
        // epoch time, which passes the five-month test.
        long timeMillis = System.currentTimeMillis()
                - prefs.getLong("key_survey_answered_time_millis", 0);
        return timeMillis > FIVE_MONTH_IN_MILLIS;
    }

    private static Survey getStartSurvey() {
        return new Survey();
    }
}
