package io.openim.android.sdk.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.openim.android.sdk.models.UserInfo;

/**
 * Stand-in for the OpenIM server behind the SDK (neither is served): users and their tokens, kept
 * in memory in this process. The business API server registers users and issues tokens here; the
 * SDK checks them at login.
 */
public class IMServer {
    private static final IMServer INSTANCE = new IMServer();
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();

    public static IMServer get() {
        return INSTANCE;
    }

    public synchronized void registerUser(UserInfo user) {
        users.put(user.getUserID(), user);
    }

    public synchronized UserInfo user(String userID) {
        return users.get(userID);
    }

    /** A new token for a registered user; earlier tokens stop working. */
    public synchronized String issueToken(String userID) {
        if (!users.containsKey(userID)) throw new IllegalArgumentException("no IM user " + userID);
        String token = UUID.randomUUID().toString();
        tokens.put(userID, token);
        return token;
    }

    public synchronized boolean checkToken(String userID, String token) {
        return token != null && token.equals(tokens.get(userID));
    }
}
