package com.velnenor.support.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.velnenor.support.cta.CTA;

/**
 * Utilities for Eula management
 */
public class EulaUtils {

    // This defines the current eula version.
    private static final int CURRENT_US_EULA_VERSION = 8;
    /**
     * These version constants are compared for equality with the stored value. Raising one makes
     * every answer stored under the old number read as unanswered, so the user is asked again.
     * Each must stay nonzero, because 0 is the stored value for not accepted.
     */
    private static final int CURRENT_NEW_US_EULA_VERSION = 8;
    private static final int CURRENT_EULA_VERSION = 7;
    private static final int CURRENT_NEW_EULA_VERSION = 2;

    private static final String KEY_ACCEPTED_OR_DECLINED_EULA_VERSION = "acceptedOrDeclinedEulaVersion";
    private static final String KEY_ACCEPTED_EULA_VERSION = "acceptedEulaVersion";
    private static final String KEY_ACCEPT_ANONYMOUS_DATA = "acceptAnonymousData";
    private static final String KEY_FIRST_ANSWERED_EULA_TIMESTAMP = "firstAnsweredEulaTimestamp";
    private static final String KEY_ACCEPTED_NEW_EULA_VERSION = "acceptedNewEulaVersion";
    private static final String KEY_ACCEPT_COMMUNICATED = "acceptCommunicated";

    /**
     * Marks a status that was not supplied. When setupFirebase sees this value, it queries Play
     * services itself.
     */
    private static final int GOOGLE_PLAY_STATUS_CODE_NONE = -2;
    /**
     * Written in place of a version on decline and used as the default when nothing is stored. It
     * never equals a current version, so both cases read as not accepted.
     */
    private static final int EULA_NOT_ACCEPTED = 0;
    private static final int NEW_EULA_NOT_ACCEPTED = 0;

    /**
     * Checks if the user has accepted or declined the app EULA.
     * @param context The application context.
     * @param sharedPrefs The shared preferences.
     * @return True if the user has accepted or declined the app EULA.
     */
    public static boolean hasAcceptedOrDeclinedEula(Context context, SharedPreferences sharedPrefs) {
        // The test is equality, not >=. An answer to an older version, or to the other variant's
        // version, counts as no answer.
        int declinedEulaVersion = sharedPrefs.getInt(KEY_ACCEPTED_OR_DECLINED_EULA_VERSION, EULA_NOT_ACCEPTED);
        return (declinedEulaVersion == getCurrentEulaVersion(context));
    }

    /**
     * Checks if the user has accepted or declined the anonymous data collection.
     * @param sharedPrefs The shared preferences.
     * @return True if the user has accepted or declined the anonymous data collection.
     */
    public static boolean hasAcceptedOrDeclinedAnonymousData(SharedPreferences sharedPrefs) {
        // contains() tells "never asked" apart from "declined", so a stored false still counts as
        // answered.
        return sharedPrefs.contains(KEY_ACCEPT_ANONYMOUS_DATA);
    }

    /**
     * Checks if the user has accepted the anonymous data collection.
     * @param sharedPrefs The shared preferences.
     * @return True if the user has accepted the anonymous data collection.
     */
    public static boolean hasAcceptedAnonymousData(SharedPreferences sharedPrefs) {
        // Absent and declined both read as false here.
        return sharedPrefs.getBoolean(KEY_ACCEPT_ANONYMOUS_DATA, false);
    }

    /**
     * Sets whether or not the user has accepted anonymous data collection.
     * @param context The application context.
     * @param sharedPrefs The shared preferences.
     * @param accept True if accept anonymous data collection.
     */
    public static void acceptAnonymousData(Context context, SharedPreferences sharedPrefs, boolean accept) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(KEY_ACCEPT_ANONYMOUS_DATA, accept);
        editor.apply();

