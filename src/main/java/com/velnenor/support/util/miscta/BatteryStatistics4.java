package com.velnenor.support.util.miscta;

/**
 * Parses one fixed layout of the battery statistics record. Every INDEX_ constant is an absolute
 * byte offset into the constructor's array, and every multi-byte field is little-endian.
 */
public final class BatteryStatistics4 extends BatteryStatistics {

    /**
     * Each count times its element size must end at or before the next offset. For example, 5
     * shorts at INDEX_FCC_MAH cover bytes 4..13.
     */
    private static final int MAX_FCC_NUM = 5;
    private static final int MAX_SOFT_CHARGE_LEVEL = 3;
    private static final int MAX_SOC_STEP = 10;
    private static final int MAX_VBATT_STEP = 42;
    private static final int MAX_TEMP_STEP = 16;
    private static final int MAX_SOH_TIME_NUM = 9;
    private static final int MAX_THERMAL_RANGE_NUM = 4;
    private static final int MAX_DEV_TYPES = 16;
    private static final int MAX_ARRHENIUS_PER_10DAYS_NUM = 108;
    private static final int MAX_BATTERY_MODEL_NAME = 16;

    private static final int INDEX_INITIALIZE = 0;
    private static final int INDEX_FCC_MAH = 4;
    private static final int INDEX_BATTER_MODEL_NAME = 16;
    private static final int INDEX_INITIALIZED_TIME = 32;
    private static final int INDEX_LAST_LEARNING_BOOT_TIME = 40;
    private static final int INDEX_LAST_LEARNING_TIME = 48;
    private static final int INDEX_FIRST_LEARNING_TIME = 56;
    private static final int INDEX_FIRST_SOH_TIME = 64;
    private static final int INDEX_SOFT_CHARGE_MODE = 144;
    private static final int INDEX_TOTAL_CYCLE_COUNT = 152;
    /**
     * Three 8-byte times from 160 end at 184. The second array, at 192, ends at 216, where the
     * single SOFTCHARGE_4 time sits.
     */
    private static final int INDEX_SOFTCHARGE_1 = 160;
    private static final int INDEX_SOFTCHARGE_3 = 192;
    private static final int INDEX_SOFTCHARGE_4 = 216;
    /**
     * The VBATT table fills 42 * 16 * 4 = 2688 bytes and ends exactly at 2944, where the charge
     * table starts. The charge table fills 10 * 16 * 4 = 640 bytes, up to 3584. Changing a step
     * count shifts both boundaries.
     */
    private static final int INDEX_VT_CET_TABLE = 256;
    private static final int INDEX_CT_CHARGE_TABLE = 2944;
    private static final int INDEX_FULL_CNT = 3584;
    private static final int INDEX_RECHARGE_CNT = 3588;
    private static final int INDEX_LEARNING_TRY_CNT = 3592;
    /**
     * This offset lies between the FCC array, which ends at 4 + 5 * 2 = 14, and the model name at
     * 16, so the count is the 2-byte field at 14..15.
     */
    private static final int INDEX_LEARNING_TOTAL_CNT = 14;
    private static final int INDEX_SOC0_SHUTDOWN_CNT = 3600;
    private static final int INDEX_SAFETY_TIMER_CNT = 3604;
    private static final int INDEX_OFF_CHARGE_TOTAL_TIME = 3616;
    private static final int INDEX_ON_CHARGE_TOTAL_TIME = 3624;
    private static final int INDEX_SOC_FULL_TIME = 3632;
    private static final int INDEX_SMART_CHARGE_MODE_TIME = 3640;
    private static final int INDEX_JEITA_WARM_TIME = 3664;
    /**
     * Four 4-byte ranges end at 3712, the next field.
     */
    private static final int INDEX_THERMAL_RANGE_STAY_TIME = 3696;
    private static final int INDEX_OVER_08C_TOTAL_TIME = 3712;
    private static final int INDEX_OVER_08C_CHARGE_COUNT = 3716;
    private static final int INDEX_OVER_06C_TOTAL_TIME = 3720;
    private static final int INDEX_OVER_06C_CHARGE_COUNT = 3724;
    private static final int INDEX_MAX_DISCHARGE_CURRENT = 3728;
    private static final int INDEX_FCC_MAH_RAW = 3808;
    private static final int INDEX_DEBUG_AGING_MODE = 3836;
    /**
     * 16 charger slots of Charger.BYTE_SIZE bytes run from 3840 to 4095, right before
     * INDEX_ONLINE_TIME.
     */
    private static final int INDEX_DEV = 3840;
    private static final int INDEX_ONLINE_TIME = 4096;
    private static final int INDEX_TOTAL_ARRHENIUS = 4112;
    private static final int INDEX_HEAVY_DAMAGE_30DAYS_120H_DETECTED = 4116;
    /**
     * 108 ints from here end at 4560, so the input must be at least 4560 bytes long or the
     * constructor throws.
     */
    private static final int INDEX_ARRHENIUS_PER_10DAYS = 4128;

