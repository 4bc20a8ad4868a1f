package com.velnenor.diagnostics.utilities;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.velnenor.support.R;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.util.ExceptionLogger;
import com.velnenor.support.util.HiddenApiException;
import com.velnenor.support.util.HiddenApis;

import java.io.File;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * This utility class is used to get general information.
 *
 */
public class Utilities {

    private static final String PROPERTY_IDID = "ro.boot.idid";
    /**
     * Get a string for use when showing unavailable or empty IMEI numbers. If the IMEI number is
     * long enough we format it with spaces every 3 digits. Padding used is a space
     *
     * @param context The context
     * @return a string suitable to use for display when IMEI is not available.
     */
    public static String getImeiNumberOrPlaceHolderText(Context context) {
        try {
            // getId returns "" when the CTA grant is missing, and addPadding returns strings of
            // three or fewer characters unchanged, so the result can be empty.
            return addPadding(" ", getId(context), 3);
        } catch (SecurityException e) {
            Log.e(Constants.LOG_TAG, "Lacking ReadPhone permission", e);
            return context.getString(R.string.information_not_available);
        }
    }

    public static String getImeiNumberOrPlaceHolderText(Context context, int slotIndex) {
        try {
            return addPadding(" ", getId(context, slotIndex), 3);
        } catch (SecurityException e) {
            Log.e(Constants.LOG_TAG, "Lacking ReadPhone permission", e);
            return context.getString(R.string.information_not_available);
        }
    }

    public static String getImei(Context context) {
        try {
            return getId(context);
        } catch (SecurityException e) {
            Log.e(Constants.LOG_TAG, "Lacking ReadPhone permission", e);
            return "";
        }
    }

    public static String getImei(Context context, int slotIndex) {
        try {
            return getId(context, slotIndex);
        } catch (SecurityException e) {
            Log.e(Constants.LOG_TAG, "Lacking ReadPhone permission", e);
            return "";
        }
    }

    public static String getImeiOrIdid(Context context) {
        CTA mCTA = CTA.getInstance(context);
        // The grant matters only while the CTA dialog applies. Otherwise the IMEI or IDID is read
        // directly.
        if(mCTA.shouldShowCTADialog()){
            if(mCTA.getGrant("ctaReadImeiAndXperiaId")){
                return getImeiOrIdidDetail(context);
            } else {
                return "";
            }
        }
        return getImeiOrIdidDetail(context);
    }

    private static String getImeiOrIdidDetail(Context context) {
        String result = getImei(context);
        if (TextUtils.isEmpty(result)) {
            result = getIdid(context);
        }
        // The IMEI comes back without spaces, but the IDID fallback is already padded with spaces,
        // so the format depends on which source answered.
        return TextUtils.isEmpty(result) ? "" : result;
    }

    public static String getIdid(Context context) {
        String value = SystemPropertiesProxy.get(context, PROPERTY_IDID);
        // Append the check digit
        if (value != null && value.trim().length() == 14) {
            value += String.format("%d", getIDIDCheckDigit(value));
        }
        return addPadding(" ", value, 3);
    }

    public static boolean hasSecondaryImei(Context context) {
        String firstImei = Utilities.getImei(context, Constants.SIM_CARD_SLOT_1);
        String secondImei = Utilities.getImei(context, Constants.SIM_CARD_SLOT_2);
        // A second IMEI counts only if slot 1 reports one that differs from slot 0. A device
        // giving the same IMEI for both slots is treated as having one.
        return (!TextUtils.isEmpty(secondImei) && !TextUtils.equals(firstImei, secondImei));
    }

    /**
     * This is a Luhn-style check digit over 14 decimal digits: digits at odd indexes are doubled,
     * and the digit sums are added. Example: 49015420323751 sums to 52, giving 10 - 2 = 8.
     */
    private static int getIDIDCheckDigit(String idid) throws IllegalArgumentException {
        int idLength = 14;
        if (idid.length() == idLength) {
            int sum = 0;
            for (int i = 0; i < idid.length(); i++) {
                int digit = Character.digit(idid.charAt(i), 10);
                digit = i % 2 == 0 ? digit : digit * 2;
                sum += digit / 10 + digit % 10;
            }
            int checkDigit = sum % 10;
            // A sum ending in 0 gives 0 rather than 10, which keeps the result to one digit.
            return checkDigit == 0 ? 0 : 10 - checkDigit;
        } else {
            throw new IllegalArgumentException("IDID calculate check digit, wrong length of idid");
        }
    }

