/*
 * Routes help-screen actions: the reboot dialog and software update go to InDeviceUtils, while
 * backup-and-reset chooses between an in-app repair fragment and the system settings screen.
 */
package com.velnenor.support.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.velnenor.cs.indevice.datamodel.card.DeviceCard;
import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.R;
import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.fragment.AbstractTitleFragment;
import com.velnenor.support.fragment.HaveYouTriedRepairFragment;

public class HaveYouTriedThisUtils {

    public static void showRebootDialog(Context context, String entryPoint) {
        InDeviceUtils.showRebootDialog(context, entryPoint);
    }

    /**
     * The fragment is used when the stored Google Play status is SUCCESS or isXTMInstalled is
     * true; context must then be an AbstractNavigateActivity whose application is an
     * InDeviceApplication, or the casts throw.
     */
    public static void navigateToBackUpAndReset(Context context) {
        int errorCode = ((InDeviceApplication) context.getApplicationContext())
                .getSettings().getGooglePlayStatusCode();

        if (errorCode == ConnectionResult.SUCCESS ||
                AbstractTitleFragment.isXTMInstalled(context)) {
            Bundle args = new Bundle();
            args.putString("navigate_from_where", "Help");
            ((AbstractNavigateActivity) context).navigateToFragment(
                    HaveYouTriedRepairFragment.FRAGMENT_ID, args);

        } else {
            Intent intent = new Intent("android.settings.BACKUP_AND_RESET_SETTINGS");

            // A device-card receiver for the reset action wins; the settings intent is tried only
            // when none exists, and if neither has a receiver nothing happens.
            if (DeviceCardHandler.checkIfReceiverExistsForDeviceCardLaunchAction(
                    DeviceCard.LAUNCH_RESET_SETTINGS, context)) {
                DeviceCardHandler.handleDeviceCard(context,
                        DeviceCard.LAUNCH_RESET_SETTINGS,
                        "Backup and reset");
                return;
            }

            // Check intent with Backup and reset
            if (InDeviceUtils.checkIfReceiverExist(intent, context.getPackageManager())) {
                InDeviceUtils.launchIntent(context, intent,
                        context.getString(R.string.toast_action_not_available));
            }
        }
    }

    public static void launchSoftwareUpdate(Activity activity) {
        InDeviceUtils.goToUpdateCenter(activity);
    }
}
