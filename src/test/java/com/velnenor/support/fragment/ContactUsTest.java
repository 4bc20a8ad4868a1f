/*
 * Checks the Contact us screen reached from the bottom navigation for several device countries,
 * each set through the default locale and the SIM operator code. The fields capture the JVM's
 * default locale and time zone when the test instance is made, and restore puts them back after
 * every test. openContactUs starts the app afresh for a country and waits for the Phone card.
 * service climbs from a title to its clickable card, and numbers reads the entries of the number
 * picker. The offline test runs the contacts download job first, then removes the active network
 * so that the cached list must be shown.
 */
package com.velnenor.support.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velnenor.support.MainScreenTest;
import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.service.JobSchedulerUtilKt;
import com.velnenor.support.service.OfflineContactsJob;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** Contact us from the bottom navigation: the services of the device's country online, the cached list offline. */
public class ContactUsTest extends MainScreenTest {
    private final Locale locale = Locale.getDefault();
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restore() {
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
    }

    @Test
    public void showsTheCountrysPhoneNumbersAndWhetherTheyAreOpen() {
        // Forces the 24-hour format so that opening hours render as 17:00 and 08:00.
        Settings.System.putString(context().getContentResolver(), Settings.System.TIME_12_24, "24");

        // Sweden: phone Mon-Fri 08:00-17:00 Stockholm time; a closed service can't be tapped. The rule reads the
        // JVM's clock (Calendar.getInstance()), which Robolectric's clock doesn't move, so the expected state is
        // worked out here from that clock (OpeningHourUtilTest pins the rule at fixed times).
        InDeviceMainActivity se = openContactUs(new Locale("sv", "SE"), "24001");
        // The expected state is computed in Stockholm time, whatever the JVM's zone is.
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("Europe/Stockholm"));
        // Open means strictly between 08:00 and 17:00 on Monday to Friday (day values 1 to 5); at
        // exactly 08:00 both bounds exclude it, so the service counts as closed.
        boolean open = now.getDayOfWeek().getValue() <= 5
                && now.toLocalTime().isAfter(LocalTime.of(8, 0)) && now.toLocalTime().isBefore(LocalTime.of(17, 0));
        // Starts from today's 08:00 and steps one day at a time until that time is in the future
        // and falls on a weekday; Friday 18:00 gives Saturday 08:00, then Sunday, then Monday
        // 08:00.
        ZonedDateTime next = now.withHour(8).withMinute(0);
        while (!next.isAfter(now) || next.getDayOfWeek().getValue() > 5) next = next.plusDays(1);
        View phone = service(se, "Phone");
        // The day name uses the default locale, which openContactUs has just set to sv-SE.
        assertEquals(open ? "Open until 17:00"
                        : "Opens " + next.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault()) + " at 08:00",
                ((TextView) phone.findViewById(R.id.body)).getText().toString());
        phone.performClick();
        if (open) {
            // The picker lists each number three ways: international without spaces, international
            // with spaces, and national.
            assertEquals(List.of("+46812345600", "+46 8 123 456 00", "08-123 456 00"), numbers());
        } else {
            // A closed service opens no dialog; the reset in openContactUs ensures that an earlier
            // dialog isn't counted.
            assertNull(ShadowDialog.getLatestDialog());
        }
        assertTrue(shows(se, "Email"));
        assertFalse("web repair is for Japanese only", shows(se, se.getString(R.string.web_repair_button_text)));

        // United Kingdom: the phone line is open around the clock; a picked number is dialled.
        InDeviceMainActivity gb = openContactUs(new Locale("en", "GB"), "23410");
        phone = service(gb, "Phone");
        // A line open around the clock shows no hours, so its body text is hidden.
        assertFalse(phone.findViewById(R.id.body).isShown());
        phone.performClick();
        assertEquals(List.of("+442079460100", "+44 20 7946 0100", "020 7946 0100"), numbers());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // Clicking the item at position 1, the spaced international form, must dial exactly that
        // string, spaces included, as a tel URI.
        list.getAdapter().getView(1, null, list).performClick();
        waitFor(() -> shadowOf(gb).peekNextStartedActivity() != null);
        Intent dial = shadowOf(gb).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:+44 20 7946 0100", dial.getDataString());
    }

    @Test
    public void japaneseDeviceOffersWebRepairWithTheServersPage() {
        InDeviceMainActivity jp = openContactUs(Locale.JAPAN, "44010");
        service(jp, jp.getString(R.string.web_repair_button_text)).performClick();
        waitFor(() -> top(jp) instanceof WebRepairRequestFragment);
        WebView page = jp.findViewById(R.id.repair_request_web_view);
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(server.port() + "/page/repair/?locale=ja_JP&model=" + Build.MODEL,
                shadowOf(page).getLastLoadedUrl().replaceAll("^.*:", ""));
    }

    @Test
    public void offlineShowsTheContactsTheWeeklyJobCached() {
        InDeviceMainActivity activity = start();
        // The app scheduled the contacts download at its start; the system runs it on a network.
        OfflineContactsJob job = Robolectric.buildService(OfflineContactsJob.class).create().get();
        // The download runs while the network is still up, so the cache is filled before the
        // device goes offline.
        assertTrue(job.onStartJob(params(pendingJob(JobSchedulerUtilKt.getJobId(OfflineContactsJob.class)))));
        waitFor(() -> shadowOf(job).getIsJobFinished());

        // A null active network info makes the device read as offline.
        shadowOf(context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.action_contact_us).performClick();
        waitFor(() -> shows(activity, "Sverige"));
        List<String> texts = screenTexts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("+46 8 123 456 00", "日本", "+81 3 1234 5600",
                "+1 202 555 0100", "+1 202 555 0101", "+44 20 7946 0100")));
        // A number found only in the bundled list must not appear, which shows that the downloaded
        // cache was used.
        assertFalse("bundled list shown", texts.contains("+1 555 0100"));
    }

    /** Starts the app with this device locale and SIM, then taps Contact us. */
    private static InDeviceMainActivity openContactUs(Locale deviceLocale, String simOperator) {
        // This changes the JVM-wide default, which restore undoes after the test.
        Locale.setDefault(deviceLocale);
        // Sets the SIM operator code (MCC followed by MNC) that the device reports alongside the
        // locale.
        shadowOf(context().getSystemService(TelephonyManager.class)).setSimOperator(simOperator);
        // Forgets earlier dialogs, so getLatestDialog sees only those opened on this visit.
        ShadowDialog.reset();
        InDeviceMainActivity activity = start();
        activity.findViewById(R.id.action_contact_us).performClick();
        waitFor(() -> shows(activity, "Phone"));
        return activity;
    }

    /** The tappable card of the service with this title. */
    private static View service(InDeviceMainActivity activity, String title) {
        // The title must sit inside a clickable card, because the loop has no stop at the root.
        View v = find(activity, title);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    private static boolean shows(InDeviceMainActivity activity, String text) {
        // Searches the whole decor view of the activity window, not just the fragment content.
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** The numbers the open number picker lists. */
    private static List<String> numbers() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless the picker is still showing, so a dismissed dialog isn't read.
        assertTrue(dialog.isShowing());
        ListView list = ((AlertDialog) dialog).getListView();
        List<String> out = new ArrayList<>();
        // Each item is cast to String, so the adapter must hold plain strings.
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add((String) list.getAdapter().getItem(i));
        return out;
    }
}
