package io.openim.android.sdk.manager;

import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.internal.IMServer;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.models.UserInfo;

/**
 * Stand-in for the OpenIM Android SDK (not served): the logged-in user's profile.
 */
public class UserInfoManager {

    public void getSelfUserInfo(OnBase<UserInfo> callback) {
        String uid = OpenIMClient.getInstance().getLoginUserID();
        UserInfo user = uid == null ? null : IMServer.get().user(uid);
        OpenIMClient.deliver(() -> {
            if (user == null) callback.onError(10102, "not logged in");
            else callback.onSuccess(user);
        });
    }
}
