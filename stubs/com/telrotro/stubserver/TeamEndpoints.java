package com.telrotro.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The replacement server's team area (user/agent/*). A user's own invitation code is derived from
 * their ID ({@link #inviteCode}); the users who registered with it are the first level of their
 * team, and the users who registered with a first-level member's code the second level.
 */
public final class TeamEndpoints {
    private static ApiServer server;

    private TeamEndpoints() {
    }

    static void install(ApiServer s) {
        server = s;
        s.register("user/agent/overview", call -> {
            ApiServer.User me = call.user();
            List<ApiServer.User> one = members(me, 1);
            List<ApiServer.User> two = members(me, 2);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("invite_code", inviteCode(me.userID));
            data.put("level_one_count", one.size());
            data.put("level_two_count", two.size());
            data.put("total_count", one.size() + two.size());
            return data;
        });
        s.register("user/agent/subordinate/list", call -> {
            int page = ApiServer.number(call.body, "page", 1);
            int size = ApiServer.number(call.body, "page_size", 20);
            int level = ApiServer.number(call.body, "level", 1);
            if (level != 1 && level != 2) throw new ApiServer.ApiError(1001, "level must be 1 or 2");
            if (page < 1 || size < 1 || size > 100) throw new ApiServer.ApiError(1001, "page must be 1 or more and page_size 1 to 100");
            List<ApiServer.User> all = members(call.user(), level);
            List<Map<String, Object>> rows = new ArrayList<>();
            // Newest member first.
            for (int i = all.size() - 1 - (page - 1) * size; i >= 0 && rows.size() < size; i--) {
                ApiServer.User u = all.get(i);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("uid", u.userID);
                r.put("nickname", u.nickname);
                r.put("phone", u.phoneNumber.length() > 7
                        ? u.phoneNumber.substring(0, 3) + "****" + u.phoneNumber.substring(u.phoneNumber.length() - 4) : u.phoneNumber);
                r.put("level", level);
                r.put("invite_count", invitedBy(u).size());
                rows.add(r);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", all.size());
            data.put("has_more", (long) page * size < all.size());
            data.put("list", rows);
            return data;
        });
    }

    /** A user's own invitation code: their numeric ID in base 36, upper case. */
    public static String inviteCode(String userID) {
        return Long.toString(Long.parseLong(userID), 36).toUpperCase(Locale.ROOT);
    }

    /** The users who registered with this user's code, in the order they registered. */
    private static List<ApiServer.User> invitedBy(ApiServer.User inviter) {
        String code = inviteCode(inviter.userID);
        List<ApiServer.User> out = new ArrayList<>();
        for (ApiServer.User u : server.users()) {
            if (code.equalsIgnoreCase(u.invitationCode)) out.add(u);
        }
        return out;
    }

    private static List<ApiServer.User> members(ApiServer.User me, int level) {
        List<ApiServer.User> one = invitedBy(me);
        if (level == 1) return one;
        List<ApiServer.User> two = new ArrayList<>();
        for (ApiServer.User u : one) two.addAll(invitedBy(u));
        return two;
    }
}
