package io.openim.android.ouicore.utils;

import android.text.TextUtils;

import com.drake.net.NetConfig;

/**
 * Where the app's files are: message media are kept as object names, served by the business
 * server under {@code files/}.
 */
public class AppEndpoints {
    /**
     * The URL of an object name; an empty value, a URL (any scheme) and a local path are
     * returned as they are, so resolving twice changes nothing.
     */
    public static String resolveObjectUrl(String raw) {
        if (TextUtils.isEmpty(raw) || raw.contains("://") || raw.startsWith("/")) return raw;
        String host = NetConfig.INSTANCE.getHost();
        // Host "h" or "h/" with "a.jpg" both give "h/files/a.jpg", because the slash is added only
        // when it is missing.
        return (host.endsWith("/") ? host : host + "/") + "files/" + raw;
    }
}
