/*
 * Publishes device storage figures as a live list of DeviceInfoItem rows, refreshed every five
 * seconds. Three interval streams cover internal storage plus SD card, internal data alone, and
 * the SD card alone, and each builds a memory item on every tick. combineLatest merges their
 * newest values into one list and drops dummy items, so the SD card row disappears when no card
 * directory is found. Every row goes through the same builder, which formats used and total sizes,
 * a percent string and a floored progress value, and marks the row BAD when free space is low.
 */
package com.velnenor.support.util;

import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;

import com.velnenor.diagnostics.utilities.Utilities;
import com.velnenor.support.R;
import com.velnenor.support.datamodel.DeviceInfoItem;
import com.velnenor.support.datamodel.DeviceInfoItemId;
import com.velnenor.support.datamodel.DeviceInfoMemoryItem;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class StorageFetcher {
    // Interval for how often the memory information should be updated.
    private static final long MEMORY_UPDATE_INTERVAL_S = 5;

    public static Observable<List<DeviceInfoItem>> getStorageInfo(Context context) {
        Observable<?>[] observable = {
                getBothInternalDataAndSdCard(context),
                getInternalData(context),
                getInternalSDCard(context)
        };

        // combineLatest emits only after all three sources have emitted; each interval fires at
        // time zero, so the first list arrives at once, and then a new list follows any source's
        // tick, up to three per five seconds.
        return Observable.combineLatest(Arrays.asList(observable), objectArray -> {
            List<DeviceInfoItem> deviceInfoItems = new ArrayList<>();
            for (Object o : objectArray) {
                // Every source's map returns a DeviceInfoItem, so this cast holds even for the
                // wildcard-typed combined stream.
                DeviceInfoItem item = (DeviceInfoItem) o;
                if (!item.isDummy()) {
                    deviceInfoItems.add(item);
                }
            }
            return deviceInfoItems;
        });
    }

    /**
     * The result is percent used, truncated: 37.9 becomes 37. A total of 0 gives NaN, which the
     * cast turns into 0.
     */
    private static int calculateFlooredProgress(long usedMem, long totalMem) {
        return (int) calculateProgress(usedMem, totalMem);
    }

    private static Observable<?> getBothInternalDataAndSdCard(Context context) {
        final DeviceInfoItemId DEVICE_INFO_ID = DeviceInfoItemId.MEMORY_TOTAL;
        final String title = context.getString(R.string.memory);

        return Observable.interval(0, MEMORY_UPDATE_INTERVAL_S, TimeUnit.SECONDS)
                .map(v -> {
                    long totalInternalSpace;
                    long freeInternalSpace;
                    long totalExternalSpace;
                    long freeExternalSpace;
                    File externalStorage = Utilities.getRealSDCardDir(context);
                    // Without an SD card both external figures are 0, so the combined row shows
                    // the internal values alone.
                    freeExternalSpace =
                            externalStorage != null ? externalStorage.getUsableSpace() : 0;
                    totalExternalSpace =
                            externalStorage != null ? externalStorage.getTotalSpace() : 0;

                    File internalStorage = Environment.getDataDirectory();
                    freeInternalSpace = internalStorage.getUsableSpace();
                    totalInternalSpace = Utilities.getTotalStorage(context);
                    long totalMem = totalExternalSpace + totalInternalSpace;
                    long freeMem = freeExternalSpace + freeInternalSpace;
                    return getDeviceInfoMemoryItem(context, DEVICE_INFO_ID, title, freeMem,
                            totalMem, true);
                });
    }

    private static DeviceInfoItem
    getDeviceInfoMemoryItem(Context context, DeviceInfoItemId deviceInfoItemId, String title,
                            long freeMem, long totalMem, boolean progressBarVisible) {
        // threshold is a quarter of the total: for a total of 64,000,000,000 it is 16,000,000,000.
        long threshold = (long) (totalMem - (totalMem * 75.0 / 100));
        return getDeviceInfoMemoryItem(context, deviceInfoItemId, title, freeMem, totalMem,
                threshold,
                progressBarVisible);
    }

    private static DeviceInfoItem
    getDeviceInfoMemoryItem(Context context, DeviceInfoItemId deviceInfoItemId, String title,
                            long freeMem, long totalMem, long threshold,
                            boolean progressBarVisible) {
        long usedMem = totalMem - freeMem;
        String usedMemFormatted = Formatter.formatFileSize(context, usedMem);
        String totalMemFormatted = Formatter.formatFileSize(context, totalMem);
        // The percent string is rounded by the locale's percent format, while percent is
        // truncated, so the two can differ: a ratio of 0.379 shows as 38% in an English locale but
        // gives a progress of 37.
        String percentUsedStorage = getPercentUsed(totalMem, usedMem);
        int percent = calculateFlooredProgress(usedMem, totalMem);
        // Both tests must pass: with a total of 64,000,000,000, a free value of 1,500,000,000
        // gives BAD, while 3,000,000,000 is under a quarter of the total but not under
        // 2,000,000,000, so it gives GOOD.
        boolean lowMem = freeMem <= threshold && freeMem < 2000000000L;
        return new DeviceInfoMemoryItem(deviceInfoItemId, title,
                lowMem ? DeviceInfoItem.BAD : DeviceInfoItem.GOOD, usedMemFormatted,
                totalMemFormatted,
                percentUsedStorage, percent, progressBarVisible);
    }

    private static Observable<DeviceInfoItem> getInternalData(Context context) {
        final DeviceInfoItemId DEVICE_INFO_ID = DeviceInfoItemId.MEMORY_INTERNAL_DATA;
        final String title = context.getString(R.string.internal_data);

        return Observable.interval(0, MEMORY_UPDATE_INTERVAL_S, TimeUnit.SECONDS)
                .map(v -> {
                    File internalStorage = Environment.getDataDirectory();
                    long freeMemInternal = internalStorage.getUsableSpace();
                    long totalMemInternal = Utilities.getTotalStorage(context);
                    return getDeviceInfoMemoryItem(context, DEVICE_INFO_ID, title,
                            freeMemInternal, totalMemInternal, true);
                });
    }

    private static Observable<DeviceInfoItem> getInternalSDCard(Context context) {
        final DeviceInfoItemId DEVICE_INFO_ID = DeviceInfoItemId.MEMORY_SD_CARD;
        final String title = context.getString(R.string.internal_sdcard);

        return Observable.interval(0, MEMORY_UPDATE_INTERVAL_S, TimeUnit.SECONDS)
                .map(v -> {
                    File externalStorage = Utilities.getRealSDCardDir(context);

                    if (externalStorage != null) {
                        long freeMemExternal = externalStorage.getUsableSpace();
                        long totalMemExternal = externalStorage.getTotalSpace();

                        return getDeviceInfoMemoryItem(context, DEVICE_INFO_ID, title,
                                freeMemExternal, totalMemExternal, true);
                    }
                    // A dummy keeps this stream emitting when there is no card, so combineLatest
                    // still produces lists; getStorageInfo filters the dummy out.
                    return DeviceInfoItem.dummy();
                });
    }

    private static String getPercentUsed(double totalMem, double usedMem) {
        NumberFormat percentFormat = NumberFormat.getPercentInstance();
        // NumberFormat multiplies the ratio by 100 itself, so no scaling is done here.
        return percentFormat.format(usedMem / totalMem);
    }

    private static double calculateProgress(long usedMem, long totalMem) {
        // The cast to double avoids integer division: 379 used out of 1000 total gives 37.9, not
        // 0.
        return (double) usedMem / totalMem * 100;
    }
}
