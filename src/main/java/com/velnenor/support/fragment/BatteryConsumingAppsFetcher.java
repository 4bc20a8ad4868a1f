/*
 * Reads battery-time figures, in minutes, from content providers and hands them out through an
 * RxJava Observable. The public getMinutes first checks that a provider with a fixed authority is
 * installed. Only if the enabled query says true does it read the active level, map it to a
 * StaminaLevel and pick a prediction URI; when that read gives -1 it falls back to an estimate
 * URI. Each cursor is opened in try-with-resources, so it is closed on every path.
 * isStaminaAvailable, isStaminaEnabled and getStaminaActiveState also work alone as synchronous
 * queries that return a default when the provider has no row.
 */
package com.velnenor.support.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import io.reactivex.rxjava3.core.Observable;

public class BatteryConsumingAppsFetcher {
    /**
     * Sentinel used by the emitter: -1 means no provider, no row or no figure. The private
     * getMinutes hard-codes the same -1 as its default, so both must change together.
     */
    private static final int UNKNOWN = -1;

    /**
     * Probe the features based on the different states of Stamina. Also check the
     * state of Stamina and use the URIs corresponding to that state.
     *
     * @param context Context
     * @return Observables of number of minutes
     */
    public static Observable<Integer> getMinutes(Context context) {
        // The resolver is fetched when getMinutes is called, but no query runs until subscription,
        // because Observable.create defers the lambda; each new subscriber repeats every query.
        ContentResolver contentResolver = context.getContentResolver();

        // We query the prediction for the current level first; if it is -1, we fall back to
        // the estimate for that level. Finally we pass the result to our subscriber.
        return Observable.create(emitter -> {
            // check if Stamina is installed or not. If not send -1 and call onComplete.
            if (isStaminaAvailable(context)) {
                // Starts as UNKNOWN, so a disabled feature, a null cursor or an empty result all
                // lead to the middle URIs through the switch defaults.
                StaminaLevel level = StaminaLevel.STAMINA_ACTIVE_LEVEL_UNKNOWN;
                Uri staminaLevelUri = Stamina.STAMINA_LEVEL_URI;
                if (isStaminaEnabled(context)) {
                    try (Cursor cursor = contentResolver.query(staminaLevelUri, null, null,
                            null, null)) {
                        if (cursor != null && cursor.moveToFirst()) {
                            // getColumnIndexOrThrow throws if the provider has no value column.
                            // Thrown inside create, that exception, like a NumberFormatException
                            // from parseInt, reaches the subscriber as onError instead of a value.
                            String levelStr = cursor.getString(
                                    cursor.getColumnIndexOrThrow("value"));
                            // Example: a stored "2" maps to HIGH; "-1" maps to OFF, which both
                            // switches treat like MIDDLE; "7" matches no constant and becomes
                            // UNKNOWN.
                            level = StaminaLevel.fromValue(Integer.parseInt(levelStr));
                        }
                    }
                }

                int value = getMinutes(context, getPredictionUriFromLevel(level));
                if (value == UNKNOWN) {
                    // Example: with level LOW, a read of PREDICT_PREDICTION_LOW that gives -1
                    // leads to a read of STAMINA_PREDICTION_LOW, and whatever that returns, even
                    // -1, is emitted.
                    value = getMinutes(context, getEstimateUriFromLevel(level));
                }
                emitter.onNext(value);
            } else {
                emitter.onNext(UNKNOWN);
            }

            // Reached on both branches, so each subscription gets one onNext followed by
            // onComplete, unless a query throws first.
            emitter.onComplete();
        });
    }

    /**
     * True when the package manager resolves a content provider for this authority with no extra
     * flags; this tests only for presence and sends no query.
     */
    public static boolean isStaminaAvailable(Context context) {
        return context.getPackageManager()
                .resolveContentProvider("com.velnenor.superstamina.xperiapowerservice.provider", 0) != null;
    }

