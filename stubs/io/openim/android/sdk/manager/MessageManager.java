package io.openim.android.sdk.manager;

import static io.openim.android.sdk.manager.Calls.call;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.internal.IMServer;
import io.openim.android.sdk.internal.MessageStore;
import io.openim.android.sdk.listener.OnAdvanceMsgListener;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.listener.OnMsgSendCallback;
import io.openim.android.sdk.models.AdvancedMessage;
import io.openim.android.sdk.models.AtTextElem;
import io.openim.android.sdk.models.AtUserInfo;
import io.openim.android.sdk.models.Message;
import io.openim.android.sdk.models.OfflinePushInfo;
import io.openim.android.sdk.models.QuoteElem;
import io.openim.android.sdk.models.RevokedInfo;
import io.openim.android.sdk.models.SoundElem;
import io.openim.android.sdk.models.TextElem;
import io.openim.android.sdk.models.UserInfo;

/**
 * Stand-in for the OpenIM Android SDK's message manager (the SDK is not served): makes messages,
 * sends them through the in-memory {@link MessageStore} as the logged-in user, pages history,
 * revokes and deletes, and tells the listeners of new and revoked messages, all on the main thread.
 */
public class MessageManager {
    private final List<OnAdvanceMsgListener> listeners = new ArrayList<>();
    private final Gson gson = new Gson();

    public void addAdvancedMsgListener(OnAdvanceMsgListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(OnAdvanceMsgListener listener) {
        listeners.remove(listener);
    }

    /** From the store: a message reached the logged-in user. */
    public void received(Message message) {
        OpenIMClient.deliver(() -> {
            for (OnAdvanceMsgListener l : new ArrayList<>(listeners)) l.onRecvNewMessage(message);
        });
    }

    /** From the store: someone else revoked a message the logged-in user received. */
    public void revoked(RevokedInfo info) {
        OpenIMClient.deliver(() -> {
            for (OnAdvanceMsgListener l : new ArrayList<>(listeners)) l.onNewRecvMessageRevoked(info);
        });
    }

    /** A new message of the logged-in user, still to be sent (status 1). */
    private Message create(int contentType) {
        String self = OpenIMClient.getInstance().getLoginUserID();
        UserInfo user = self == null ? null : IMServer.get().user(self);
        Message m = new Message();
        m.setClientMsgID(UUID.randomUUID().toString().replace("-", ""));
        m.setSendID(self);
        m.setSenderNickname(user == null ? null : user.getNickname());
        m.setSenderFaceUrl(user == null ? null : user.getFaceURL());
        m.setContentType(contentType);
        m.setSendTime(System.currentTimeMillis());
        m.setStatus(1);
        return m;
    }

    public Message createTextMessage(String text) {
        Message m = create(101);
        TextElem elem = new TextElem();
        elem.setContent(text);
        m.setTextElem(elem);
        return m;
    }

    /** An @-text; it may also quote a message. */
    public Message createTextAtMessage(String text, List<String> atUserIDList, List<AtUserInfo> atUsersInfo,
            Message quoteMessage) {
        Message m = create(106);
        AtTextElem elem = new AtTextElem();
        elem.setText(text);
        elem.setAtUserList(atUserIDList);
        elem.setAtUsersInfo(atUsersInfo);
        elem.setQuoteMessage(quoteMessage);
        m.setAtTextElem(elem);
        return m;
    }

    /** A voice clip recorded to the file, of the duration in seconds. */
    public Message createSoundMessageFromFullPath(String soundPath, long duration) {
        Message m = create(103);
        SoundElem elem = new SoundElem();
        elem.setSoundPath(soundPath);
        elem.setDuration(duration);
        m.setSoundElem(elem);
        return m;
    }

    public Message createQuoteMessage(String text, Message message) {
        Message m = create(114);
        QuoteElem elem = new QuoteElem();
        elem.setText(text);
        elem.setQuoteMessage(message);
        m.setQuoteElem(elem);
        return m;
    }

    /** A new message of the logged-in user with the content of the given one. */
    public Message createForwardMessage(Message message) {
        Message m = gson.fromJson(gson.toJson(message), Message.class);
        Message fresh = create(message.getContentType());
        m.setClientMsgID(fresh.getClientMsgID());
        m.setServerMsgID(null);
        m.setSendID(fresh.getSendID());
        m.setSenderNickname(fresh.getSenderNickname());
        m.setSenderFaceUrl(fresh.getSenderFaceUrl());
        m.setSendTime(fresh.getSendTime());
        m.setStatus(1);
        m.setGroupID(null);
        m.setRecvID(null);
        return m;
    }

    /** Sends to a user (recvID) or a group (groupID); success gives the sent message. */
    public void sendMessage(OnMsgSendCallback callback, Message message, String recvID, String groupID,
            OfflinePushInfo offlinePushInfo) {
        String self = OpenIMClient.getInstance().getLoginUserID();
        if (self == null) {
            OpenIMClient.deliver(() -> callback.onError(10102, "not logged in"));
            return;
        }
        try {
            // offlinePushInfo is not used here, unlike the SDK, which hands it to the server for
            // offline push.
            Message sent = MessageStore.get().send(self, message, recvID, groupID);
            OpenIMClient.deliver(() -> {
                // Progress is reported once, at 100, with no upload behind it; the SDK reports a
                // media message's upload progress as it goes.
                callback.onProgress(100);
                callback.onSuccess(sent);
            });
        } catch (IMServer.IMError e) {
            OpenIMClient.deliver(() -> callback.onError(e.code, e.getMessage()));
        }
    }

    /** Up to count messages before startMsg (the latest when null), oldest first. */
    public void getAdvancedHistoryMessageList(OnBase<AdvancedMessage> base, String conversationID, Message startMsg,
            int count) {
        call(base, self -> {
            List<Message> list = MessageStore.get().history(self, conversationID,
                    startMsg == null ? null : startMsg.getClientMsgID(), count);
            AdvancedMessage page = new AdvancedMessage();
            page.setMessageList(list);
            page.setEnd(list.size() < count);
            return page;
        });
    }

    /** Revokes a message: one's own, or as the group's owner or an admin (else code 1002). */
    public void revokeMessageV2(OnBase<String> base, String conversationID, String clientMsgID) {
        call(base, self -> {
            MessageStore.get().revoke(self, conversationID, clientMsgID);
            return "";
        });
    }

    /** Deletes a message for the logged-in user, here and on the server. */
    public void deleteMessageFromLocalAndSvr(OnBase<String> base, String conversationID, String clientMsgID) {
        call(base, self -> {
            MessageStore.get().delete(self, conversationID, clientMsgID);
            return "";
        });
    }
}
