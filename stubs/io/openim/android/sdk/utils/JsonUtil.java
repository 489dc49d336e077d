package io.openim.android.sdk.utils;

import com.google.gson.Gson;

/**
 * Stand-in for the OpenIM Android SDK's JSON helper (the SDK is not served).
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T toObj(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
