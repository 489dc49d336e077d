package io.openim.android.ouicore.utils;

/**
 * Values the app's configuration sets at run time.
 */
public class Constants {
    /** The Live tab's label from the server's configuration; blank for the built-in one. */
    public static String h5_url_button = "";
}
