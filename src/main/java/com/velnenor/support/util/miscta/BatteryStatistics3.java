package com.velnenor.support.util.miscta;

/**
 * Battery statistics block, version 3 layout.
 * <p>
 * All integer values are unsigned.
 */
public class BatteryStatistics3 extends BatteryStatistics {

    // Index of initialize
    private static final int INDEX_INITIALIZE = 0;

    // Index of maximum full charge capacity
    private static final int INDEX_FCC_MAH = 4;

    // Index of learning total count
    private static final int INDEX_LEARNING_TOTAL_CNT = 14;

    // Index of battery model name
    private static final int INDEX_BATTER_MODEL_NAME = 16;

    // Index of initialized time
    private static final int INDEX_INITIALIZED_TIME = 32;

    // Index of last learning time
    private static final int INDEX_LAST_LEARNING_TIME = 48;

    // Index of the first learning time
    private static final int INDEX_FIRST_LEARNING_TIME = 56;

    // Index of first soc 100% full
    private static final int INDEX_FIRST_SOH_TIME = 64;

    // Index of SmartCharge mode
    private static final int INDEX_SOFT_CHARGE_MODE = 144;

    // Index of total cycle count
    private static final int INDEX_TOTAL_CYCLE_COUNT = 152;

    // Index of CH capacity info
    private static final int INDEX_SOFTCHARGE_1 = 160;

    // Index of CH capacity info
    private static final int INDEX_SOFTCHARGE_3 = 192;

    // Index of VT-CET table
    private static final int INDEX_VT_CET_TABLE = 256;

    // Index of CT-TAPER-Jeita+Wireless table
    private static final int INDEX_CT_CHARGE_TABLE = 2944;

    // Index of fully charged count
    private static final int INDEX_FULL_CNT = 3584;

    // Index of recharge count
    private static final int INDEX_RECHARGE_CNT = 3588;

    // Index of off charge total time
    private static final int INDEX_OFF_CHARGE_TOTAL_TIME = 3616;

    // Index of on charge total time
    private static final int INDEX_ON_CHARGE_TOTAL_TIME = 3624;

    // Index of full 100% time (integration fully charged time)
    private static final int INDEX_SOC_FULL_TIME = 3632;

    // Index of smart charge mode time (integration soft charge mode time)
    private static final int INDEX_SMART_CHARGE_MODE_TIME = 3640;

    // Index of JEITA warm time
    private static final int INDEX_JEITA_WARM_TIME = 3664;

    // Index of JEITA BATT warm time
    private static final int INDEX_JEITA_BATT_WARM_TIME = 3668;

    // Index of JEITA AUX warm time
    private static final int INDEX_JEITA_AUX_WARM_TIME = 3672;

    // Index of Wireless warm time
    private static final int INDEX_JEITA_WIRELESS_WARM_TIME = 3676;

    // Index of maximum fcc raw
    private static final int INDEX_FCC_MAH_RAW = 3808;

    // Index of send qns time
    private static final int INDEX_SEND_QNS_TIME = 3824;

    // Index of send qns count
    private static final int INDEX_SEND_QNS_COUNT = 3832;

    // Index of dev0 info
    private static final int INDEX_DEV = 3840;

    // Maintained FCC number
    private static final int MAX_FCC_NUM = 5;

    // First soh time number
    private static final int MAX_SOH_TIME_NUM = 9;

    // Maintained VT step number
    private static final int MAX_VBATT_STEP = 42;

    // Maintained TEMP step number
    private static final int MAX_TEMP_STEP = 16;

    // Maintained SOC step number
    private static final int MAX_SOC_STEP = 10;

    // Maintained CH levels number
    private static final int MAX_SOFT_CHARGE_LEVEL = 3;

    // MAX_BATTERY_MODEL_NAME is the maximum length in bytes that is read
    private static final int MAX_BATTERY_MODEL_NAME = 16;

