/*
 * The base type for device info rows, holding an id, title, status code and clickable flag in
 * final fields.
 */
package com.velnenor.support.datamodel;

public class DeviceInfoItem {
    /**
     * The status codes are LOADING -1, GOOD 0 and BAD 1. The constructors store any int they are
     * given without checking it.
     */
    public static final int LOADING  = -1;
    public static final int GOOD     =  0;
    public static final int BAD      =  1;

    /**
     * A single shared placeholder. isDummy compares identity, so another item with null fields and
     * LOADING status still is not a dummy.
     */
    private static final DeviceInfoItem DUMMY = new DeviceInfoItem(null, null, LOADING, false);

    public final DeviceInfoItemId id;
    public final String title;
    public final int status;
    public final boolean clickable;

    public DeviceInfoItem(final DeviceInfoItemId id, final String title, final int status, final boolean clickable) {
        this.id = id;
        this.title = title;
        this.status = status;
        this.clickable = clickable;
    }

    public boolean isDummy() {
        return this == DUMMY;
    }

    public static DeviceInfoItem dummy() {
        return DUMMY;
    }
}
