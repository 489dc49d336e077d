package io.openim.android.sdk.manager;

import static io.openim.android.sdk.manager.Calls.call;

import java.util.List;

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
        call(base, self -> MessageStore.get().conversation(self, sourceID, sessionType));
    }

    /** All conversations, the latest first. */
    public void getAllConversationList(OnBase<List<ConversationInfo>> base) {
        call(base, self -> MessageStore.get().conversations(self));
    }
}
