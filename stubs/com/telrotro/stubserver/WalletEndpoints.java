package com.telrotro.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The replacement server's wallet area: withdrawal accounts (user/bank_card/*), the balances of
 * each wallet (user/finance/wallet), their change records (user/finance/*_record), withdrawals and
 * their records, and the record types. Money reaches a wallet through {@link #credit}, as the
 * platform's payouts would; a withdrawal takes it from the balance and waits for payout.
 */
public final class WalletEndpoints {
    /** Card types: the primary (bank or platform) account, Alipay, WeChat. */
    public static final int CARD = 1, ALIPAY = 3, WECHAT = 4;
    /** Record types, as user/finance/getTypes lists them. */
    public static final int TOP_UP = 1, WITHDRAWAL = 2, REWARD = 3;
    /** The wallets, each with its own balance and records. */
    public static final String BALANCE = "balance", SALARY = "salary", DEPOSIT = "deposit", ALLOWANCE = "allowance",
            EQUITY = "equity", SCORE = "score", RED_PACKET = "red_packet";

    private static final Map<String, String> RECORD_PATHS = new LinkedHashMap<>();
    private static final Map<Integer, String> TYPE_NAMES = new LinkedHashMap<>();

    static {
        RECORD_PATHS.put("user/finance/balance_change_record", BALANCE);
        RECORD_PATHS.put("user/finance/salary_record", SALARY);
        RECORD_PATHS.put("user/finance/deposit_change_record", DEPOSIT);
        RECORD_PATHS.put("user/finance/allowance_record", ALLOWANCE);
        RECORD_PATHS.put("user/finance/equity_change_record", EQUITY);
        RECORD_PATHS.put("user/finance/score_change_record", SCORE);
        RECORD_PATHS.put("user/finance/red_packet_record", RED_PACKET);
        TYPE_NAMES.put(TOP_UP, "Top-up");
        TYPE_NAMES.put(WITHDRAWAL, "Withdrawal");
        TYPE_NAMES.put(REWARD, "Reward");
    }

    private static ApiServer server;
    private static int nextId = 1;
    private static final Map<String, List<Map<String, Object>>> cards = new HashMap<>();
    private static final Map<String, Map<String, Double>> balances = new HashMap<>();
    /** Per user and wallet, newest first. */
    private static final Map<String, Map<String, List<Map<String, Object>>>> records = new HashMap<>();
    /** Per user, newest first. */
    private static final Map<String, List<Map<String, Object>>> withdrawals = new HashMap<>();

    private WalletEndpoints() {
    }

    static void install(ApiServer s) {
        server = s;
        s.register("user/bank_card/getList", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> card : cardsOf(call.user().userID)) {
                Map<String, Object> shown = new LinkedHashMap<>(card);
                String qrcode = (String) card.get("qrcode");
                shown.put("qrcode_full_url", qrcode.isEmpty() ? "" : "http://" + call.headers.getFirst("Host") + "/" + ApiServer.FILES + qrcode);
                list.add(shown);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        });
        s.register("user/bank_card/add", call -> {
            List<Map<String, Object>> mine = cardsOf(call.user().userID);
            int type = integer(call.body, "card_type");
            if (type != CARD && type != ALIPAY && type != WECHAT) throw new ApiServer.ApiError(1001, "unknown card_type " + type);
            for (Map<String, Object> other : mine) {
                if ((int) other.get("type") != type) continue;
                if (type != CARD) throw new ApiServer.ApiError(40001, (type == ALIPAY ? "an Alipay" : "a WeChat") + " account is already bound");
                if (other.get("card_number").equals(ApiServer.optional(call.body, "card_number").trim())) throw new ApiServer.ApiError(40002, "this account is already bound");
            }
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("id", nextId++);
            card.put("type", type);
            fill(card, call.body, mine);
            mine.add(card);
            return "Account bound";
        });
        s.register("user/bank_card/edit", call -> {
            String uid = call.user().userID;
            Map<String, Object> card = cardOf(uid, integer(call.body, "id"));
            if ((int) card.get("type") != integer(call.body, "card_type")) throw new ApiServer.ApiError(1001, "card_type does not match the account");
            fill(card, call.body, cardsOf(uid));
            return "Account changed";
        });
        s.register("user/bank_card/delete", call -> {
            String uid = call.user().userID;
            cardsOf(uid).remove(cardOf(uid, integer(call.body, "id")));
            return "Account unbound";
        });
        s.register("user/finance/wallet", call -> {
            String uid = call.user().userID;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("balance", balance(uid, BALANCE));
            data.put("salary_balance", balance(uid, SALARY));
            data.put("deposit_balance", balance(uid, DEPOSIT));
            data.put("allowance_balance", balance(uid, ALLOWANCE));
            data.put("equity_balance", balance(uid, EQUITY));
            data.put("score", balance(uid, SCORE));
            data.put("red_packet_balance", balance(uid, RED_PACKET));
            return data;
        });
        for (Map.Entry<String, String> path : RECORD_PATHS.entrySet()) {
            s.register(path.getKey(), call -> {
                int type = call.body.has("type") ? integer(call.body, "type") : 0;
                String keyword = ApiServer.optional(call.body, "keyword").trim();
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> r : recordsOf(call.user().userID, path.getValue())) {
                    if (type != 0 && (int) r.get("type") != type) continue;
                    if (!keyword.isEmpty() && !((String) r.get("remark")).contains(keyword)) continue;
                    if (inRange(r, call.body)) found.add(r);
                }
                return page(found, call.body);
            });
        }
        s.register("user/finance/getTypes", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<Integer, String> t : TYPE_NAMES.entrySet()) {
                Map<String, Object> type = new LinkedHashMap<>();
                type.put("type", t.getKey());
                type.put("name", t.getValue());
                list.add(type);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        });
        s.register("user/finance/withdraw", call -> {
            String uid = call.user().userID;
            double amount = call.body.has("amount") ? call.body.get("amount").getAsDouble() : 0;
            if (amount <= 0) throw new ApiServer.ApiError(1001, "amount must be greater than 0");
            Map<String, Object> card = cardOf(uid, integer(call.body, "card_id"));
            if (amount > balance(uid, BALANCE)) throw new ApiServer.ApiError(40004, "insufficient balance");
            addRecord(uid, BALANCE, WITHDRAWAL, -amount, "Withdrawal to " + card.get("bank_name"));
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("id", nextId++);
            w.put("amount", amount);
            w.put("card_id", card.get("id"));
            w.put("card_type", card.get("type"));
            w.put("bank_name", card.get("bank_name"));
            w.put("card_number", card.get("card_number"));
            w.put("status", 0);
            w.put("status_name", "Pending");
            w.put("created_at", now());
            withdrawals.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, w);
            return "Withdrawal submitted";
        });
        s.register("user/finance/withdraw_record", call -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> w : withdrawals.getOrDefault(call.user().userID, new ArrayList<>())) {
                if (inRange(w, call.body)) found.add(w);
            }
            return page(found, call.body);
        });
    }

    /** Pays [amount] into one of the user's wallets (see the wallet names above) with a record. */
    public static void credit(String userID, String wallet, int type, double amount, String remark) {
        synchronized (server) {
            addRecord(userID, wallet, type, amount, remark);
        }
    }

    /** The user's balance in one wallet. */
    static double balance(String userID, String wallet) {
        return balances.getOrDefault(userID, new HashMap<>()).getOrDefault(wallet, 0.0);
    }

    private static void addRecord(String userID, String wallet, int type, double amount, String remark) {
        Map<String, Double> mine = balances.computeIfAbsent(userID, k -> new HashMap<>());
        double before = mine.getOrDefault(wallet, 0.0);
        double after = Math.round((before + amount) * 100) / 100.0;
        mine.put(wallet, after);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", nextId++);
        r.put("type", type);
        r.put("type_name", TYPE_NAMES.get(type));
        r.put("amount", amount);
        r.put("before", before);
        r.put("after", after);
        r.put("remark", remark);
        r.put("created_at", now());
        records.computeIfAbsent(userID, k -> new HashMap<>()).computeIfAbsent(wallet, k -> new ArrayList<>()).add(0, r);
    }

    private static List<Map<String, Object>> cardsOf(String userID) {
        return cards.computeIfAbsent(userID, k -> new ArrayList<>());
    }

    private static Map<String, Object> cardOf(String userID, int id) throws ApiServer.ApiError {
        for (Map<String, Object> card : cardsOf(userID)) {
            if ((int) card.get("id") == id) return card;
        }
        throw new ApiServer.ApiError(40003, "no such account");
    }

    private static List<Map<String, Object>> recordsOf(String userID, String wallet) {
        return records.getOrDefault(userID, new HashMap<>()).getOrDefault(wallet, new ArrayList<>());
    }

    /** The account's fields from an add or edit request; a primary default account is the only default. */
    private static void fill(Map<String, Object> card, JsonObject body, List<Map<String, Object>> mine) throws ApiServer.ApiError {
        int type = (int) card.get("type");
        String qrcode = ApiServer.optional(body, "qrcode").trim();
        if (type != CARD && (qrcode.isEmpty() || server.file(qrcode) == null)) {
            throw new ApiServer.ApiError(1001, "a payment QR code image is required");
        }
        card.put("user_name", ApiServer.required(body, "user_name").trim());
        card.put("card_number", ApiServer.required(body, "card_number").trim());
        card.put("bank_name", ApiServer.required(body, "bank_name").trim());
        card.put("open_branch", ApiServer.optional(body, "open_branch").trim());
        card.put("is_default", body.has("is_default") ? integer(body, "is_default") : 0);
        card.put("qrcode", qrcode);
        if (type == CARD && (int) card.get("is_default") == 1) {
            for (Map<String, Object> other : mine) {
                if (other != card && (int) other.get("type") == CARD) other.put("is_default", 0);
            }
        }
    }

    /** Whether an entry's day lies within the request's start_date and end_date (yyyy-MM-dd, each optional). */
    private static boolean inRange(Map<String, Object> entry, JsonObject body) {
        String day = ((String) entry.get("created_at")).substring(0, 10);
        String start = ApiServer.optional(body, "start_date").trim(), end = ApiServer.optional(body, "end_date").trim();
        return (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0);
    }

    /** One page (page from 1, page_size) of a list: {total, list}. */
    private static Map<String, Object> page(List<Map<String, Object>> all, JsonObject body) throws ApiServer.ApiError {
        int page = Math.max(1, body.has("page") ? integer(body, "page") : 1);
        int size = Math.max(1, body.has("page_size") ? integer(body, "page_size") : 10);
        int from = Math.min(all.size(), (page - 1) * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", all.size());
        data.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        return data;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static int integer(JsonObject body, String name) throws ApiServer.ApiError {
        JsonElement e = body.get(name);
        if (e == null || e.isJsonNull()) throw new ApiServer.ApiError(1001, name + " is required");
        return e.getAsInt();
    }
}
