package com.telrotro.stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The replacement server's daily sign-in area (activity/*) and the VIP levels. Each user's
 * sign-ins are kept in memory; streaks, rewards, milestones, levels, the month calendar and the
 * record pages are computed from them.
 *
 * <p>Rules: a sign-in earns {@link #DAILY_SCORE} points plus {@link #STREAK_BONUS} for each
 * earlier day of the running streak (counted up to a week) and {@link #DAILY_BALANCE} of balance;
 * every 7th day in a row earns a silver medal and 1 equity, every 28th a gold medal and 4 more. A
 * missed day of the last {@link #MAKEUP_DAYS} days can be made up for {@link #MAKEUP_SCORE} points;
 * it joins streaks. The VIP level follows the
 * number of signed days.
 */
public final class SignEndpoints {
    static final int DAILY_SCORE = 10, STREAK_BONUS = 2, MAKEUP_SCORE = 5, MAKEUP_DAYS = 7;
    static final double DAILY_BALANCE = 0.1;
    /** VIP levels: name and the signed days they need. */
    private static final String[] LEVEL_NAMES = {"Member", "Bronze", "Silver", "Gold", "Diamond"};
    private static final int[] LEVEL_DAYS = {0, 3, 7, 15, 30};
    private static final DateTimeFormatter DAY = DateTimeFormatter.ISO_LOCAL_DATE;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One sign-in: the day it counts for, when it was made and what it earned. */
    private static final class Sign {
        LocalDate day;
        LocalDateTime at;
        boolean makeup;
        double score, equity, balance;
        int silver, gold;
    }

    /** Each user's sign-ins in the order they were made. */
    private static final Map<String, List<Sign>> signs = new HashMap<>();

    private SignEndpoints() {
    }

    static void install(ApiServer s) {
        s.register("activity/mySignInfo", call -> info(mine(call)));
        s.register("activity/sign", call -> {
            List<Sign> mine = mine(call);
            LocalDate today = LocalDate.now();
            if (find(mine, today) != null) throw new ApiServer.ApiError(40001, "already signed in today");
            Sign sign = add(mine, today, false);
            int streak = streakEndingAt(mine, today);
            int week = Math.min(streak, 7);
            sign.score = DAILY_SCORE + STREAK_BONUS * (week - 1);
            sign.balance = DAILY_BALANCE;
            if (streak % 7 == 0) {
                sign.silver = 1;
                sign.equity += 1;
            }
            if (streak % 28 == 0) {
                sign.gold = 1;
                sign.equity += 4;
            }
            return reward(mine, sign);
        });
        s.register("activity/sign_makeup", call -> {
            List<Sign> mine = mine(call);
            String text = ApiServer.optional(call.body, "sign_date");
            LocalDate day;
            try {
                day = LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text, DAY);
            } catch (DateTimeParseException e) {
                throw new ApiServer.ApiError(1001, "sign_date must be a date (yyyy-MM-dd)");
            }
            LocalDate today = LocalDate.now();
            if (!day.isBefore(today)) throw new ApiServer.ApiError(40002, "only a past day can be made up");
            if (day.isBefore(today.minusDays(MAKEUP_DAYS))) {
                throw new ApiServer.ApiError(40003, "only the last " + MAKEUP_DAYS + " days can be made up");
            }
            if (find(mine, day) != null) throw new ApiServer.ApiError(40004, "already signed in on " + day);
            Sign sign = add(mine, day, true);
            sign.score = MAKEUP_SCORE;
            return reward(mine, sign);
        });
        s.register("activity/sign_records", call -> {
            YearMonth month;
            try {
                month = YearMonth.parse(ApiServer.optional(call.body, "month"));
            } catch (DateTimeParseException e) {
                throw new ApiServer.ApiError(1001, "month must be yyyy-MM");
            }
            List<Map<String, Object>> days = new ArrayList<>();
            mine(call).stream().filter(x -> YearMonth.from(x.day).equals(month))
                    .sorted((a, b) -> a.day.compareTo(b.day)).forEach(x -> {
                        Map<String, Object> d = new LinkedHashMap<>();
                        d.put("sign_date", x.day.format(DAY));
                        d.put("is_makeup", x.makeup ? 1 : 0);
                        days.add(d);
                    });
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("records", days);
            return data;
        });
        s.register("activity/sign_record/list", call -> {
            List<Sign> mine = mine(call);
            int page = ApiServer.number(call.body, "page", 1);
            int size = ApiServer.number(call.body, "page_size", 10);
            if (page < 1 || size < 1 || size > 50) throw new ApiServer.ApiError(1001, "page must be 1 or more and page_size 1 to 50");
            List<Map<String, Object>> rows = new ArrayList<>();
            // Newest first: the last sign-in made is the first row.
            for (int i = mine.size() - 1 - (page - 1) * size; i >= 0 && rows.size() < size; i--) {
                Sign x = mine.get(i);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("sign_date", x.day.format(DAY));
                r.put("time", x.at.format(TIME));
                r.put("created_at", x.at.format(TIME));
                r.put("date", x.day.format(DAY));
                r.put("score", x.score);
                r.put("equity_award", x.equity);
                r.put("balance_award", x.balance);
                r.put("remark", x.makeup ? "Make-up sign-in" : "Daily sign-in");
                r.put("status_name", x.makeup ? "Made up" : "Signed");
                rows.add(r);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", mine.size());
            data.put("list", rows);
            return data;
        });
        s.register("user/vip_level/list", call -> {
            int level = level(mine(call).size());
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < LEVEL_NAMES.length; i++) {
                Map<String, Object> l = new LinkedHashMap<>();
                l.put("level", i);
                l.put("name", LEVEL_NAMES[i]);
                l.put("sign_days", LEVEL_DAYS[i]);
                l.put("current", i == level);
                list.add(l);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        });
    }

    private static List<Sign> mine(ApiServer.Call call) throws ApiServer.ApiError {
        return signs.computeIfAbsent(call.user().userID, id -> new ArrayList<>());
    }

    private static Sign add(List<Sign> mine, LocalDate day, boolean makeup) {
        Sign sign = new Sign();
        sign.day = day;
        sign.at = LocalDateTime.now();
        sign.makeup = makeup;
        mine.add(sign);
        return sign;
    }

    private static Sign find(List<Sign> mine, LocalDate day) {
        for (Sign x : mine) {
            if (x.day.equals(day)) return x;
        }
        return null;
    }

    /** The number of signed days in a row that end on the given day (0 if that day is not signed). */
    private static int streakEndingAt(List<Sign> mine, LocalDate day) {
        int n = 0;
        while (find(mine, day.minusDays(n)) != null) n++;
        return n;
    }

    /** The running streak: ending today once signed today, else ending yesterday. */
    private static int streak(List<Sign> mine) {
        LocalDate today = LocalDate.now();
        return find(mine, today) != null ? streakEndingAt(mine, today) : streakEndingAt(mine, today.minusDays(1));
    }

    private static int level(int signedDays) {
        int level = 0;
        for (int i = 0; i < LEVEL_DAYS.length; i++) {
            if (signedDays >= LEVEL_DAYS[i]) level = i;
        }
        return level;
    }

    private static Map<String, Object> reward(List<Sign> mine, Sign sign) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("equity_award", sign.equity);
        r.put("score", sign.score);
        r.put("balance_award", sign.balance);
        r.put("continuous_days", streak(mine));
        r.put("user_level", level(mine.size()));
        r.put("silver_count", mine.stream().mapToInt(x -> x.silver).sum());
        r.put("gold_count", mine.stream().mapToInt(x -> x.gold).sum());
        return r;
    }

    private static Map<String, Object> info(List<Sign> mine) {
        Sign today = find(mine, LocalDate.now());
        double score = mine.stream().mapToDouble(x -> x.score).sum();
        double equity = mine.stream().mapToDouble(x -> x.equity).sum();
        double balance = mine.stream().mapToDouble(x -> x.balance).sum();
        YearMonth month = YearMonth.now();
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("today_is_sign", today != null ? 1 : 0);
        i.put("today_score", today != null ? today.score : 0);
        i.put("today_equity_award", today != null ? today.equity : 0);
        i.put("today_balance_award", today != null ? today.balance : 0);
        i.put("continuous_days", streak(mine));
        i.put("total_score", score);
        i.put("total_equity_award", equity);
        i.put("total_balance_award", balance);
        i.put("total_silver", mine.stream().mapToInt(x -> x.silver).sum());
        i.put("total_gold", mine.stream().mapToInt(x -> x.gold).sum());
        i.put("total_day", mine.size());
        i.put("activity_content", "Sign in every day: " + DAILY_SCORE + " points, " + STREAK_BONUS
                + " more for each day in a row up to a week; 7 days in a row earn a silver medal and equity.");
        i.put("activity_start", month.atDay(1).format(DAY));
        i.put("activity_end", month.atEndOfMonth().format(DAY));
        i.put("activity_config", "{\"daily_score\":" + DAILY_SCORE + ",\"streak_bonus\":" + STREAK_BONUS
                + ",\"makeup_score\":" + MAKEUP_SCORE + ",\"makeup_days\":" + MAKEUP_DAYS + "}");
        i.put("score_balance", score);
        i.put("equity_balance", equity);
        i.put("account_balance", balance);
        return i;
    }
}
