/*
 * Checks Home after the first-run screens. It shows the set device model and Android version along
 * with fixed category and action cards. A carousel of server offers changes slides on the server's
 * interval, and a registration offer asks first, then opens a web page. A survey banner appears a
 * minute after start, and its Yes opens feedback. The backup step opens the system backup settings
 * and is ticked off on return. Each test sets up the device (model, SIM operator, packages) before
 * start, because the screens read it when they are built.
 */
package com.velnenor.support.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;

import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.fragment.DeviceScreens;
import com.velnenor.support.fragment.HaveYouTriedRepairFragment;
import com.velnenor.support.fragment.SendFeedbackFragment;
import com.velnenor.support.fragment.WebViewFragment;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Home after the first-run screens: the device, its categories, recommended actions and the carousel. */
public class HomeFragmentTest extends DeviceScreens {

    @Test
    public void homeShowsTheDeviceAndItsCards() {
        // The model and SIM operator are set before start; the carousel offers are fetched for
        // these values.
        ShadowBuild.setModel("VN-200");
        shadowOf(context().getSystemService(TelephonyManager.class)).setSimOperator("23415");
        InDeviceMainActivity activity = start();
        waitFor(() -> shows(activity, "VN-200"));
        assertTrue(shows(activity, "Android " + Build.VERSION.RELEASE));
        // The card title itself is the assertion message, so a failure names the missing card.
        for (int title : new int[] {R.string.device_overview_title, R.string.troubleshoot_title,
                R.string.learn_more_title, R.string.hytt_restart_your_device, R.string.hytt_update_your_software,
                R.string.backup_title_android_s}) {
            assertTrue(activity.getString(title), shows(activity, activity.getString(title)));
        }
        // The carousel holds the offers the server has for this model and network; a registration offer asks
        // first, then opens with the model and no shared id (no consent given).
        ViewPager carousel = activity.findViewById(R.id.custom_view_pager);
        waitFor(() -> carousel.getAdapter() != null);
        assertEquals(2, carousel.getAdapter().getCount());
        // The first offer stays for the server's Time_Interval (7 s), then the next slides in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, carousel.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, carousel.getCurrentItem());
        tap(carousel.getChildAt(0));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // OK on the registration dialog opens the web view. The loaded URL must end with the offer
        // id, the model and i=0.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        waitFor(() -> top(activity) instanceof WebViewFragment);
        WebView web = first(top(activity).requireView(), WebView.class);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("/page/offer/?id=2?m=VN-200&i=0"));
    }

    @Test
    public void surveyBannerAsksAMinuteAfterTheStartAndYesOpensFeedback() {
        InDeviceMainActivity activity = start();
        View banner = activity.findViewById(R.id.survey_banner);
        assertFalse(banner.isShown());
        // The banner is hidden at start and shows once the main looper has run for one minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(banner.isShown());
        assertTrue(shows(activity, "Would you like to tell us what you think of this app?"));
        tap(banner.findViewById(R.id.approval_button));
        waitFor(() -> top(activity) instanceof SendFeedbackFragment);
    }

    @Test
    public void backupStepIsTickedOffOnReturnFromTheBackupSettings() throws Exception {
        // An activity is registered with a default-category filter for this launch action before
        // start, so the package manager resolves the action during the test.
        ComponentName transfer = new ComponentName("com.velnenor.xperiatransfermobile",
                "com.velnenor.xperiatransfermobile.ui.CompatibilityCheckerActivity");
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(transfer);
        IntentFilter launch = new IntentFilter("com.velnenor.xperiatransfermobile.intent.action.LAUNCH");
        launch.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(transfer, launch);
        InDeviceMainActivity activity = start();
        tap(activity, activity.getString(R.string.backup_title_android_s));
        waitFor(() -> top(activity) instanceof HaveYouTriedRepairFragment);
        View backup = activity.findViewById(R.id.backup_step_layout).findViewById(R.id.button);
        View reset = activity.findViewById(R.id.reset_step_layout).findViewById(R.id.button);
        // The reset step's button is hidden from the start.
        assertFalse(reset.isShown());

        tap(backup);
        // The backup button starts the system's backup settings activity, checked by class name.
        assertEquals("com.android.settings.backup.UserBackupSettingsActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Back from the settings screen.
        leaveAndReturn(activity);
        // After returning from settings, the backup button is hidden and the reset button is still
        // hidden.
        assertFalse(backup.isShown());
        assertFalse(reset.isShown());
    }
}
