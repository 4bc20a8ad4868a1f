/*
 * Caches a JSON body along with its url and the HTTP caching headers that came with it.
 * getDateModifiedAsLong turns dateModified into epoch milliseconds and falls back to 0 when the
 * value is absent or unparsable. setCacheControl turns a Cache-Control string into an absolute
 * expiry time stored in cacheControl, and leaves 0 when the string lacks the expected shape.
 */
package com.velnenor.support.datamodel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class JsonCacheModel {
    /**
     * Parsed with Locale.ENGLISH so that day and month names match whatever the device locale is.
     */
    private static final String RFC_1123_DATE_TIME_FORMAT = "EEE, dd MMM yyyy HH:mm:ss zzz";

    public long cacheControl;
    public String url;
    public String dateModified;
    public String json;
    public String expires;

    public long getDateModifiedAsLong() {
        if (this.dateModified != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(RFC_1123_DATE_TIME_FORMAT, Locale.ENGLISH);
            try {
                Date date = simpleDateFormat.parse(this.dateModified);
                return date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return new Date(0).getTime();
    }

    /**
     * Parses the cache control string and adds its max-age value to the current time.
     *
     * @param cacheControl,
     *      example: "public, max-age=31536000"
     */
    public void setCacheControl(String cacheControl) {
        // Resets to 0 first, so any input that fails the checks below leaves 0 rather than an
        // earlier expiry.
        this.cacheControl = new Date(0).getTime();

        if (cacheControl != null && cacheControl.length() > 0) {
            final int maxAgeValueIndex = 1;
            final int maxAgeSplitLength = 2;
            final int maxAgeValueSplitIndex = 1;

            // Splits "public, max-age=31536000"
            String[] splitControlHeaderString = cacheControl.split(",");
            // Accepts exactly two comma-separated parts. A lone "max-age=60" or three directives
            // leave 0. For "public, max-age=60", the second part " max-age=60" splits on "=" into
            // " max-age" and "60", and 60000 ms is added to now.
            if (splitControlHeaderString.length == maxAgeSplitLength) {
                // Splits "max-age=31536000"
                String[] maxAgeString = splitControlHeaderString[maxAgeValueIndex].split("=");
                if (maxAgeString.length == maxAgeSplitLength) {
                    // Long.decode reads a leading 0 as octal, so "010" gives 8. A non-numeric
                    // value throws NumberFormatException, which is not caught here.
                    long maxAge = Long.decode(maxAgeString[maxAgeValueSplitIndex]);
                    // Example: "public, max-age=31536000" adds 31536000 seconds, converted to
                    // milliseconds, to the current time in milliseconds.
                    this.cacheControl = System.currentTimeMillis() + maxAge * 1000L;
                }
            }
        }
    }
}
