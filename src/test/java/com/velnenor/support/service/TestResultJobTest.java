/*
 * Runs a touch test and a SIM test from the Tests tab, then runs the system upload jobs and checks
 * what reaches the server. Each stored result becomes one result job, and each touch step's trace
 * becomes one file job. The results are sorted before comparison, because the order in which the
 * jobs run is not fixed. The traces are Base64 text that records every finger event with its
 * coordinates.
 */
package com.velnenor.support.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.fragment.TestsTab;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import server.SupportServer.Upload;

/** Results of tests run from the Tests tab reach the server when the system runs the upload jobs. */
public class TestResultJobTest extends TestsTab {

    @Test
    public void resultsAndTouchTracesAreUploaded() {
        TelephonyManager telephony = context().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setImei("490154203237518");
        // With no SIM present, the SIM test ends as failed.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        InDeviceMainActivity activity = openTests();

        passTouchTest(activity);
        assertEquals("passed", stored(activity, "TOUCH_SCREEN"));
        startTest(activity, R.string.test_sim_card_test_list);
        waitFor(() -> activity.findViewById(R.id.buttonTestDone).isShown());
        tap(activity.findViewById(R.id.buttonTestDone));
        assertEquals("failed", stored(activity, "SIM_CARD"));

        // runJobs returns how many jobs it ran: here one for each of the four uploaded results.
        assertEquals(4, runJobs(TestResultJob.class));
        List<String> results = new ArrayList<>();
        for (Upload upload : server.uploads("/uploadTestResultAuth.json")) {
            JsonObject r = upload.json().getAsJsonObject();
            assertEquals("490154203237518", r.get("imei").getAsString());
            results.add(r.get("name").getAsString() + " " + r.get("subName").getAsString() + " "
                    + r.get("autoValue").getAsString() + "/" + r.get("value").getAsString());
        }
        // Sorting by natural order removes any dependence on the order in which the jobs ran.
        results.sort(null);
        // Each entry reads name, subName, then autoValue/value. The touch test produces a final
        // result plus one result for each of its two steps.
        assertEquals(List.of("SIM_CARD FINALRESULT FAIL/NA", "TOUCH_SCREEN FINALRESULT NS/OK",
                "TOUCH_SCREEN TOUCHSCREEN_CLEAR_SCREEN NS/OK", "TOUCH_SCREEN TOUCHSCREEN_FOLLOW_SET_COURSE NS/OK"),
                results);

        // The traces drawn in both steps, as the finger moved.
        assertEquals(2, runJobs(TestFileJob.class));
        List<Upload> files = server.uploads("/extras/test_file/");
        // One trace file for each touch step.
        assertEquals(2, files.size());
        for (Upload upload : files) {
            JsonObject file = upload.json().getAsJsonObject();
            assertEquals("TOUCH_SCREEN", file.get("testName").getAsString());
            // The data field is Base64 text. Base64.DEFAULT decoding accepts line breaks in it.
            String trace = new String(Base64.decode(file.get("data").getAsString(), Base64.DEFAULT),
                    StandardCharsets.UTF_8);
            assertTrue(trace, trace.startsWith("event: DOWN x: 10 y: 10\nevent: MOVE x: 30 y: 25\n"));
            assertTrue(trace, trace.endsWith("event: UP x: 190 y: 145\n"));
        }
    }
}
