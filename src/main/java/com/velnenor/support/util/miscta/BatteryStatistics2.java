package com.velnenor.support.util.miscta;

/**
 * Battery statistics block, version 2 layout.
 * <p>
 * All integer values are unsigned.
 */
public class BatteryStatistics2 extends BatteryStatistics {

    // Index of initialize
    private static final int INDEX_INITIALIZE = 0;

    // Index of maximum soh
    private static final int INDEX_FCC_MAH = 4;

    // Index of initialized time
    private static final int INDEX_INITIALIZED_TIME = 14;

    // Index of CH capacity info
    private static final int INDEX_SOFTCHARGE_1 = 22;

    // Index of last learning time
    private static final int INDEX_LAST_LEARNING_TIME = 38;

    // Index of first learning time
    private static final int INDEX_FIRST_LEARNING_TIME = 46;

    // Index of first soc 100% full
    private static final int INDEX_FIRST_SOH_TIME = 54;

    // Index of learning total count
    private static final int INDEX_LEARNING_TOTAL_CNT = 126;

    // Index of last boot time (last learning ended time)
    private static final int INDEX_LAST_LEARNING_BOOT_TIME = 128;

    // Index of maximum fcc raw
    private static final int INDEX_FCC_MAH_RAW = 132;

    // Index of charge count
    private static final int INDEX_CHARGE_CNT = 164;

    // Index of upper batt temp
    private static final int INDEX_UPPER_BATT_TEMP = 196;

    // Index of lower batt temp
    private static final int INDEX_LOWER_BATT_TEMP = 197;

    // Index of soft charge mode
    private static final int INDEX_SOFT_CHARGE_MODE = 200;

    // Index of fully charged count
    private static final int INDEX_FULL_CNT = 396;

    // Index of temp total time
    private static final int INDEX_TEMP_TOTAL_TIME = 204;

    // Index of recharge count
    private static final int INDEX_RECHARGE_CNT = 400;

    // Index of vol total time
    private static final int INDEX_VOL_TOTAL_TIME = 332;

    // Index of total fcc mAh (integration fcc)
    private static final int INDEX_TOTAL_FCC_MAH = 404;

    // Index of smart charge mode time (integration soft charge mode time)
    private static final int INDEX_SMART_CHARGE_MODE_TIME = 448;

    // Index of full 100% time (integration fully charged time)
    private static final int INDEX_SOC_FULL_TIME = 456;

    // Index of CH capacity info
    private static final int INDEX_SOFTCHARGE_3 = 464;

    // Index of max battery voltage
    private static final int INDEX_MAX_BATT_VOL = 480;

    // Index of send qns time
    private static final int INDEX_SEND_QNS_TIME = 412;

    // Index of send qns count
    private static final int INDEX_SEND_QNS_COUNT = 420;

    // Maintained FCC number
    private static final int MAX_FCC_NUM = 5;

    // First soh time number
    private static final int MAX_SOH_TIME_NUM = 9;

    // Maintained VT step number
    private static final int MAX_VBATT_STEP = 4;

    // Temp total time step number
    private static final int MAX_TEMP_STEP = 11;

    // Maintained SOC step number
    private static final int MAX_SOC_STEP = 10;

    // Maintained CH levels number
    private static final int MAX_SOFT_CHARGE_LEVEL = 2;


    /**
     * Layout by byte offset, with sizes byte 1, short 2, int 4, long 8: initialize 0, version 1-3,
     * fccMah 4-13, initializedTime 14-21, sc1FirstStartTime 22-37, lastLearningTime 38-45,
     * firstLearningTime 46-53, firstSohTime 54-125, learningTotalCnt 126-127, lastLearningBootTime
     * 128-131, fccMahRaw 132-141, chargeCnt 164-183, upper and lower temperature 196 and 197,
     * softChargeMode 200-203, tempTotalTime 204-291, volTotalTime 332-363, fullCnt 396-399,
     * rechargeCnt 400-403, totalFccMah 404-407, sendQnsTime 412-419, sendQnsCount 420,
     * smartChargeModeTime 448-455, socFullTime 456-463, sc3FirstStartTime 464-479, maxBattVol
     * 480-483. The last field ends at byte 483, so data must be at least 484 bytes long.
     */
    private final int initialize;
    private final String version;
    private final int[] fccMah;
    private final long initializedTime;
    private final long[] sc1FirstStartTime;
    private final long lastLearningTime;
    private final long firstLearningTime;
    private final long[] firstSohTime;
    private final int learningTotalCnt;
    private final long lastLearningBootTime;
    private final int[] fccMahRaw;
    private final int[] chargeCnt;
    private final int upperBattTemp;
    private final int lowerBattTemp;
    private final long softChargeMode;
    private final long fullCnt;
    private final long[] tempTotalTime;
    private final long rechargeCnt;
    private final long[] volTotalTime;
    private final long totalFccMah;
    private final long smartChargeModeTime;
    private final long socFullTime;
    private final long[] sc3FirstStartTime;
    private final long maxBattVol;
    private final long sendQnsTime;
    private final int sendQnsCount;