    /**
     * Initialization state in hexadecimal format.
     */
    public final int initialize;

    /**
     * Version of the battery statistics data.
     */
    public final String version;

    /**
     * Full Charge Capacity in mAh.
     */
    public final int[] fccMah;

    /**
     * Total number of learnings.
     */
    public final int learningTotalCnt;

    /**
     * BM0466 type Calibrated or ID to get from OS.
     */
    public final String batteryModelName;

    /**
     * Elapsed time in seconds since Jan. 1, 1970 UTC, when the learning was made.
     */
    public final long initializedTime;

    /**
     * Last boot time in seconds since Jan. 1, 1970.
     */
    public final long lastLearningBootTime;

    /**
     * System time in seconds since Jan. 1, 1970 UTC, when the last successful learning was done.
     */
    public final long lastLearningTime;

    /**
     * System time in seconds since Jan. 1, 1970 UTC, when the first learning was done.
     */
    public final long firstLearningTime;

    /**
     * System Times in seconds since Jan. 1, 1970 UTC, when the first time enter
     * SOH0 CHARGE0 to 8.
     */
    public final long[] firstSohTime;

    /**
     * Indicator of the current SOFTCHARGE mode.
     */
    public final long softChargeMode;

    /**
     * Indicate how many cycle count the battery has reached.
     */
    public final long totalCycleCount;

    /**
     * System time in seconds since Jan. 1, 1970 UTC, when battery gas guake occurred.
     */
    public final long[] sc1FirstStartTime;

    /**
     * System time in seconds since Jan. 1, 1970 UTC, when the battery swelling occurred.
     */
    public final long[] sc3FirstStartTime;

    /**
     * System time in seconds since Jan. 1, 1970 UTC, when the AMR(Abnormal Measurement Resistance).
     */
    public final long sc4FirstStartTime;

    /**
     * For the VBATT values for each Temp. and SOC value, responding with the internal SOC.
     */
    public final long[][] vtCetTable;

    /**
     * For Charge Current values for each Temp. and SOC value.
     */
    public final long[][] ctChargeTable;

    /**
     * Indicate the number of times the battery was fully charged.
     */
    public final long fullCnt;

    /**
     * Indicate the number of times the battery was recharged
     * (Get out from SOC FULL or SOC__).
     */
    public final long rechargeCnt;

    /**
     * Indicate the number of times the battery has tried to learn.
     */
    public final long learningTryCnt;

    /**
     * Indicate the number of times the battery has been fully discharged.
     */
    public final long soc0ShutdownCnt;

    /**
     * Indicate the number of times the SafetyTimer was expired.
     */
    public final long safetyTimerCnt;

    /**
     * Indicate the total elapsed time the battery has operated in seconds under 'offline' state.
     */
    public final long offChargeTotalTime;

    /**
     * Indicate the total elapsed time the battery has operated in seconds under 'online' state.
     */
    public final long onChargeTotalTime;

    /**
     * Total time during SOC FULL model SOC_FULL_CHARGE3 mode in seconds.
     */
    public final long socFullTime;

    /**
     * Total time during smart charge mode in seconds.
     */
    public final long smartChargeModeTime;

    /**
     * Total time during Battery temp > JEITA WARM in seconds.
     */
    public final long jeitaWarmTime;

    /**
     * Total time during Battery temp is in #N Thermal Range(0 - #N).
     */
    public final long[] thermalRangeStayTime;

    /**
     * Total time during Battery temp > 08C in seconds.
     */
    public final long over08cTotalTime;

    /**
     * Indicate the number of charge starts over (battery temp >JEITA WARM) 08C.
     */
    public final long over08cChargeCount;

    /**
     * Total time during Battery temp > 06C in seconds.
     */
    public final long over06cTotalTime;

    /**
     * Indicate the number of charge starts over(battery temp >JEITA WARM) 06C.
     */
    public final long over06cChargeCount;

    /**
     * Indicate the maximum discharge current in mA.
     */
    public final long maxDischargeCurrent;

    /**
     * Full Charge Capacity in mah Raw data.
     */
    public final int[] fccMahRaw;

