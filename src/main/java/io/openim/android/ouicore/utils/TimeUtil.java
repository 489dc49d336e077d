package io.openim.android.ouicore.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times in words.
 */
public class TimeUtil {
    /** Seconds as mm:ss, e.g. 65 → "01:05". */
    public static String secondsToMmSs(long seconds) {
        // Minutes do not roll over into hours: 3725 gives "62:05".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A message time: "HH:mm" today, "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm". */
    public static String getTimeString(long ms) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(ms);
        String pattern;
        // The year is checked first, because the same day of the year in another year must still
        // show its year.
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) pattern = "yyyy-MM-dd HH:mm";
        else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) pattern = "MM-dd HH:mm";
        else pattern = "HH:mm";
        // A new formatter on every call, since SimpleDateFormat is not thread-safe; it uses the
        // default time zone and locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(ms));
    }
}
