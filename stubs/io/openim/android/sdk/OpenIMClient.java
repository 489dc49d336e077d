package io.openim.android.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import io.openim.android.sdk.internal.IMServer;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.listener.OnConnListener;
import io.openim.android.sdk.manager.ConversationManager;
import io.openim.android.sdk.manager.FriendshipManager;
import io.openim.android.sdk.manager.GroupManager;
import io.openim.android.sdk.manager.MessageManager;
import io.openim.android.sdk.manager.UserInfoManager;
import io.openim.android.sdk.models.InitConfig;

/**
 * Stand-in for the OpenIM Android SDK's entry point (the SDK and its server are not served). It
 * works on the in-memory {@link IMServer} of this process and calls back on the main thread.
 */
public class OpenIMClient {
    private static final OpenIMClient INSTANCE = new OpenIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final UserInfoManager userInfoManager = new UserInfoManager();
    public final GroupManager groupManager = new GroupManager();
    public final MessageManager messageManager = new MessageManager();
    public final ConversationManager conversationManager = new ConversationManager();
    public final FriendshipManager friendshipManager = new FriendshipManager();
    private InitConfig config;
    private OnConnListener connListener;
    private String loginUserID;

    public static OpenIMClient getInstance() {
        return INSTANCE;
    }

    /** Runs a callback on the main thread. */
    public static void deliver(Runnable r) {
        MAIN.post(r);
    }

    public boolean initSDK(Application application, InitConfig config, OnConnListener listener) {
        this.config = config;
        this.connListener = listener;
        // Always returns true and ignores the application, unlike the OpenIM SDK, whose initSDK
        // starts its native core with them and can return false.
        return true;
    }

    public void login(OnBase<String> callBack, String uid, String token) {
        if (config == null) {
            deliver(() -> callBack.onError(10006, "SDK not initialised"));
        } else if (!IMServer.get().checkToken(uid, token)) {
            deliver(() -> callBack.onError(1501, "token invalid"));
        } else {
            loginUserID = uid;
            deliver(() -> {
                if (connListener != null) connListener.onConnectSuccess();
                callBack.onSuccess("");
            });
        }
    }

    public void logout(OnBase<String> callBack) {
        loginUserID = null;
        deliver(() -> callBack.onSuccess(""));
    }

    public String getLoginUserID() {
        return loginUserID;
    }
}
