package io.openim.android.sdk.internal;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.models.ConversationInfo;
import io.openim.android.sdk.models.GroupInfo;
import io.openim.android.sdk.models.GroupMembersInfo;
import io.openim.android.sdk.models.Message;
import io.openim.android.sdk.models.NotificationElem;
import io.openim.android.sdk.models.RevokedInfo;
import io.openim.android.sdk.models.UserInfo;

/**
 * Stand-in for the OpenIM server's messages (the server is not served): the conversations of
 * single and group chats with their messages, in memory in this process. A message reaches the
 * logged-in user's SDK when that user is among its receivers (a group's members, or a single
 * chat's other side). Refusals are {@link IMServer.IMError}s with OpenIM's codes.
 */
public class MessageStore {
    private static final MessageStore INSTANCE = new MessageStore();
    public static final int SINGLE = 1, GROUP = 3;
    public static final int REVOKE_NOTIFICATION = 2101;
    private final Map<String, List<Message>> conversations = new LinkedHashMap<>();
    /** The messages each user deleted for themselves, by user ID. */
    private final Map<String, Set<String>> deleted = new HashMap<>();
    private final Gson gson = new Gson();
    private long lastSendTime;

    public static MessageStore get() {
        return INSTANCE;
    }

    /** OpenIM's conversation IDs: "sg_" + group ID, or "si_" + the two user IDs in order. */
    public static String conversationID(String self, String recvID, String groupID) {
        if (groupID != null && !groupID.isEmpty()) return "sg_" + groupID;
        String[] ids = {self, recvID};
        Arrays.sort(ids);
        return "si_" + ids[0] + "_" + ids[1];
    }

    private Message copy(Message m) {
        return gson.fromJson(gson.toJson(m), Message.class);
    }

    private long nextSendTime() {
        lastSendTime = Math.max(System.currentTimeMillis(), lastSendTime + 1);
        return lastSendTime;
    }

    private int role(String groupID, String userID) throws IMServer.IMError {
        List<GroupMembersInfo> m = IMServer.get().membersInfo(groupID, Collections.singletonList(userID));
        return m.isEmpty() ? 0 : m.get(0).getRoleLevel();
    }

    private boolean inGroup(String groupID, String user) {
        try {
            return IMServer.get().isMember(groupID, user);
        } catch (IMServer.IMError e) {
            return false;
        }
    }

    private boolean receives(String userID, Message m) {
        if (m.getSessionType() == SINGLE) return userID.equals(m.getRecvID()) || userID.equals(m.getSendID());
        return inGroup(m.getGroupID(), userID);
    }

    /** Hands a message to the logged-in user's SDK when that user receives it and did not send it. */
    private void deliver(Message m, boolean toSender) {
        String self = OpenIMClient.getInstance().getLoginUserID();
        if (self == null || (!toSender && self.equals(m.getSendID())) || !receives(self, m)) return;
        OpenIMClient.getInstance().messageManager.received(copy(m));
    }

    /**
     * Sends a message as the sender to a user or a group: the sender must be a member of the group,
     * or the receiver an existing user. Returns the stored message (sent, with its send time).
     */
    public synchronized Message send(String sender, Message message, String recvID, String groupID)
            throws IMServer.IMError {
        boolean group = groupID != null && !groupID.isEmpty();
        if (group) {
            if (!IMServer.get().isMember(groupID, sender)) throw new IMServer.IMError(1203, "not in the group");
        } else if (IMServer.get().user(recvID) == null) {
            throw new IMServer.IMError(1101, "user not found: " + recvID);
        }
        UserInfo user = IMServer.get().user(sender);
        Message m = copy(message);
        if (m.getClientMsgID() == null) m.setClientMsgID(UUID.randomUUID().toString().replace("-", ""));
        m.setServerMsgID(UUID.randomUUID().toString().replace("-", ""));
        m.setSendID(sender);
        m.setSenderNickname(user == null ? sender : user.getNickname());
        m.setSenderFaceUrl(user == null ? null : user.getFaceURL());
        m.setSessionType(group ? GROUP : SINGLE);
        m.setGroupID(group ? groupID : null);
        m.setRecvID(group ? null : recvID);
        m.setSendTime(nextSendTime());
        m.setStatus(2);
        conversations.computeIfAbsent(conversationID(sender, recvID, groupID), k -> new ArrayList<>()).add(m);
        deliver(m, false);
        return copy(m);
    }

    /** A group notification of the given content type, its detail the given fields as JSON. */
    public synchronized void notifyGroup(String groupID, int contentType, String operator, Map<String, Object> detail) {
        Message m = new Message();
        m.setClientMsgID(UUID.randomUUID().toString().replace("-", ""));
        m.setServerMsgID(m.getClientMsgID());
        m.setSendID(operator);
        m.setGroupID(groupID);
        m.setSessionType(GROUP);
        m.setContentType(contentType);
        m.setSendTime(nextSendTime());
        m.setStatus(2);
        NotificationElem elem = new NotificationElem();
        elem.setDetail(gson.toJson(detail));
        m.setNotificationElem(elem);
        conversations.computeIfAbsent(conversationID(operator, null, groupID), k -> new ArrayList<>()).add(m);
        deliver(m, true);
    }

