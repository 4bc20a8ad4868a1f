/*
 * Maps each DeviceCard value to a launch: a platform or vendor settings intent, an explicit
 * component, in-app fragment navigation through the hosting AbstractNavigateActivity, or a web
 * support or repair page. handleDeviceCard performs the launch.
 * checkIfReceiverExistsForDeviceCardLaunchAction builds the matching intent and only asks the
 * package manager whether something resolves it, without starting anything. The launchAction
 * overloads share one pattern: build an intent, call startActivity, and on
 * ActivityNotFoundException log a warning, show a toast and return false. The two switches list
 * mostly the same actions, so a change to one card's target belongs in both, and the class holds
 * no state beyond constants.
 */
package com.velnenor.support.util;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.velnenor.cs.indevice.datamodel.card.DeviceCard;
import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.R;
import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.activities.InDeviceStartupActivity;
import com.velnenor.support.fragment.ContactUsFragment;
import com.velnenor.support.fragment.SoftwareFragment;
import com.velnenor.support.fragment.TestListFragment;
import com.velnenor.support.fragment.TopicHelpFragment;

/**
 * Contains launch defined in {@link DeviceCard}
 */
public final class DeviceCardHandler {

    public static final String SUPPORT_APP = "support_app";
    private static final String INTENT_ACTION_APPLICATION_USAGE
            = "com.velnenor.intent.action.APPLICATION_USAGE";
    private static final String INTENT_ACTION_POWER_SETTINGS
            = "com.velnenor.intent.action.POWER_SETTINGS";
    private static final String INTENT_ACTION_XPERIA_TRANSFER
            = "com.velnenor.xperiatransfermobile.intent.action.LAUNCH";
    private static final String INTENT_ACTION_TRANSFER_DATA
            = "com.velnenor.storagechecker.intent.action.TRANSFER_DATA";
    private static final String INTENT_ACTION_STEP_BY_STEP_WIFI
            = "com.velnenor.ASSISTED_WIFI_SETTINGS";
    private static final String INTENT_ACTION_STEP_BY_STEP_BT
            = "com.velnenor.ASSISTED_BLUETOOTH_SETTINGS";
    /**
     * Public because other classes may need the package name; here it is also the explicit package
     * for the LAUNCH_XPERIA_TRANSFER launch.
     */
    public static final String PACKAGE_NAME_XPERIA_TRANSFER
        = "com.velnenor.xperiatransfermobile";
    private static final String INTENT_CLASS_NAME_XPERIA_TRANSFER
        = "com.velnenor.xperiatransfermobile.ui.CompatibilityCheckerActivity";
    private static final String INTENT_EXTRA_PREFER_CLOUD
        = "com.velnenor.xperiatransfermobile.intent.extra.PREFER_CLOUD";
    /**
     * Int value sent under INTENT_EXTRA_PREFER_CLOUD when the transfer activity is started.
     */
    private static final int PREFER_CLOUD = 5;
    public static final String INTENT_ACTION_BACKUP_AND_RESET_SETTINGS
            = "android.settings.BACKUP_AND_RESET_SETTINGS";
    private static final String PACKAGE_NAME_SMARTCLEANER
            = "com.velnenor.smartcleaner";
    private static final String INTENT_CLASS_NAME_SMARTCLEANER
            = "com.velnenor.smartcleaner.StorageAndMemorySettings";
    /**
     * Aliases the platform power usage summary action; both the power settings and battery usage
     * cards resolve to it.
     */
    private static final String INTENT_ACTION_POWER_SETTINGS_O
            = Intent.ACTION_POWER_USAGE_SUMMARY;

    private static final String INTENT_ACTION_RESET_SETTINGS
            = "android.settings.RESET_SETTINGS";
    private static final String INTENT_ACTION_PRIVACY_SETTINGS
            = Settings.ACTION_PRIVACY_SETTINGS;
    private static final String INTENT_ACTION_FIND_DUPLICATED_CONTACTS
            = "com.android.contacts.action.FIND_PROCESS_ALL_CONTACTS";
    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private DeviceCardHandler() {

    }

