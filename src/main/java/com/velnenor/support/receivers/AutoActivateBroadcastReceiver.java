/*
 * Reacts to two broadcast actions that activate or deactivate the account link, keeping the
 * logged-in flag and the EULA state in step. Activation needs non-empty account type and name
 * extras. It then marks the user logged in and may accept the EULA. If the checkbox extra is set,
 * it compares the status extra with the promotion notification channel and opens the app's
 * notification settings when they differ. Deactivation clears the flag and may decline the EULA.
 * Any other action is ignored.
 */
package com.velnenor.support.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.util.EulaUtils;
import com.velnenor.support.util.InDeviceUtils;
import com.velnenor.support.util.XperiaServicesUtil;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Receives Xperia Services activation and deactivation broadcasts.
 */
public class AutoActivateBroadcastReceiver extends BroadcastReceiver {

    @Inject
    InDeviceSettings mSettings;

    @Inject
    SharedPreferences mSharedPrefs;

    private final String FSMC_CHECKBOX = "fsmc_checkbox";
    private final String FSMC_STATUS = "fsmc_status";

    public AutoActivateBroadcastReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Fields are injected at the start of every broadcast; mSettings and mSharedPrefs are
        // still unset before this call.
        AndroidInjection.inject(this, context);
        if ("com.velnenor.xperiaservices.intent.action.ACTION_ACTIVATE_SERVICE".equals(intent.getAction())) {
            String accType = intent.getStringExtra("account-type");
            String accName = intent.getStringExtra("account-name");
            boolean isFsmcCheckboxEnabled = intent.getBooleanExtra(FSMC_CHECKBOX, false);
            boolean isFsmcSwitchEnabled = intent.getBooleanExtra(FSMC_STATUS, false);
            // A missing or empty extra ends handling before any state changes, so the logged-in
            // flag keeps its old value.
            if (TextUtils.isEmpty(accType) || TextUtils.isEmpty(accName)) {
                return;
            }

            mSettings.setUserLoggedIn(true);

            // The EULA is accepted only when both helper checks pass; otherwise only the login
            // flag changes.
            if (XperiaServicesUtil.canXSSignIn(context)
                    && XperiaServicesUtil.isSharedPersonalDataSupported(context)) {
                EulaUtils.acceptEula(context, mSharedPrefs);
            }
            // Both boolean extras default to false, so without the checkbox extra no settings
            // screen is ever opened.
            if (isFsmcCheckboxEnabled) {
                //notification switch didn't match with settings
                if (isFsmcSwitchEnabled != InDeviceUtils.isNotificationChannelEnabled(
                        context, "notification_channel_id_promotion")) {
                    //Go to notification settings
                    Intent notificationsIntent = new Intent(
                            Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE,
                                    "com.velnenor.support");
                    // NEW_TASK is needed because a receiver's context is not an Activity and
                    // cannot start one in an existing task.
                    notificationsIntent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    context.startActivity(notificationsIntent);
                }
            }
        } else if ("com.velnenor.xperiaservices.intent.action.ACTION_DEACTIVATE_SERVICE".equals(intent.getAction())) {
            mSettings.setUserLoggedIn(false);

            // The EULA is declined only when both checks pass; otherwise the stored EULA state is
            // left untouched, though the login flag is still cleared.
            if (XperiaServicesUtil.canXSSignIn(context)
                    && EulaUtils.hasAcceptedOrDeclinedEula(context, mSharedPrefs)) {
                EulaUtils.declineEula(context, mSharedPrefs);
            }
        }
    }
}