    /** The fields of a group notification: the group, and the operator as a member. */
    public static Map<String, Object> detail(GroupInfo group, GroupMembersInfo opUser, Object... more) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("group", group);
        if (opUser != null) d.put("opUser", opUser);
        for (int i = 0; i + 1 < more.length; i += 2) d.put((String) more[i], more[i + 1]);
        return d;
    }

    private List<Message> visible(String user, String conversationID) {
        List<Message> out = new ArrayList<>();
        Set<String> gone = deleted.getOrDefault(user, Collections.emptySet());
        for (Message m : conversations.getOrDefault(conversationID, Collections.emptyList())) {
            if (!gone.contains(m.getClientMsgID())) out.add(m);
        }
        return out;
    }

    /**
     * Up to count messages before the one with startClientMsgID (the latest ones when it is null),
     * oldest first.
     */
    public synchronized List<Message> history(String user, String conversationID, String startClientMsgID, int count) {
        List<Message> all = visible(user, conversationID);
        int end = all.size();
        if (startClientMsgID != null) {
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).getClientMsgID().equals(startClientMsgID)) end = i;
            }
        }
        List<Message> out = new ArrayList<>();
        for (Message m : all.subList(Math.max(0, end - count), end)) out.add(copy(m));
        return out;
    }

    private Message find(String conversationID, String clientMsgID) throws IMServer.IMError {
        for (Message m : conversations.getOrDefault(conversationID, Collections.emptyList())) {
            if (m.getClientMsgID().equals(clientMsgID)) return m;
        }
        throw new IMServer.IMError(1004, "message not found");
    }

    /**
     * Revokes a message, as OpenIM allows: the sender's own, or in a group one of a lower role's
     * (the owner revokes anyone's, an admin an ordinary member's); otherwise code 1002.
     */
    public synchronized void revoke(String operator, String conversationID, String clientMsgID) throws IMServer.IMError {
        Message m = find(conversationID, clientMsgID);
        if (m.getContentType() == REVOKE_NOTIFICATION) throw new IMServer.IMError(1001, "already revoked");
        int operatorRole = 0;
        if (m.getSessionType() == GROUP) operatorRole = role(m.getGroupID(), operator);
        if (!operator.equals(m.getSendID())) {
            boolean allowed = false;
            if (m.getSessionType() == GROUP) {
                int senderRole = role(m.getGroupID(), m.getSendID());
                allowed = operatorRole == IMServer.ROLE_OWNER
                        || (operatorRole == IMServer.ROLE_ADMIN && senderRole < IMServer.ROLE_ADMIN);
            }
            if (!allowed) throw new IMServer.IMError(1002, "no permission to revoke this message");
        }
        RevokedInfo info = new RevokedInfo();
        info.setClientMsgID(clientMsgID);
        NotificationElem elem = new NotificationElem();
        elem.setDetail(gson.toJson(info));
        m.setContentType(REVOKE_NOTIFICATION);
        m.setNotificationElem(elem);
        m.setTextElem(null);
        m.setAtTextElem(null);
        m.setQuoteElem(null);
        String self = OpenIMClient.getInstance().getLoginUserID();
        if (self != null && !self.equals(operator) && receives(self, m)) {
            OpenIMClient.getInstance().messageManager.revoked(info);
        }
    }

    /** Deletes a message for the user only. */
    public synchronized void delete(String user, String conversationID, String clientMsgID) throws IMServer.IMError {
        find(conversationID, clientMsgID);
        deleted.computeIfAbsent(user, k -> new HashSet<>()).add(clientMsgID);
    }

    private ConversationInfo info(String user, String conversationID) {
        ConversationInfo c = new ConversationInfo();
        c.setConversationID(conversationID);
        if (conversationID.startsWith("sg_")) {
            String groupID = conversationID.substring(3);
            c.setConversationType(GROUP);
            c.setGroupID(groupID);
            List<GroupInfo> g = IMServer.get().groupsInfo(Collections.singletonList(groupID));
            if (!g.isEmpty()) {
                c.setShowName(g.get(0).getGroupName());
                c.setFaceURL(g.get(0).getFaceURL());
            }
        } else {
            String[] ids = conversationID.substring(3).split("_", 2);
            String other = ids[0].equals(user) ? ids[1] : ids[0];
            UserInfo u = IMServer.get().user(other);
            c.setConversationType(SINGLE);
            c.setUserID(other);
            c.setShowName(u == null ? other : u.getNickname());
            c.setFaceURL(u == null ? null : u.getFaceURL());
        }
        List<Message> msgs = visible(user, conversationID);
        if (!msgs.isEmpty()) {
            Message last = msgs.get(msgs.size() - 1);
            c.setLatestMsgSendTime(last.getSendTime());
        }
        return c;
    }

    /** The user's conversation with a user (sessionType 1) or a group (3). */
    public synchronized ConversationInfo conversation(String user, String sourceID, int sessionType) {
        return info(user, sessionType == GROUP ? conversationID(user, null, sourceID) : conversationID(user, sourceID, null));
    }

    /** The conversations the user takes part in, the latest first. */
    public synchronized List<ConversationInfo> conversations(String user) {
        List<ConversationInfo> out = new ArrayList<>();
        for (String id : conversations.keySet()) {
            boolean mine = id.startsWith("sg_") ? inGroup(id.substring(3), user)
                    : Arrays.asList(id.substring(3).split("_", 2)).contains(user);
            if (mine) out.add(info(user, id));
        }
        out.sort((a, b) -> Long.compare(b.getLatestMsgSendTime(), a.getLatestMsgSendTime()));
        return out;
    }
}