        // This runs after apply(), which updates the in-memory preferences at once, so
        // setupFirebase already sees the new choice.
        setupFirebase(context, sharedPrefs);
    }

    /**
     * Checks if the user has accepted the app EULA.
     * @param context The application context.
     * @param sharedPrefs The shared preferences.
     * @return True if the user has accepted the app EULA.
     */
    public static boolean hasAcceptedEula(Context context, SharedPreferences sharedPrefs) {
        int acceptedEulaVersion = sharedPrefs.getInt(KEY_ACCEPTED_EULA_VERSION, EULA_NOT_ACCEPTED);
        return (acceptedEulaVersion == getCurrentEulaVersion(context));
    }

    /**
     * Checks if the user has accepted the new app EULA.
     * @param context The application context.
     * @param sharedPrefs The shared preferences.
     * @return True if the user has accepted the new app EULA.
     */
    public static boolean hasAcceptedNewEula(Context context, SharedPreferences sharedPrefs) {
        int acceptedEulaVersion = sharedPrefs.getInt(KEY_ACCEPTED_NEW_EULA_VERSION, NEW_EULA_NOT_ACCEPTED);
        return (acceptedEulaVersion == getCurrentNewEulaVersion(context));
    }

    /**
     * Checks if the user has not accepted the app EULA.
     * @param context The application context.
     * @param sharedPrefs The shared preferences.
     * @return True if the user has not accepted the app EULA.
     */
    public static boolean hasNotAcceptedEula(Context context, SharedPreferences sharedPrefs) {
        return !hasAcceptedEula(context, sharedPrefs);
    }

    /**
     * Gets the timestamp for when the user accepted or declined the EULA the first time. (0 if he
     * has not answered it yet).
     * @param sharedPrefs The shared preferences.
     * @return The timestamp of the first answer, or 0 if not answered yet.
     */
    public static long getFirstAnsweredEulaTimestamp(SharedPreferences sharedPrefs) {
        return sharedPrefs.getLong(KEY_FIRST_ANSWERED_EULA_TIMESTAMP, 0L);
    }

    /**
     * Sets the current new eula version as accepted (if it is not)
     * @param context The application context.
     * @param sharedPrefs The shared preferences.
     */
    public static void acceptNewEula(Context context, SharedPreferences sharedPrefs) {
        // The write is skipped when the current version is already stored, so repeat calls leave
        // the preferences untouched.
        if (!hasAcceptedNewEula(context, sharedPrefs)) {
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putInt(KEY_ACCEPTED_NEW_EULA_VERSION, getCurrentNewEulaVersion(context));
            editor.apply();
        }
    }

    /**
     * Sets the current eula version as accepted (if it is not)
     * @param context The application context.
     * @param sharedPrefs The shared preferences.
     */
    public static void acceptEula(Context context, SharedPreferences sharedPrefs) {
        if (!hasAcceptedEula(context, sharedPrefs)) {
            SharedPreferences.Editor editor = sharedPrefs.edit();
            // This check must run before the answered version is written below. The timestamp is
            // set only when the stored answered version differs from the current one. After a
            // version raise (stored 7, current 8) it is therefore overwritten with the time of the
            // new answer.
            if (!hasAcceptedOrDeclinedEula(context, sharedPrefs)) {
                editor.putLong(KEY_FIRST_ANSWERED_EULA_TIMESTAMP, System.currentTimeMillis());
            }
            // Reset on every new acceptance, so an acceptance of a newer version starts as not
            // communicated.
            editor.putBoolean(KEY_ACCEPT_COMMUNICATED, false);
            // Accepting writes both keys. Declining writes the answered key and sets the accepted
            // key to 0.
            editor.putInt(KEY_ACCEPTED_OR_DECLINED_EULA_VERSION, getCurrentEulaVersion(context));
            editor.putInt(KEY_ACCEPTED_EULA_VERSION, getCurrentEulaVersion(context));
            editor.apply();

            // Only reached when something changed, so an already accepted EULA does not re-run
            // Firebase setup.
            setupFirebase(context, sharedPrefs);
        }
    }

    /**
     * Sets the current eula version as declined - meaning that the acceptedEulaVersion is set to 0.
     * @param context The application context.
     * @param sharedPrefs The shared preferences.
     */
    public static void declineEula(Context context, SharedPreferences sharedPrefs) {
        // There is no early return. Every call rewrites the keys, sends the broadcast and re-runs
        // Firebase setup, even if the EULA was already declined.
        SharedPreferences.Editor editor = sharedPrefs.edit();
        if (!hasAcceptedOrDeclinedEula(context, sharedPrefs)) {
            editor.putLong(KEY_FIRST_ANSWERED_EULA_TIMESTAMP, System.currentTimeMillis());
        }
        editor.putInt(KEY_ACCEPTED_OR_DECLINED_EULA_VERSION, getCurrentEulaVersion(context));
        editor.putInt(KEY_ACCEPTED_EULA_VERSION, EULA_NOT_ACCEPTED);
        editor.apply();

        // Notify Xperia services about the deactivation
        Intent intent = new Intent("com.velnenor.xperiaservices.intent.action.ACTION_NOTIFY_DEACTIVATION");
        // The explicit package limits delivery of the broadcast to that one app.
        intent.setPackage("com.velnenor.xperiaservices");
        intent.putExtra("package-name", context.getPackageName());
        context.sendBroadcast(intent);

        setupFirebase(context, sharedPrefs);
    }

    /**
     * Checks the eula status and sets up the firebase correctly.
     * @param context The application context.
     * @param sharedPrefs The shared preferences.
     */
    private static void setupFirebase(Context context, SharedPreferences sharedPrefs) {
        setupFirebase(context, sharedPrefs, GOOGLE_PLAY_STATUS_CODE_NONE);
    }

    /**
     * Checks the eula status and sets up the firebase correctly.
     * If playServicesStatus is GOOGLE_PLAY_STATUS_CODE_NONE, the play services availability
     * is queried. Nothing is changed unless the wifi and mobile data grant is given.
     *
     * @param context The application context.
     * @param sharedPrefs The shared preferences.
     * @param playServicesStatus If provided - will be used to check the play services availability
     */
    public static void setupFirebase(Context context, SharedPreferences sharedPrefs,
            int playServicesStatus) {
        // Callers that already hold a status pass it in to skip this query.
        if (playServicesStatus == GOOGLE_PLAY_STATUS_CODE_NONE) {
            playServicesStatus = GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context);
        }
        // Without this grant neither branch runs, and Firebase keeps whatever state it already
        // had.
        if (CTA.getInstance(context).getGrant("ctaUseWifiAndMobileData")) {
            if (shouldEnableFirebase(context, sharedPrefs, playServicesStatus)) {
                FirebaseHelper.getInstance().init(context);
            } else {
                FirebaseHelper.getInstance().disable(context);
            }
        }
    }

    /**
     * Check if Firebase should be enabled or not.
     * @param context The application context.
     * @param sharedPrefs The shared preferences.
     * @param playServicesStatus The status code for the play services.
     * @return true if the Firebase should be enabled.
     */
    private static boolean shouldEnableFirebase(Context context, SharedPreferences sharedPrefs, int playServicesStatus) {
        // Either an accepted EULA or accepted anonymous data is enough to enable it.
        // isUserAMonkey() keeps monkey test runs from enabling it, and any Play services status
        // other than SUCCESS leads to disable.
        return playServicesStatus == ConnectionResult.SUCCESS
                && !ActivityManager.isUserAMonkey()
                && (hasAcceptedEula(context, sharedPrefs) || hasAcceptedAnonymousData(sharedPrefs));
    }

    /**
     * Gets the current eula version.
     * @param context the application context.
     * @return the current eula version.
     */
    private static int getCurrentEulaVersion(Context context) {
        // The variant picks the number, so the same stored value can be current on one variant and
        // stale on the other (8 against 7).
        if (InDeviceUtils.isUsVariant(context)) {
            return CURRENT_US_EULA_VERSION;
        } else {
            return CURRENT_EULA_VERSION;
        }
    }

    /**
     * Gets the current new eula version.
     * @param context the application context.
     * @return the current new eula version.
     */
    private static int getCurrentNewEulaVersion(Context context) {
        if (InDeviceUtils.isUsVariant(context)) {
            return CURRENT_NEW_EULA_VERSION;
        } else {
            return CURRENT_NEW_US_EULA_VERSION;
        }
    }
}
