package com.telrotro.stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The replacement server's red-packet area (red_packet/*): packets, their shares and claims in
 * memory. A claim takes an equal share of what is left (the last share takes the rest) while any is
 * left and the user has not claimed; otherwise it is refused. Status 1 open, 2 finished, 3 expired.
 */
public final class RedPacketEndpoints {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final class Packet {
        String id, fromUid, fromName, channelId, created;
        double allAmount;
        int allCount, status = 1;
        final List<Map<String, Object>> records = new ArrayList<>();
    }

    private static final Map<String, Packet> packets = new LinkedHashMap<>();
    private static int nextId = 1;

    private RedPacketEndpoints() {
    }

    static void install(ApiServer s) {
        s.register("red_packet/detail", call -> json(packet(call.body.get("red_packet_id").getAsString())));
        s.register("red_packet/receive", call -> {
            Packet p = packet(call.body.get("red_packet_id").getAsString());
            String uid = call.user().userID;
            if (p.status == 3) throw new ApiServer.ApiError(30002, "this red packet has expired");
            if (find(p, uid) != null) throw new ApiServer.ApiError(30003, "you have already claimed this red packet");
            if (p.records.size() >= p.allCount) throw new ApiServer.ApiError(30004, "no red packet left to claim");
            double left = p.allAmount - received(p);
            int sharesLeft = p.allCount - p.records.size();
            double amount = sharesLeft == 1 ? left : Math.floor(left / sharesLeft * 100) / 100;
            amount = Math.round(amount * 100) / 100.0;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("uid", uid);
            r.put("amount", amount);
            p.records.add(r);
            if (p.records.size() == p.allCount) p.status = 2;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("amount", amount);
            return out;
        });
        s.register("red_packet/records", call -> {
            Packet p = packet(call.body.get("red_packet_id").getAsString());
            boolean only = call.body.has("only_receiver") && call.body.get("only_receiver").getAsBoolean();
            if (!only) return p.records;
            String recv = call.body.has("recv_id") ? call.body.get("recv_id").getAsString() : "";
            if (recv.isEmpty()) recv = call.user().userID;
            List<Map<String, Object>> out = new ArrayList<>();
            Map<String, Object> r = find(p, recv);
            if (r != null) out.add(r);
            return out;
        });
    }

    /** For tests: a new open packet of the sender in the group; returns its id. */
    public static synchronized String create(double total, int count, String fromUid, String fromName, String groupId) {
        Packet p = new Packet();
        p.id = "rp" + nextId++;
        p.allAmount = total;
        p.allCount = count;
        p.fromUid = fromUid;
        p.fromName = fromName;
        p.channelId = groupId;
        p.created = LocalDateTime.now().format(TIME);
        packets.put(p.id, p);
        return p.id;
    }

    /** For tests: the packet expires. */
    public static synchronized void expire(String id) {
        packets.get(id).status = 3;
    }

    private static Packet packet(String id) throws ApiServer.ApiError {
        Packet p = packets.get(id);
        if (p == null) throw new ApiServer.ApiError(30001, "no such red packet");
        return p;
    }

    private static Map<String, Object> find(Packet p, String uid) {
        for (Map<String, Object> r : p.records) if (uid.equals(r.get("uid"))) return r;
        return null;
    }

    private static double received(Packet p) {
        double sum = 0;
        for (Map<String, Object> r : p.records) sum += (Double) r.get("amount");
        return sum;
    }

    private static Map<String, Object> json(Packet p) {
        String[] names = {"", "open", "finished", "expired"};
        double got = Math.round(received(p) * 100) / 100.0;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("all_amount", p.allAmount);
        m.put("all_count", p.allCount);
        m.put("channel_id", p.channelId);
        m.put("channel_type", 2);
        m.put("create_time", p.created);
        m.put("current_amount", Math.round((p.allAmount - got) * 100) / 100.0);
        m.put("current_number", p.allCount - p.records.size());
        m.put("from_name", p.fromName);
        m.put("from_uid", p.fromUid);
        m.put("id", p.id);
        m.put("received_amount", got);
        m.put("received_count", p.records.size());
        m.put("status", p.status);
        m.put("status_name", names[p.status]);
        m.put("to_name", "");
        m.put("to_uid", "");
        m.put("type", 1);
        m.put("type_name", "lucky");
        m.put("red_packet_type", 1);
        m.put("update_time", p.created);
        m.put("records", p.records);
        return m;
    }
}
