package io.openim.android.sdk.manager;

import static io.openim.android.sdk.manager.Calls.call;

import java.util.List;

import io.openim.android.sdk.internal.FriendServer;
import io.openim.android.sdk.internal.Friends;
import io.openim.android.sdk.internal.IMServer;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.models.UserInfo;

/**
 * Stand-in for the OpenIM Android SDK's friendship manager (the SDK is not served): finding people,
 * friend requests and friends' profiles, run on the in-memory {@link IMServer}, {@link FriendServer}
 * and {@link Friends} as the logged-in user and reported on the main thread.
 */
public class FriendshipManager {

    /** The users an ID or a phone number names, or whose nickname contains the keyword. */
    public void searchUsers(OnBase<List<UserInfo>> base, String keyword) {
        call(base, self -> IMServer.get().searchUsers(keyword));
    }

    /** Sends a friend request with the message; succeeds with "". */
    public void addFriend(OnBase<String> base, String uid, String reqMessage) {
        call(base, self -> {
            FriendServer.get().addFriend(self, uid, reqMessage);
            return "";
        });
    }

    /** The profiles of the logged-in user's friends among the IDs (this server keeps no blacklist). */
    public void getFriendsInfo(OnBase<List<UserInfo>> base, List<String> uidList, boolean filterBlack) {
        call(base, self -> Friends.get().friendsInfo(self, uidList));
    }
}
