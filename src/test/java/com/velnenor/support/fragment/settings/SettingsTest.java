/*
 * Exercises the settings screen reached through the overflow menu. openSettings starts the main
 * activity and waits until SettingsFragment shows its About row. The local tap climbs from a
 * matching text view to the first ancestor with a click listener, because the labels themselves
 * are not clickable. The tests check three things: the privacy switches write consent to the
 * shared "prefs" file and delay push registration by three seconds; the dark theme choice is
 * stored and survives a configuration change; About loads the licences page, and the agreement row
 * launches a VIEW intent.
 */
package com.velnenor.support.fragment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.work.WorkManager;

import com.velnenor.support.MainScreenTest;
import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.fragment.AboutFragment;
import com.velnenor.support.fragment.privacypolicy.PrivacySettingsFragment;
import com.velnenor.support.fragment.privacypolicy.network.PushNotificationWork;
import com.velnenor.support.util.EulaUtils;
import com.velnenor.support.util.InDeviceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Settings from the overflow menu: privacy switches, About and the licence agreement. */
public class SettingsTest extends MainScreenTest {

    @Test
    public void privacySwitchesChangeTheStoredConsent() throws Exception {
        InDeviceMainActivity activity = openSettings();
        tap(activity, activity.getString(R.string.deferred_setup_privacy_settings));
        waitFor(() -> top(activity) instanceof PrivacySettingsFragment);
        SharedPreferences prefs = context().getSharedPreferences("prefs", Context.MODE_PRIVATE);

        // Data upload was agreed to during setup: switching it off declines, on accepts again.
        SwitchCompat upload = activity.findViewById(R.id.switchDataUpload);
        assertTrue(upload.isChecked());
        // Each click toggles the switch and writes the consent at once, so it can be read back
        // synchronously.
        upload.performClick();
        assertFalse(EulaUtils.hasAcceptedEula(context(), prefs));
        upload.performClick();
        assertTrue(EulaUtils.hasAcceptedEula(context(), prefs));

        // Marketing notifications were declined: switching them on stores the choice and, 3 s later,
        // queues the push registration.
        SwitchCompat push = activity.findViewById(R.id.switchNotificationStatus);
        assertFalse(push.isChecked());
        push.performClick();
        assertTrue(InDeviceUtils.getDeferred(prefs, "KEY_PUSH_NOTIFICATION"));
        WorkManager work = WorkManager.getInstance(context());
        // Nothing is enqueued yet, because the registration is posted to the main looper with a
        // delay.
        assertTrue(work.getWorkInfosByTag(PushNotificationWork.class.getName()).get().isEmpty());
        // Advancing the main looper's clock by exactly 3 seconds runs the delayed post. That
        // enqueues one work request tagged with the PushNotificationWork class name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, work.getWorkInfosByTag(PushNotificationWork.class.getName()).get().size());
        // Switching off again clears the stored choice. The work already enqueued is not checked
        // here.
        push.performClick();
        assertFalse(InDeviceUtils.getDeferred(prefs, "KEY_PUSH_NOTIFICATION"));
    }

    @Test
    public void darkThemeChoiceIsStoredAndApplied() {
        InDeviceMainActivity activity = openSettings();
        tap(activity, activity.getString(R.string.settings_title_dark_mode));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The item position follows the order of getAllItems, so the index of ON is computed
        // rather than hard-coded.
        dialog.getListView().performItemClick(null, DarkThemeSetting.Companion.getAllItems().indexOf(DarkThemeSetting.ON), 0);
        // Idled so the choice is handled before the stored value and the night mode are read.
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences prefs = context().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        assertEquals(DarkThemeSetting.ON, DarkThemeSetting.Companion.getStoredDarkThemeSetting(prefs));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // The phone is turned (the system's night flag is off): the stored choice still holds.
        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // This uiMode says night is off, which differs from the stored ON choice.
        turned.uiMode = Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_NO;
        // Sent to the application rather than the activity, so the app-wide configuration handler
        // receives it.
        activity.getApplication().onConfigurationChanged(turned);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void aboutShowsTheLicencesAndTheAgreementOpensInTheBrowser() {
        InDeviceMainActivity activity = openSettings();
        tap(activity, activity.getString(R.string.about));
        waitFor(() -> top(activity) instanceof AboutFragment);
        WebView licences = activity.findViewById(R.id.about_web_view);
        // The licences are loaded as inline HTML through loadDataWithBaseURL, so the shadow's
        // record of that call holds the page.
        assertTrue(shadowOf(licences).getLastLoadDataWithBaseURL().data.contains("<title>Open-source licences</title>"));

        // Back pops AboutFragment, which returns to SettingsFragment for the next tap.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> top(activity) instanceof SettingsFragment);
        tap(activity, activity.getString(R.string.overflow_eula));
        // Robolectric records the started intent instead of launching a browser.
        Intent browser = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(context().getString(R.string.url_eula), browser.getDataString());
    }

    private static InDeviceMainActivity openSettings() {
        InDeviceMainActivity activity = start();
        menu(activity, R.id.overflow_settings);
        // Waiting for the About text as well ensures the rows are on screen, not just the fragment
        // on top.
        waitFor(() -> top(activity) instanceof SettingsFragment
                && screenTexts(activity).contains(activity.getString(R.string.about)));
        return activity;
    }

    /** Taps the row that shows this text. */
    private static void tap(InDeviceMainActivity activity, String text) {
        View v = find(activity, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }
}
