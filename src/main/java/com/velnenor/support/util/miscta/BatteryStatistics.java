package com.velnenor.support.util.miscta;

import java.nio.ByteBuffer;

/**
 * Battery statistics block base class. Do not instantiate.
 * Derived instances have more detailed information of battery statistics.
 */
public abstract class BatteryStatistics {

    /**
     * Byte index of the version
     */
    protected static int INDEX_VERSION = 1;

    /**
     * Number of bytes that the version uses
     */
    protected static int VERSION_BYTES = 3;

    /**
     * @return The version of the battery statistics block. The version is
     * formatted as a string. For example 1.2.3
     */
    public abstract String getVersion();

    /**
     * Reads the three bytes after byte 0 as dotted parts, e.g. bytes 1, 2, 3 give "1.2.3". The
     * wrap throws IndexOutOfBoundsException when data holds fewer than four bytes.
     */
    protected static String getTaBatteryStatisticsVersion(byte[] data) {
        ByteBuffer b = ByteBuffer.wrap(data, INDEX_VERSION, VERSION_BYTES);
        return MiscTa.byteToUnsignedInt(b.get()) + "."
                + MiscTa.byteToUnsignedInt(b.get()) + "."
                + MiscTa.byteToUnsignedInt(b.get());
    }
}
