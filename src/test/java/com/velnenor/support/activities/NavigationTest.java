/*
 * Drives the app through Robolectric as a person would on first start. A launcher start goes
 * through the startup activity, and the intent that activity starts next is used to build the main
 * activity, which shows the deferred privacy setup screens before Home. The helpers chain in a
 * fixed order: launch, then toNotificationScreen and answerNotifications (joined by
 * passSetupScreens and passSetup), and each waits for the expected top fragment before the next
 * tap. The CTA singleton is cleared around every test, and the setup wizard tests hand the main
 * activity's result back to the startup activity by hand.
 */
package com.velnenor.support.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.sonyericsson.credentialmanagerservice.ICredentialManagerIpcService;
import com.velnenor.support.AppTest;
import com.velnenor.support.R;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.fragment.ContactUsFragment;
import com.velnenor.support.fragment.SearchFragment;
import com.velnenor.support.fragment.SendFeedbackFragment;
import com.velnenor.support.fragment.TestListFragment;
import com.velnenor.support.fragment.WebViewFragment;
import com.velnenor.support.fragment.debug.DebugFragment;
import com.velnenor.support.fragment.home.HomeFragment;
import com.velnenor.support.fragment.notificationlist.NotificationListFragment;
import com.velnenor.support.fragment.privacypolicy.DeferredParentFragment;
import com.velnenor.support.fragment.privacypolicy.InitialPrivacyFragment;
import com.velnenor.support.fragment.privacypolicy.PushNotificationPrivacyFragment;
import com.velnenor.support.fragment.privacypolicy.UploadDataPrivacyFragment;
import com.velnenor.support.fragment.settings.SettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;

/** First start through the consent and setup screens, then the bottom navigation, the options menu and Back. */
public class NavigationTest extends AppTest {
    /**
     * The page passed to goToUrl: with data use allowed it opens in the WebView screen, and with
     * data use declined no ACTION_VIEW intent may be started for it.
     */
    private static final String SUPPORT_PAGE = "https://support.vendor.example/";

    /** The phone has been up a while when the app is opened, and has no credential manager service. */
    @Before
    public void phone() {
        // Both @Before methods run ahead of each test's own launch; JUnit 4 sets no order between
        // them, and neither one depends on the other.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        // A bind request whose action is this interface name is refused by the shadow application,
        // so the app runs with no such service bound.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(ICredentialManagerIpcService.class.getName());
    }

    /** A fresh install runs in a new process, where the CTA singleton decides anew whether to ask. */
    @Before
    @After
    public void newProcess() throws Exception {
        // Reflection clears the private static instance so the next CTA access builds a new one;
        // running this after each test as well keeps one test's cached decision out of the next.
        Field instance = CTA.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // The first null is the receiver, which a static field ignores; the second is the value
        // stored.
        instance.set(null, null);
    }

    @Test
    public void freshInstallShowsTheSetupScreensThenHome() {
        // With no setup done yet, launch lands on the deferred parent, which holds the first
        // privacy screen in its own child container rather than on the activity's stack.
        InDeviceMainActivity activity = launch();
        Fragment parent = top(activity);
        assertTrue(parent instanceof DeferredParentFragment);
        assertTrue(parent.getChildFragmentManager().findFragmentById(R.id.deferred_container)
                instanceof InitialPrivacyFragment);

        // Next leaves the initial privacy screen, and Agree on the upload screen leads to the
        // notification screen, whose text must include the upload notification string.
        click(activity, activity.getString(R.string.next));
        waitFor(() -> top(activity) instanceof UploadDataPrivacyFragment);
        activity.findViewById(R.id.btnAgree).performClick();
        waitFor(() -> top(activity) instanceof PushNotificationPrivacyFragment);
        assertTrue(screenTexts(activity).contains(activity.getString(R.string.deferred_setup_upload_notification)));
        // Disagree and granting the permission end setup; the bottom bar is visible once Home
        // shows.
        answerNotifications(activity);
        waitFor(() -> top(activity) instanceof HomeFragment);
        assertEquals(View.VISIBLE, activity.mBottomNavigationView.getVisibility());
        // This test leaves FLAG_DEBUGGABLE as it is, while
        // optionsMenuOpensEachScreenAndBackReturns sets it to bring the debug item up.
        assertFalse("debug options on a release build",
                toolbarMenu(activity).findItem(R.id.overflow_debug_options).isVisible());

        // Setup is done: the next start opens Home at once.
        assertTrue(top(launch()) instanceof HomeFragment);
    }

