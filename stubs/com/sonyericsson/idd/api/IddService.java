// Stand-in for the device's IDD service as the native library libiddjni reaches it (the native
// methods of IddJniLib): it keeps stored IDD reports and hands them out by id. The reports below
// are the data this stand-in serves, built as the service stores them (Common.Events, gzipped or
// plain) from probe events dated relative to now, so that IddDataDecoder and IddDataMapper do the
// real work. Under Robolectric, a shadow of IddJniLib forwards the native calls here.
package com.sonyericsson.idd.api;

import com.google.protobuf.MessageLite;
import com.sonyericsson.idd.probe.android.crashmonitor.Crash.CrashInfoCompact;
import com.sonyericsson.idd.probe.android.crashmonitor.Crash.CrashSource;
import com.sonyericsson.idd.probe.android.devicemonitor.powerstat.Powerstat.BootComplete;
import com.sonyericsson.idd.probe.android.devicemonitor.powerstat.Powerstat.ShutDown;
import com.sonyericsson.idd.probe.android.idd.system_logging.IddSystemLogging;
import com.sonyericsson.idd.probe.android.idd.system_logging.IddSystemLogging.Field;
import com.sonyericsson.idd.probe.android.idd.system_logging.IddSystemLogging.Log;
import com.sonyericsson.idd.probe.android.idd.system_logging.IddSystemLogging.LogMessage;
import com.sonyericsson.idd.probe.android.system.System.DeviceInfo;
import com.sonyericsson.idd.probe.android.system.System.TimerStats;
import com.sonyericsson.idd.protos.Common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

public final class IddService {

    private static final int API_VERSION = 1;

    /** Report ids are the index + 1; built on first use. */
    private static byte[][] sReports;

    private IddService() {
    }

    public static int init(int requestedApiVersion) {
        return API_VERSION;
    }

    /** The id of the first report after {@code fileId}, or -1 when there is none. */
    public static synchronized int fileIteratorNext(int clientId, int fileId) {
        IddJniLib.sResCode = 0;
        return fileId < reports().length ? Math.max(fileId, 0) + 1 : -1;
    }

    public static synchronized byte[] fileGet(int fileId, int clientId) {
        boolean known = fileId > 0 && fileId <= reports().length;
        IddJniLib.sResCode = known ? 0 : -1;
        return known ? reports()[fileId - 1] : null;
    }

    private static byte[][] reports() {
        if (sReports == null) {
            // Wall-clock time, as the app's IDD mapper compares with it
            long now = java.time.Instant.now().toEpochMilli();
            long day = TimeUnit.DAYS.toMillis(1);
            String app = "com.velnenor.support";
            sReports = new byte[][] {
                gzip(events(
                    event(now - 30 * day, "DeviceInfo", DeviceInfo.newBuilder()
                        .setDdrInfo("MR5=0x6,MR6=0x3,MR7=0x0,MR8=0x18,")
                        // in seconds, as the app reads it
                        .setFactoryDataResetTimestamp((now - 200 * day) / 1000).build()),
                    event(now - 6 * day, "FlashUpdateMessage", null),
                    event(now - 5 * day, "ShutDown", ShutDown.getDefaultInstance()),
                    event(now - 5 * day + 60_000, "BootComplete", BootComplete.getDefaultInstance()),
                    event(now - day, "TimerStats", TimerStats.newBuilder()
                        .setUptimeSinceFlash(5 * day).setUptimeSinceBoot(3 * day)
                        .setElapsedRealtime(4 * day).setElapsedRealtimeSinceFactoryReset(150 * day)
                        .setScreenOnTimeSinceBoot(day / 4).setScreenOnTimeSinceFlash(day).build()))),
                events(
                    event(now - 3 * day, "CrashInfoCompact", crash(CrashSource.SYSTEM_RESTART, now - 3 * day, null)),
                    event(now - 2 * day, "CrashInfoCompact", crash(CrashSource.SUBSYSTEM, now - 2 * day, "modem")),
                    event(now - day, "CrashInfoCompact", crash(CrashSource.JAVA_DATA_APP, now - day - 5_000, app)),
                    event(now - day / 2, "LogMessage", LogMessage.newBuilder().setLog(Log.EVENTS).setTag("am_crash")
                        .setList(processFields(app)).build()),
                    event(now - day / 4, "LogMessage", LogMessage.newBuilder().setLog(Log.EVENTS).setTag("am_anr")
                        .setList(processFields(app)).build()),
                    event(now - day / 8, "LogMessage", LogMessage.newBuilder().setLog(Log.RADIO).setTag("RILJ")
                        .setMsg("LAST_CALL_FAIL_CAUSE causeCode: 16 vendorCause: 0").build())).toByteArray(),
            };
        }
        return sReports;
    }

    private static Common.Event event(long timestamp, String name, MessageLite payload) {
        Common.Event.Builder event = Common.Event.newBuilder().setTimestamp(timestamp).setName(name);
        if (payload != null) {
            event.setPayload(payload.toByteString());
        }
        return event.build();
    }

    private static Common.Events events(Common.Event... events) {
        return Common.Events.newBuilder().addAllEvents(java.util.Arrays.asList(events)).build();
    }

    private static CrashInfoCompact crash(CrashSource source, long timestamp, String processName) {
        CrashInfoCompact.Builder crash = CrashInfoCompact.newBuilder().setSource(source).setTimestamp(timestamp);
        if (processName != null) {
            crash.setProcessName(processName);
        }
        return crash.build();
    }

    /** The event log's process fields, one level down as the system logging probe nests them. */
    private static IddSystemLogging.List processFields(String processName) {
        Field process = Field.newBuilder().setName("Process Name").setStringValue(processName).build();
        return IddSystemLogging.List.newBuilder().addFields(Field.newBuilder()
            .setList(IddSystemLogging.List.newBuilder().addFields(process))).build();
    }

    private static byte[] gzip(Common.Events events) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            events.writeTo(gzip);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
