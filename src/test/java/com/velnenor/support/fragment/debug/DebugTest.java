/*
 * Checks the debug options screen, which is offered only on a debuggable build. Picking a value
 * from a setting's list shows that value. One option reschedules the periodic analysis job to a
 * 15-minute interval. Another opens the list showroom, whose last layout variant uses the avatar
 * holder. The local tap climbs from a text to the nearest view with a click listener, because the
 * option rows take clicks on a parent view.
 */
package com.velnenor.support.fragment.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.support.MainScreenTest;
import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.fragment.list.ShowroomListFragment;
import com.velnenor.support.service.JobSchedulerUtilKt;
import com.velnenor.support.service.PeriodicAnalyseJob;
import com.velnenor.support.views.list.TitleBodyAvatarListItemHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.stream.IntStream;

/** Debug options, offered on a debuggable build: a setting picked from its values, and the list showroom. */
public class DebugTest extends MainScreenTest {

    @Test
    public void debugOptionsKeepAPickedValueAndOpenTheListShowroom() {
        // The debuggable flag is set on the application info before start, so the overflow menu
        // offers the debug options.
        context().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        InDeviceMainActivity activity = start();
        menu(activity, R.id.overflow_debug_options);
        waitFor(() -> top(activity) instanceof DebugFragment && screenTexts(activity).contains("Fail GPS Test"));

        tap(activity, "Fail GPS Test");
        ListView values = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick with the adapter view at position 1 picks the second value in the
        // dialog's list.
        values.performItemClick(values.getAdapter().getView(1, null, values), 1, 1);
        waitFor(() -> screenTexts(activity).contains("On Search Satellites Step"));

        // Further down the options: scrolled into view as a person does. The periodic analysis, which the app
        // scheduled at its start for every 9.5 days, is put at the shortest period.
        RecyclerView options = activity.findViewById(R.id.list);
        // Options are scrolled to by enum ordinal, which assumes the list's order matches
        // DebugOption's order.
        options.scrollToPosition(DebugOption.SCHEDULE_PERIODIC_ANALYSIS_IN_15_MIN.ordinal());
        waitFor(() -> screenTexts(activity).contains(DebugOption.SCHEDULE_PERIODIC_ANALYSIS_IN_15_MIN.getVisibleName()));
        tap(activity, DebugOption.SCHEDULE_PERIODIC_ANALYSIS_IN_15_MIN.getVisibleName());
        // The pending job under the analysis job's id must now repeat every 15 minutes, in
        // milliseconds.
        assertEquals(Duration.ofMinutes(15).toMillis(), pendingJob(JobSchedulerUtilKt.getJobId(PeriodicAnalyseJob.class)).getIntervalMillis());

        options.scrollToPosition(DebugOption.LIST.ordinal());
        waitFor(() -> screenTexts(activity).contains("List"));
        tap(activity, "List");
        waitFor(() -> top(activity) instanceof ShowroomListFragment);
        assertTrue(screenTexts(activity).contains("List test"));
        assertTrue(screenTexts(activity).stream().anyMatch(t -> t.startsWith("Body Lorem ipsum")));
        // Every layout variant is shown, the avatar one too.
        RecyclerView showroom = top(activity).requireView().findViewById(R.id.recycler_view);
        // Scrolling to the last item brings the final layout variant into view; the wait then
        // looks for an attached child whose holder is the avatar variant.
        showroom.scrollToPosition(showroom.getAdapter().getItemCount() - 1);
        waitFor(() -> IntStream.range(0, showroom.getChildCount())
                .anyMatch(i -> showroom.getChildViewHolder(showroom.getChildAt(i)) instanceof TitleBodyAvatarListItemHolder));
    }

    private static void tap(InDeviceMainActivity activity, String text) {
        // find returns the text view itself; the loop walks up through its parents to the first
        // one with a click listener.
        View v = find(activity, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }
}