    /**
     * @param data as read from the battery statistics block.
     */
    public BatteryStatistics2(byte[] data) {
        // Every read uses a fixed absolute offset and none depends on another, so the order of
        // these statements does not matter.
        initialize = getByteAsInt(data, INDEX_INITIALIZE);
        version = getTaBatteryStatisticsVersion(data);
        fccMah = getShortArrayAsIntArray(data, INDEX_FCC_MAH, MAX_FCC_NUM);
        initializedTime = getLong(data, INDEX_INITIALIZED_TIME);
        sc1FirstStartTime = getLongArray(data, INDEX_SOFTCHARGE_1, MAX_SOFT_CHARGE_LEVEL);
        lastLearningTime = getLong(data, INDEX_LAST_LEARNING_TIME);
        firstLearningTime = getLong(data, INDEX_FIRST_LEARNING_TIME);
        // Nine 8-byte values take 72 bytes, 54 up to 125, ending right before learningTotalCnt at
        // 126.
        firstSohTime = getLongArray(data, INDEX_FIRST_SOH_TIME, MAX_SOH_TIME_NUM);
        learningTotalCnt = getShortAsInt(data, INDEX_LEARNING_TOTAL_CNT);
        // Kept in a long so the full unsigned 32-bit range, up to 4294967295, fits.
        lastLearningBootTime = getIntAsLong(data, INDEX_LAST_LEARNING_BOOT_TIME);
        fccMahRaw = getShortArrayAsIntArray(data, INDEX_FCC_MAH_RAW, MAX_FCC_NUM);
        // One counter per SOC step: 10 shorts, 20 bytes, 164 to 183.
        chargeCnt = getShortArrayAsIntArray(data, INDEX_CHARGE_CNT, MAX_SOC_STEP);
        upperBattTemp = getByteAsInt(data, INDEX_UPPER_BATT_TEMP);
        lowerBattTemp = getByteAsInt(data, INDEX_LOWER_BATT_TEMP);
        softChargeMode = getIntAsLong(data, INDEX_SOFT_CHARGE_MODE);
        // 11 longs take 88 bytes, 204 to 291. The volTotalTime read below takes 4 longs, 332 to
        // 363.
        tempTotalTime = getLongArray(data, INDEX_TEMP_TOTAL_TIME, MAX_TEMP_STEP);
        volTotalTime = getLongArray(data, INDEX_VOL_TOTAL_TIME, MAX_VBATT_STEP);
        fullCnt = getIntAsLong(data, INDEX_FULL_CNT);
        rechargeCnt = getIntAsLong(data, INDEX_RECHARGE_CNT);
        totalFccMah = getIntAsLong(data, INDEX_TOTAL_FCC_MAH);
        smartChargeModeTime = getLong(data, INDEX_SMART_CHARGE_MODE_TIME);
        socFullTime = getLong(data, INDEX_SOC_FULL_TIME);
        maxBattVol = getIntAsLong(data, INDEX_MAX_BATT_VOL);
        sendQnsTime = getLong(data, INDEX_SEND_QNS_TIME);
        // A single unsigned byte, so the count ranges from 0 to 255.
        sendQnsCount = getByteAsInt(data, INDEX_SEND_QNS_COUNT);
        // Two longs, 464 to 479, ending right before maxBattVol at 480.
        sc3FirstStartTime = getLongArray(data, INDEX_SOFTCHARGE_3, MAX_SOFT_CHARGE_LEVEL);
    }

    /**
     * @return The initialize value of the block.
     */
    public int getInitialize() {
        return initialize;
    }

    @Override
    public String getVersion() {
        return version;
    }

    /**
     * @return The full charge capacity related values in units of mAh. The
     * length of this array is 5.
     */
    public int[] getFccMah() {
        // This and the other array getters return the internal arrays, so a caller's writes show
        // up in later calls.
        return fccMah;
    }

    /**
     * @return The time of initialization.
     */
    public long getInitializedTime() {
        return initializedTime;
    }

    public long[] getSc1FirstStartTime() {
        return sc1FirstStartTime;
    }

    public long getLastLearningTime() {
        return lastLearningTime;
    }

    public long getFirstLearningTime() {
        return firstLearningTime;
    }