    // Maintained dev number
    private static final int MAX_DEV_TYPES = 16;

    /**
     * Layout by byte offset: initialize 0, version 1-3, fccMah 4-13, learningTotalCnt 14-15,
     * batteryModelName 16-31, initializedTime 32-39, lastLearningTime 48-55, firstLearningTime
     * 56-63, firstSohTime 64-135, softChargeMode 144-147, totalCycleCount 152-155,
     * sc1FirstStartTime 160-183, sc3FirstStartTime 192-215, vtCetTable 256-2943, ctChargeTable
     * 2944-3583, fullCnt 3584-3587, rechargeCnt 3588-3591, offChargeTotalTime 3616-3623,
     * onChargeTotalTime 3624-3631, socFullTime 3632-3639, smartChargeModeTime 3640-3647, four
     * JEITA times 3664-3679, fccMahRaw 3808-3817, sendQnsTime 3824-3831, sendQnsCount 3832,
     * chargers 3840-4095. Data must therefore hold at least 4096 bytes. Bytes in the gaps are not
     * read.
     */
    private final int initialize;
    private final String version;
    private final int[] fccMah;
    private final int learningTotalCnt;
    private final String batteryModelName;
    private final long initializedTime;
    private final long lastLearningTime;
    private final long firstLearningTime;
    private final long[] firstSohTime;
    private final long softChargeMode;
    private final long totalCycleCount;
    private final long[] sc1FirstStartTime;
    private final long[] sc3FirstStartTime;
    private final long[][] vtCetTable;
    private final long[][] ctChargeTable;
    private final long fullCnt;
    private final long rechargeCnt;
    private final long offChargeTotalTime;
    private final long onChargeTotalTime;
    private final long socFullTime;
    private final long smartChargeModeTime;
    private final long jeitaWarmTime;
    private final long jeitaBattWarmTime;
    private final long jeitaAuxWarmTime;
    private final long jeitaWlcWarmTime;
    private final int[] fccMahRaw;
    private final long sendQnsTime;
    private final int sendQnsCount;
    private final Charger[] chargers;

