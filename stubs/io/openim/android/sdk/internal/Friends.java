package io.openim.android.sdk.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.openim.android.sdk.models.UserInfo;

/**
 * Stand-in for the OpenIM server's friend lists (the server is not served): who is whose friend,
 * and the remark each user gives each friend, in memory in this process.
 */
public class Friends {
    private static final Friends INSTANCE = new Friends();
    /** owner ID → friend ID → remark ("" for none). */
    private final Map<String, Map<String, String>> friends = new HashMap<>();

    public static Friends get() {
        return INSTANCE;
    }

    /** Makes two users friends of each other, without remarks. */
    public synchronized void befriend(String a, String b) {
        friends.computeIfAbsent(a, k -> new LinkedHashMap<>()).putIfAbsent(b, "");
        friends.computeIfAbsent(b, k -> new LinkedHashMap<>()).putIfAbsent(a, "");
    }

    /** The owner's remark for a friend. */
    public synchronized void setRemark(String owner, String friend, String remark) throws IMServer.IMError {
        Map<String, String> mine = friends.get(owner);
        if (mine == null || !mine.containsKey(friend)) throw new IMServer.IMError(1001, "not a friend: " + friend);
        mine.put(friend, remark);
    }

    /** The owner's friends among the IDs, each with the owner's remark. */
    public synchronized List<UserInfo> friendsInfo(String owner, List<String> userIDs) {
        List<UserInfo> out = new ArrayList<>();
        Map<String, String> mine = friends.getOrDefault(owner, new HashMap<>());
        for (String id : userIDs) {
            UserInfo u = IMServer.get().user(id);
            if (u == null || !mine.containsKey(id)) continue;
            UserInfo f = new UserInfo();
            f.setUserID(id);
            f.setNickname(u.getNickname());
            f.setFaceURL(u.getFaceURL());
            f.setRemark(mine.get(id));
            out.add(f);
        }
        return out;
    }
}
