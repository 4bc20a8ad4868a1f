package com.velnenor.support.util;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.UserManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.UiccCardInfo;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.velnenor.diagnostics.report.model.BatteryInfoKt;
import com.velnenor.diagnostics.utilities.SystemPropertiesProxy;
import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.R;
import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.service.ping.PingJobKt;
import com.velnenor.support.service.ping.PingType;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Util class
 */
public final class InDeviceUtils {

    private static final String PHONE_SOFTWARE_VARIANT = "ro.semc.version.sw_variant";

    private static final String RO_SEMC_PRODUCT_NAME = "ro.semc.product.name";
    private static final Uri CONTENT_URI_IDD_PERSONAL_DATA_COLLECTION = Uri
            .withAppendedPath(Uri.parse("content://com.sonyericsson.idd.agent.IDDAgentProvider"),
                    "datadisclaimer");
    private static final String COLUMN_IDD_PERSONAL_DATA_STATE = "PersonalDataState";
    private static final String REBOOT_REASON = "Reboot requested by user";
    private static final String REDBEND_APP = "com.redbend.app";
    private static final String REDBEND_CLIENT_STARTUP_ACTIVITY = "com.redbend.client.StartupActivity";
    private static final String NTTDOCOMO_FOTA_SETTINGS = "com.nttdocomo.android.fota.FOTA_SETTINGS";
    private static final ComponentName FOTA_FETCHER =
            new ComponentName("com.velnenor.fotafetcher", "com.velnenor.fotafetcher.FotaActivity");

    /**
     * Public so other classes can query or observe the stamina state at this URI.
     */
    public static final Uri CONTENT_URI_STAMINA_ENABLED = Uri.withAppendedPath(Uri.parse("content://com.velnenor.superstamina.xperiapowerservice.provider"), "stamina/enabled");

    private static final String SETTINGS_SECURE_SCREENSHOT_SHUTTER = "camera_short_press_gesture_enabled";
    private static final String PREF_VERSION_CODE = "pref_version_code";
    private static final long VERSION_CODE = 80504L;
    private static final String ORIGINAL_CAPACITY = "original_capacity";
    private static final String CURRENT_CAPACITY = "current_capacity";

    private static int totalPackageCount = 0;

