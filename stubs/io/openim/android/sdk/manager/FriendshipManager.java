package io.openim.android.sdk.manager;

import java.util.List;

import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.internal.Friends;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.models.UserInfo;

/**
 * Stand-in for the OpenIM Android SDK's friendship manager (the SDK is not served): the logged-in
 * user's friends from the in-memory {@link Friends}, reported on the main thread.
 */
public class FriendshipManager {

    /** The logged-in user's friends among the IDs, with remarks; others are left out. */
    public void getFriendsInfo(OnBase<List<UserInfo>> base, List<String> userIDs, boolean filterBlack) {
        String self = OpenIMClient.getInstance().getLoginUserID();
        if (self == null) {
            OpenIMClient.deliver(() -> base.onError(10102, "not logged in"));
            return;
        }
        List<UserInfo> list = Friends.get().friendsInfo(self, userIDs);
        OpenIMClient.deliver(() -> base.onSuccess(list));
    }
}