    /**
     * @param data as read from the battery statistics block.
     */
    public BatteryStatistics3(byte[] data) {
        initialize = getByteAsInt(data, INDEX_INITIALIZE);
        version = getTaBatteryStatisticsVersion(data);
        fccMah = getShortArrayAsIntArray(data, INDEX_FCC_MAH, MAX_FCC_NUM);
        learningTotalCnt = getShortAsInt(data, INDEX_LEARNING_TOTAL_CNT);
        // The 16-byte span ends where initializedTime starts at 32, so a larger read length would
        // run into that field.
        batteryModelName =
                MiscTa.getString(data, INDEX_BATTER_MODEL_NAME, MAX_BATTERY_MODEL_NAME);
        initializedTime = getLong(data, INDEX_INITIALIZED_TIME);
        lastLearningTime = getLong(data, INDEX_LAST_LEARNING_TIME);
        firstLearningTime = getLong(data, INDEX_FIRST_LEARNING_TIME);
        firstSohTime = getLongArray(data, INDEX_FIRST_SOH_TIME, MAX_SOH_TIME_NUM);
        softChargeMode = getIntAsLong(data, INDEX_SOFT_CHARGE_MODE);
        totalCycleCount = getIntAsLong(data, INDEX_TOTAL_CYCLE_COUNT);
        sc1FirstStartTime = getLongArray(data, INDEX_SOFTCHARGE_1, MAX_SOFT_CHARGE_LEVEL);
        sc3FirstStartTime = getLongArray(data, INDEX_SOFTCHARGE_3, MAX_SOFT_CHARGE_LEVEL);
        // There are MAX_VBATT_STEP rows (42) by 16 temperature columns of 4 bytes each: 42 * 16 *
        // 4 = 2688 bytes, 256 to 2943. It ends exactly where ctChargeTable starts.
        vtCetTable =
                getIntTableAsLongTable(
                        data, INDEX_VT_CET_TABLE, MAX_VBATT_STEP, MAX_TEMP_STEP);
        // There are 10 SOC rows by 16 temperature columns: 10 * 16 * 4 = 640 bytes, 2944 to 3583.
        // It ends exactly where fullCnt starts.
        ctChargeTable =
                getIntTableAsLongTable(
                        data, INDEX_CT_CHARGE_TABLE, MAX_SOC_STEP, MAX_TEMP_STEP);
        fullCnt = getIntAsLong(data, INDEX_FULL_CNT);
        rechargeCnt = getIntAsLong(data, INDEX_RECHARGE_CNT);
        offChargeTotalTime = getLong(data, INDEX_OFF_CHARGE_TOTAL_TIME);
        onChargeTotalTime = getLong(data, INDEX_ON_CHARGE_TOTAL_TIME);
        socFullTime = getLong(data, INDEX_SOC_FULL_TIME);
        smartChargeModeTime = getLong(data, INDEX_SMART_CHARGE_MODE_TIME);
        jeitaWarmTime = getIntAsLong(data, INDEX_JEITA_WARM_TIME);
        jeitaBattWarmTime = getIntAsLong(data, INDEX_JEITA_BATT_WARM_TIME);
        jeitaAuxWarmTime = getIntAsLong(data, INDEX_JEITA_AUX_WARM_TIME);
        jeitaWlcWarmTime = getIntAsLong(data, INDEX_JEITA_WIRELESS_WARM_TIME);
        fccMahRaw = getShortArrayAsIntArray(data, INDEX_FCC_MAH_RAW, MAX_FCC_NUM);
        sendQnsTime = getLong(data, INDEX_SEND_QNS_TIME);
        sendQnsCount = getByteAsInt(data, INDEX_SEND_QNS_COUNT);

        // Each charger record takes 16 bytes
        chargers = new Charger[MAX_DEV_TYPES];
        // Record i starts at 3840 + 16 * i, so the last one, i = 15, spans 4080 to 4095.
        for (int i = 0; i < MAX_DEV_TYPES; i++) {
            chargers[i] = new Charger(data, INDEX_DEV + i * 16);
        }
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
        return fccMah;
    }

    public int getLearningTotalCnt() {
        return learningTotalCnt;
    }

    /**
     * @return Battery model name, read from at most 16 bytes.
     */
    public String getBatteryModelName() {
        return batteryModelName;
    }

    public long getInitializedTime() {
        return initializedTime;
    }

    public long getLastLearningTime() {
        return lastLearningTime;
    }

    public long getFirstLearningTime() {
        return firstLearningTime;
    }

    public long[] getFirstSohTime() {
        return firstSohTime;
    }

    public long getSoftChargeMode() {
        return softChargeMode;
    }

    public long getTotalCycleCount() {
        return totalCycleCount;
    }

    public long[] getSc1FirstStartTime() {
        return sc1FirstStartTime;
    }

    public long[] getSc3FirstStartTime() {
        return sc3FirstStartTime;
    }

    /**
     * V^T_DCET table
     *
     * @return Number of seconds in the combination of battery voltage and cell environment
     * temperature (DCET).
     */
    public long[][] getVtCetTable() {
        // This table and the other arrays returned by getters are the internal ones, so a caller's
        // writes change this object. Index it as [voltage step][temperature step], 42 by 16.
        return vtCetTable;
    }

    /**
     * CT^T_Charge table
     *
     * @return Number of seconds in the combination of battery temperature and state of charge
     * (SOC).
     */
    public long[][] getCtChargeTable() {
        // Indexed as [SOC step][temperature step], 10 by 16.
        return ctChargeTable;
    }

    /**
     * Times battery is fully charged.
     */
    public long getFullCnt() {
        return fullCnt;
    }

    public long getRechargeCnt() {
        return rechargeCnt;
    }

