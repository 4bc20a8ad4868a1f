/*
 * A DeviceInfoItem that adds a body string. The id, title, status and clickable flag pass
 * unchanged to the parent constructor.
 */
package com.velnenor.support.datamodel;

public class DeviceInfoDataItem extends DeviceInfoItem {
    public final String body;

    public DeviceInfoDataItem(final DeviceInfoItemId id, final String title, final int status, final String body, final boolean clickable) {
        super(id, title, status, clickable);
        this.body = body;
    }
}
