package io.openim.android.ouicore.utils;

import java.util.Locale;

/**
 * Sizes in words.
 */
public class ByteUtil {
    /** A byte count as B, KB, MB or GB with up to one decimal, e.g. 1536 → "1.5KB". */
    public static String bytes2kb(long bytes) {
        if (bytes < 1024) return bytes + "B";
        String[] units = {"KB", "MB", "GB"};
        double value = bytes / 1024.0;
        int i = 0;
        // Stops at GB, so two TB come out as "2048GB".
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        String s = String.format(Locale.US, "%.1f", value);
        // Drops a trailing ".0", so 1024 gives "1KB".
        if (s.endsWith(".0")) s = s.substring(0, s.length() - 2);
        return s + units[i];
    }
}
