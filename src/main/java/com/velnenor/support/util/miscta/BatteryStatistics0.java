package com.velnenor.support.util.miscta;

/**
 * Battery statistics block, version 0 layout.
 */
public class BatteryStatistics0 extends BatteryStatistics {

    /**
     * Layout: byte 0 is initialize, bytes 1 to 3 are the version, and five 2-byte values sit at
     * bytes 4 to 13. Data therefore needs at least 14 bytes.
     */
    private static final int INDEX_INITIALIZE = 0;
    private static final int INDEX_FCC_MAH = 4;

    private static final int MAX_FCC_NUM = 5;

    private final int initialize;
    private final String version;
    private final int[] fccMah;

    /**
     * @param data as read from the battery statistics block.
     */
    public BatteryStatistics0(byte[] data) {
        initialize = getByteAsInt(data, INDEX_INITIALIZE);
        version = getTaBatteryStatisticsVersion(data);
        fccMah = getShortArrayAsIntArray(data, INDEX_FCC_MAH, MAX_FCC_NUM);
    }

    /**
     * @return Fully charged capacity related values. All values are unsigned
     * integers, even though they are stored as short integers.
     */
    public int[] getFccMah() {
        // Returns the internal array, so a caller's writes to it change what later calls return.
        return fccMah;
    }

    @Override
    public String getVersion() {
        return version;
    }

    private static int getByteAsInt(byte[] data, int index) {
        return MiscTa.byteToUnsignedInt(MiscTa.getByte(data, index));
    }

    private static int[] getShortArrayAsIntArray(byte[] data, int index, int length) {
        return toIntArray(MiscTa.getShortArray(data, index, length));
    }

    /**
     * Widens each short to an int, matching the unsigned contract stated on getFccMah.
     */
    private static int[] toIntArray(short[] values) {
        int[] result = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = MiscTa.shortToUnsignedInt(values[i]);
        }
        return result;
    }
}
