package io.openim.android.sdk.manager;

import java.util.ArrayList;
import java.util.List;

import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.internal.IMServer;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.models.PublicUserInfo;
import io.openim.android.sdk.models.UserInfo;

/**
 * Stand-in for the OpenIM Android SDK (not served): the logged-in user's profile, and users'
 * public profiles.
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

    /** The public profiles of the existing users among the IDs. */
    public void getUsersInfo(OnBase<List<PublicUserInfo>> callback, List<String> userIDs) {
        List<PublicUserInfo> out = new ArrayList<>();
        for (String id : userIDs) {
            UserInfo u = IMServer.get().user(id);
            if (u == null) continue;
            PublicUserInfo p = new PublicUserInfo();
            p.setUserID(id);
            p.setNickname(u.getNickname());
            p.setFaceURL(u.getFaceURL());
            out.add(p);
        }
        OpenIMClient.deliver(() -> callback.onSuccess(out));
    }
}
