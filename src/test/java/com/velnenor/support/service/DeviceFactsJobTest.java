/*
 * Runs the device facts job under Robolectric against a fake server and checks what it uploads.
 * Each test sets device state, runs the periodic job and then the device facts job, and reads the
 * uploads on one path back as JSON. The state comes from telephony and memory shadows, a battery
 * statistics record in a temporary directory named by the miscta.dir system property, and a
 * batterystats dump under the DUMPSYS_DIR environment directory. Most values sit in a list of key
 * and value pairs, read through fact.
 */
package com.velnenor.support.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velnenor.support.util.EulaUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class DeviceFactsJobTest extends BackgroundJobs {

    /**
     * The path on the fake server whose uploads the tests read.
     */
    private static final String UPLOAD = "/report/uploadDeviceFactsAuth.json";

    /** The value of the fact with this key in the uploaded list. */
    private static JsonElement fact(JsonObject facts, String key) {
        // Walks the list in order and returns the first match; a missing key fails the test
        // instead of yielding null.
        for (JsonElement f : facts.getAsJsonArray("list")) {
            if (key.equals(f.getAsJsonObject().get("key").getAsString())) return f.getAsJsonObject().get("value");
        }
        throw new AssertionError("no fact " + key);
    }

    @Test
    public void periodicDeviceFactsReachTheServerOnlyWithTheEulaAccepted() {
        // READ_PHONE_STATE lets the job read the IMEI and SIM operator set below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = context().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setImei("356938035643809");
        // The first three digits of the operator code, 240, are the MCC the upload has to carry.
        shadowOf(telephony).setSimOperator("24001");
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 8 GiB total and 3 GiB available: the upload reports used memory as 8 - 3 = 5 GiB, that
        // is 5L << 30 bytes.
        memory.totalMem = 8L << 30;
        memory.availMem = 3L << 30;
        shadowOf(context().getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        SharedPreferences prefs = context().getSharedPreferences("prefs", Context.MODE_PRIVATE);

        // The periodic job (scheduled at app start) queues the device facts job, which sends nothing without the EULA.
        run(PeriodicAnalyseJob.class);
        DeviceFactsJob refused = run(DeviceFactsJob.class);
        // Without the EULA the job is not marked finished and nothing reaches the upload path.
        assertFalse(shadowOf(refused).getIsJobFinished());
        assertTrue(server.uploads(UPLOAD).isEmpty());

        // Accepting writes to the same prefs file the job checks; the next run sends exactly one
        // upload.
        EulaUtils.acceptEula(context(), prefs);
        run(DeviceFactsJob.class);
        assertEquals(1, server.uploads(UPLOAD).size());
        JsonObject facts = server.uploads(UPLOAD).get(0).json().getAsJsonObject();
        assertEquals("356938035643809", facts.get("imei").getAsString());
        assertEquals(Build.MODEL, fact(facts, "phone_model").getAsString());
        assertEquals("240", fact(facts, "mcc").getAsString());
        assertEquals(5L << 30, fact(facts, "memory_RAM_used").getAsLong());
        assertEquals("once_every_ten_days", fact(facts, "device_facts_triggered_from").getAsString());
        // From the device's IDD reports: two restarts and a modem restart, two crashes and an ANR of this app.
        assertEquals(2, fact(facts, "system_restarts").getAsInt());
        assertEquals(1, fact(facts, "sub_system_restarts").getAsInt());
        assertEquals(2, fact(facts, "application_crashes").getAsInt());
        assertEquals(1, fact(facts, "application_not_responding").getAsInt());
        assertEquals("com.velnenor.support", facts.getAsJsonArray("appCrashes").get(0).getAsJsonObject().get("appName").getAsString());
        // A successful send records its post time as a positive value.
        assertTrue(prefs.getLong("deviceFactsPostTime", 0) > 0);
    }

    @Test
    public void batteryFactsCarryTheStatisticsRecordAndEachAppsShare() throws Exception {
        // The battery statistics record, version 3: full charge capacity 4000 mAh, little-endian like all its fields.
        Path miscta = Files.createTempDirectory("miscta");
        byte[] record = new byte[4096];
        record[1] = 3;
        record[4] = (byte) 0xA0;
        record[5] = 0x0F;
        // The record file is named 2491 inside the directory that the job finds through the
        // miscta.dir property.
        Files.write(miscta.resolve("2491"), record);
        System.setProperty("miscta.dir", miscta.toString());
        // Battery use since the last charge: this app drew 1160 of 4000 mAh, an hour in the foreground.
        Path dumpsys = Files.createDirectories(Paths.get(System.getenv("DUMPSYS_DIR")));
        int uid = context().getApplicationInfo().uid;
        // The pwi row for this app's uid carries 1160 against the 4000 in the pws row: 1160 / 4000
        // = 0.29, reported as 29 percent; the st row carries 3600000 ms, the hour in the
        // foreground.
        Files.writeString(dumpsys.resolve("batterystats"), "9,0,l,bt,0,100,100,100,100,1700000000000\n"
                + "9,0,l,pws,4000,2000,1900,2100\n9," + uid + ",l,pwi,uid,1160\n9," + uid + ",l,st,3600000,0,0,0\n");
        EulaUtils.acceptEula(context(), context().getSharedPreferences("prefs", Context.MODE_PRIVATE));

        run(PeriodicAnalyseJob.class);
        run(DeviceFactsJob.class);
        // The property and the dump are removed after the run so later tests don't read them.
        System.clearProperty("miscta.dir");
        Files.delete(dumpsys.resolve("batterystats"));
        JsonObject facts = server.uploads(UPLOAD).get(0).json().getAsJsonObject();
        // fccMah is an array, and its first entry is the capacity from the record.
        assertEquals(4000, facts.getAsJsonObject("batteryFacts").getAsJsonArray("fccMah").get(0).getAsInt());
        assertEquals(29, facts.getAsJsonArray("appBatteryUsageFacts").get(0).getAsJsonObject().get("usageInPercent").getAsInt());
    }

    @Test
    public void batteryFactsOfAVersionTwoRecordCountTheFullCharges() throws Exception {
        // A version 1.x record, big-endian: two soft-charge start times from byte 22, twelve full charges at byte 396.
        Path miscta = Files.createTempDirectory("miscta");
        byte[] record = new byte[484];
        record[1] = 1;
        // The buffer wraps record itself, so these absolute puts write into the bytes saved to the
        // file; a new ByteBuffer is big-endian, as this record version needs.
        ByteBuffer.wrap(record).putLong(22, 1700000000000L).putLong(30, 1700000360000L).putInt(396, 12);
        Files.write(miscta.resolve("2491"), record);
        System.setProperty("miscta.dir", miscta.toString());
        EulaUtils.acceptEula(context(), context().getSharedPreferences("prefs", Context.MODE_PRIVATE));

        run(PeriodicAnalyseJob.class);
        run(DeviceFactsJob.class);
        // Unlike the version 3 test, no batterystats dump is written here.
        System.clearProperty("miscta.dir");
        JsonObject facts = server.uploads(UPLOAD).get(0).json().getAsJsonObject();
        // fullCnt is a key in the list inside batteryFacts, so fact is applied to that object
        // rather than to the top level.
        assertEquals(12, fact(facts.getAsJsonObject("batteryFacts"), "fullCnt").getAsInt());
    }
}
