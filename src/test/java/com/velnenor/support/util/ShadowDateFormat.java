/*
 * A Robolectric shadow of android.text.format.DateFormat. It calls the framework's
 * getBestDateTimePattern through a reflector and rewrites each 'c' in the result as 'E', so the
 * host SimpleDateFormat accepts the pattern.
 */
package com.velnenor.support.util;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.text.format.DateFormat;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.util.Locale;

/**
 * Host gap: ICU's best patterns use the stand-alone day letter 'c' ("cccc" for "EEEE"), which Android's
 * java.text.SimpleDateFormat reads but the JVM's rejects; on the host it is given as 'E', the same day names.
 */
@Implements(DateFormat.class)
public class ShadowDateFormat {

    @Implementation
    protected static String getBestDateTimePattern(Locale locale, String skeleton) {
        // Every 'c' in the pattern is replaced, for example "cccc, d MMM" becomes "EEEE, d MMM".
        return reflector(DateFormatReflector.class).getBestDateTimePattern(locale, skeleton).replace('c', 'E');
    }

    @ForType(DateFormat.class)
    interface DateFormatReflector {
        @Static
        @Direct
        String getBestDateTimePattern(Locale locale, String skeleton);
    }
}
