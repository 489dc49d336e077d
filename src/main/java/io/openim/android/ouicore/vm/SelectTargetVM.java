package io.openim.android.ouicore.vm;

import java.util.ArrayList;
import java.util.List;

import io.openim.android.ouicore.base.vm.State;
import io.openim.android.ouicore.base.vm.injection.BaseVM;
import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.models.ConversationInfo;

/**
 * The target picker's state: what the pick is for, and the conversations to pick from.
 */
public class SelectTargetVM extends BaseVM {
    public enum Intention {
        /** Forward a message to the picked conversation. */
        Forward
    }

    /**
     * Null until set, so isForward is false until then.
     */
    private Intention intention;
    /**
     * Starts empty, not null, so the list can be read before the load ends.
     */
    public final State<List<ConversationInfo>> conversations = new State<>(new ArrayList<>());

    public void setIntention(Intention intention) {
        this.intention = intention;
    }

    public boolean isForward() {
        return intention == Intention.Forward;
    }

    /** Loads the logged-in user's conversations, the latest first. */
    public void loadConversations() {
        OpenIMClient.getInstance().conversationManager.getAllConversationList(new OnBase<List<ConversationInfo>>() {
            @Override
            public void onError(int code, String error) {
                // On failure the list keeps what it had.
                toast(error);
            }

            @Override
            public void onSuccess(List<ConversationInfo> data) {
                conversations.setValue(data);
            }
        });
    }
}
