package com.velnenor.support.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.util.EulaUtils;
import com.velnenor.support.util.SurveyUtils;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Listens for app updates, to reset shouldShowSurvey flag and check if the user wants to
 * deactivate its data.
 */
public class PackageReceiver extends BroadcastReceiver {

    @Inject
    InDeviceSettings mSettings;

    @Inject
    SharedPreferences mSharedPrefs;

    public PackageReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AndroidInjection.inject(this, context);
        // Only fires when this app itself is updated, not other packages.
        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
            // The survey flag is reset on every update, even when no notice is sent below.
            SurveyUtils.resetShouldShowSurvey(mSharedPrefs);
            //If user was not logged in or had EULA not accepted, notify XperiaServices
            if (!mSettings.isUserLoggedIn() || !EulaUtils.hasAcceptedEula(context, mSharedPrefs)) {
                Intent notifyDeactIntent =
                        new Intent("com.velnenor.xperiaservices.intent.action.ACTION_NOTIFY_DEACTIVATION");
                // The explicit package limits delivery to that one app.
                notifyDeactIntent.setPackage("com.velnenor.xperiaservices");
                // Tells the receiver which app is reporting the deactivation.
                notifyDeactIntent.putExtra("package-name",
                        context.getPackageName());
                context.sendBroadcast(notifyDeactIntent);
            }
        }
    }
}
