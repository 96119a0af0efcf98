/*
 * Reformats date strings from one SimpleDateFormat pattern to another in US locale, or into
 * Android's relative "ago" text. Both return an empty string when parsing fails.
 */
package msub.mupi.channel.Util;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {
    /**
     * For example, "14:05" with "HH:mm" and "hh:mm a" gives "02:05 PM". Text that does not parse
     * prints the stack trace and yields "".
     */
    public static String parseDateTime(String dateTime, String inputPattern, String outputPattern) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.US);
        try {
            Date date = inputFormat.parse(dateTime);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, new Locale("US"));
            return outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getRelativeTimeSpan(String dateTime, String inputPattern) {
        String convertedDate = "";
        SimpleDateFormat sdf = new SimpleDateFormat(inputPattern, Locale.US);
        try {
            Date past = sdf.parse(dateTime);
            // Measured against the current clock, so the same input gives changing text over time,
            // such as minutes ago and later hours ago.
            CharSequence ago = DateUtils.getRelativeTimeSpanString(past.getTime());
            convertedDate = String.valueOf(ago);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }
}
