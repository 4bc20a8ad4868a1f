/*
 * A DeviceInfoItem with only an id and a title; its status is fixed at GOOD and it is not
 * clickable.
 */
package com.velnenor.support.datamodel;

public class DeviceInfoCategoryItem extends DeviceInfoItem {
    public DeviceInfoCategoryItem(final DeviceInfoItemId id, final String title) {
        super(id, title, GOOD, false);
    }
}