    @Test
    public void eulaCardHoldsNextUntilTicked() {
        // Installing this package puts a EULA card on the first screen, whose checkbox gates Next.
        install("com.velnenor.xperiaservices");
        InDeviceMainActivity activity = launch();
        View next = find(activity, activity.getString(R.string.next));
        // Next is found by its label and starts disabled; ticking the checkbox is the only step
        // before it is enabled.
        assertFalse(next.isEnabled());
        ((CheckBox) activity.findViewById(R.id.chkEula)).setChecked(true);
        assertTrue(next.isEnabled());
        next.performClick();
        waitFor(() -> top(activity) instanceof UploadDataPrivacyFragment);
    }

    /** The setup wizard starts the app's deferred setup step. */
    private static InDeviceStartupActivity startSetupWizardStep() {
        // Unlike launch, which uses the launcher action and category, this start uses the custom
        // launch action aimed straight at the startup class.
        Intent wizard = new Intent("com.velnenor.support.intent.action.ACTION_LAUNCH")
                .setComponent(new ComponentName(context(), InDeviceStartupActivity.class));
        // setup() takes the activity through create, start and resume before returning it.
        return Robolectric.buildActivity(InDeviceStartupActivity.class, wizard).setup().get();
    }

    @Test
    public void setupWizardStepHandsItsResultBack() {
        InDeviceStartupActivity startup = startSetupWizardStep();
        // The startup activity starts main for a result; this same intent builds main and later
        // matches the result handed back.
        Intent main = shadowOf(startup).getNextStartedActivityForResult().intent;
        InDeviceMainActivity activity = Robolectric.buildActivity(InDeviceMainActivity.class, main).setup().get();
        passSetupScreens(activity);
        // In this mode, finishing the setup screens ends the main activity with RESULT_OK instead
        // of showing Home.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // Robolectric does not route one activity's result to another, so the result is delivered
        // to startup by hand with the intent it started; startup then starts the wizard's NEXT
        // action and finishes.
        shadowOf(startup).receiveResult(main, Activity.RESULT_OK, null);
        assertEquals("com.android.wizard.NEXT", shadowOf(startup).getNextStartedActivity().getAction());
        assertTrue(startup.isFinishing());
    }

    @Test
    public void backingOutOfTheSetupWizardStepReturnsToTheWizard() {
        InDeviceStartupActivity startup = startSetupWizardStep();
        Intent main = shadowOf(startup).getNextStartedActivityForResult().intent;
        InDeviceMainActivity activity = Robolectric.buildActivity(InDeviceMainActivity.class, main).setup().get();
        // Back on the first setup screen finishes main; the result code it set, whatever it is, is
        // passed to startup, which then finishes so control goes back to the wizard.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(activity::isFinishing);

        shadowOf(startup).receiveResult(main, shadowOf(activity).getResultCode(), null);
        assertTrue(startup.isFinishing());
    }

    @Test
    public void setupWizardStepWithNotificationsAllowedCompletesSetup() {
        // The permission is granted up front and Agree, not Disagree, answers the notification
        // screen, so answerNotifications' request round is not used here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        InDeviceStartupActivity startup = startSetupWizardStep();
        InDeviceMainActivity activity = Robolectric.buildActivity(InDeviceMainActivity.class,
                shadowOf(startup).getNextStartedActivity()).setup().get();
        toNotificationScreen(activity);
        activity.findViewById(R.id.btnAgree).performClick();
        waitFor(activity::isFinishing);

        // Setup is done: the next start opens Home with its bottom bar.
        InDeviceMainActivity again = launch();
        assertTrue(top(again) instanceof HomeFragment);
        assertEquals(View.VISIBLE, again.mBottomNavigationView.getVisibility());
    }