    public static File getRealSDCardDir(Context context) {
        File ret = null;
        // getExternalFilesDirs can hold null entries for volumes that are not available. The first
        // physical, removable, mounted volume with usable space is returned. null means none
        // qualified.
        final File[] files = context.getExternalFilesDirs(null);
        for (File file : files) {        
            if (file != null) {
                try {
                    // The Environment checks throw IllegalArgumentException for a path they do not
                    // recognise as a storage volume. Such a volume is logged and skipped.
                    if (!Environment.isExternalStorageEmulated(file)
                            && Environment.isExternalStorageRemovable(file)
                            && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(file))
                            && file.getUsableSpace() > 0) {
                        return file;
                    }
                } catch (IllegalArgumentException e) {
                    Log.d(Constants.LOG_TAG, "IllegalArgumentException for path " + file.getPath());
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    public static boolean isTimeToPost(Context context, String mapKey) {
        long lastTime = Utilities.getLastPostTime(context, mapKey);
        // With no saved time the stored value is 0, so the first call returns true. The gap must
        // exceed a full day, not merely equal it.
        return (System.currentTimeMillis() - lastTime) > Constants.DAY_IN_MS;
    }

    /**
     * Adds padding to the argument string and returns a padded string.  It adds padding, "pad", if
     * the maxDigits in the orgStr has maxCharPerSection number of characters between each section.
     * NOTE: Padding of the string is done from the right; characters from the right will have
     * maxCharPerSection number of characters between each section
     *
     * Example: addPadding(" ", "0123456789", 2) -> "01 23 45 67 89"
     *
     * @param pad is the padding will be applied to between maxCharPerSection number characters
     * @param orgStr is the argument string
     * @param maxCharPerSection is where pad will be inserted to the argument string
     *
     * @return the padded string or null if error occurs
     */
    public static String addPadding(String pad, String orgStr, int maxCharPerSection) {
        // Sanity checks
        if (orgStr == null || maxCharPerSection <= 0) {
            return null;
        }

        final int orgStrLen = orgStr.length();
        if (orgStrLen <= maxCharPerSection) {
            // String length is small than maxCharPerSection; no need to do any padding!
            return orgStr;
        }

        StringBuilder imeiSb = new StringBuilder(orgStr);
        // Inserting from right to left keeps the lower insert positions valid. Example: 14
        // characters in sections of 3 gives "12 345 678 901 234".
        for (int i = orgStrLen - maxCharPerSection; i > 0; i -= maxCharPerSection) {
            imeiSb.insert(i, pad);
        }
        return imeiSb.toString();
    }

    /**
     * The method calculate estimated internal storage size of a device.
     *
     * @return total size in bytes of internal storages in the device.
     */
    public static long getTotalStorage(Context context) {
        long total;
        // The /data and /system partition totals are added and then rounded to a size of the form
        // 2^k * 1000^n.
        total = Environment.getDataDirectory().getTotalSpace() + Environment.getRootDirectory().getTotalSpace();
        return roundStorageSize(total);
    }

    public static String getSecondaryImeiNumber(Context context) {
        String primary = getImei(context);
        String secondary = getImei(context, Constants.SIM_CARD_SLOT_2);
        if (TextUtils.equals(primary, secondary)) {
            // This is single sim support
            secondary = getImei(context, Constants.SIM_CARD_SLOT_1);
        }
        return secondary;
    }

    /**
     * Helper method to get saved last time post to the server.
     *
     * @param context is the context.
     * @param key     is the key used to retrieve the timestamp.
     * @return saved timestamp or 0 if not found
     */
    private static long getLastPostTime(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(
                Constants.PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    /**
     * Use this method if you know the real size. If it's not it will be set of common sizes.
     *
     * @param totalBytes is the estimated total aprox.
     * @return estimated total of from the array of config storage
     */
    private static long estimateTotal(long totalBytes, Context context) {
        final int[] toSearch = context.getResources().getIntArray(
                R.array.config_storageSizes);
        SortedSet<Long> sortedSet = new TreeSet<Long>();
        for (int i : toSearch) {
            // Config entries are in MiB. Multiplying by 1024L keeps the math in long, so 32768
            // becomes 34,359,738,368 bytes without int overflow. The TreeSet sorts ascending and
            // drops duplicates.
            sortedSet.add(i * 1024L * 1024L);
        }
        // If there is only one value in the array always use that
        if (sortedSet.size() == 1) {
            return sortedSet.first();
        }

        // If totalBytes is greater than for example 4GB it will
        // return 8GB (or which size it may be defined in the config)
        // or totalBytes if no config exists.
        for (long curr : sortedSet) {
            // The first entry larger than totalBytes is the smallest configured size above it. An
            // empty array, or no larger entry, falls through to the measured total.
            if (curr > totalBytes) {
                return curr;
            }
        }
        return totalBytes;
    }

    private static long readTotalDeviceSize(Context context) {
        // Use this when we are unable to read the real size.
        File filesDir = context.getFilesDir();
        // File.getTotalSpace reports the size of the partition holding the path, or 0 if the path
        // names no partition.
        File systemdir = new File("/system/build.prop");
        long systemsize = systemdir.getTotalSpace();
        long datadirsize = filesDir.getTotalSpace();
        // Check if size exists in configuration xml (using the size of the files dir)
        return estimateTotal(datadirsize + systemsize, context);
    }

    /**
     * Gets the IMEI number from TelephoneManager unless the CTA dialog applies and the
     * IMEI grant is missing. Otherwise emptystring is returned.
     *
     * @param context The context
     * @return IMEI number or emptystring.
     *
     * @throws SecurityException if no ReadPhoneState permission has been granted to the host app.
     */
    private static String getId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        CTA mCTA = CTA.getInstance(context);
        if(mCTA.shouldShowCTADialog()) {
            if(mCTA.getGrant("ctaReadImeiAndXperiaId")) {
                return getIdOrDeviceId(telephonyManager);

            } else {
                return "";
            }
        }

        return getIdOrDeviceId(telephonyManager);
    }

    private static String getIdOrDeviceId(TelephonyManager telephonyManager) {
        String imei = telephonyManager.getImei();

        return TextUtils.isEmpty(imei) ? "" : imei;
    }

    private static String getId(Context context, int slotIndex) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        CTA mCTA = CTA.getInstance(context);
        if(mCTA.shouldShowCTADialog()) {
            if(mCTA.getGrant("ctaReadImeiAndXperiaId")){
                return getSlotIdOrDeviceId(telephonyManager, slotIndex);
            } else {
                return "";
            }
        }
        return getSlotIdOrDeviceId(telephonyManager, slotIndex);
    }

    private static String getSlotIdOrDeviceId(TelephonyManager telephonyManager, int slotIndex) {
        String imei = telephonyManager.getImei(slotIndex);

        return TextUtils.isEmpty(imei) ? "" : imei;
    }

    private static boolean grantPhonePermissionIfNeeded(Context context) {
        boolean permissionGranted = true;
        // A grant is attempted only when the permission is missing. true means the permission was
        // already held or the grant call did not throw.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            try {
                HiddenApis.PackageManagerProxy.grantPermissionForPackage(context,
                        "com.velnenor.support",
                        Manifest.permission.READ_PHONE_STATE);
            } catch (HiddenApiException e) {
                ExceptionLogger.logException(
                        new Exception("Failed to grant READ_PHONE_STATE permission", e));
                permissionGranted = false;
            }
        }
        return permissionGranted;
    }

    private static long roundStorageSize(long totalUsableBytes) {
        // result steps 1, 2, 4 ... 512, then restarts at 1 with shift multiplied by 1000. The
        // output is the first value of the form 2^k * 1000^n that is not below the input. Example:
        // 60,000,000,000 bytes gives 64 * 10^9. Inputs of 1 or less return 1.
        long result = 1;
        long shift = 1;

        // shift at most (1000**n) << 9, where n is current shift divided by 1000,
        // before shifting up to the next 1000^(shift/1000) multiplier.
        // (supposed to work for total storage <= 512000TB)
        while (result * shift < totalUsableBytes) {
            result <<= 1;
            if (result > 512) {
                result = 1;
                shift *= 1000;
            }
        }
        return result * shift;
    }
}
