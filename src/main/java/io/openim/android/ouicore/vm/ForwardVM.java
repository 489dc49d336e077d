package io.openim.android.ouicore.vm;

import io.openim.android.ouicore.base.vm.injection.BaseVM;
import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.listener.OnMsgSendCallback;
import io.openim.android.sdk.models.ConversationInfo;
import io.openim.android.sdk.models.Message;

/**
 * A message being forwarded: made from the original when the user picks forward, sent once a
 * target conversation is picked.
 */
public class ForwardVM extends BaseVM {
    public Message forwardMsg;

    public void createForwardMessage(Message message) {
        // Must run before forward, which sends forwardMsg as it is.
        forwardMsg = OpenIMClient.getInstance().messageManager.createForwardMessage(message);
    }

    /** Sends the forward message to the conversation's user or group. */
    public void forward(ConversationInfo target, OnMsgSendCallback callback) {
        // Type 3 is taken as a group, so only the group ID is passed; otherwise only the user ID
        // is passed.
        boolean group = target.getConversationType() == 3;
        OpenIMClient.getInstance().messageManager.sendMessage(callback, forwardMsg,
                group ? null : target.getUserID(), group ? target.getGroupID() : null, null);
    }
}
