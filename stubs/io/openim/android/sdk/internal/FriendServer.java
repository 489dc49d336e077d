package io.openim.android.sdk.internal;

import java.util.ArrayList;
import java.util.List;

import io.openim.android.sdk.models.FriendApplicationInfo;

/**
 * Stand-in for the OpenIM server's friend relations (the server is not served): friend requests
 * between the users of {@link IMServer}, kept in memory in this process; an accepted request makes
 * the two friends in {@link Friends}. Refusals are {@link IMServer.IMError}s.
 */
public class FriendServer {
    private static final FriendServer INSTANCE = new FriendServer();
    private final List<FriendApplicationInfo> requests = new ArrayList<>();

    public static FriendServer get() {
        return INSTANCE;
    }

    private boolean areFriends(String a, String b) {
        return !Friends.get().friendsInfo(a, List.of(b)).isEmpty();
    }

    private FriendApplicationInfo pending(String from, String to) {
        for (FriendApplicationInfo r : requests) {
            if (r.getFromUserID().equals(from) && r.getToUserID().equals(to) && r.getHandleResult() == 0) return r;
        }
        return null;
    }

    /** Files a request from self to the user; a pending one gets the new message. */
    public synchronized void addFriend(String self, String toUserID, String reqMsg) throws IMServer.IMError {
        if (toUserID == null || IMServer.get().user(toUserID) == null) {
            throw new IMServer.IMError(1101, "user not found: " + toUserID);
        }
        if (toUserID.equals(self)) throw new IMServer.IMError(1001, "you cannot add yourself");
        if (areFriends(self, toUserID)) throw new IMServer.IMError(1001, "already friends");
        FriendApplicationInfo r = pending(self, toUserID);
        if (r == null) {
            r = new FriendApplicationInfo();
            r.setFromUserID(self);
            r.setToUserID(toUserID);
            requests.add(r);
        }
        r.setReqMsg(reqMsg);
    }

    /** The pending requests to the user, oldest first. */
    public synchronized List<FriendApplicationInfo> requestsTo(String userID) {
        List<FriendApplicationInfo> out = new ArrayList<>();
        for (FriendApplicationInfo r : requests) {
            if (r.getToUserID().equals(userID) && r.getHandleResult() == 0) {
                FriendApplicationInfo c = new FriendApplicationInfo();
                c.setFromUserID(r.getFromUserID());
                c.setToUserID(r.getToUserID());
                c.setReqMsg(r.getReqMsg());
                out.add(c);
            }
        }
        return out;
    }

    /** Self accepts the pending request from the user: both become friends. */
    public synchronized void accept(String self, String fromUserID) throws IMServer.IMError {
        FriendApplicationInfo r = pending(fromUserID, self);
        if (r == null) throw new IMServer.IMError(1004, "no friend request from " + fromUserID);
        r.setHandleResult(1);
        Friends.get().befriend(self, fromUserID);
    }
}
