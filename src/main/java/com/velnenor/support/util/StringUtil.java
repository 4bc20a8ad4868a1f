package com.velnenor.support.util;

import android.content.Context;
import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TtsSpan;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Durations are broken into days, hours, minutes and (optionally) seconds, zero parts are dropped,
 * and the result is a short, localized list.
 */
public class StringUtil {

    private static final int SECONDS_PER_HOUR = 60 * 60;

    private static final int SECONDS_PER_MINUTE = 60;

    private static final int SECONDS_PER_DAY = 24 * 60 * 60;

    /**
     * Formats an elapsed time in milliseconds as a short localized duration. When seconds are
     * not included the value is rounded to the nearest minute, so 119999 becomes "2 min";
     * with seconds it becomes "1 min, 59 sec".
     *
     * @param context the context
     * @param elapsed elapsed time in milliseconds
     * @param withSeconds whether seconds are part of the result
     * @return the char sequence
     */
    public static CharSequence formatElapsedTime(Context context, long elapsed,
            boolean withSeconds) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        int secs = (int) (elapsed / 1000);

        int hours = 0;
        int minutes = 0;
        int days = 0;

        // Seconds are cut off below, so adding 30 first rounds to the nearest minute: 119999 ms
        // gives 119 s, plus 30 is 149 s, which is 2 min 29 s and shows as "2 min".
        if (!withSeconds) {
            secs += 30;
        }

        // Parts are taken from largest to smallest, so 90061 s becomes 1 day, 1 h, 1 min, 1 s.
        if (secs >= SECONDS_PER_DAY) {
            days = secs / SECONDS_PER_DAY;
            secs -= days * SECONDS_PER_DAY;
        }

        if (secs >= SECONDS_PER_HOUR) {
            hours = secs / SECONDS_PER_HOUR;
            secs -= hours * SECONDS_PER_HOUR;
        }

        if (secs >= SECONDS_PER_MINUTE) {
            minutes = secs / SECONDS_PER_MINUTE;
            secs -= minutes * SECONDS_PER_MINUTE;
        }

        ArrayList<Measure> measures = new ArrayList<>(4);
        if (days > 0) {
            measures.add(new Measure(days, MeasureUnit.DAY));
        }
        if (hours > 0) {
            measures.add(new Measure(hours, MeasureUnit.HOUR));
        }
        if (minutes > 0) {
            measures.add(new Measure(minutes, MeasureUnit.MINUTE));
        }
        if (withSeconds && secs > 0) {
            measures.add(new Measure(secs, MeasureUnit.SECOND));
        }
        // Zero time, or under 30 s without seconds, yields "0 sec" or "0 min" rather than an empty
        // string.
        if (measures.size() == 0) {
            // Ensure we have at least a single value.
            measures.add(new Measure(
                    0, withSeconds ? MeasureUnit.SECOND : MeasureUnit.MINUTE));
        }

        Measure[] measureArr = measures.toArray(new Measure[measures.size()]);

        // Uses the first locale in the configuration's list.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        final MeasureFormat mf = MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT);
        sb.append(mf.formatMeasures(measureArr));

        // A lone minute part gets a TtsSpan so text-to-speech reads the unit as a word; days and
        // hours are zero here, so minutes holds that value.
        if (measureArr.length == 1 && MeasureUnit.MINUTE.equals(measureArr[0].getUnit())) {
            android.text.style.TtsSpan span = new android.text.style.TtsSpan.MeasureBuilder()
                    .setNumber(minutes)
                    .setUnit("minute")
                    .build();
            sb.setSpan(span, 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }
}