    /**
     * Store and retrieve current AgingMode status.
     */
    public final int debugAgingMode;

    /**
     * {@link Charger} information for each charger type.
     */
    public final Charger[] chargers;

    /**
     * Indicate the total elapsed time the LCD has been on.
     */
    public final long onlineTime;

    /**
     * Get Accumulated Arrhenius Value each 10 Days.
     */
    public final long totalArrhenius;

    /**
     * Indicate the number of heavy damaged which is detected over 30 days of no usage for 120H.
     */
    public final long heavyDamage30days120hDetected;

    /**
     * Get accumulated Arrhenius per each 10 days from installation of the terminal.
     */
    public final long[] arrhenius_per_10days;

    /**
     * Reads every field eagerly. A null array, or one shorter than the last offset read, makes
     * construction throw rather than leave fields unset. Fields stored as 1, 2 or 4 bytes are
     * widened without sign, so 0xFFFFFFFF reads as 4294967295. 8-byte fields keep Java's signed
     * long.
     */
    public BatteryStatistics4(byte[] bytes) {
        this.initialize = getByteAsInt(bytes, INDEX_INITIALIZE);
        version = getTaBatteryStatisticsVersion(bytes);
        this.fccMah = getShortArrayAsIntArray(bytes, INDEX_FCC_MAH, MAX_FCC_NUM);
        this.learningTotalCnt = getShortAsInt(bytes, INDEX_LEARNING_TOTAL_CNT);
        // 16 bytes are decoded and trimmed, so NUL or space padding at either end of the name is
        // dropped.
        this.batteryModelName = MiscTa.getString(bytes, INDEX_BATTER_MODEL_NAME, MAX_BATTERY_MODEL_NAME);
        this.initializedTime = getLong(bytes, INDEX_INITIALIZED_TIME);
        this.lastLearningBootTime = getLong(bytes, INDEX_LAST_LEARNING_BOOT_TIME);
        this.lastLearningTime = getLong(bytes, INDEX_LAST_LEARNING_TIME);
        this.firstLearningTime = getLong(bytes, INDEX_FIRST_LEARNING_TIME);
        this.firstSohTime = getLongArray(bytes, INDEX_FIRST_SOH_TIME, MAX_SOH_TIME_NUM);
        this.softChargeMode = getIntAsLong(bytes, INDEX_SOFT_CHARGE_MODE);
        this.totalCycleCount = getIntAsLong(bytes, INDEX_TOTAL_CYCLE_COUNT);
        this.sc1FirstStartTime = getLongArray(bytes, INDEX_SOFTCHARGE_1, MAX_SOFT_CHARGE_LEVEL);
        this.sc3FirstStartTime = getLongArray(bytes, INDEX_SOFTCHARGE_3, MAX_SOFT_CHARGE_LEVEL);
        this.sc4FirstStartTime = getLong(bytes, INDEX_SOFTCHARGE_4);
        this.vtCetTable = getIntTableAsLongTable(bytes, INDEX_VT_CET_TABLE, MAX_VBATT_STEP, MAX_TEMP_STEP);
        this.ctChargeTable = getIntTableAsLongTable(bytes, INDEX_CT_CHARGE_TABLE, MAX_SOC_STEP, MAX_TEMP_STEP);
        this.fullCnt = getIntAsLong(bytes, INDEX_FULL_CNT);
        this.rechargeCnt = getIntAsLong(bytes, INDEX_RECHARGE_CNT);
        this.learningTryCnt = getIntAsLong(bytes, INDEX_LEARNING_TRY_CNT);
        this.soc0ShutdownCnt = getIntAsLong(bytes, INDEX_SOC0_SHUTDOWN_CNT);
        this.safetyTimerCnt = getIntAsLong(bytes, INDEX_SAFETY_TIMER_CNT);
        this.offChargeTotalTime = getLong(bytes, INDEX_OFF_CHARGE_TOTAL_TIME);
        this.onChargeTotalTime = getLong(bytes, INDEX_ON_CHARGE_TOTAL_TIME);
        this.socFullTime = getLong(bytes, INDEX_SOC_FULL_TIME);
        this.smartChargeModeTime = getLong(bytes, INDEX_SMART_CHARGE_MODE_TIME);
        this.jeitaWarmTime = getIntAsLong(bytes, INDEX_JEITA_WARM_TIME);
        this.thermalRangeStayTime = getIntArrayAsLongArray(bytes, INDEX_THERMAL_RANGE_STAY_TIME,
                MAX_THERMAL_RANGE_NUM);
        this.over08cTotalTime = getIntAsLong(bytes, INDEX_OVER_08C_TOTAL_TIME);
        this.over08cChargeCount = getIntAsLong(bytes, INDEX_OVER_08C_CHARGE_COUNT);
        this.over06cTotalTime = getIntAsLong(bytes, INDEX_OVER_06C_TOTAL_TIME);
        this.over06cChargeCount = getIntAsLong(bytes, INDEX_OVER_06C_CHARGE_COUNT);
        // Only 2 bytes are read although the field is a long, so the value is 0..65535.
        this.maxDischargeCurrent = getShortAsInt(bytes, INDEX_MAX_DISCHARGE_CURRENT);
        this.fccMahRaw = getShortArrayAsIntArray(bytes, INDEX_FCC_MAH_RAW, MAX_FCC_NUM);
        this.debugAgingMode = getByteAsInt(bytes, INDEX_DEBUG_AGING_MODE);
        // Slot i starts at 3840 + 16 * i, so slot 15 covers 4080..4095.
        chargers = new Charger[MAX_DEV_TYPES];
        for (int i = 0; i < MAX_DEV_TYPES; i++) {
            chargers[i] = new Charger(bytes, INDEX_DEV + Charger.BYTE_SIZE * i);
        }
        this.onlineTime = getIntAsLong(bytes, INDEX_ONLINE_TIME);
        this.totalArrhenius = getIntAsLong(bytes, INDEX_TOTAL_ARRHENIUS);
        // A single byte is read, so this count is 0..255.
        this.heavyDamage30days120hDetected = getByteAsInt(bytes, INDEX_HEAVY_DAMAGE_30DAYS_120H_DETECTED);
        this.arrhenius_per_10days = getIntArrayAsLongArray(bytes, INDEX_ARRHENIUS_PER_10DAYS,
                MAX_ARRHENIUS_PER_10DAYS_NUM);
    }

