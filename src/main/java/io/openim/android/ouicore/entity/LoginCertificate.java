package io.openim.android.ouicore.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import io.openim.android.ouicore.base.BaseApp;

/**
 * The logged-in user's certificate, as the login answers it, and its persisted copy.
 */
public class LoginCertificate {
    private static final String PREFS = "login_certificate";
    private static final String KEY = "certificate";

    public String userID;
    public String nickname;
    public String faceURL;
    public String imToken;
    public String chatToken;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Persists this certificate. */
    public void cache(Context context) {
        // apply() writes to disk asynchronously, while reads through the same prefs see the value
        // at once.
        prefs(context).edit().putString(KEY, new Gson().toJson(this)).apply();
    }

    /** The persisted certificate, or null. */
    public static LoginCertificate getCache(Context context) {
        String json = prefs(context).getString(KEY, null);
        // Gson fills fields by name; a field absent from the stored JSON stays null.
        return json == null ? null : new Gson().fromJson(json, LoginCertificate.class);
    }

    /** Removes the persisted certificate. */
    public static void clear() {
        // Reads from the application context, so BaseApp must already be created. This is the same
        // file cache and getCache use.
        prefs(BaseApp.inst()).edit().remove(KEY).apply();
    }
}
