/*
 * Runs device tests through the Tests tab screen, then reads the results provider through the
 * content resolver, as another app would. The SIM test runs twice, once with the SIM ready and
 * once with it absent, and the light sensor test runs once. The all-results URI must therefore
 * give three rows in run order, and the unique URI one row per test name. Updates through the
 * resolver must be refused.
 */
package com.velnenor.diagnostics.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.telephony.TelephonyManager;

import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.fragment.TestsTab;

import org.junit.Test;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** The results provider as other apps query it, after tests run from the Tests tab. */
public class ResultContentProviderTest extends TestsTab {

    @Test
    public void passAndFailAreReturnedAllAndOncePerTest() {
        TelephonyManager telephony = context().getSystemService(TelephonyManager.class);
        // An IMEI and a ready SIM make the first SIM run pass; setting the state to absent
        // afterwards makes the second run fail.
        shadowOf(telephony).setImei("490154203237518");
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        InDeviceMainActivity activity = openTests();
        runSimTest(activity);
        assertEquals("passed", stored(activity, "SIM_CARD"));
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        runSimTest(activity);
        assertEquals("failed", stored(activity, "SIM_CARD"));
        // A device without a light sensor fails that test.
        startTest(activity, R.string.test_list_light_sensor);
        tap(activity.findViewById(R.id.buttonTestDone));
        assertEquals("failed", stored(activity, "LIGHT_SENSOR"));

        assertEquals(List.of("SIM_CARD=1", "SIM_CARD=0", "LIGHT_SENSOR=0"),
                query(ResultContentProvider.TEST_RESULTS_URI));
        Set<String> tests = new TreeSet<>();
        // Rows come back as name=value strings, where 1 is a pass and 0 a fail; keeping only the
        // part before '=' checks the names whichever run's value the unique URI keeps.
        for (String row : query(ResultContentProvider.UNIQUE_TEST_RESULTS_URI)) tests.add(row.split("=")[0]);
        assertEquals(Set.of("LIGHT_SENSOR", "SIM_CARD"), tests);
        // The size check catches duplicate rows, which the set would hide.
        assertEquals(2, query(ResultContentProvider.UNIQUE_TEST_RESULTS_URI).size());

        // Results are written, never changed.
        assertThrows(IllegalStateException.class, () -> context().getContentResolver()
                .update(ResultContentProvider.TEST_RESULTS_URI, new ContentValues(), null, null));
    }

    private static void runSimTest(InDeviceMainActivity activity) {
        startTest(activity, R.string.test_sim_card_test_list);
        waitFor(() -> activity.findViewById(R.id.buttonTestDone).isShown());
        tap(activity.findViewById(R.id.buttonTestDone));
    }
}