    /**
     * @return First time soc is faithfully 100%.
     */
    public long[] getFirstSohTime() {
        return firstSohTime;
    }

    /**
     * @return Total number of times learning has been
     * successfully achieved.
     */
    public int getLearningTotalCnt() {
        return learningTotalCnt;
    }

    public long getLastLearningBootTime() {
        return lastLearningBootTime;
    }

    /**
     * @return fcc raw is the one right after the soc
     * reaches 100% during charging. The length is 5.
     */
    public int[] getFccMahRaw() {
        return fccMahRaw;
    }

    public int[] getChargeCnt() {
        return chargeCnt;
    }

    public int getUpperBattTemp() {
        return upperBattTemp;
    }

    public int getLowerBattTemp() {
        return lowerBattTemp;
    }

    /**
     * Total time SmartCharge is activated.
     *
     * @return Total time Smart Charge runs in seconds.
     */
    public long getSoftChargeMode() {
        return softChargeMode;
    }

    /**
     * Times of fully charged.
     *
     * @return Total times 100% soc is achieved.
     */
    public long getFullCnt() {
        return fullCnt;
    }

    /**
     * Time periods of different temperature levels.
     *
     * @return Total time for each of the 11 temperature steps.
     */
    public long[] getTempTotalTime() {
        return tempTotalTime;
    }

    /**
     * Time periods of different cell voltage levels
     *
     * @return Total time of cell voltage level from 0 to maintained number.
     * Unit is in seconds.
     */
    public long[] getVolTotalTime() {
        return volTotalTime;
    }

    /**
     * Times battery are recharged.
     *
     * @return Recharge total count.
     * <p>
     * The counter increments each time permission to charge is issued when
     * previous charge has occurred. One discharge-charge cycle
     * result in a increment by one.
     * <p>
     * <p> This value is increased by one only if there has been discharging
     * after fully charge, so that charge count and recharge count do not
     * increase together.
     * <p>
     * <p> Both partial charge and full charge cases increase this value.
     */
    public long getRechargeCnt() {
        return rechargeCnt;
    }

    /**
     * Total fcc for all cycles.
     *
     * @return The sum of full charge capacity of each single charging period.
     */
    public long getTotalFccMah() {
        return totalFccMah;
    }

    /**
     * Total time SmartCharge runs the whole period.
     *
     * @return Total time SmartCharge runs the whole period. Unit is in seconds.
     */
    public long getSmartChargeModeTime() {
        return smartChargeModeTime;
    }

    /**
     * Total time 100% soc is achieved.
     * <p>
     * It should be noted that operation with SmartCharge on will prevent this
     * value from rising.
     *
     * @return Total time battery is fully charged. Unit is in seconds.
     */
    public long getSocFullTime() {
        return socFullTime;
    }

    public long getMaxBattVol() {
        return maxBattVol;
    }

    /**
     * Time server asks for QNS.
     *
     * @return Time sent qns is asked. The units is minutes after unix time.
     * i.e. Jan. 1, 1970, 00:00:00 UTC.
     */
    public long getSendQnsTime() {
        return sendQnsTime;
    }

    /**
     * Times server asks for qns.
     *
     * @return Counter for the number of times server asks for qns. It is
     * incremented by one when the server tries to get qns data.
     */
    public int getSendQnsCount() {
        return sendQnsCount;
    }

    public long[] getSc3FirstStartTime() {
        return sc3FirstStartTime;
    }

    /**
     * These helpers call MiscTa without the trailing true flag that the version 3 helpers pass, so
     * the helpers of the two classes are not interchangeable.
     */
    private static int[] getShortArrayAsIntArray(byte[] data, int index, int length) {
        return toIntArray(MiscTa.getShortArray(data, index, length));
    }

    private static long getLong(byte[] data, int index) {
        return MiscTa.getLong(data, index);
    }

    private static long getIntAsLong(byte[] data, int index) {
        return MiscTa.intToUnsignedLong(MiscTa.getInt(data, index));
    }

    private static int getShortAsInt(byte[] data, int index) {
        return MiscTa.shortToUnsignedInt(MiscTa.getShort(data, index));
    }

    private static int getByteAsInt(byte[] data, int index) {
        return MiscTa.byteToUnsignedInt(MiscTa.getByte(data, index));
    }

    private static long[] getLongArray(byte[] data, int index, int length) {
        return MiscTa.getLongArray(data, index, length);
    }

    /**
     * Widens each short to an int so the stored 16-bit values are reported unsigned, as the class
     * comment states.
     */
    private static int[] toIntArray(short[] values) {
        int[] result = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = MiscTa.shortToUnsignedInt(values[i]);
        }
        return result;
    }
}