    /**
     * Total time the device is off charge.
     *
     * @return Accumulated total time in second.
     */
    public long getOffChargeTotalTime() {
        return offChargeTotalTime;
    }

    /**
     * Total time the device is on charge.
     *
     * @return Accumulated total time in second.
     */
    public long getOnChargeTotalTime() {
        return onChargeTotalTime;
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

    /**
     * Total time SmartCharge is in use. (CT-TAPER 0 and temperature larger than 0)
     *
     * @return Number of seconds.
     */
    public long getSmartChargeModeTime() {
        return smartChargeModeTime;
    }

    /**
     * Total time CHARGER Jeita warm.
     *
     * @return Number of seconds.
     */
    public long getJeitaWarmTime() {
        return jeitaWarmTime;
    }

    /**
     * Total time BATT Jeita warm.
     *
     * @return Number of seconds.
     */
    public long getJeitaBattWarmTime() {
        return jeitaBattWarmTime;
    }

    /**
     * Total time AUX Jeita warm.
     *
     * @return Number of seconds.
     */
    public long getJeitaAuxWarmTime() {
        return jeitaAuxWarmTime;
    }

    /**
     * Total time Wireless Jeita warm
     *
     * @return Number of seconds.
     */
    public long getJeitaWlcWarmTime() {
        return jeitaWlcWarmTime;
    }

    /**
     * @return fcc raw is the one right after the soc reaches 100% during charging. The length is 5.
     */
    public int[] getFccMahRaw() {
        return fccMahRaw;
    }

    /**
     * @return The last time server request battery algorithm update.
     */
    public long getSendQnsTime() {
        return sendQnsTime;
    }

    /**
     * @return Number of times server request battery algorithm update.
     */
    public int getSendQnsCount() {
        return sendQnsCount;
    }

    /**
     * @return Per charger usage record.
     */
    public Charger[] getChargers() {
        return chargers;
    }

    // One-dimensional arrays of various int variations:

    private static int[] getShortArrayAsIntArray(byte[] data, int index, int length) {
        // Every multi-byte read in this class passes true to MiscTa, while the version 2 helpers
        // do not. Keep the flag when adding fields to this layout.
        return toIntArray(MiscTa.getShortArray(data, index, length, true));
    }

    private static long getLong(byte[] data, int index) {
        return MiscTa.getLong(data, index, true);
    }

    private static long getIntAsLong(byte[] data, int index) {
        return MiscTa.intToUnsignedLong(MiscTa.getInt(data, index, true));
    }

    private static int getShortAsInt(byte[] data, int index) {
        return MiscTa.shortToUnsignedInt(MiscTa.getShort(data, index, true));
    }

    private static int getByteAsInt(byte[] data, int index) {
        return MiscTa.byteToUnsignedInt(MiscTa.getByte(data, index));
    }

    private static long[] getLongArray(byte[] data, int index, int length) {
        return MiscTa.getLongArray(data, index, length, true);
    }

    private static int[] toIntArray(short[] values) {
        int[] result = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = MiscTa.shortToUnsignedInt(values[i]);
        }
        return result;
    }

    // Two-dimensional arrays of various int variations:

    private static long[][] getIntTableAsLongTable
            (byte[] data, int index, int numRows, int numColumns) {
        long[][] result = new long[numRows][numColumns];
        for (int row = 0; row < numRows; row++) {
            for (int column = 0; column < numColumns; column++) {
                // The table is row-major: each row holds numColumns 4-byte ints. For example,
                // vtCetTable row 1, column 2 is at 256 + 1 * 16 * 4 + 2 * 4 = 328.
                int offset = index + row * numColumns * Integer.SIZE / Byte.SIZE
                        + column * Integer.SIZE / Byte.SIZE;
                // Each cell is an unsigned 32-bit value widened to long, using the same flagged
                // read as the single fields.
                result[row][column] = getIntAsLong(data, offset);
            }
        }
        return result;
    }
}
