package io.openim.android.ouicore.utils;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public class RegexValid {
    /**
     * Exactly 11 digits: a 1, then a digit from 3 to 9, then nine more.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Without Unicode flags, \d matches only the ASCII digits 0 to 9.
     */
    private static final Pattern DIGITS = Pattern.compile("^\\d+$");

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isValidPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /** One or more digits and nothing else. */
    public static boolean isAllNumber(String s) {
        return s != null && DIGITS.matcher(s).matches();
    }
}
