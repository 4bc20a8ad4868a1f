/*
 * Pins the text of buildOpenHoursString to fixed Stockholm moments. It passes in an
 * OpeningHourUtilities whose calendar always reads one instant and whose formats are English. The
 * at helper runs the weekday schedule and checks isOpen against the text. The tests cover the
 * edges: before opening, Friday evening, the closing minute, an empty schedule and a Sunday-only
 * schedule under a Sunday-first locale.
 */
package com.velnenor.support.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.velnenor.support.AppTest;
import com.velnenor.support.server.communication.data.OpeningHour;
import com.velnenor.support.server.communication.data.TimeInterval;

import org.junit.After;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** The open/closed rule of Contact us at fixed moments in the service's own time zone. */
public class OpeningHourUtilTest extends AppTest {
    private static final String ZONE = "Europe/Stockholm";
    /**
     * Days run 1 to 5 for Monday to Friday, and the Sunday-only schedule uses 7. So the numbering
     * is Monday-first whatever the locale.
     */
    private static final List<OpeningHour> WEEKDAYS_8_TO_17 = List.of(new OpeningHour("Mon-Fri",
            List.of(1, 2, 3, 4, 5), List.of(new TimeInterval("08:00", "17:00"))));
    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    @Test
    public void openUntilClosingElseTheNextOpeningAcrossTheWeekend() {
        assertEquals("Open until 17:00", at(2026, 12, 14, 10, 0));  // Monday morning
        assertEquals("Opens Monday at 08:00", at(2026, 12, 14, 7, 59));  // before opening, same day
        assertEquals("Opens Monday at 08:00", at(2026, 12, 18, 17, 30));  // Friday evening
        assertEquals("Opens Tuesday at 08:00", at(2026, 12, 14, 17, 0));  // closing time itself is closed

        // With no opening hours at all the service is closed and the text is empty, rather than
        // naming a next opening.
        ServiceOpenInfo none = OpeningHourUtilKt.buildOpenHoursString(true, List.of(), ZONE, clock(2026, 12, 14, 10, 0));
        assertFalse(none.isOpen());
        assertEquals("", none.getOpenHourString(context()));
    }

    @Test
    public void sundayIsTheLastDayOfTheWeekInEveryLocale() {
        // A Sunday-first locale, on a Saturday: the service opens tomorrow, not on the Sunday just past.
        Locale.setDefault(Locale.US);
        List<OpeningHour> sundays = List.of(new OpeningHour("Sun", List.of(7), List.of(new TimeInterval("10:00", "16:00"))));
        assertEquals("Opens Sunday at 10:00", OpeningHourUtilKt.buildOpenHoursString(true, sundays, ZONE,
                clock(2026, 12, 19, 12, 0)).getOpenHourString(context()));
    }

    /** What Contact us says of the weekday hours at this Stockholm time. */
    private static String at(int year, int month, int day, int hour, int minute) {
        ServiceOpenInfo info = OpeningHourUtilKt.buildOpenHoursString(true, WEEKDAYS_8_TO_17, ZONE,
                clock(year, month, day, hour, minute));
        String text = info.getOpenHourString(context());
        // The text doubles as the failure message. isOpen must be true exactly when the text
        // starts with "Open until", so every case also checks the flag.
        assertEquals(text, text.startsWith("Open until"), info.isOpen());
        return text;
    }

    /** The clock and English formats the rule reads. */
    private static OpeningHourUtilities clock(int year, int month, int day, int hour, int minute) {
        // Example: Monday 2026-12-14 10:00 in Stockholm, which is UTC+1 in December, is 09:00 UTC.
        // The fixed instant is that moment in epoch milliseconds.
        long now = ZonedDateTime.of(year, month, day, hour, minute, 0, 0, ZoneId.of(ZONE)).toInstant().toEpochMilli();
        return new OpeningHourUtilities() {
            @Override
            public Calendar getCalendarForType(CalendarType calendarType) {
                // The calendar type is ignored, so every type reads the same instant. Its zone and
                // first weekday follow the JVM defaults, which the Sunday test changes.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(now);
                return calendar;
            }

            @Override
            public SimpleDateFormat getPrettyFormat(FormatStyle formatStyle) {
                // Any style other than Day and Hour24 gets the 12-hour pattern. English names keep
                // "Monday" the same under any default locale.
                return new SimpleDateFormat(formatStyle == FormatStyle.Day ? "EEEE"
                        : formatStyle == FormatStyle.Hour24 ? "HH:mm" : "h:mm a", Locale.ENGLISH);
            }
        };
    }
}