    /**
     * Handle the action for the given device card.
     *
     * @param context the current application context
     * @param deviceCard the device card to handle
     * @param uri an uri that is needed to be added in the intent, may be null.
     * @param extras a Bundle with extras for the fragment transaction. May be null if you are not
     * using any extras.
     * @param query String query to search for
     * @return true if the device card was handled, false otherwise.
     */
    public static boolean handleDeviceCard(Context context, DeviceCard deviceCard, Uri uri,
            Bundle extras, String query) {
        // Switching on a null deviceCard throws NullPointerException. The booleans returned by the
        // launch helpers are discarded, so true here means the card has a launch path, not that an
        // activity actually started.
        switch (deviceCard) {
            case LAUNCH_APPLICATION_MANAGEMENT:
                // The uri, when non-null, becomes the intent data; most settings cases pass it
                // through the same way.
                launchAction(context, Settings.ACTION_APPLICATION_SETTINGS, uri);
                return true;
            case LAUNCH_POWER_SETTINGS:
                launchAction(context, INTENT_ACTION_POWER_SETTINGS_O, uri);
                return true;
            case LAUNCH_APPLICATION_USAGE:
                launchAction(context, INTENT_ACTION_APPLICATION_USAGE, uri);
                return true;
            case LAUNCH_BATTERY_USAGE:
                launchAction(context, INTENT_ACTION_POWER_SETTINGS_O, uri);
                return true;
            case LAUNCH_STORAGE_SETTINGS:
                launchAction(context, Settings.ACTION_INTERNAL_STORAGE_SETTINGS, uri);
                return true;
            case LAUNCH_WIFI_SETTINGS:
                launchAction(context, Settings.ACTION_WIFI_SETTINGS, uri);
                return true;
            case LAUNCH_WIFI_ADVANCED_SETTINGS:
                launchAction(context, Settings.ACTION_WIFI_IP_SETTINGS, uri);
                return true;
            case LAUNCH_BLUETOOTH_SETTINGS:
                launchAction(context, Settings.ACTION_BLUETOOTH_SETTINGS, uri);
                return true;
            case LAUNCH_WIRELESS_SETTINGS:
                launchAction(context, Settings.ACTION_WIRELESS_SETTINGS, uri);
                return true;
            case LAUNCH_LOCATION_SETTINGS:
                launchAction(context, Settings.ACTION_LOCATION_SOURCE_SETTINGS, uri);
                return true;
            case LAUNCH_INPUT_METHOD_SETTINGS:
                launchAction(context, Settings.ACTION_INPUT_METHOD_SETTINGS, uri);
                return true;
            case LAUNCH_SYSTEM_UPDATE_SETTINGS:
                // Literal action string; the same literal appears in the resolution switch below
                // and must match it for the check to describe this launch.
                launchAction(context, "com.sonyericsson.updatecenter.action.START", uri);
                return true;
            case LAUNCH_RESET_SETTINGS:
                launchAction(context, INTENT_ACTION_RESET_SETTINGS, uri);
                return true;
            case LAUNCH_FACTORY_RESET_SETTINGS:
                launchAction(context, INTENT_ACTION_BACKUP_AND_RESET_SETTINGS, uri);
                return true;
            case LAUNCH_SETTINGS:
                launchAction(context, Settings.ACTION_SETTINGS, uri);
                return true;
            case LAUNCH_ACCESSIBILITY_SETTINGS:
                launchAction(context, Settings.ACTION_ACCESSIBILITY_SETTINGS, uri);
                return true;
            case LAUNCH_DATA_USAGE:
                // Explicit-component launches ignore uri entirely, because the Component overload
                // takes no data.
                launchAction(context, Component.DATA_USAGE);
                // Logged after the launch attempt, whether or not an activity was found.
                FirebaseHelper.getInstance().logEvent("Click", "Mobile data");
                return true;
            case LAUNCH_USAGE_INFO:
                launchAction(context, Component.USAGE_INFO);
                return true;
            case LAUNCH_DATA_TRANSFER:
                launchAction(context, INTENT_ACTION_TRANSFER_DATA, uri);
                return true;
            case LAUNCH_DATA_TRAFFIC:
                launchAction(context, Component.DATA_USAGE);
                return true;
            case LAUNCH_INTERNET_SETTINGS:
                launchAction(context, Component.INTERNET_SETTINGS);
                return true;
            case LAUNCH_WIFI_GUIDE:
            {
                // The guided Wi-Fi screen is tried only when WRITE_SECURE_SETTINGS is granted and
                // a receiver resolves for the step-by-step action (the resolution switch maps
                // LAUNCH_WIFI_GUIDE to that action). Otherwise the plain Wi-Fi settings open, so
                // the user always gets some Wi-Fi screen.
                if (context.checkSelfPermission(Manifest.permission.WRITE_SECURE_SETTINGS)
                        == PackageManager.PERMISSION_GRANTED) {
                    // if permission is assigned, do the attempt
                    if (checkIfReceiverExistsForDeviceCardLaunchAction(deviceCard, context, uri)) {
                        launchAction(context, INTENT_ACTION_STEP_BY_STEP_WIFI, uri);
                    } else {
                        launchAction(context, Settings.ACTION_WIFI_SETTINGS, uri);
                    }
                } else {
                    InDeviceLog.d("WRITE_SECURE_SETTINGS not granted, "
                            + "launching wifi settings instead.");
                    launchAction(context, Settings.ACTION_WIFI_SETTINGS, uri);
                }
                // Runs after whichever branch was taken, so every Wi-Fi guide click is counted
                // once.
                FirebaseHelper.getInstance().logEvent("Click", "Wifi");
            }
            return true;
            case LAUNCH_BLUETOOTH_GUIDE:
            {
                // Same permission-then-resolution choice as the Wi-Fi guide, falling back to plain
                // Bluetooth settings; this branch logs no analytics event.
                if (context.checkSelfPermission(Manifest.permission.WRITE_SECURE_SETTINGS)
                        == PackageManager.PERMISSION_GRANTED) {
                    if (checkIfReceiverExistsForDeviceCardLaunchAction(deviceCard, context, uri)) {
                        launchAction(context, INTENT_ACTION_STEP_BY_STEP_BT, uri);
                    } else {
                        launchAction(context, Settings.ACTION_BLUETOOTH_SETTINGS, uri);
                    }
                } else {
                    InDeviceLog.d("WRITE_SECURE_SETTINGS not granted, "
                            + "launching BT settings instead.");
                    launchAction(context, Settings.ACTION_BLUETOOTH_SETTINGS, uri);
                }
            }
            return true;
            case LAUNCH_ONLINE_HELP:
                // Stays false when extras is null or lacks the "ACCEPTED_WIFI" key.
                boolean acceptWifiUtilization = false;
                if (extras != null) {
                    acceptWifiUtilization = extras.getBoolean("ACCEPTED_WIFI", false);
                }

                // The uri is used as the search text, not as the page address; for example a uri
                // whose string is "no sound" becomes the query parameter in launchWebSupport.
                String url = uri != null ? uri.toString() : null;
                launchWebSupport(context, url, acceptWifiUtilization);
                return true;
            // Reported as not handled, so callers treat this card as having no launch.
            case LAUNCH_TRY_THIS_FIRST: {
                // ignore the try this first card
                return false;
            }
            case LAUNCH_SUPPORT:
                // Opens the startup activity in a fresh task with no extras.
                launchInternalActivity(context, InDeviceStartupActivity.class, null);
                return true;

            // Both cards return true although nothing is started.
            case LAUNCH_WEB_FORUM:
            case LAUNCH_REPAIR:
                // nothing is launched, but the card counts as handled
                return true;

            case LAUNCH_WEB_REPAIR:
                // launchRepairUrl calls uri.toString(), so this card needs a non-null uri.
                launchRepairUrl(context, uri);
                return true;

            case LAUNCH_CONTACT_SUPPORT:
                launchNavigateToFragment(context, ContactUsFragment.FRAGMENT_ID, null);
                return true;

            case LAUNCH_DIAGNOSTICS:
                // The activity found from context must be an AbstractNavigateActivity or the cast
                // throws ClassCastException. Unlike the other fragment navigations, the caller's
                // extras are passed on as arguments.
                AbstractNavigateActivity navActivity =
                        (AbstractNavigateActivity) InDeviceUtils.scanForActivity(context);
                navActivity.navigateToFragment(TestListFragment.getFragmentId(), extras);
                return true;

            case LAUNCH_XPERIA_TRANSFER:
                // Explicit class in the transfer package plus the int extra; uri is not used.
                launchAction(context, INTENT_ACTION_XPERIA_TRANSFER,
                    INTENT_CLASS_NAME_XPERIA_TRANSFER, PACKAGE_NAME_XPERIA_TRANSFER,
                    INTENT_EXTRA_PREFER_CLOUD, PREFER_CLOUD);
                return true;

            case LAUNCH_TOOLS:
                // Not handled here; callers get false.
                return false;
            case LAUNCH_TOPIC_HELP:
                launchNavigateToFragment(context, TopicHelpFragment.FRAGMENT_ID, null);
                return true;
            case LAUNCH_SOFTWARE_STATUS:
                launchNavigateToFragment(context, SoftwareFragment.FRAGMENT_ID, null);
                return true;

            case LAUNCH_MOBILE_NETWORK_SETTINGS:
                // The mobile network card opens the data roaming settings screen.
                launchAction(context, Settings.ACTION_DATA_ROAMING_SETTINGS, uri);
                return true;
            case LAUNCH_SMART_CLEANER:
                // Starts the cleaner's settings class by explicit name under ACTION_MAIN.
                launchAction(context, Intent.ACTION_MAIN,
                    INTENT_CLASS_NAME_SMARTCLEANER, PACKAGE_NAME_SMARTCLEANER);
                return true;

            case LAUNCH_DUPLICATED_CONTACTS:
                // Always launched without data, even when a uri was supplied.
                launchAction(context, INTENT_ACTION_FIND_DUPLICATED_CONTACTS, null);
                return true;
            default:
                // Any card without a case here is reported as not handled.
                return false;
        }
    }

