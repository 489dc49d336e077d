package com.telrotro.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The replacement server's account area: the user's profile (user/current) and its changes
 * (user/update_user_info_ex, user/modifyPassword), account deletion,
 * real-name verification, the app's configuration (common/config) and the newest app release per
 * platform (common/version). Verifications wait for a reviewer's decision ({@link #review}).
 */
public final class MineEndpoints {
    /** Verification states as the app reads them. */
    public static final int WAITING = 0, PASSED = 1, FAILED = 2;

    private static ApiServer server;
    private static final Map<String, Map<String, Object>> verifications = new HashMap<>();
    private static final Map<String, Object> config = new LinkedHashMap<>();
    private static final Map<String, Map<String, Object>> releases = new HashMap<>();
    private static final Map<String, Integer> sexes = new HashMap<>();

    private MineEndpoints() {
    }

    static void install(ApiServer s) {
        server = s;
        config.put("h5_url_button", "");
        config.put("voice_switch", 1);
        config.put("video_switch", 1);
        s.register("user/current", call -> profile(call.user()));
        s.register("user/destroy", call -> {
            ApiServer.User u = call.user();
            server.removeUser(u);
            verifications.remove(u.userID);
            return "Your account has been deleted";
        });
        s.register("user/verification/get", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("verification", verifications.get(call.user().userID));
            return data;
        });
        s.register("user/verification/submit", call -> {
            ApiServer.User u = call.user();
            Map<String, Object> old = verifications.get(u.userID);
            if (old != null && (int) old.get("status") == PASSED) throw new ApiServer.ApiError(30001, "real name already verified");
            if (old != null && (int) old.get("status") == WAITING) throw new ApiServer.ApiError(30002, "verification is already under review");
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("status", WAITING);
            v.put("real_name", ApiServer.required(call.body, "real_name"));
            v.put("id_card_number", ApiServer.required(call.body, "id_card_number"));
            v.put("id_card_front_url", ApiServer.optional(call.body, "id_card_front_url"));
            v.put("id_card_back_url", ApiServer.optional(call.body, "id_card_back_url"));
            verifications.put(u.userID, v);
            return "Submitted, waiting for review";
        });
        s.register("user/modifyPassword", call -> {
            ApiServer.User u = call.user();
            if (!u.passwordHash.equals(ApiServer.hash(ApiServer.optional(call.body, "old_password")))) throw new ApiServer.ApiError(20001, "incorrect password");
            u.passwordHash = ApiServer.hash(ApiServer.required(call.body, "new_password"));
            return "Password changed";
        });
        s.register("user/update_user_info_ex", call -> {
            ApiServer.User u = call.user();
            JsonObject info = call.body.getAsJsonObject("userInfo");
            if (info.has("nickname")) u.nickname = ApiServer.required(info, "nickname");
            if (info.has("faceURL")) u.faceURL = ApiServer.optional(info, "faceURL");
            if (info.has("ex")) sexes.put(u.userID, JsonParser.parseString(ApiServer.optional(info, "ex")).getAsJsonObject().get("sex").getAsInt());
            return null;
        });
        s.register("common/config", call -> new LinkedHashMap<>(config));
        s.register("common/version", call -> releases.get(ApiServer.required(call.body, "platform")));
    }

    private static Map<String, Object> profile(ApiServer.User u) {
        Map<String, Object> verification = verifications.get(u.userID);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("uid", u.userID);
        p.put("phone", u.phoneNumber);
        p.put("name", u.nickname);
        p.put("username", u.nickname);
        p.put("avatar", u.faceURL);
        p.put("faceURL", u.faceURL);
        p.put("email", "");
        p.put("sex", sexes.getOrDefault(u.userID, 0));
        p.put("short_no", u.invitationCode);
        p.put("status", 1);
        p.put("zone", "");
        p.put("balance", WalletEndpoints.balance(u.userID, WalletEndpoints.BALANCE));
        p.put("deposit_balance", WalletEndpoints.balance(u.userID, WalletEndpoints.DEPOSIT));
        p.put("equity_balance", WalletEndpoints.balance(u.userID, WalletEndpoints.EQUITY));
        p.put("score", WalletEndpoints.balance(u.userID, WalletEndpoints.SCORE));
        p.put("user_level", 0);
        p.put("is_block_msg", 0);
        p.put("is_verify", verification != null && (int) verification.get("status") == PASSED ? 1 : 0);
        return p;
    }

    /** A reviewer's decision on the user's waiting verification. */
    public static void review(String userID, boolean pass) {
        synchronized (server) {
            Map<String, Object> v = verifications.get(userID);
            if (v == null || (int) v.get("status") != WAITING) throw new IllegalStateException("nothing to review for " + userID);
            v.put("status", pass ? PASSED : FAILED);
        }
    }

    /** Publishes a release for a platform ("android", "ios"); it replaces the one offered before. */
    public static void publishRelease(String platform, long versionCode, String versionName, String downloadUrl, String notes) {
        synchronized (server) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("version_code", versionCode);
            r.put("version_name", versionName);
            r.put("download_url", downloadUrl);
            r.put("content", notes);
            releases.put(platform, r);
        }
    }

    /** Sets one value of the app configuration that common/config returns. */
    public static void setConfig(String key, Object value) {
        synchronized (server) {
            config.put(key, value);
        }
    }
}