    /**
     * Returns the version captured at construction; the record is not read again.
     */
    @Override
    public String getVersion() {
        return version;
    }

    /**
     * Reads a row-major table of unsigned 4-byte values. The result has columnLength entries, each
     * an array of rowLength values. With rowLength 16, entry [1][2] is at index + 4 * 16 * 1 + 4 *
     * 2 = index + 72.
     */
    private static long[][] getIntTableAsLongTable(byte[] bytes, int index, int columnLength, int rowLength) {
        long[][] result = new long[columnLength][rowLength];

        for (int i = 0; i < columnLength; i++) {
            for (int j = 0; j < rowLength; j++) {
                result[i][j] = getIntAsLong(bytes,
                        index + (MiscTa.INT_SIZE * rowLength * i) + (MiscTa.INT_SIZE * j));
            }
        }

        return result;
    }

    /**
     * Widening without sign keeps values with the high bit set positive, e.g. int -1 becomes
     * 4294967295.
     */
    private static long[] toLongArray(int[] intArray) {
        long[] result = new long[intArray.length];
        for (int i = 0; i < intArray.length; i++) {
            result[i] = MiscTa.intToUnsignedLong(intArray[i]);
        }
        return result;
    }

    /**
     * (short) 0x8000 becomes 32768 instead of -32768.
     */
    private static int[] toIntArray(short[] shortArray) {
        int[] result = new int[shortArray.length];
        for (int i = 0; i < shortArray.length; i++) {
            result[i] = MiscTa.shortToUnsignedInt(shortArray[i]);
        }
        return result;
    }

    private static long[] getIntArrayAsLongArray(byte[] bytes, int index, int length) {
        return toLongArray(MiscTa.getIntArray(bytes, index, length, true));
    }

    private static int[] getShortArrayAsIntArray(byte[] bytes, int index, int length) {
        return toIntArray(MiscTa.getShortArray(bytes, index, length, true));
    }

    private static int getByteAsInt(byte[] bytes, int index) {
        return MiscTa.byteToUnsignedInt(MiscTa.getByte(bytes, index));
    }

    private static int getShortAsInt(byte[] bytes, int index) {
        return MiscTa.shortToUnsignedInt(MiscTa.getShort(bytes, index, true));
    }

    private static long getIntAsLong(byte[] bytes, int index) {
        return MiscTa.intToUnsignedLong(MiscTa.getInt(bytes, index, true));
    }

    /**
     * Unlike the other helpers here, these keep the signed 64-bit value.
     */
    private static long[] getLongArray(byte[] bytes, int index, int length) {
        return MiscTa.getLongArray(bytes, index, length, true);
    }

    private static long getLong(byte[] bytes, int index) {
        return MiscTa.getLong(bytes, index, true);
    }
}