    /**
     * Launch activities
     *
     * @param context the current application context
     * @param deviceCard the device card to handle
     * @param query String query to search for
     * @return true if the device card was handled, false otherwise.
     */
    public static boolean handleDeviceCard(Context context, DeviceCard deviceCard, String query) {
        // Delegates with null uri and null extras, so for example LAUNCH_ONLINE_HELP opens the
        // start page without a search and with ACCEPTED_WIFI false.
        return handleDeviceCard(context, deviceCard, null, null, query);
    }

    /**
     * Check if the passed device card action is defined.
     *
     * @param deviceCard the device card
     * @param context the application context
     * @param uri Uri to be passed with intent if necessary
     * @return true if the action can be performed with the current installed package, else false.
     */
    public static boolean checkIfReceiverExistsForDeviceCardLaunchAction(DeviceCard deviceCard,
            Context context, Uri uri) {
        // Built but never started; only its resolvability is tested at the end.
        Intent intent = new Intent();
        switch (deviceCard) {
            case LAUNCH_APPLICATION_MANAGEMENT:
                intent.setAction(Settings.ACTION_APPLICATION_SETTINGS);
                break;
            case LAUNCH_POWER_SETTINGS:
                intent.setAction(INTENT_ACTION_POWER_SETTINGS_O);
                break;
            case LAUNCH_APPLICATION_USAGE:
                intent.setAction(INTENT_ACTION_APPLICATION_USAGE);
                break;
            case LAUNCH_BATTERY_USAGE:
                intent.setAction(INTENT_ACTION_POWER_SETTINGS_O);
                break;
            case LAUNCH_STORAGE_SETTINGS:
                intent.setAction(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
                break;
            case LAUNCH_WIFI_SETTINGS:
                intent.setAction(Settings.ACTION_WIFI_SETTINGS);
                break;
            case LAUNCH_WIFI_ADVANCED_SETTINGS:
                intent.setAction(Settings.ACTION_WIFI_IP_SETTINGS);
                break;
            case LAUNCH_BLUETOOTH_SETTINGS:
                intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                break;
            case LAUNCH_WIRELESS_SETTINGS:
                intent.setAction(Settings.ACTION_WIRELESS_SETTINGS);
                break;
            case LAUNCH_LOCATION_SETTINGS:
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                break;
            case LAUNCH_INPUT_METHOD_SETTINGS:
                intent.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
                break;
            case LAUNCH_SYSTEM_UPDATE_SETTINGS:
                intent.setAction("com.sonyericsson.updatecenter.action.START");
                break;
            case LAUNCH_RESET_SETTINGS:
                intent.setAction(INTENT_ACTION_RESET_SETTINGS);
                break;
            case LAUNCH_FACTORY_RESET_SETTINGS:
                intent.setAction(INTENT_ACTION_BACKUP_AND_RESET_SETTINGS);
                break;
            case LAUNCH_SETTINGS:
                intent.setAction(Settings.ACTION_SETTINGS);
                break;
            case LAUNCH_ACCESSIBILITY_SETTINGS:
                intent.setAction(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                break;
            case LAUNCH_DATA_USAGE:
                // Same package and class pair that the Component launch overload uses, so the
                // check matches the real launch.
                intent.setComponent(new ComponentName(Component.DATA_USAGE.getPackageName(),
                        Component.DATA_USAGE.getClassName()));
                break;
            case LAUNCH_USAGE_INFO:
                intent.setComponent(new ComponentName(Component.USAGE_INFO.getPackageName(),
                        Component.USAGE_INFO.getClassName()));
                break;
            case LAUNCH_DATA_TRANSFER:
                intent.setAction(INTENT_ACTION_TRANSFER_DATA);
                break;
            case LAUNCH_DATA_TRAFFIC:
                intent.setComponent(new ComponentName(Component.DATA_USAGE.getPackageName(),
                        Component.DATA_USAGE.getClassName()));
                break;
            case LAUNCH_INTERNET_SETTINGS:
                intent.setComponent(new ComponentName(Component.INTERNET_SETTINGS.getPackageName(),
                        Component.INTERNET_SETTINGS.getClassName()));
                break;
            // The guide cards check the step-by-step actions, not the plain settings, which is
            // what lets handleDeviceCard fall back to plain settings when this returns false.
            case LAUNCH_WIFI_GUIDE:
                intent.setAction(INTENT_ACTION_STEP_BY_STEP_WIFI);
                break;
            case LAUNCH_BLUETOOTH_GUIDE:
                intent.setAction(INTENT_ACTION_STEP_BY_STEP_BT);
                break;
            // These cards open in-app screens or a web page, so they report true without
            // resolution.
            case LAUNCH_ONLINE_HELP:
            case LAUNCH_DIAGNOSTICS:
            case LAUNCH_TOPIC_HELP:
                return true;
            case LAUNCH_SUPPORT:
                // Availability of the support entry comes from a boolean resource rather than from
                // the package manager.
                return context.getResources().getBoolean(R.bool.enable_support);

            case LAUNCH_MOBILE_NETWORK_SETTINGS:
                intent.setAction(Settings.ACTION_DATA_ROAMING_SETTINGS);
                break;
            case LAUNCH_XPERIA_TRANSFER:
                // Checked by action alone, while the launch additionally sets an explicit class
                // and package.
                intent.setAction(INTENT_ACTION_XPERIA_TRANSFER);
                break;
            case LAUNCH_SMART_CLEANER:
                intent.setAction(Intent.ACTION_MAIN);
                intent.setComponent(new ComponentName(PACKAGE_NAME_SMARTCLEANER,
                        INTENT_CLASS_NAME_SMARTCLEANER));
                break;
            case LAUNCH_DUPLICATED_CONTACTS:
                intent.setAction(INTENT_ACTION_FIND_DUPLICATED_CONTACTS);
                return true;
            // Cards that have no external intent report false, including several that
            // handleDeviceCard reports as handled, such as LAUNCH_REPAIR and
            // LAUNCH_CONTACT_SUPPORT.
            case LAUNCH_REPAIR:
            case LAUNCH_WEB_REPAIR:
            case LAUNCH_CONTACT_SUPPORT:
            case LAUNCH_WEB_FORUM:
            case LAUNCH_TRY_THIS_FIRST:
            case LAUNCH_SOFTWARE_STATUS:
            case LAUNCH_TOOLS:
            default:
                return false;
        }

        // Intent filters can match on data, so an intent with a uri may resolve differently than
        // one without it; setting it keeps the check faithful to the launch.
        if (uri != null) {
            intent.setData(uri);
        }

        // The package manager query is delegated to InDeviceUtils.
        return InDeviceUtils.checkIfReceiverExist(intent, context.getPackageManager());
    }

    /**
     * Check if the passed device card action is defined.
     *
     * @param deviceCard the device card
     * @param context the application context
     * @return true if the action can be performed with the current installed package, else false.
     */
    public static boolean checkIfReceiverExistsForDeviceCardLaunchAction(DeviceCard deviceCard,
            Context context) {

        // Passes null uri, so resolution ignores data-based filters.
        return checkIfReceiverExistsForDeviceCardLaunchAction(deviceCard, context, null);
    }

    /**
     * NEW_TASK together with CLEAR_TASK replaces the existing task, so the started activity
     * becomes the task's only entry; NEW_TASK is also what allows starting from a non-activity
     * context. Returns false only on ActivityNotFoundException, after printing the stack trace.
     */
    private static boolean launchInternalActivity(Context context, Class c, Bundle extras) {
        try {
            Intent intent = new Intent(context, c);
            if (extras != null) {
                intent.putExtras(extras);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Implicit intent built from the action. Only ActivityNotFoundException is caught, so other
     * exceptions from startActivity reach the caller. On failure the user sees the "action not
     * available" toast and the method returns false.
     */
    private static boolean launchAction(Context context, String intentActionString, Uri uri) {
        try {
            Intent intent = new Intent(intentActionString);
            if (uri != null) {
                intent.setData(uri);
            }

            context.startActivity(intent);
            return true;

        } catch (ActivityNotFoundException e) {
            InDeviceLog.w("Could not start " + intentActionString, e);
            Toast.makeText(context, R.string.toast_action_not_available, Toast.LENGTH_SHORT)
                    .show();
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Explicit launch of a Component's package and class; no data or extras are added.
     */
    private static boolean launchAction(Context context, Component component) {
        try {
            Intent intent = new Intent()
                    .setComponent(new ComponentName(
                            component.getPackageName(),
                            component.getClassName()
                    ));

            context.startActivity(intent);
            return true;

        } catch (ActivityNotFoundException e) {
            // The log names only the package, not the class.
            InDeviceLog.w("Could not start " + component.getPackageName(), e);
            Toast.makeText(context, R.string.toast_action_not_available, Toast.LENGTH_SHORT)
                    .show();
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Parameters take the class name before the package name, while setClassName expects the
     * package first; the call below passes them in the order setClassName expects.
     */
    private static boolean launchAction(Context context, String intentActionString,
                                        String intentClassName, String intentPackageName) {
        try {
            Intent intent = new Intent(intentActionString);
            intent.setClassName(intentPackageName, intentClassName);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            InDeviceLog.w("Could not start " + intentActionString, e);
            Toast.makeText(context, R.string.toast_action_not_available, Toast.LENGTH_SHORT)
                .show();
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same explicit launch as the four-argument overload, plus a single int extra under the given
     * key.
     */
    private static boolean launchAction(Context context, String intentActionString,
                                        String intentClassName, String intentPackageName,
                                        String extra, int extraValue) {
        try {
            Intent intent = new Intent(intentActionString);
            intent.setClassName(intentPackageName, intentClassName);
            intent.putExtra(extra, extraValue);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            InDeviceLog.w("Could not start " + intentActionString, e);
            Toast.makeText(context, R.string.toast_action_not_available, Toast.LENGTH_SHORT)
                .show();
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds arguments for the hosting activity's web repair screen: the repair address taken from
     * uri, and a flag asking that external links open in the browser. Both a non-null uri and an
     * AbstractNavigateActivity host are needed.
     */
    private static void launchRepairUrl(Context context, Uri uri) {
        AbstractNavigateActivity activity = (AbstractNavigateActivity)
                InDeviceUtils.scanForActivity(context);
        Bundle extras = new Bundle();
        extras.putString("KEY_REPAIR_URL", uri.toString());
        extras.putBoolean("EXTRA_OPEN_EXTERNAL_LINKS_IN_BROWSER", true);
        activity.launchWebRepair(extras);
    }

    /**
     * The start URL comes from the application's settings, so getApplicationContext must return an
     * InDeviceApplication or the cast throws. When the start URL is null the bundle carries no
     * "url" entry, only the two flags.
     */
    private static void launchWebSupport(Context context, String searchString,
            boolean acceptedWifi) {
        Bundle extras = new Bundle();
        InDeviceApplication inDeviceApplication =
                (InDeviceApplication) context.getApplicationContext();

        String webSupportStartUrl = inDeviceApplication
                .getSettings().getWebSupportStartUrl();

        if (webSupportStartUrl != null) {
            // The builder from UtmHelper is seeded with the start URL; the parameters below are
            // appended to it.
            Uri.Builder uriBuilder = UtmHelper.getUriBuilderWithUtmSource(webSupportStartUrl);

            // Example: searchString "  no sound " is trimmed to "no sound" and adds
            // utm_medium=serp and query=no sound. A null or empty string instead adds
            // utm_medium=sphp.
            if (!TextUtils.isEmpty(searchString)) {
                searchString = searchString.trim();
                uriBuilder.appendQueryParameter("utm_medium", "serp");
                uriBuilder.appendQueryParameter("query", searchString);

                // Start URLs other than the default one get the search results path.
                if (!webSupportStartUrl.equals(context.getString(R.string.default_url))) {
                    // Uri.Builder keeps path and query apart, so this segment still joins the path
                    // even though the query parameters were appended first.
                    uriBuilder.appendPath("searchResults");
                }
            } else {
                uriBuilder.appendQueryParameter("utm_medium", "sphp");
            }
            extras.putString("url", uriBuilder.build().toString());
        }

        // Set on every call, even when no URL was built.
        extras.putBoolean("ACCEPTED_WIFI", acceptedWifi);
        extras.putBoolean("EXTRA_OPEN_EXTERNAL_LINKS_IN_BROWSER", true);

        goToDeviceCardUrl(context, extras);
    }

    /**
     * The hosting activity receives the bundle and opens the page; context must lead to an
     * AbstractNavigateActivity.
     */
    private static void goToDeviceCardUrl(Context context, Bundle extras) {
        ((AbstractNavigateActivity) InDeviceUtils.scanForActivity(context))
                .goToDeviceCardUrl(extras);
    }

    /**
     * Shared by the contact, topic help and software status cards, which all pass null arguments.
     */
    private static void launchNavigateToFragment(Context context, String fragmentId, Bundle args) {
        AbstractNavigateActivity navActivity = (AbstractNavigateActivity)
                InDeviceUtils.scanForActivity(context);
        navActivity.navigateToFragment(fragmentId, args);
    }

    /**
     * Package and class pairs for screens started by explicit component. Both the launch overload
     * and the resolution check read the same pair, so editing an entry changes both consistently.
     */
    private enum Component {
        DATA_USAGE("com.android.settings",
                "com.android.settings.Settings$DataUsageSummaryActivity"),
        USAGE_INFO("com.velnenor.anondata",
                "com.velnenor.anondata.ui.Settings"),
        INTERNET_SETTINGS("com.sonyericsson.r2r.client",
                "com.sonyericsson.r2r.client.main.ui.StartedByUserActivity");

        private final String mPackageName;
        private final String mClassName;

        Component(String packageName, String className) {
            mPackageName = packageName;
            mClassName = className;
        }

        public String getPackageName() {
            return mPackageName;
        }

        public String getClassName() {
            return mClassName;
        }
    }

}
