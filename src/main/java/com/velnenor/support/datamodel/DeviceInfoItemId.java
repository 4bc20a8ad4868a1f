/*
 * Lists the keys for device info rows, covering device details and kinds of memory.
 */
package com.velnenor.support.datamodel;

public enum DeviceInfoItemId {
    DEVICE_MODEL,
    DEVICE_IMEI,
    DEVICE_XPERIA_ID,
    MEMORY_INTERNAL_DATA,
    MEMORY_SD_CARD,
    MEMORY_TOTAL,
}
