package io.openim.android.sdk.internal;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import io.openim.android.sdk.models.GroupApplicationInfo;
import io.openim.android.sdk.models.GroupInfo;
import io.openim.android.sdk.models.GroupMembersInfo;
import io.openim.android.sdk.models.UserInfo;

/**
 * Stand-in for the OpenIM server behind the SDK (neither is served): users and their tokens, and
 * groups with their members and join applications, kept in memory in this process. The business
 * API server registers users and issues tokens here; the SDK checks them at login and runs its
 * group calls here, as the logged-in user; each change of a group is told to its conversation as a
 * notification message ({@link MessageStore}). Refusals are {@link IMError}s with OpenIM's codes.
 */
public class IMServer {
    private static final IMServer INSTANCE = new IMServer();
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Gson gson = new Gson();
    private final Random random = new Random();

    public static final int ROLE_OWNER = 100, ROLE_ADMIN = 60, ROLE_MEMBER = 20;
    public static final int STATUS_DISMISSED = 2;
    /** needVerification: anyone joins without approval. */
    public static final int VERIFY_NONE = 2;
    /** needVerification: invitations from ordinary members need approval too. */
    public static final int VERIFY_ALL = 1;

    /** A refused call: OpenIM's error code and message. */
    public static class IMError extends Exception {
        public final int code;

        public IMError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static class Group {
        GroupInfo info;
        final Map<String, GroupMembersInfo> members = new LinkedHashMap<>();
        final List<GroupApplicationInfo> applications = new ArrayList<>();
    }

    public static IMServer get() {
        return INSTANCE;
    }

    /** Tells the group's conversation of a change (MessageStore), with the operator as a member. */
    private void notice(Group g, int contentType, String operator, Object... more) {
        MessageStore.get().notifyGroup(g.info.getGroupID(), contentType, operator,
                MessageStore.detail(copy(g.info), g.members.get(operator) == null ? null : copy(g.members.get(operator)), more));
    }

    public synchronized void registerUser(UserInfo user) {
        users.put(user.getUserID(), user);
    }

    public synchronized UserInfo user(String userID) {
        return users.get(userID);
    }

