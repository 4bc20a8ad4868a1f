/*
 * Reads raw entries through MiscTAController and decodes them into a factory reset timestamp, a
 * version-specific BatteryStatistics object, and RAM and display vendor strings taken from the
 * boot log. The protected helpers wrap a slice of the byte array in a ByteBuffer, which reads
 * big-endian unless little-endian is requested. The unsigned converters widen values without sign
 * extension, and the battery statistics and Charger classes build on both. Read failures are
 * caught as Throwable, logged, and turned into a null result instead of an exception.
 */
package com.velnenor.support.util.miscta;

import android.text.TextUtils;

import com.velnenor.support.util.InDeviceLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.sony.mc.misctasdklibrary.MiscTAController;

/**
 * Public API for accessing MiscTa entries.
 */
public class MiscTa {
    /**
     * Field widths in bytes; the array readers step by these, so element i starts at index + i *
     * size.
     */
    static final int SHORT_SIZE = 2;

    static final int INT_SIZE = 4;

    static final int LONG_SIZE = 8;

    static final int BYTE_SIZE = 1;

    /**
     * Unit identifiers passed to MiscTAController.read.
     */
    private static final int TA_BOOT_LOG = 2050;

    private static final int TA_BATTERY_STATISTICS = 2491;

    private static final int TA_FACTORY_DATA_RESET_TIMESTAMP = 10012;

    private static final String BOOTLOG_DISPLAY_VENDOR_KEY = "mdss_mdp.panel=";

    /**
     * The match is "MR5=0x" followed only by decimal digits, so it ends at the first character
     * that is not 0 to 9.
     */
    private static final String MR5_PATTERN = "MR5=0x\\d+";

    private static final String MR5 = "MR5=";

    /**
     * Returns timestamp for when factory reset occurred; or null.
     */
    public static Long getFactoryResetTime() {
        try {
            // Decodes the first 8 bytes of the unit as a big-endian long; a short or missing
            // payload throws and falls through to null.
            return getLong(MiscTAController.read(TA_FACTORY_DATA_RESET_TIMESTAMP));
        } catch (Throwable t) {
            InDeviceLog.w("Failed to read factory reset time.", t);
        }
        return null;
    }

    /**
     * Returns the battery statistics with the version supported if
     * available; or null. Supports versions 0 to 5.
     */
    public static BatteryStatistics getBatteryStatistics() {
        try {
            byte[] data = MiscTAController.read(TA_BATTERY_STATISTICS);
            String version = BatteryStatistics.getTaBatteryStatisticsVersion(data);
            // Only the leading character is checked, so "4.1.0" and "5.0.0" both map to
            // BatteryStatistics4; "0.0.0" matches no branch, is logged as unknown and yields null.
            if (version.startsWith("0") && !version.equals("0.0.0")) {
                return new BatteryStatistics0(data);
            } else if (version.startsWith("1") || version.startsWith("2")) {
                return new BatteryStatistics2(data);
            } else if (version.startsWith("3")) {
                return new BatteryStatistics3(data);
            } else if (version.startsWith("4") || version.startsWith("5")) {
                return new BatteryStatistics4(data);
            } else {
                InDeviceLog.w("Unknown BatteryStatistics version: " + version);
            }
        } catch (Throwable t) {
            InDeviceLog.w("Failed to read BatteryStatistics.", t);
        }

        return null;
    }

    /**
     * @return The vendor of used RAM chip. Null will be returned if it cannot be determined.
     */
    public static String getRamVendor() {
        String ramInfo = getRamInfo();
        if (ramInfo != null) {
            Pattern p = Pattern.compile(MR5_PATTERN);
            Matcher m = p.matcher(ramInfo);
            if (m.find()) {
                // Strips the key and keeps the value, so a line holding "MR5=0x06" returns "0x06".
                return m.group().replace(MR5, "");
            }
        }

        return null;
    }

    /**
     * @return The vendor of used display. Null will be returned if it cannot be determined.
     */
    public static String getDisplayVendor() {
        String bootLog = readBootLogAsString();
        if (bootLog == null) {
            return null;
        }

        return parseDisplayVendorFromBootLog(bootLog);
    }

    protected static byte getByte(byte[] bytes, int index) {
        // wrap sets the position to index, and get reads there; an index outside the array throws
        // IndexOutOfBoundsException.
        return ByteBuffer.wrap(bytes, index, BYTE_SIZE).get();
    }

    /**
     * With little-endian set, bytes 0x34 0x12 give 0x1234; otherwise they give 0x3412.
     */
    protected static short getShort(byte[] bytes, int index, boolean isLittleEndian) {
        ByteBuffer buf = ByteBuffer.wrap(bytes, index, SHORT_SIZE);
        if (isLittleEndian) {
            buf.order(ByteOrder.LITTLE_ENDIAN);
        }
        return buf.getShort();
    }

    protected static short getShort(byte[] bytes, int index) {
        return getShort(bytes, index, false);
    }

    protected static int getInt(byte[] bytes, int index, boolean isLittleEndian) {
        ByteBuffer buf = ByteBuffer.wrap(bytes, index, INT_SIZE);
        if (isLittleEndian) {
            buf.order(ByteOrder.LITTLE_ENDIAN);
        }
        return buf.getInt();
    }