    /**
     * Returns -1 when the provider gives no cursor or no row. Otherwise the "time" column is parsed as
     * an int.
     */
    private static int getMinutes(Context context, Uri uri) {
        int value = -1; //default
        // Only the first row counts and later rows are ignored; the cursor closes on return or on
        // an exception.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("time");
                String valueStr = cursor.getString(index);
                value = Integer.parseInt(valueStr);
            }
        }
        return value;
    }

    /**
     * Defaults to false, so a missing cursor or row counts as disabled, and getMinutes then skips
     * the level query.
     */
    public static boolean isStaminaEnabled(Context context) {
        boolean value = false; //default
        try (Cursor cursor = context.getContentResolver().query(Stamina.STAMINA_ENABLED_URI, null,
                null, null,
                null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String valueStr =
                        cursor.getString(cursor.getColumnIndexOrThrow("enabled"));
                // parseBoolean gives true only for "true" in any letter case; null or any other
                // text gives false.
                value = Boolean.parseBoolean(valueStr);
            }
        }
        return value;
    }

    /**
     * Reads the value column of the first row as an int. It returns 0, not -1, when there is no
     * cursor or no row, so callers cannot tell that case from a stored 0.
     */
    public static int getStaminaActiveState(Context context) {
        int activeState = 0;
        try (Cursor cursor = context.getContentResolver()
                .query(Stamina.CONTENT_URI_STAMINA_ACTIVE_STATE, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                activeState = cursor.getInt(cursor.getColumnIndex("value"));
            }
        }
        return activeState;
    }

    /**
     * Fallback URIs, used when the prediction read gives -1. LOW and HIGH get their own URI, and
     * every other level, including OFF and UNKNOWN, keeps the middle default.
     */
    private static Uri getEstimateUriFromLevel(StaminaLevel level) {
        Uri uri = Stamina.CONTENT_URI_STAMINA_PREDICTION_MIDDLE;
        switch (level) {
            case STAMINA_ACTIVE_LEVEL_LOW:
                uri = Stamina.CONTENT_URI_STAMINA_PREDICTION_LOW;
                break;
            case STAMINA_ACTIVE_LEVEL_HIGH:
                uri = Stamina.CONTENT_URI_STAMINA_PREDICTION_HIGH;
                break;
        }
        return uri;
    }

    /**
     * First-choice URIs, with the same shape as the estimate switch. OFF, MIDDLE and UNKNOWN all
     * fall through to the middle default.
     */
    private static Uri getPredictionUriFromLevel(StaminaLevel level) {
        Uri uri = Stamina.CONTENT_URI_PREDICT_PREDICTION_MIDDLE;
        switch (level) {
            case STAMINA_ACTIVE_LEVEL_LOW:
                uri = Stamina.CONTENT_URI_PREDICT_PREDICTION_LOW;
                break;
            case STAMINA_ACTIVE_LEVEL_HIGH:
                uri = Stamina.CONTENT_URI_PREDICT_PREDICTION_HIGH;
                break;
        }
        return uri;
    }

    /**
     * Maps the integer stored by the level provider to a named level. UNKNOWN also serves as the
     * fallback of fromValue, so a stored Integer.MAX_VALUE and an unmatched value both give
     * UNKNOWN.
     */
    enum StaminaLevel {
        STAMINA_ACTIVE_LEVEL_OFF(-1),
        STAMINA_ACTIVE_LEVEL_LOW(0),
        STAMINA_ACTIVE_LEVEL_MIDDLE(1),
        STAMINA_ACTIVE_LEVEL_HIGH(2),
        STAMINA_ACTIVE_LEVEL_UNKNOWN(Integer.MAX_VALUE);

        private int mValue;

        StaminaLevel(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        /**
         * Linear scan in declaration order. The values are distinct, so at most one constant
         * matches, and the loop stops at it.
         */
        public static StaminaLevel fromValue(int value) {
            StaminaLevel result = STAMINA_ACTIVE_LEVEL_UNKNOWN;
            for (StaminaLevel p : StaminaLevel.values()) {
                if (p.getValue() == value) {
                    result = p;
                    break;
                }
            }
            return result;
        }
    }
}