    /** The users whose ID or phone number is the keyword, or whose nickname contains it. */
    public synchronized List<UserInfo> searchUsers(String keyword) {
        List<UserInfo> out = new ArrayList<>();
        if (keyword == null || keyword.isEmpty()) return out;
        String lower = keyword.toLowerCase();
        for (UserInfo u : users.values()) {
            if (keyword.equals(u.getUserID()) || keyword.equals(u.getPhoneNumber())
                    || (u.getNickname() != null && u.getNickname().toLowerCase().contains(lower))) {
                out.add(copy(u));
            }
        }
        return out;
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

    // ------------------------------------------------------------------ groups

    /** A copy, so callers never share the server's objects. */
    private <T> T copy(T o) {
        @SuppressWarnings("unchecked")
        T t = (T) gson.fromJson(gson.toJson(o), o.getClass());
        return t;
    }

    private Group group(String groupID) throws IMError {
        Group g = groups.get(groupID);
        if (g == null) throw new IMError(1201, "group not found");
        if (g.info.getStatus() == STATUS_DISMISSED) throw new IMError(1204, "group dismissed");
        return g;
    }

    private UserInfo existingUser(String userID) throws IMError {
        UserInfo u = users.get(userID);
        if (u == null) throw new IMError(1101, "user not found: " + userID);
        return u;
    }

    private int role(Group g, String userID) {
        GroupMembersInfo m = g.members.get(userID);
        return m == null ? 0 : m.getRoleLevel();
    }

    private void addMember(Group g, String userID, int role) throws IMError {
        UserInfo u = existingUser(userID);
        GroupMembersInfo m = new GroupMembersInfo();
        m.setGroupID(g.info.getGroupID());
        m.setUserID(userID);
        m.setNickname(u.getNickname());
        m.setFaceURL(u.getFaceURL());
        m.setRoleLevel(role);
        g.members.put(userID, m);
        g.info.setMemberCount(g.members.size());
    }

    /** Creates a group owned by ownerID with the given members and admins; the operator must be the owner. */
    public synchronized GroupInfo createGroup(String operator, GroupInfo info, List<String> memberIDs,
            List<String> adminIDs, String ownerID) throws IMError {
        if (!operator.equals(ownerID)) throw new IMError(1002, "only the owner can create the group");
        if (info.getGroupName() == null || info.getGroupName().trim().isEmpty()) {
            throw new IMError(1001, "group name is empty");
        }
        List<String> all = new ArrayList<>(memberIDs);
        all.addAll(adminIDs);
        if (all.contains(ownerID)) throw new IMError(1001, "the owner cannot also be a member or admin");
        if (all.size() != new java.util.HashSet<>(all).size()) throw new IMError(1001, "duplicate member");
        for (String id : all) existingUser(id);
        existingUser(ownerID);
        Group g = new Group();
        g.info = copy(info);
        String id;
        do {
            id = String.valueOf(1_000_000_000L + Math.floorMod(random.nextLong(), 9_000_000_000L));
        } while (groups.containsKey(id));
        g.info.setGroupID(id);
        g.info.setOwnerUserID(ownerID);
        g.info.setStatus(0);
        addMember(g, ownerID, ROLE_OWNER);
        for (String a : adminIDs) addMember(g, a, ROLE_ADMIN);
        for (String m : memberIDs) addMember(g, m, ROLE_MEMBER);
        groups.put(id, g);
        notice(g, 1501, ownerID);
        return copy(g.info);
    }

    /** The infos of the groups among the IDs that exist, dismissed ones included. */
    public synchronized List<GroupInfo> groupsInfo(List<String> groupIDs) {
        List<GroupInfo> out = new ArrayList<>();
        for (String id : groupIDs) {
            Group g = groups.get(id);
            if (g != null) out.add(copy(g.info));
        }
        return out;
    }

    /** The members among the user IDs. */
    public synchronized List<GroupMembersInfo> membersInfo(String groupID, List<String> userIDs) throws IMError {
        Group g = group(groupID);
        List<GroupMembersInfo> out = new ArrayList<>();
        for (String uid : userIDs) {
            GroupMembersInfo m = g.members.get(uid);
            if (m != null) out.add(copy(m));
        }
        return out;
    }

    /**
     * A page of members, owner first, then admins, then the others by join order. filter: 0 all,
     * 1 ordinary members, 2 the owner, 3 admins.
     */
    public synchronized List<GroupMembersInfo> memberList(String operator, String groupID, int filter,
            int offset, int count) throws IMError {
        Group g = group(groupID);
        if (role(g, operator) == 0) throw new IMError(1203, "not in the group");
        List<GroupMembersInfo> sorted = new ArrayList<>();
        for (int r : new int[]{ROLE_OWNER, ROLE_ADMIN, ROLE_MEMBER}) {
            boolean wanted = filter == 0 || (filter == 1 && r == ROLE_MEMBER)
                    || (filter == 2 && r == ROLE_OWNER) || (filter == 3 && r == ROLE_ADMIN);
            if (!wanted) continue;
            for (GroupMembersInfo m : g.members.values()) if (m.getRoleLevel() == r) sorted.add(copy(m));
        }
        int from = Math.min(Math.max(offset, 0), sorted.size());
        return new ArrayList<>(sorted.subList(from, Math.min(sorted.size(), from + count)));
    }

    public synchronized boolean isMember(String groupID, String userID) throws IMError {
        return role(group(groupID), userID) != 0;
    }

    /**
     * Joins the user, or files an application when the group needs verification. Returns true when
     * the user joined.
     */
    public synchronized boolean join(String userID, String groupID, String reason) throws IMError {
        Group g = group(groupID);
        if (role(g, userID) != 0) throw new IMError(1001, "already in group");
        if (g.info.getNeedVerification() == VERIFY_NONE) {
            addMember(g, userID, ROLE_MEMBER);
            notice(g, 1510, userID, "entrantUser", copy(g.members.get(userID)));
            return true;
        }
        for (GroupApplicationInfo a : g.applications) {
            if (a.getUserID().equals(userID)) {
                a.setReqMsg(reason);
                return false;
            }
        }
        g.applications.add(application(groupID, userID, reason));
        return false;
    }

    private static GroupApplicationInfo application(String groupID, String userID, String reason) {
        GroupApplicationInfo a = new GroupApplicationInfo();
        a.setGroupID(groupID);
        a.setUserID(userID);
        a.setReqMsg(reason);
        return a;
    }

    /** The join applications of a group, oldest first. */
    public synchronized List<GroupApplicationInfo> groupApplications(String groupID) {
        Group g = groups.get(groupID);
        List<GroupApplicationInfo> out = new ArrayList<>();
        if (g != null) for (GroupApplicationInfo a : g.applications) out.add(copy(a));
        return out;
    }

    /** Changes the non-null name, face and notice; only the owner and admins may. */
    public synchronized void setGroupInfo(String operator, GroupInfo change) throws IMError {
        Group g = group(change.getGroupID());
        if (role(g, operator) < ROLE_ADMIN) throw new IMError(1002, "only the owner or an admin can change the group");
        if (change.getGroupName() != null) g.info.setGroupName(change.getGroupName());
        if (change.getFaceURL() != null) g.info.setFaceURL(change.getFaceURL());
        if (change.getNotification() != null) g.info.setNotification(change.getNotification());
        if (change.getNotification() != null) notice(g, 1519, operator);
        else if (change.getGroupName() != null) notice(g, 1520, operator);
    }

    /** The owner hands the group to a member and becomes an ordinary member. */
    public synchronized void transferOwner(String operator, String groupID, String userID) throws IMError {
        Group g = group(groupID);
        if (role(g, operator) != ROLE_OWNER) throw new IMError(1002, "only the owner can transfer the group");
        if (operator.equals(userID)) throw new IMError(1001, "already the owner");
        GroupMembersInfo next = g.members.get(userID);
        if (next == null) throw new IMError(1203, "not in the group");
        next.setRoleLevel(ROLE_OWNER);
        g.members.get(operator).setRoleLevel(ROLE_MEMBER);
        g.info.setOwnerUserID(userID);
        notice(g, 1507, operator, "newGroupOwner", copy(next));
    }

    /** The owner dismisses the group: it keeps its record with the dismissed status, without members. */
    public synchronized void dismiss(String operator, String groupID) throws IMError {
        Group g = group(groupID);
        if (role(g, operator) != ROLE_OWNER) throw new IMError(1002, "only the owner can dismiss the group");
        notice(g, 1511, operator);
        g.members.clear();
        g.info.setMemberCount(0);
        g.info.setStatus(STATUS_DISMISSED);
    }

    /** Removes members: the owner removes anyone but themselves, an admin only ordinary members. */
    public synchronized void kick(String operator, String groupID, List<String> userIDs) throws IMError {
        Group g = group(groupID);
        int self = role(g, operator);
        if (self < ROLE_ADMIN) throw new IMError(1002, "only the owner or an admin can remove members");
        for (String uid : userIDs) {
            int r = role(g, uid);
            if (r == 0) throw new IMError(1203, "not in the group: " + uid);
            if (r >= self) throw new IMError(1002, "no permission to remove " + uid);
        }
        List<GroupMembersInfo> kicked = new ArrayList<>();
        for (String uid : userIDs) kicked.add(copy(g.members.get(uid)));
        notice(g, 1508, operator, "kickedUserList", kicked);
        for (String uid : userIDs) g.members.remove(uid);
        g.info.setMemberCount(g.members.size());
    }

    /**
     * Invites users: they join at once, except when the group needs approval for all and the
     * inviter is an ordinary member, which files applications instead.
     */
    public synchronized void invite(String operator, String groupID, List<String> userIDs) throws IMError {
        Group g = group(groupID);
        int self = role(g, operator);
        if (self == 0) throw new IMError(1203, "not in the group");
        for (String uid : userIDs) existingUser(uid);
        List<GroupMembersInfo> invited = new ArrayList<>();
        for (String uid : userIDs) {
            if (role(g, uid) != 0) continue;
            if (g.info.getNeedVerification() == VERIFY_ALL && self == ROLE_MEMBER) {
                g.applications.add(application(groupID, uid, ""));
            } else {
                addMember(g, uid, ROLE_MEMBER);
                invited.add(copy(g.members.get(uid)));
            }
        }
        if (!invited.isEmpty()) notice(g, 1509, operator, "invitedUserList", invited);
    }
}
