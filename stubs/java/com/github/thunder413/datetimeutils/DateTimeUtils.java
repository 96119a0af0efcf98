// Stand-in for thunder413 DateTimeUtils (JitPack only, not served here): date formatting and differences with java.text and java.util.
package com.github.thunder413.datetimeutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateTimeUtils {
    public static String formatWithPattern(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** Whole units from {@code other} to {@code date} ("yyyy-MM-dd", a time after it is ignored), cut toward zero. */
    public static int getDateDiff(String date, Date other, DateTimeUnits units) {
        try {
            long millis = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date).getTime() - other.getTime();
            return (int) units.unit.convert(millis, TimeUnit.MILLISECONDS);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
