package io.openim.android.sdk.manager;

import java.util.List;

import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.internal.MessageStore;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.models.ConversationInfo;

/**
 * Stand-in for the OpenIM Android SDK's conversation manager (the SDK is not served): the
 * logged-in user's conversations from the in-memory {@link MessageStore}, on the main thread.
 */
public class ConversationManager {

    /** The conversation with a user (sessionType 1) or a group (3). */
    public void getOneConversation(OnBase<ConversationInfo> base, String sourceID, int sessionType) {
        String self = OpenIMClient.getInstance().getLoginUserID();
        if (self == null) {
            OpenIMClient.deliver(() -> base.onError(10102, "not logged in"));
            return;
        }
        ConversationInfo info = MessageStore.get().conversation(self, sourceID, sessionType);
        OpenIMClient.deliver(() -> base.onSuccess(info));
    }

    /** All conversations, the latest first. */
    public void getAllConversationList(OnBase<List<ConversationInfo>> base) {
        String self = OpenIMClient.getInstance().getLoginUserID();
        if (self == null) {
            OpenIMClient.deliver(() -> base.onError(10102, "not logged in"));
            return;
        }
        List<ConversationInfo> list = MessageStore.get().conversations(self);
        OpenIMClient.deliver(() -> base.onSuccess(list));
    }
}