    @Test
    public void bottomNavigationOpensHomeTestsAndContactUs() {
        // passSetup returns the same activity once Home shows, so the tabs can be tapped straight
        // away.
        InDeviceMainActivity activity = passSetup(launch());
        activity.findViewById(R.id.action_tests).performClick();
        waitFor(() -> top(activity) instanceof TestListFragment);
        activity.findViewById(R.id.action_contact_us).performClick();
        waitFor(() -> top(activity) instanceof ContactUsFragment);
        activity.findViewById(R.id.action_main).performClick();
        waitFor(() -> top(activity) instanceof HomeFragment);

        // A tab is a root screen: Back leaves the app.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Checked at once without waitFor, so Back on a tab has to finish the activity
        // synchronously.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optionsMenuOpensEachScreenAndBackReturns() {
        // Set before launch so the menu built for this activity already sees a debuggable app and
        // shows the debug options item.
        context().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        InDeviceMainActivity activity = passSetup(launch());
        // items and screens are parallel arrays: items[i] must open screens[i], for example
        // overflow_settings opens SettingsFragment.
        int[] items = {R.id.search, R.id.notifications, R.id.overflow_send_feedback, R.id.overflow_settings,
                R.id.overflow_debug_options};
        Class<?>[] screens = {SearchFragment.class, NotificationListFragment.class, SendFeedbackFragment.class,
                SettingsFragment.class, DebugFragment.class};
        for (int i = 0; i < items.length; i++) {
            // Fetched each round rather than once, so each check reads the toolbar's current menu.
            Menu menu = toolbarMenu(activity);
            assertTrue(menu.findItem(items[i]).isVisible());
            // performIdentifierAction runs the item as a tap would; 0 passes no flags.
            menu.performIdentifierAction(items[i], 0);
            // Copied to a local because the lambda needs an effectively final value and i changes
            // each round.
            Class<?> screen = screens[i];
            waitFor(() -> screen.isInstance(top(activity)));

            // Back pops the opened screen to Home and must not finish the activity, unlike Back on
            // a tab.
            activity.getOnBackPressedDispatcher().onBackPressed();
            waitFor(() -> top(activity) instanceof HomeFragment);
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void ctaDeviceAsksForDataUseBeforeSetup() {
        // launchOnCtaDevice has already checked that the deferred parent is on top; the consent
        // dialog shows over it with the data checkbox visible.
        InDeviceMainActivity activity = launchOnCtaDevice();
        AlertDialog consent = ctaDialog(activity);
        assertEquals(View.VISIBLE, consent.findViewById(R.id.cta_wifi_mobile_data_checkbox).getVisibility());
        // Positive with the checkbox left as it comes allows data use; passCtaSetup waits for the
        // dialog to go before tapping Next.
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        passCtaSetup(activity);

        activity.goToUrl(SUPPORT_PAGE, null);
        waitFor(() -> top(activity) instanceof WebViewFragment);

        // The answer is kept: the next start asks no more.
        InDeviceMainActivity again = launch();
        waitFor(() -> top(again) instanceof HomeFragment);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("CTADialog"));
    }

    @Test
    public void declinedDataUseKeepsPagesShut() {
        InDeviceMainActivity activity = launchOnCtaDevice();
        AlertDialog consent = ctaDialog(activity);
        ((CheckBox) consent.findViewById(R.id.cta_wifi_mobile_data_checkbox)).setChecked(false);
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        passCtaSetup(activity);

        activity.goToUrl(SUPPORT_PAGE, null);
        // The snackbar string takes the setting's name as its argument, so the expected text is
        // built from the same two resources.
        String hint = activity.getString(R.string.snackbar_go_to_cta_settings,
                activity.getString(R.string.cta_use_wifi_mobile_data));
        waitFor(() -> screenTexts(activity).contains(hint));
        // The page request leaves Home on top instead of a WebView.
        assertTrue(top(activity) instanceof HomeFragment);
        // Drains every started intent until getNextStartedActivity returns null; none may be a
        // view action, so the page is not handed to another app either.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_VIEW, started.getAction());
        }
    }