    protected static int getInt(byte[] bytes, int index) {
        return getInt(bytes, index, false);
    }

    protected static long getLong(byte[] bytes, int index, boolean isLittleEndian) {
        ByteBuffer buf = ByteBuffer.wrap(bytes, index, LONG_SIZE);
        if (isLittleEndian) {
            buf.order(ByteOrder.LITTLE_ENDIAN);
        }
        return buf.getLong();
    }

    protected static long getLong(byte[] bytes, int index) {
        return getLong(bytes, index, false);
    }

    protected static long getLong(byte[] bytes) {
        return getLong(bytes, 0);
    }

    protected static String getString(byte[] bytes, int index, int length) {
        // Decodes with the platform default charset; trim removes leading and trailing characters
        // at or below space, including NUL padding.
        return new String(bytes, index, length).trim();
    }

    protected static short[] getShortArray(byte[] bytes, int index, int length, boolean isLittleEndian) {
        short[] result = new short[length];
        for (int i = 0; i < length; i++) {
            // Each element is read on its own, so element i starts at index + 2 * i.
            result[i] = getShort(bytes, index + i*SHORT_SIZE, isLittleEndian);
        }
        return result;
    }

    protected static short[] getShortArray(byte[] bytes, int index, int length) {
        return getShortArray(bytes, index, length, false);
    }

    protected static int[] getIntArray(byte[] bytes, int index, int length, boolean isLittleEndian) {
        int[] result = new int[length];
        for (int i = 0; i < length; i++) {
            result[i] = getInt(bytes, index + i*INT_SIZE, isLittleEndian);
        }
        return result;
    }

    protected static int[] getIntArray(byte[] bytes, int index, int length) {
        return getIntArray(bytes, index, length, false);
    }

    protected static long[] getLongArray(byte[] bytes, int index, int length, boolean isLittleEndian) {
        long[] result = new long[length];
        for (int i = 0; i < length; i++) {
            result[i] = getLong(bytes, index + i*LONG_SIZE, isLittleEndian);
        }
        return result;
    }

    protected static long[] getLongArray(byte[] bytes, int index, int length) {
        return getLongArray(bytes, index, length, false);
    }

    private static String getRamInfo(){
        String bootLog = readBootLogAsString();
        if (bootLog == null) {
            return null;
        }

        String ramInfo = parseRamInfoFromBootLog(bootLog);
        InDeviceLog.d("Read ram info from MiscTA: " + ramInfo);

        return ramInfo;
    }

    private static String readBootLogAsString() {
        try {
            byte[] data = MiscTAController.read(TA_BOOT_LOG);
            // Trimming drops surrounding whitespace and NUL padding before the log is split or
            // searched.
            return new String(data).trim();
        } catch (Throwable t) {
            InDeviceLog.e("Failed to boot log in MiscTA.", t);
            return null;
        }
    }

    private static String parseRamInfoFromBootLog(String bootLog) {
        if (TextUtils.isEmpty(bootLog)) {
            return null;
        }

        // Returns the whole first line containing "DDR_INFO:"; getRamVendor then searches that
        // line for the MR5 value.
        String[] bootLogLines = bootLog.split("\n");
        for (String line : bootLogLines) {
            if (line.contains("DDR_INFO:")) {
                return line;
            }
        }

        return null;
    }

    static String parseDisplayVendorFromBootLog(String bootLog) {
        if (bootLog == null) {
            return null;
        }

        // Remove \ and whitespaces from the boot log, added by the kernel, to support pattern
        // matching of kernel command line and kernel log
        String bootLogWithNewLinesRemoved = removeCmdlineNewLines(bootLog);
        // Searching after the joins lets a value that was split across kernel lines be found as
        // one string.
        int vendorStartIndex = bootLogWithNewLinesRemoved.indexOf(BOOTLOG_DISPLAY_VENDOR_KEY);
        if (vendorStartIndex == -1) {
            return null;
        }

        vendorStartIndex += BOOTLOG_DISPLAY_VENDOR_KEY.length();
        // The value ends at the next space, so "mdss_mdp.panel=abc quiet" yields "abc".
        int vendorEndIndex = bootLogWithNewLinesRemoved.indexOf(' ', vendorStartIndex);
        if (vendorEndIndex == -1) {
            // The vendor value is the last entry of the boot log
            vendorEndIndex = bootLogWithNewLinesRemoved.length();
        }

        return bootLogWithNewLinesRemoved.substring(vendorStartIndex, vendorEndIndex);
    }

    static String removeCmdlineNewLines(String cmdLine) {
        // The regex removes a double quote, a backslash, any whitespace and another double quote,
        // so a value split as abc"\ followed by a newline and "def becomes abcdef.
        return cmdLine.replaceAll("\"\\\\\\s*\"", "");
    }

    protected static int byteToUnsignedInt(byte data) {
        // Masking drops sign extension: byte -1 becomes 255.
        return data & 0xFF;
    }

    protected static long intToUnsignedLong(int data) {
        // The long mask keeps the low 32 bits: int -1 becomes 4294967295.
        return data & 0xFFFFFFFFL;
    }

    protected static int shortToUnsignedInt(short data) {
        // The mask keeps the low 16 bits: short -1 becomes 65535.
        return data & 0xFFFF;
    }
}
