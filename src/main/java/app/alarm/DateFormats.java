/*
 * Holds two shared SimpleDateFormat instances, built once in the static initializer with the
 * default locale: a date-time pattern with a 12-hour clock and AM/PM marker, and a long date with
 * month name and weekday.
 */
package app.alarm;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Shared date/time formats.
 */
public abstract class DateFormats {
    public static final SimpleDateFormat DATE_TIME_FORMAT;

    public static final SimpleDateFormat DATE_FORMAT;

    static {
        TimeZone.getTimeZone("UTC");
        DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.getDefault());
        new SimpleDateFormat("hh:mm a", Locale.getDefault());
        new SimpleDateFormat("HH:mm", Locale.getDefault());
        DATE_FORMAT = new SimpleDateFormat("MMMM d, yyyy EEEE", Locale.getDefault());
    }
}
