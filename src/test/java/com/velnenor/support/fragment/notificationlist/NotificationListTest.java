/*
 * Drives the notification list on a Robolectric device. Each test sets the default locale and the
 * SIM operator, starts the main activity, opens the notifications menu item and waits for the
 * texts the test server serves. The first test checks that only the matching country's
 * notifications appear, that tapping a card opens DynamicSurveyFragment with the survey id as its
 * argument, and that a country with no notifications shows the empty text. The second test checks
 * that a stored completed survey id hides that survey. The locale captured when the instance is
 * built is restored after each test, so later tests see the original default.
 */
package com.velnenor.support.fragment.notificationlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;

import com.velnenor.support.MainScreenTest;
import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.fragment.dynamicsurvey.DynamicSurveyFragment;

import org.junit.After;
import org.junit.Test;

import java.util.List;
import java.util.Locale;

/** The notification bell: the server's notifications for the device's country and language. */
public class NotificationListTest extends MainScreenTest {
    /**
     * Captured when JUnit creates the instance, before any test changes the default, so restore()
     * can put it back.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(locale);
    }

    @Test
    public void listShowsTheNotificationsForTheDevicesCountryAndOpensTheirSurvey() {
        Locale.setDefault(new Locale("sv", "SE"));
        shadowOf(context().getSystemService(TelephonyManager.class)).setSimOperator("24001");
        InDeviceMainActivity activity = start();
        menu(activity, R.id.notifications);
        // The list is loaded asynchronously from the server, so the test waits for a known entry
        // before reading the screen.
        waitFor(() -> screenTexts(activity).contains("Vad tycker du?"));
        List<String> texts = screenTexts(activity);
        // The whole screen text is the failure message, so a wrong entry shows what was on screen.
        assertFalse(texts.toString(), texts.contains("Tell us what you think"));
        // Entries with these titles must stay out of the list, even for this country.
        assertFalse(texts.contains("Old campaign") || texts.contains("Paused campaign"));
        String none = activity.getString(R.string.no_notifications);
        assertFalse(texts.contains(none));

        // The found text view sits inside the card, and its parent holds the clickable
        // card_container.
        View card = find(activity, "Svara på tre frågor om supportappen.");
        ((View) card.getParent()).findViewById(R.id.card_container).performClick();
        waitFor(() -> top(activity) instanceof DynamicSurveyFragment);
        // The card passes its survey id under NotificationListFragment.SURVEY_ID. "1" is also the
        // id the second test marks as completed.
        assertEquals("1", top(activity).requireArguments().getString(NotificationListFragment.SURVEY_ID));

        // A country the server has no notifications for.
        Locale.setDefault(Locale.GERMANY);
        // A second activity is started after the locale and operator change, so the list is
        // requested afresh.
        shadowOf(context().getSystemService(TelephonyManager.class)).setSimOperator("26201");
        InDeviceMainActivity de = start();
        menu(de, R.id.notifications);
        waitFor(() -> screenTexts(de).contains(none));
    }

    @Test
    public void answeredSurveyLeavesNoNotificationsShown() {
        Locale.setDefault(new Locale("sv", "SE"));
        shadowOf(context().getSystemService(TelephonyManager.class)).setSimOperator("24001");
        InDeviceMainActivity activity = start();
        // The completed id is written before the list is opened, so it is present when the list
        // loads.
        context().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putInt("completed_survey_id", 1).apply();
        menu(activity, R.id.notifications);
        waitFor(() -> screenTexts(activity).contains(activity.getString(R.string.no_notifications)));
        assertFalse(screenTexts(activity).contains("Vad tycker du?"));
    }
}
