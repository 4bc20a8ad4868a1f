package com.velnenor.support.fragment.debug;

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

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Debug options, offered on a debuggable build: a setting picked from its values, and the list showroom. */
public class DebugTest extends MainScreenTest {

    @Test
    public void debugOptionsKeepAPickedValueAndOpenTheListShowroom() {
        context().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        InDeviceMainActivity activity = start();
        menu(activity, R.id.overflow_debug_options);
        waitFor(() -> top(activity) instanceof DebugFragment && screenTexts(activity).contains("Fail GPS Test"));

        tap(activity, "Fail GPS Test");
        ListView values = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        values.performItemClick(values.getAdapter().getView(1, null, values), 1, 1);
        waitFor(() -> screenTexts(activity).contains("On Search Satellites Step"));

        // Further down the options: scrolled into view as a person does.
        ((RecyclerView) activity.findViewById(R.id.list)).scrollToPosition(DebugOption.LIST.ordinal());
        waitFor(() -> screenTexts(activity).contains("List"));
        tap(activity, "List");
        waitFor(() -> top(activity) instanceof ShowroomListFragment);
        assertTrue(screenTexts(activity).contains("List test"));
        assertTrue(screenTexts(activity).stream().anyMatch(t -> t.startsWith("Body Lorem ipsum")));
    }

    private static void tap(InDeviceMainActivity activity, String text) {
        View v = find(activity, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }
}
