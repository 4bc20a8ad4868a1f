/*
 * A DeviceInfoItem for memory rows. It carries used, total and percent-used values as ready-made
 * strings, plus an int progress.
 */
package com.velnenor.support.datamodel;

public class DeviceInfoMemoryItem extends DeviceInfoItem {
    public final String usedMemory;
    public final String totalMemory;
    public final String percentUsedMemory;
    /**
     * No range check is made, so progress is stored exactly as the caller passes it.
     */
    public final int progress;

    public DeviceInfoMemoryItem(final DeviceInfoItemId id, final String title, final int status, final String usedMemory, final String totalMemory, final String percentUsedMemory, final int progress, boolean clickable) {
        super(id, title, status, clickable);
        this.usedMemory = usedMemory;
        this.totalMemory = totalMemory;
        this.percentUsedMemory = percentUsedMemory;
        this.progress = progress;
    }
}