    /** A CTA device (its CTA app installed), online. */
    private InDeviceMainActivity launchOnCtaDevice() {
        // Installing the CTA package is what makes the device count as a CTA device here.
        install("com.velnenor.cta");
        ConnectivityManager cm = context().getSystemService(ConnectivityManager.class);
        // An active network with the internet capability makes the device report itself online.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The capabilities are attached to whatever the shadow returns as the active network, so a
        // lookup by active network finds them.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        InDeviceMainActivity activity = launch();
        // Still on the deferred parent: the consent dialog comes ahead of the setup screens.
        assertTrue(top(activity) instanceof DeferredParentFragment);
        return activity;
    }

    private static AlertDialog ctaDialog(InDeviceMainActivity activity) {
        // The dialog fragment may be added after launch returns, so the lookup waits for it before
        // casting; getDialog gives the AlertDialog it built.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CTADialog") != null);
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CTADialog"))
                .getDialog();
    }

    /** On a CTA device setup ends after the data upload screen: the push-notification screen is left out. */
    private static void passCtaSetup(InDeviceMainActivity activity) {
        // Next is tapped only once the consent dialog is dismissed, so the tap reaches the setup
        // screen rather than the dialog.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CTADialog") == null);
        click(activity, activity.getString(R.string.next));
        waitFor(() -> top(activity) instanceof UploadDataPrivacyFragment);
        activity.findViewById(R.id.btnAgree).performClick();
        waitFor(() -> top(activity) instanceof HomeFragment);
    }

    /** Starts the app from its launcher entry; the startup screen hands over to the main screen. */
    private InDeviceMainActivity launch() {
        // The component names the launcher alias rather than the startup class, yet Robolectric
        // builds the startup activity with it, so the activity sees the alias in its intent.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(context(), "com.velnenor.support.StartSupport"));
        InDeviceStartupActivity startup = Robolectric.buildActivity(InDeviceStartupActivity.class, launch).setup().get();
        // The startup activity may hand over after setup() returns, so this waits until it has
        // started something and then takes that intent to build main.
        waitFor(() -> shadowOf(startup).peekNextStartedActivity() != null);
        Intent main = shadowOf(startup).getNextStartedActivity();
        InDeviceMainActivity activity = Robolectric.buildActivity(InDeviceMainActivity.class, main).setup().get();
        // Returns once any fragment is on top: the deferred parent on a fresh install, Home once
        // setup is done.
        waitFor(() -> top(activity) != null);
        return activity;
    }

    /** Next, Agree to data upload, then the notification screen as the user answers it. */
    private static InDeviceMainActivity passSetup(InDeviceMainActivity activity) {
        // passSetupScreens stops after the notification answer; this adds the wait for Home.
        passSetupScreens(activity);
        waitFor(() -> top(activity) instanceof HomeFragment);
        return activity;
    }

    /**
     * Kept apart from passSetup so the setup wizard test, whose activity finishes instead of
     * showing Home, can reuse the screens without waiting for Home.
     */
    private static void passSetupScreens(InDeviceMainActivity activity) {
        toNotificationScreen(activity);
        answerNotifications(activity);
    }

    /** Next, then Agree to data upload: the notification screen shows. */
    private static void toNotificationScreen(InDeviceMainActivity activity) {
        click(activity, activity.getString(R.string.next));
        waitFor(() -> top(activity) instanceof UploadDataPrivacyFragment);
        // btnAgree here is the upload screen's agree button; on the next screen the same id is the
        // notification Agree.
        activity.findViewById(R.id.btnAgree).performClick();
        waitFor(() -> top(activity) instanceof PushNotificationPrivacyFragment);
    }

    /**
     * Disagree to marketing notifications (Agree needs Firebase messaging's components), then allow the system's
     * notification permission request.
     */
    private static void answerNotifications(InDeviceMainActivity activity) {
        // Disagree leads to the system POST_NOTIFICATIONS request, which the shadow records
        // instead of showing a prompt.
        activity.findViewById(R.id.btnDisagree).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only the first requested permission is checked.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        // The grant is recorded before the callback, so any permission check made inside
        // onRequestPermissionsResult agrees with the granted result array.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
    }

    private static Menu toolbarMenu(InDeviceMainActivity activity) {
        // The menu is read from the app's Toolbar view, where the search, notification and
        // overflow items live.
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    private static void click(InDeviceMainActivity activity, String text) {
        // Labels come from string resources, so the match follows the app's own text for the
        // running locale.
        find(activity, text).performClick();
    }
}
