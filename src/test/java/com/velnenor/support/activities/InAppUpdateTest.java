/*
 * Checks the update offer over three starts, using a content provider registered under the update
 * app's authority. The first start answers the data-use dialog and the setup screens and must make
 * no offer. The second must show the offer, and its positive button must start a view intent for
 * the update's id. The third must query the provider again and still show no offer.
 */
package com.velnenor.support.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.velnenor.support.R;
import com.velnenor.support.fragment.DeviceScreens;
import com.velnenor.support.fragment.home.HomeFragment;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The in-app update prompt of the main screen (Update Center channel: no Google Play services here). */
public class InAppUpdateTest extends DeviceScreens {

    /** The device's Update Center app: it has an update of this app, id 42. */
    public static class UpdateCenter extends ContentProvider {
        /**
         * Counts queries, so the last start can wait until the app has asked about updates before
         * checking that nothing was offered. It is static because Robolectric creates the provider
         * instance.
         */
        static final AtomicInteger queries = new AtomicInteger();
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            queries.incrementAndGet();
            // The cursor takes whatever columns the app asks for, and the row holds two values, so
            // the projection must name exactly two columns or addRow throws. Any other package
            // gets an empty cursor.
            MatrixCursor cursor = new MatrixCursor(projection);
            if ("com.velnenor.support".equals(uri.getLastPathSegment())) cursor.addRow(new Object[] {"42", "9.0.1"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void updateCenterUpdateIsOfferedAndOpened() {
        // With this package installed, the first start shows the data-use dialog.
        install("com.velnenor.cta");
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.sonyericsson.updatecenter";
        // Creating the provider with this authority registers it, so the app's resolver queries on
        // it reach UpdateCenter.
        Robolectric.buildContentProvider(UpdateCenter.class).create(info);

        // First start: data-use consent and setup; no offer during setup.
        InDeviceMainActivity first = launch();
        waitFor(() -> first.getSupportFragmentManager().findFragmentByTag("CTADialog") != null);
        AlertDialog consent = (AlertDialog) ((DialogFragment) first.getSupportFragmentManager()
                .findFragmentByTag("CTADialog")).getDialog();
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(first, first.getString(R.string.next));
        waitFor(() -> first.findViewById(R.id.btnAgree) != null);
        tap(first.findViewById(R.id.btnAgree));
        waitFor(() -> top(first) instanceof HomeFragment);
        assertFalse(offered());

        // The next start offers the update; OK opens it in Update Center.
        InDeviceMainActivity again = launch();
        waitFor(InAppUpdateTest::offered);
        // Earlier started activities are cleared, so the next one read is the one that the
        // dialog's button starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("content://com.sonyericsson.updatecenter/application_update/42"), open.getData());

        // Answered: the following starts make no offer for a day.
        ShadowDialog.reset();
        int asked = UpdateCenter.queries.get();
        InDeviceMainActivity later = launch();
        // A new query shows that the app checked for updates, so a missing offer cannot be put
        // down to the check not having run yet.
        waitFor(() -> UpdateCenter.queries.get() > asked);
        waitFor(() -> top(later) instanceof HomeFragment && shows(later, later.getString(R.string.device_overview_title)));
        assertFalse(offered());
    }

    private static boolean offered() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing()
                && textsIn(dialog.getWindow().getDecorView()).contains(context().getString(R.string.app_update_dialog_title));
    }
}