    /**
     * Make button Grey and unclickable
     *
     * @param context context
     * @param button  button
     */
    public static void disableButton(Context context, Button button) {
        // Text colour comes from the button's own context, and the tint from the context passed
        // in.
        button.setTextColor(button.getContext().getColor(R.color.secondary_text_color_2));
        button.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.disabled_button_tint_color));
        button.setEnabled(false);
    }

    /**
     * Restore button colors and make it clickable
     *
     * @param context context
     * @param button  button
     */
    public static void enableButton(Context context, Button button) {
        button.setTextColor(-1);
        button.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.dynamic_optimization_color));
        button.setEnabled(true);
    }

    public static void convertToGrayscale(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 removes all colour and keeps only luminance.
        matrix.setSaturation(0);
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    public static void setDisabledAlpha(ImageView imageView){
        imageView.setImageAlpha(222);
    }

    /**
     * Unwraps ContextWrapper layers until a FragmentActivity is found. Returns null if the chain
     * ends without one, for example at an application context.
     */
    public static FragmentActivity scanForActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof FragmentActivity) {
            return (FragmentActivity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }

    public static void fadeAndScrollOut(final NestedScrollView scrollView, final View toFadeOut) {
        // Needs a completed measure pass. Before layout the height is 0 and the scroll does not
        // move.
        int destination = toFadeOut.getMeasuredHeight();
        ObjectAnimator animator = ObjectAnimator.ofInt(scrollView, "scrollY", scrollView.getScrollY(), destination);
        animator.setDuration(375);
        animator.setInterpolator(new FastOutLinearInInterpolator());
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                toFadeOut.setVisibility(View.GONE);
                // Scrolling down by the view's own height and then resetting to 0 after GONE keeps
                // the same content on screen only when toFadeOut is the first child of the scroll
                // content. The 125 ms fade finishes well before the 375 ms scroll, so the view is
                // already invisible when it is removed.
                scrollView.scrollTo(0, 0);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        ObjectAnimator fadeanim = new ObjectAnimator();
        fadeanim.setProperty(View.ALPHA);
        fadeanim.setFloatValues(0);
        fadeanim.setTarget(toFadeOut);
        fadeanim.setInterpolator(new FastOutSlowInInterpolator());
        fadeanim.setDuration(125);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator, fadeanim);
        set.start();
    }

    /**
     * @param context activity context
     * @return the isTablet resource value
     */
    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.isTablet);
    }

    /**
     * Disable or enable NFC by using debug methods.
     *
     * @param enable enable
     * @return true, if successfully set NFC to the value requested.
     */
    public static boolean setNfcEnabled(Context context, boolean enable) {
        // enable and disable are found by reflection as no-argument declared methods. Any failure,
        // such as a missing method, a denied permission or a throw inside the call, is logged and
        // gives false. true only means the call returned, not that the state has changed yet.
        NfcAdapter mNfcAdapter = NfcAdapter.getDefaultAdapter(context);
        if (mNfcAdapter != null) {
            String methodName = enable ? "enable" : "disable";

            try {
                Method method = NfcAdapter.class.getDeclaredMethod(methodName, new Class[0]);
                method.setAccessible(true);
                method.invoke(mNfcAdapter, new Object[0]);
                return true;
            } catch (Exception e) {
                InDeviceLog.e("Failed to set NFC to " + enable, e);
            }
        }

        return false;
    }

    /**
     * Get Wi-Fi AP state by using debug methods.
     *
     * @param context
     * @return Wi-Fi AP state.
     */
    public static int getWifiApState(Context context) {
        int wifiState = -1;
        WifiManager wifiManager = context.getApplicationContext().getSystemService(WifiManager.class);

        // -1 means the state could not be read. It is also the value used after reflection
        // failures.
        if (wifiManager == null) {
            return -1;
        }

        try {
            Method getState = wifiManager.getClass().getDeclaredMethod("getWifiApState");
            getState.setAccessible(true);
            // The result is unboxed to int. A missing method, denied access or null result is
            // caught, and wifiState then stays -1.
            wifiState = (int) getState.invoke(wifiManager);
        } catch (Exception e) {
            InDeviceLog.e("Unexpected error while invoking getWifiApState", e);
        }

        return wifiState;
    }

    public static boolean isNfcEnabled(Context context) {
        NfcAdapter mNfcAdapter = NfcAdapter.getDefaultAdapter(context);
        return mNfcAdapter != null && mNfcAdapter.isEnabled();
    }

    /**
     * Parses a string representing an HTML fragment and and sets to a TextView.
     * Wraps any link in the html string by a SpannableUrlClickListener.
     *
     * @param textView            the TextView to which the text should be set
     * @param htmlString          string representing an HTML fragment
     * @param spannedUrlClickHandler the handler for spanned href urls
     * @param htmlAnchorTextColor Optional html anchor text color (can be null).
     * @param htmlAnchorUnderline Optional boolean indicating if html anchor should be underlined.
     */
    public static void setTextViewHtml(TextView textView, String htmlString,
                                       SpannableUrlClickListener spannedUrlClickHandler,
                                       Integer htmlAnchorTextColor, boolean htmlAnchorUnderline) {
        CharSequence sequence = buildTextViewHtml(htmlString, spannedUrlClickHandler, htmlAnchorTextColor, htmlAnchorUnderline);
        textView.setText(sequence);
    }

    /**
     * Parses a string representing an HTML fragment and and build the Spanned string.
     * Wraps any link in the html string by a SpannableUrlClickListener.
     *
     * @param htmlString          string representing an HTML fragment
     * @param spannedUrlClickHandler the handler for spanned href urls
     * @param htmlAnchorTextColor Optional html anchor text color (can be null).
     * @param htmlAnchorUnderline Optional boolean indicating if html anchor should be underlined.
     */
    public static CharSequence buildTextViewHtml(String htmlString,
                                                 SpannableUrlClickListener spannedUrlClickHandler,
                                                 Integer htmlAnchorTextColor, boolean htmlAnchorUnderline) {
        Spanned sequence = fromHtml(htmlString);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // getSpans returns a separate array, so replacing spans inside the loop does not change
        // which spans are visited.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span, spannedUrlClickHandler, htmlAnchorTextColor, htmlAnchorUnderline);
        }
        return strBuilder;
    }

    /**
     * Creates a clickable spannable url
     *
     * @param strBuilder          builder
     * @param span                urlspan
     * @param spannedUrlClickHandler the handler for spanned href urls
     * @param htmlAnchorTextColor Optional html anchor text color (can be null).
     * @param htmlAnchorUnderline Optional boolean indicating if html anchor should be underlined.
     */
    private static void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span,
                                          SpannableUrlClickListener spannedUrlClickHandler,
                                          Integer htmlAnchorTextColor, boolean htmlAnchorUnderline) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        strBuilder.setSpan(new ColorableClickableSpan(spannedUrlClickHandler, htmlAnchorTextColor, htmlAnchorUnderline, span), start, end,
                flags);
        // Without removing it, the plain URLSpan would still be on the same range and would handle
        // the click too. The range and flags were read first, because getSpanStart and getSpanEnd
        // return -1 once a span is removed.
        strBuilder.removeSpan(span);
    }

    /**
     * Get the application name from package name
     *
     * @param packageName package name
     * @return name
     */
    public static CharSequence getAppNameFromPackage(String packageName, PackageManager packageManager) {
        // Returns null if the package is not installed.
        try {
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @param context Context
     * @return String product name
     */
    public static String getDeviceCommercialName(Context context) {
        String fullProductName = SystemPropertiesProxy.get(context, RO_SEMC_PRODUCT_NAME);
        // U+200F is the right-to-left mark. In RTL layouts it makes the name lay out as
        // right-to-left text.
        String rtlChar = isRtl(context) ? "\u200f" : "";
        return rtlChar + fullProductName;
    }

    /**
     * @param intent intent to use for finding appropriate receivers.
     * @return list of receivers needed for intent
     */
    private static List<ResolveInfo> getResolveInfoFromIntent(Intent intent, PackageManager packageManager) {
        return packageManager.queryIntentActivities(intent, 0);
    }

    /**
     * @param context context
     * @return String uptime
     */
    public static String getRestartedAgo(Context context) {
        // elapsedRealtime counts time since boot, including deep sleep.
        long elapsedTime = SystemClock.elapsedRealtime();
        // Only the largest whole unit of at least 1 is shown, truncated. For example 90,000,000 ms
        // is 25 h and gives "1 day". 5,400,000 ms is 90 min and gives "1 hour". 59,999 ms gives 59
        // seconds.
        int numDays = (int) TimeUnit.MILLISECONDS.toDays(elapsedTime);
        Resources res = context.getResources();
        int restartTime;

        if (numDays >= 1) {
            // The count is passed twice: once to choose the plural form and once as the format
            // argument.
            return res.getQuantityString(R.plurals.restarted_days, numDays, numDays);
        }

        long numHours = TimeUnit.MILLISECONDS.toHours(elapsedTime);
        if (numHours >= 1) {
            restartTime = (int) numHours;
            return res.getQuantityString(R.plurals.restarted_hours, restartTime, restartTime);
        }

        long numMinutes = TimeUnit.MILLISECONDS.toMinutes(elapsedTime);
        if (numMinutes >= 1) {
            restartTime = (int) numMinutes;
            return res.getQuantityString(R.plurals.restarted_minutes, restartTime, restartTime);
        }

        long numSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsedTime);
        restartTime = (int) numSeconds;
        return res.getQuantityString(R.plurals.restarted_seconds, restartTime, restartTime);
    }

    /**
     * Checked in fixed priority order, and the first intent that resolves wins. null means none
     * applies, and goToUpdateCenter then shows a toast.
     */
    private static Intent getSoftwareUpdateServiceIntent(Activity activity) {
        PackageManager packageManager = activity.getPackageManager();

        // VERIZON UPDATE CENTER INTENT
        Intent verizonIntent = getVerizonIntent();
        if (checkIfReceiverExist(verizonIntent, packageManager)) {
            return verizonIntent;
        }

        // NTT DOCOMO UPDATE CENTER INTENT
        Intent nttdocomoIntent = getNttDocomoIntent();
        if (checkIfReceiverExist(nttdocomoIntent, packageManager)) {
            return nttdocomoIntent;
        }

        // UPDATE CENTER INTENT (checked before the FOTA fetcher)
        Intent updateCenterIntent = getUpdateCenterIntent();
        // The update-center intent is also returned when getTotalPackageCount() is 0, even if
        // nothing resolves it. That count is only set by isPackageInstalled, so it is still 0 if
        // that has not run in this process, or if the last listing came back empty.
        if (checkIfReceiverExist(updateCenterIntent, packageManager)
                || getTotalPackageCount() == 0) {
            return updateCenterIntent;
        }

        // FOTA FETCHER INTENT
        Intent fotaFetcherIntent = getFotaFetcherIntent();
        if (checkIfReceiverExist(fotaFetcherIntent, packageManager)) {
            return fotaFetcherIntent;
        }

        return null;
    }

    /**
     * Check if updater center exists, under specific conditions,
     * and launches it
     *
     * @param hostActivity the activity launching the update center
     */
    public static void goToUpdateCenter(Activity hostActivity) {
        Intent intent = getSoftwareUpdateServiceIntent(hostActivity);
        if (intent != null) {
            try {
                // Under automated UI exercisers the update screen is never launched. Only
                // SecurityException is handled here.
                if (ActivityManager.isUserAMonkey()) {
                    Log.d("CLIENT", "Update software clicked by monkey: monkeys can't update sw!");
                } else {
                    hostActivity.startActivity(intent);
                }
            } catch (SecurityException e) {
                Toast.makeText(hostActivity, R.string.toast_action_not_available, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(hostActivity, R.string.toast_action_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Get Fota Fetcher Intent
     *
     * @return Intent start fota fetcher
     */
    private static Intent getFotaFetcherIntent() {
        Intent fotaIntent = new Intent();
        fotaIntent.setComponent(FOTA_FETCHER);
        return fotaIntent;
    }

    /**
     * Get Software Update Intent
     *
     * @return Intent start update center
     */
    private static Intent getUpdateCenterIntent() {
        return new Intent("com.sonyericsson.updatecenter.action.START");
    }

    /**
     * Get NTT docomo FOTA Update Intent
     *
     * @return Intent for NTT docomo FOTA Update service
     */
    private static Intent getNttDocomoIntent() {
        return new Intent(NTTDOCOMO_FOTA_SETTINGS);
    }

    /**
     * Get Verizon Software Update Intent
     *
     * @return Intent for Verizon Software Update service
     */
    private static Intent getVerizonIntent() {
        Intent verizonIntent = new Intent(Intent.ACTION_MAIN);
        ComponentName componentName = new ComponentName(REDBEND_APP, REDBEND_CLIENT_STARTUP_ACTIVITY);
        verizonIntent.setComponent(componentName);
        return verizonIntent;
    }

    /**
     * Check if an intent is available on the system
     *
     * @param intent intent to use for finding appropriate receivers.
     * @return true if receivers exist.
     */
    public static boolean checkIfReceiverExist(Intent intent, PackageManager packageManager) {
        // Intents with an explicit component resolve only if that exact activity is installed.
        return getResolveInfoFromIntent(intent, packageManager).size() > 0;
    }

    /**
     * @param applicationContext app context
     */
    public static void showRebootDialog(final Context applicationContext, String eventCategory) {
        showRebootDialog(applicationContext, false, eventCategory);
    }

    /**
     * Shows reboot dialog, and if reboot is confirmed triggers a reboot.
     * Without the reboot permission only instructions are shown.
     */
    public static void showRebootDialog(Context context, final boolean fromNotification, String eventCategory) {
        // Permission is checked for this package, not for the caller. Without REBOOT only an
        // instructions dialog is shown.
        boolean hasRebootPermission = context.getPackageManager().checkPermission(Manifest.permission.REBOOT, context.getPackageName())
                == PackageManager.PERMISSION_GRANTED;
        // Nothing is shown when the context does not wrap a FragmentActivity, for example an
        // application context.
        FragmentActivity fragmentActivity = InDeviceUtils.scanForActivity(context);
        if (fragmentActivity != null) {
            // The dialog callbacks hold only a weak reference, so an open dialog does not keep a
            // finished activity reachable.
            WeakReference<Activity> activityWeakReference = new WeakReference<>(fragmentActivity);
            AlertDialog.Builder alertDialogBuilder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                alertDialogBuilder = new MaterialAlertDialogBuilder(fragmentActivity);
            } else {
                alertDialogBuilder = new AlertDialog.Builder(fragmentActivity);
            }
            if (hasRebootPermission) {
                alertDialogBuilder
                        .setMessage(R.string.restart_popup_title)
                        .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                            if (powerManager == null) {
                                return;
                            }
                            // Under automated UI exercisers the reboot is skipped, so a test run
                            // does not restart the device.
                            if (ActivityManager.isUserAMonkey()) {
                                InDeviceLog.d("Reboot clicked by monkey: monkeys can't reboot!");
                            } else {
                                final String restartedFromNotification = "phone_restarted_from_notification";
                                final String restarted = "phone_restarted";
                                String trackEventRestart = fromNotification ? restartedFromNotification : restarted;
                                FirebaseHelper.getInstance().logEvent(trackEventRestart);
                                // eventCategory must be non-null. An empty string skips the extra
                                // event.
                                if (!eventCategory.isEmpty()) {
                                    FirebaseHelper.getInstance().logEvent(eventCategory);
                                }
                                final SharedPreferences sharedPreferences = ((InDeviceApplication) context.getApplicationContext()).sharedPrefs;
                                // The restart ping is stored before reboot, because a successful
                                // reboot does not return.
                                PingJobKt.storePingEvent(sharedPreferences, PingType.Restart);
                                powerManager.reboot(REBOOT_REASON);
                            }
                        })
                        .setNegativeButton(context.getResources().getString(R.string.dialog_pdf_help_cancel_button).toUpperCase(),
                                (dialog, id) -> finishActivity(fromNotification, activityWeakReference));
                alertDialogBuilder.setOnDismissListener(dialog -> finishActivity(fromNotification, activityWeakReference));

                alertDialogBuilder.setOnCancelListener(dialog -> finishActivity(fromNotification, activityWeakReference));

                alertDialogBuilder.show();
            } else {
                alertDialogBuilder
                        .setTitle(R.string.restart_popup_title)
                        .setMessage(R.string.restart_popup_instructions_message)
                        .setPositiveButton(R.string.ok, (dialogInterface, i) -> finishActivity(fromNotification, activityWeakReference))
                        .show();
            }
        }
    }

    private static void finishActivity(boolean fromNotification, WeakReference<Activity> activityWeakReference) {
        // This may run several times for one dialog, for example from the button and then from the
        // dismiss listener. The activity is only closed when the dialog was opened from a
        // notification.
        if (fromNotification && activityWeakReference.get() != null) {
            activityWeakReference.get().finish();
        }
    }

    /**
     * Checks if current user is owner or not.
     *
     * @return True, if current user is owner else false.
     */
    public static boolean isCurrentUserOwner(final Context context) {
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        if (userManager == null) {
            return false;
        }
        // The system user is the device's primary user. Without a UserManager the answer is false.
        return userManager.isSystemUser();
    }

    /**
     * Set section of text bold by input section
     */
    public static SpannableStringBuilder makeSectionOfTextBold(String fullText, String textToBold) {
        SpannableStringBuilder result = new SpannableStringBuilder(fullText);
        // A null, empty or whitespace-only textToBold returns fullText with no styling.
        if (!TextUtils.isEmpty(textToBold) && !textToBold.trim().equals("")) {

            int start = -1;
            int end = -1;
            // LITERAL makes regex characters in textToBold match as plain text. CASE_INSENSITIVE
            // without UNICODE_CASE folds only ASCII letters.
            int flag = Pattern.LITERAL | Pattern.CASE_INSENSITIVE;

            // LITERAL matching: special characters such as '*' are matched as-is
            Pattern p = Pattern.compile(textToBold, flag);
            Matcher m = p.matcher(fullText);
            // Every occurrence is bolded. For example "Battery battery" with "battery" bolds both
            // words.
            while (m.find()) {
                start = m.start();
                end = m.end();
                // INCLUSIVE_INCLUSIVE extends the bold to text later inserted at either edge of a
                // match.
                result.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return result;
    }

    /**
     * Convenience method to launch a specific activity from a 'default' activity.
     *
     * @param context context
     * @param intent  intent
     */
    public static void launchIntent(Context context, Intent intent) {
        String errorMessage = context.getString(R.string.toast_error_launching_app);
        launchIntent(context, intent, errorMessage);
    }

    /**
     * Convenience method to launch a specific activity from a 'default' activity that has an input parameter
     *
     * @param context         context
     * @param intent          intent
     * @param toastStringName name of the string to be shown as toast error if the intent launch fails
     */
    public static void launchIntent(Context context, Intent intent, String toastStringName) {
        try {
            // From a context that is not an Activity, the intent needs FLAG_ACTIVITY_NEW_TASK.
            // Only ActivityNotFoundException and SecurityException turn into the toast.
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            ExceptionLogger.logException(e);
            // The third argument is shown as the toast text exactly as given.
            Toast.makeText(context, toastStringName, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Add animation to a view
     *
     * @param view     view that should be animated
     * @param duration animation duration
     */
    public static void setAnimationOnView(View view, int duration) {
        // Made visible first so the fade from 0 to 1 can be seen. fillAfter keeps full opacity
        // after the animation ends.
        view.setVisibility(View.VISIBLE);
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        view.startAnimation(alphaAnimation);
    }

    /**
     * Parses an HTML string into styled text.
     *
     * @param htmlString the string to parse
     * @return the styled text
     */
    public static Spanned fromHtml(String htmlString) {
        // LEGACY mode separates block elements such as paragraphs with blank lines.
        return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Checks if certain package is installed. It will also update the total package count.
     *
     * @param packageName Unique package name to be checked
     * @param checkEnabledApp if true, check app is enabled or not
     * @return True if found, else false
     */
    public static boolean isPackageInstalled(PackageManager packageManager, String packageName, boolean checkEnabledApp) {
        List<ApplicationInfo> packages = packageManager.getInstalledApplications(0);
        boolean found = false;
        // Every call overwrites the shared static count that getTotalPackageCount, isCTADevice and
        // the update-center lookup read. The count is the size of the list this package manager
        // returns, not a count of matches.
        totalPackageCount = packages.size();
        for (ApplicationInfo pi : packages) {
            if (pi.packageName.equals(packageName)) {
                found = true;
                // With checkEnabledApp, an installed but disabled app counts as not found.
                if (checkEnabledApp && !pi.enabled) {
                    // found but not enabled
                    found = false;
                }
                break;
            }
        }
        return found;
    }

    /**
     * Returns the total number of packages in the device.
     * The value is updated by {@link #isPackageInstalled(PackageManager, String, boolean)}
     */
    public static int getTotalPackageCount() {
        return totalPackageCount;
    }

    /**
     * Get all launchable applications in system
     *
     * @return List of all available applications
     */
    public static List<ResolveInfo> getLaunchableApplications(PackageManager packageManager) {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return getResolveInfoFromIntent(intent, packageManager);
    }

    public static void hideKeyboard(Context context) {
        // The context must wrap a FragmentActivity. A null result here is dereferenced.
        Activity activity = InDeviceUtils.scanForActivity(context);

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);

        View currentFocusedView = activity.getCurrentFocus();

        // The keyboard is hidden directly only when an EditText with a window token has focus.
        // Otherwise the window is told to keep the keyboard hidden, which lasts for that window.
        if (currentFocusedView != null && currentFocusedView.getWindowToken() != null && imm != null &&
                EditText.class.isAssignableFrom(currentFocusedView.getClass())) {
            imm.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
        } else {
            activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    public static boolean isRtl(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        return configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isInDarkMode(Context context){
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // The night bits are masked out because uiMode also holds the UI type bits.
        return (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    private static String getCurrentCookieName() {
        // Only P and Q get a name. Any other level returns "", and only the release number is
        // shown.
        switch (Build.VERSION.SDK_INT) {
            case Build.VERSION_CODES.Q:
                return "Android";

            case Build.VERSION_CODES.P:
                return "Pie";
        }
        return "";
    }

    public static String getCurrentCookieNameAndCode() {
        String cookieName = getCurrentCookieName();
        String separator = " ";
        String code = Build.VERSION.RELEASE;

        if(!cookieName.isEmpty()){
            // For example, on P with release "9" this gives "Pie 9".
            return cookieName+separator+code;
        }else{
            return code;
        }
    }

    public static int convertMilliToMicroAmpere(int value){
        final int mapMilliAmperToMicroAmpereDigits = 5;
        // Values whose length is at most 5 are taken as milliamperes and multiplied by 1000.
        // Longer values are returned unchanged as microamperes.
        if(KotlinExtensionsKt.length(value)<=mapMilliAmperToMicroAmpereDigits){
            return value * 1000;
        }
        else{
            return value;
        }
    }

    /*
    This is the util method to check for the US variants
    customerid - 4431
    customerid - 9055
    isUsVariant - return true if the customer-id is of us
     */
    public static boolean isUsVariant(final Context context) {
        String customerId = SystemPropertiesProxy.get(context, "ro.somc.customerid");
        if (TextUtils.equals(customerId, "4431")) {
            return true;
        }
        if (TextUtils.equals(customerId, "9055")) {
            return true;
        }
        // without a customer id, fall back to the software variant
        if (TextUtils.isEmpty(customerId)) {
            String swVariant = SystemPropertiesProxy.get(context, PHONE_SOFTWARE_VARIANT);
            // Matches only an upper-case "US-" prefix.
            return swVariant.startsWith("US-");
        }
        return false;
    }

    /**
     * To check if the given notification channel is enabled
     * @param context of the calling class
     * @param notificationChannelId the id of the channel to be checked
     * @return true if the channel and notification is enabled or else false
     */
    public static boolean isNotificationChannelEnabled(Context context, String notificationChannelId) {
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The empty-id check runs before the lookup. The channel must already exist, because the
        // lookup result is dereferenced directly.
        return areNotificationsEnabled(context)
                && !TextUtils.isEmpty(notificationChannelId)
                && notificationManager.getNotificationChannel(notificationChannelId).getImportance()
                != NotificationManager.IMPORTANCE_NONE;
    }

    public static boolean areNotificationsEnabled(Context context){
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        return notificationManager.areNotificationsEnabled();
    }

    public static String getPhoneSoftwareVariant(final Context context) {
        return SystemPropertiesProxy.get(context, PHONE_SOFTWARE_VARIANT);
    }

    private static class ColorableClickableSpan extends ClickableSpan {

        private final SpannableUrlClickListener mSpannableUrlClickListener;
        private final Integer mLinkColor;
        private final boolean mUnderlineText;
        private final URLSpan mUrlSpan;

        private ColorableClickableSpan(SpannableUrlClickListener spannableUrlClickListener, Integer linkColor,
                                       boolean underlineText, URLSpan urlSpan) {
            mSpannableUrlClickListener = spannableUrlClickListener;
            mLinkColor = linkColor;
            mUnderlineText = underlineText;
            mUrlSpan = urlSpan;
        }

        @Override
        public void onClick(View widget) {
            // Execute handler if available.
            if(mSpannableUrlClickListener != null){
                mSpannableUrlClickListener.onClick(widget, mUrlSpan);
            }
        }

        @Override
        public void updateDrawState(TextPaint drawState) {
            // The super call applies the default link colour and underline. The fields then
            // override them: a null colour keeps the default, but the underline always follows
            // mUnderlineText.
            super.updateDrawState(drawState);
            if(mLinkColor != null){
                drawState.setColor(mLinkColor);
            }
            drawState.setUnderlineText(mUnderlineText);
        }
    }

    /**
     * Checks if IDD agent reports data collection is allowed
     *
     * @param context Context
     * @return True, if data collection is allowed
     */
    public static boolean usageDataCollectionAllowed(Context context) {
        boolean dataCollectionAllowed = false;

        try (Cursor cursor = context.getContentResolver().query(
                CONTENT_URI_IDD_PERSONAL_DATA_COLLECTION, null, null, null, null)) {
            if (cursor != null) {
                int dataCollectionColId = cursor.getColumnIndex(COLUMN_IDD_PERSONAL_DATA_STATE);
                if (dataCollectionColId != -1) {
                    while (cursor.moveToNext()) {
                        // Each row overwrites the result, so the last row decides. parseBoolean is
                        // true only for "true", ignoring case. A missing provider, missing column,
                        // no rows or any exception gives false.
                        dataCollectionAllowed = Boolean.parseBoolean(cursor.getString(dataCollectionColId));
                    }
                }
            }
        } catch (Exception e) {
            InDeviceLog.e("usageDataCollectionAllowed error :: " + e);
        }
        return dataCollectionAllowed;
    }

    /**
     * Save the deferred flag.
     *
     * @param sharedPreferences shared preference
     * @param key               key
     * @param isSwitchToOther   flag
     */
    public static void saveDeferred(SharedPreferences sharedPreferences, String key, boolean isSwitchToOther) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, isSwitchToOther);
        // apply writes to disk asynchronously, but a read right after it already sees the new
        // value.
        editor.apply();
    }

    /**
     * Read the deferred flag.
     *
     * @param sharedPreferences shared preference
     * @param key               key to check the state
     * @return true if deferred
     */
    public static boolean getDeferred(SharedPreferences sharedPreferences, String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Has the side effect of refreshing the shared package count through isPackageInstalled.
     */
    public static boolean isCTADevice(final Context context) {
        PackageManager packageManager = context.getPackageManager();
        //check if CTA app installed
        if (isPackageInstalled(packageManager, "com.velnenor.cta", true)) {
            return true;
        }
        //also treated as CTA when no installed packages could be listed
        return getTotalPackageCount() <= 0;
    }


    /**
     * Method returns whether the com.velnenor.xperiaservices package is installed
     * @param context
     * @return
     */
    public static boolean checkPackageName(final Context context) {
        boolean isApiAvailable;
        PackageManager packageManager = context.getPackageManager();
        String packageArrayList = "com.velnenor.xperiaservices";
        try {
            // From TIRAMISU the flags must be passed as PackageInfoFlags. The int overload is used
            // only below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(packageArrayList,
                        PackageManager.PackageInfoFlags.of(0));
            } else {
                packageManager.getPackageInfo(packageArrayList,  0);
            }
            isApiAvailable = true;
        } catch (PackageManager.NameNotFoundException e) {
            isApiAvailable = false;
        }
        return isApiAvailable;
    }

    /**
     * returns Url from strings.xml based on mapping
     * @param context
     * @param isAboutPrivacyScreen
     * @return URL
     */
    public static String getPrivacyUrlByModel(Context context, boolean isAboutPrivacyScreen) {
        // Only the part of the software variant before the first '-' is compared, ignoring case.
        // For example "JPMVNO-ABC" matches "jpmvno".
        List<String> strings = Arrays.asList("jptrade", "rakuten", "jpmvno", "docomo", "kddi", "softbank");
        // A CTA device, or one with the xperiaservices package, always gets the Y23 URLs and never
        // reaches the variant check.
        if (isCTADevice(context)) {
            return isAboutPrivacyScreen ? context.getString(R.string.url_local_office_privacy_policy_Y23) :
                    context.getString(R.string.url_xperia_privacy_policy_Y23);
        }
        if (checkPackageName(context)) {
            return isAboutPrivacyScreen ? context.getString(R.string.url_local_office_privacy_policy_Y23) :
                    context.getString(R.string.url_xperia_privacy_policy_Y23);
        } else {
            String variant = InDeviceUtils.getPhoneSoftwareVariant(context);
            String[] tempPhoneSoftWareVarr = variant.split("-");
            for (String string : strings) {
                if (tempPhoneSoftWareVarr.length > 0 && string.equalsIgnoreCase(tempPhoneSoftWareVarr[0])) {
                    return isAboutPrivacyScreen ? context.getString(R.string.url_jp_local_office_privacy_policy) :
                            context.getString(R.string.url_jp_xperia_privacy_policy);
                }
            }
            return isAboutPrivacyScreen ? context.getString(R.string.url_local_office_privacy_policy_Y24) :
                    context.getString(R.string.url_xperia_privacy_policy_Y24);
        }
    }

    /**
     *
     * @param context used to get Resources for getting locale
     * @return country code of locale configuration, e.g. "GB" for "en_GB" locale
     */
    public static String getLocaleCountryCode(Context context) {
        // Only the first configured locale is used. Its country is "" when that locale has none.
        return context.getResources().getConfiguration().getLocales().get(0).getCountry();
    }

    /**
     * @param eventName event to log
     */
    public static void logFirebaseEvent(String eventName) {
        FirebaseHelper.getInstance().logEvent(eventName);
    }

    public static void logFirebaseView(Activity activity, String viewTag) {
        FirebaseHelper.getInstance().logView(activity, viewTag);
    }

    /**
     * Check for the vibration and return true if enabled, otherwise false
     * @param context: Context to be used
     * @return true if vibration is enabled, otherwise false
     */
    public static boolean isVibrationHapticEnabled(Context context) throws Settings.SettingNotFoundException {
        // Check if an incoming call vibration is enabled
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // If Android version is 13 and above
            return android.provider.Settings.System.getInt(context.getContentResolver(), "vibrate_on") != 0;
        }
        else {
            // If Android version is 12 and below
            return android.provider.Settings.System.getInt(context.getContentResolver(), "vibrate_when_ringing") != 0;
        }
    }

    /**
     * Set the incoming call haptics to enabled if the informed Android version is equal to or greater than 33 (Android 13).
     * @param context: Context to be used
     */
    public static void enableVibration(Context context) {
        // If Android version is 13 and above, set vibrate_on to enabled
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Writing Settings.System needs the WRITE_SETTINGS permission. Below TIRAMISU this
            // call does nothing.
            android.provider.Settings.System.putInt(context.getContentResolver(), "vibrate_on", 1);
        }
    }

    /**
     * Checks whether no version code is stored or the stored one is older than 80504.
     * @param sharedPreferences shared preference
     */
    public static boolean toCheckSupportAppVersionUp(SharedPreferences sharedPreferences) {
        boolean isSupportAppUpdated = false;
        // -1 means no version has been stored yet, which counts as an update. Otherwise the answer
        // is true only when the stored value is older than VERSION_CODE. For example, 80400 gives
        // true and 80504 gives false.
        long versionCode = getVersionCode(sharedPreferences);
        if (versionCode == -1L) {
            isSupportAppUpdated = true;
        } else {
            if (VERSION_CODE > versionCode) {
                isSupportAppUpdated = true;
            }
        }
        return isSupportAppUpdated;
    }

    /**
     * Save the version code in shared preferrence
     *
     * @param sharedPreferences shared preference
     */
    public static void saveVersionCode(SharedPreferences sharedPreferences) {
        // Always stores the constant, so toCheckSupportAppVersionUp returns false after this until
        // VERSION_CODE is raised.
        sharedPreferences.edit().putLong(PREF_VERSION_CODE, VERSION_CODE).apply();
    }

    /**
     * Get the version code from shared preference
     *
     * @param sharedPreferences shared preference
     * @return the version code stored
     */
    public static long getVersionCode(SharedPreferences sharedPreferences) {
        return sharedPreferences.getLong(PREF_VERSION_CODE, -1L);
    }

    public static void disableScreenshotShutter(Context context, SharedPreferences sharedPreferences, String sharedPreferenceKey) {

        try {
            // The current value is saved before it is changed, so setDefaultScreenshotShutter can
            // restore it. If the setting does not exist, nothing is saved or changed.
            int defaultInput = Settings.Secure.getInt(context.getContentResolver(), SETTINGS_SECURE_SCREENSHOT_SHUTTER);

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(sharedPreferenceKey, defaultInput);
            editor.apply();

            if (defaultInput == 1) {
                Settings.Secure.putInt(context.getContentResolver(), SETTINGS_SECURE_SCREENSHOT_SHUTTER, 0);
            }
        } catch (Settings.SettingNotFoundException e) {
            Log.d("disableScreenshot", Objects.requireNonNull(e.getLocalizedMessage()));
        }
    }

    public static void setDefaultScreenshotShutter(Context context, SharedPreferences sharedPreferences, String sharedPreferenceKey) {
        // With no saved value the setting is written as 1, the enabled state.
        int inputToSet = sharedPreferences.getInt(sharedPreferenceKey, 1);
        Settings.Secure.putInt(context.getContentResolver(), SETTINGS_SECURE_SCREENSHOT_SHUTTER, inputToSet);
    }

    public static void clearFragmentPopBackStack(Context context, String fragmentName) {
        // The context must be an AbstractNavigateActivity, or the cast throws.
        FragmentManager fragmentManager = ((AbstractNavigateActivity) context).getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // Pops the named entry and every entry above it. Popping is asynchronous, so the stack
            // changes after this returns.
            fragmentManager.popBackStack(fragmentName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Save the screen capture session id in shared preference
     *
     * @param context context
     * @param key     key
     * @param value   value
     */
    public static void saveScreenCaptureSessionId(Context context, String key, String value) {
        // Uses the same "prefs" file as the battery capacity values, so keys must not clash.
        SharedPreferences pref = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Get the screen capture session id from shared preference
     *
     * @param context context
     * @param key     key
     * @return String value
     */
    public static String getScreenCaptureSessionId(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        return pref.getString(key, "");
    }

    public static boolean isESimSlotDetected(Context context, int slotIndex) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            TelephonyManager telephonyManager = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            List<UiccCardInfo> infoList = telephonyManager.getUiccCardsInfo();

            if (infoList != null) {
                if (infoList.size() > 1) {
                    // only if the number of available slot > 1.
                    UiccCardInfo uiccCardInfo = infoList.get(slotIndex);
                    return uiccCardInfo != null && uiccCardInfo.isEuicc();
                }
            }
        }
        return false;
    }

    /**
     * This method is to save the original battery capacity of the device
     *
     * @param context       context
     * @param charactersticCapacity capacity to save
     */
    public static void saveOriginalBatteryCapacity(Context context, int charactersticCapacity) {
        SharedPreferences pref = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(ORIGINAL_CAPACITY, charactersticCapacity);
        editor.apply();
    }

    /**
     * This method is to get the original battery capacity of the device
     *
     * @param context context
     */
    public static int getOriginalDeviceCapacity(final Context context) {
        SharedPreferences pref = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // 0 means no capacity has been saved yet.
        return pref.getInt(ORIGINAL_CAPACITY, 0);
    }

    /**
     * This method is to save the current battery capacity of the device
     *
     * @param context       context
     * @param charactersticCapacity capacity to save
     */
    public static void saveCurrentBatteryCapacity(Context context, int charactersticCapacity) {
        SharedPreferences pref = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(CURRENT_CAPACITY, charactersticCapacity);
        editor.apply();
    }

    /**
     * This method is to get the current battery capacity of the device
     *
     * @param context context
     */
    public static int getCurrentBatteryCapacity(final Context context) {
        SharedPreferences pref = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        return pref.getInt(CURRENT_CAPACITY, 0);
    }

    public static boolean isFy25BasedModel(){
        // true when either battery capacity value is not available (<= 0)
        return BatteryInfoKt.getCapacity() <= 0 || BatteryInfoKt.getDesignedCapacity() <= 0;
    }
}
