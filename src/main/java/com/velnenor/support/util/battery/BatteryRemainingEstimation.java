/*
 * Turns a remaining-battery estimate in minutes into a user-facing string. getTimeString checks
 * thresholds from the largest down and picks one of five forms: a fixed "more than two days" text,
 * a duration rounded to the nearest hour, a shutdown-imminent text, a "less than" text with the
 * raw minute count, or the wall-clock time the battery runs out, rounded to a quarter hour. Both
 * rounded forms rely on roundTimeToNearestThreshold, which is also public for other callers.
 */
package com.velnenor.support.util.battery;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;
import android.text.format.DateFormat;

import com.velnenor.support.R;
import com.velnenor.support.util.StringUtil;

import java.time.Instant;
import java.util.Date;
import java.util.Locale;

public class BatteryRemainingEstimation {
    /**
     * Returns a readable string for battery time estimation
     * @param context application context
     * @param batteryTimeRemainingMinutes the battery time remaining in minutes
     * @return a string with the battery time remaining in readable format
     */
    public static String getTimeString(Context context, int batteryTimeRemainingMinutes) {
        Resources resources = context.getResources();
        // Values of 2880 minutes or more all give the same text, whatever their size.
        if (TWO_DAYS_IN_MINUTES <= batteryTimeRemainingMinutes) {
            return getMoreThanTwoDayString(resources);
        }

        // Reached only for 1440 to 2879 minutes, because of the check above.
        if (DAY_IN_MINUTES <= batteryTimeRemainingMinutes) {
            return getMoreThanOneDayString(context, batteryTimeRemainingMinutes);
        }

        // This check must come before the fifteen-minute one, since both match small values; zero
        // and negative estimates also land here.
        if (SEVEN_MINUTES >= batteryTimeRemainingMinutes) {
            return resources.getString(R.string.power_remaining_duration_only_shutdown_imminent);
        }

        // Covers 8 to 15 minutes; 16 to 1439 minutes fall through to the clock-time form.
        if (FIFTEEN_MINUTES >= batteryTimeRemainingMinutes) {
            return resources.getString(
                    R.string.power_remaining_less_than_duration_only,
                    batteryTimeRemainingMinutes);
        }

        return getRegularTimeRemainingString(context, batteryTimeRemainingMinutes);
    }

    private static String getRegularTimeRemainingString(Context context, int timeRemainingMinutes) {
        // The 60L literal makes the product a long, so large minute counts cannot overflow int
        // before being added to the current epoch time.
        long remaningTimeMillis = System.currentTimeMillis() + (timeRemainingMinutes * 60L * 1000L);

        // Rounds the absolute end time, so a battery ending 7 minutes past a 15-minute boundary
        // shows the earlier boundary and one ending 8 minutes past shows the later one.
        long roundedTime = roundTimeToNearestThreshold(
                remaningTimeMillis, FIFTEEN_MINUTES_MILLIS);

        // Follows the device's 12/24-hour setting; the ICU skeleton lets the locale decide the
        // final pattern.
        String skeleton = DateFormat.is24HourFormat(context) ? "Hm" : "hm";

        String chargingTimeString = android.icu.text.DateFormat.getInstanceForSkeleton(skeleton)
                .format(Date.from(Instant.ofEpochMilli(roundedTime)));

        return context.getResources()
                .getString(R.string.power_discharge_by_only_short, chargingTimeString.toString());
    }

    private static String getMoreThanOneDayString(
            Context context, int batteryTimeRemainingMins) {
        // Example: 1530 minutes is 91,800,000 ms, whose half-hour remainder is a tie, so it rounds
        // up to 93,600,000 ms (26 hours).
        long batteryTimeRemainingMillis = batteryTimeRemainingMins * 1000L * 60L;
        CharSequence timeString = StringUtil.formatElapsedTime(context, roundTimeToNearestThreshold(
                batteryTimeRemainingMillis, ONE_HOUR_MILLIS), false);

        return context.getResources().getString(
                R.string.power_remaining_duration_only, timeString);
    }

    private static String getMoreThanTwoDayString(Resources resources) {
        Configuration configuration = resources.getConfiguration();
        // Only the first locale in the configuration's list is used.
        Locale locale = configuration.getLocales().get(0);
        MeasureFormat measureFormat =
                MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT);
        String timeString =
                measureFormat.formatMeasures(new Measure(2,MeasureUnit.DAY));

        return resources.getString(
                R.string.power_remaining_only_more_than_subtext, timeString.toString());
    }

    /**
     * Returns the given time value rounded up or down to nearest modulo of multiple
     * @param milleseconds the given time value
     * @param multiple the multiple time value
     * @return nearest multiple of milliseconds
     */
    public static long roundTimeToNearestThreshold(long milleseconds, long multiple) {
        // Negative inputs are treated by magnitude, so the result is never below zero for ordinary
        // values; a multiple of zero makes the modulo below throw ArithmeticException.
        milleseconds = Math.abs(milleseconds);
        multiple = Math.abs(multiple);
        long mod = milleseconds % multiple;
        // Ties round up, and for odd multiples the half is truncated: with multiple 30, 100 gives
        // 90 and 110 gives 120.
        if (mod < multiple / 2) {
            return milleseconds - mod;
        } else {
            return milleseconds - mod + multiple;
        }
    }

    private static final int TWO_DAYS_IN_MINUTES = 2 * 60 * 24;
    private static final int DAY_IN_MINUTES = 60 * 24;
    private static final int FIFTEEN_MINUTES = 15;
    private static final int SEVEN_MINUTES = 7;
    private static final long ONE_MINUTE_MILLIS = 60L * 1000L;
    private static final long ONE_HOUR_MILLIS = 60L * ONE_MINUTE_MILLIS;
    private static final long FIFTEEN_MINUTES_MILLIS = FIFTEEN_MINUTES * ONE_MINUTE_MILLIS;
}
