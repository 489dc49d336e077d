package io.openim.android.ouiconversation.vm;

import android.text.TextUtils;
import android.util.Base64;

import com.telrotro.shybase.model.MemberInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.openim.android.ouicore.base.BaseViewModel;
import io.openim.android.ouicore.base.IView;
import io.openim.android.ouicore.base.vm.State;
import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.listener.OnAdvanceMsgListener;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.listener.OnMsgSendCallback;
import io.openim.android.sdk.models.AdvancedMessage;
import io.openim.android.sdk.models.AtUserInfo;
import io.openim.android.sdk.models.ConversationInfo;
import io.openim.android.sdk.models.GroupInfo;
import io.openim.android.sdk.models.GroupMembersInfo;
import io.openim.android.sdk.models.Message;
import io.openim.android.sdk.models.RevokedInfo;

/**
 * The chat screen's state: the group (or user) it talks to, the messages shown (oldest first), the
 * text being typed, the message being quoted, and the send progress of media messages.
 */
public class ChatVM extends BaseViewModel<IView> implements OnAdvanceMsgListener {
    /** Messages loaded per history page. */
    public static final int PAGE = 20;

    public boolean isSingleChat;
    public String groupID;
    /** Whether the logged-in user owns or administers the group. */
    public boolean isAdminOrCreator;
    public String conversationID;
    public final State<GroupInfo> groupInfo = new State<>();
    public final State<CharSequence> inputMsg = new State<>("");
    /** The message the next one quotes, null for none. */
    public final State<Message> quoteMessage = new State<>();
    /** A member to mention, asked for by a long press on their avatar. */
    public final State<MemberInfo> mentionRequest = new State<>();
    /** Upload percent by clientMsgID of the messages being sent. */
    public final State<Map<String, Integer>> msgSendProgress = new State<>(new HashMap<>());
    public final State<List<Message>> messages = new State<>(new ArrayList<>());
    /** Whether older messages than the first shown are left. */
    public boolean hasMore = true;

    /** Opens the group's chat: its info, the user's role in it, its conversation and latest messages. */
    public void initGroup(String groupID) {
        this.groupID = groupID;
        OpenIMClient client = OpenIMClient.getInstance();
        client.messageManager.addAdvancedMsgListener(this);
        client.groupManager.getSpecifiedGroupsInfo(new OnBase<List<GroupInfo>>() {
            @Override
            public void onSuccess(List<GroupInfo> data) {
                // An unknown group gives null.
                groupInfo.setValue(data.isEmpty() ? null : data.get(0));
            }
        }, Collections.singletonList(groupID));
        client.groupManager.getSpecifiedGroupMembersInfo(new OnBase<List<GroupMembersInfo>>() {
            @Override
            public void onSuccess(List<GroupMembersInfo> data) {
                // Only the user's own member row is asked for; role levels of 60 and above count
                // as owner or administrator here.
                isAdminOrCreator = !data.isEmpty() && data.get(0).getRoleLevel() >= 60;
            }
        }, groupID, Collections.singletonList(client.getLoginUserID()));
        client.conversationManager.getOneConversation(new OnBase<ConversationInfo>() {
            @Override
            public void onSuccess(ConversationInfo data) {
                conversationID = data.getConversationID();
                // History needs the conversation id, so the first page loads only once it is
                // known.
                loadHistory();
            }
        }, groupID, 3);
    }

    /** Loads the page of messages before the first one shown. */
    public void loadHistory() {
        List<Message> list = messages.getValue();
        // The first shown message anchors the page; null when nothing is shown yet.
        Message first = list.isEmpty() ? null : list.get(0);
        OpenIMClient.getInstance().messageManager.getAdvancedHistoryMessageList(new OnBase<AdvancedMessage>() {
            @Override
            public void onError(int code, String error) {
                toast(error);
            }

            @Override
            public void onSuccess(AdvancedMessage data) {
                // A page that ends the history stops further requests.
                hasMore = !data.isEnd();
                // Older messages go in front, keeping the list oldest first.
                list.addAll(0, data.getMessageList());
                messages.setValue(list);
            }
        }, conversationID, first, PAGE);
    }

    private boolean isInThisGroup(Message message) {
        return groupID != null && groupID.equals(message.getGroupID());
    }

    @Override
    public void onRecvNewMessage(Message msg) {
        // While no group is set, every message is ignored.
        if (!isInThisGroup(msg)) return;
        messages.getValue().add(msg);
        messages.update();
    }

    @Override
    public void onNewRecvMessageRevoked(RevokedInfo info) {
        int i = indexOf(info.getClientMsgID());
        if (i < 0) return;
        // The revoked message keeps its place; only its content type changes, to 2101, so its row
        // redraws.
        messages.getValue().get(i).setContentType(2101);
        messages.update();
    }

    private int indexOf(String clientMsgID) {
        List<Message> list = messages.getValue();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getClientMsgID().equals(clientMsgID)) return i;
        }
        return -1;
    }

    /**
     * Sends the typed text as the user's message: an @-text when it mentions members (each mention
     * "@name" sent as "@userID", as IM expects), else a quote when a message is quoted, else
     * plain text. The input and the quote are cleared.
     */
    public void sendText(List<MemberInfo> mentions) {
        CharSequence input = inputMsg.getValue();
        String text = input == null ? "" : input.toString();
        // Whitespace-only input sends nothing and keeps both the input and the quote.
        if (TextUtils.isEmpty(text.trim())) return;
        Message quote = quoteMessage.getValue();
        List<String> atIDs = new ArrayList<>();
        List<AtUserInfo> atUsers = new ArrayList<>();
        for (MemberInfo m : mentions) {
            String shown = "@" + m.getNickname();
            // A member counts only if their "@nickname" is still in the text, and only once; a
            // mention the user deleted sends no @.
            if (!text.contains(shown) || atIDs.contains(m.getUserID())) continue;
            // Every occurrence is replaced: "@Ann hi @Ann" becomes "@u1 hi @u1", with u1 listed
            // once.
            text = text.replace(shown, "@" + m.getUserID());
            atIDs.add(m.getUserID());
            AtUserInfo at = new AtUserInfo();
            at.setAtUserID(m.getUserID());
            at.setGroupNickname(m.getNickname());
            atUsers.add(at);
        }
        Message msg;
        // An @-text carries the quote as well, so mentions take precedence over a plain quote.
        if (!atIDs.isEmpty()) {
            msg = OpenIMClient.getInstance().messageManager.createTextAtMessage(text, atIDs, atUsers, quote);
        } else if (quote != null) {
            msg = OpenIMClient.getInstance().messageManager.createQuoteMessage(text, quote);
        } else {
            msg = OpenIMClient.getInstance().messageManager.createTextMessage(text);
        }
        // Cleared before sending, so the input is empty even if the send fails.
        inputMsg.setValue("");
        quoteMessage.setValue(null);
        sendMsg(msg, false);
    }

    /**
     * Sends a recorded voice clip; its amplitude samples travel Base64-encoded in the message's ex,
     * where the voice rows read their waveform.
     */
    public void sendVoice(String path, long duration, byte[] wave) {
        Message msg = OpenIMClient.getInstance().messageManager.createSoundMessageFromFullPath(path, duration);
        // NO_WRAP keeps the encoded samples on one line.
        msg.setEx(Base64.encodeToString(wave, Base64.NO_WRAP));
        sendMsg(msg, false);
    }

    /** Sends a message (shown at once as sending), or sends a failed one again. */
    public void sendMsg(Message message, boolean isResend) {
        // Status 1 shows the sending mark at once; 3 shows failure.
        message.setStatus(1);
        // A resent message is already in the list, so it is not added twice.
        if (!isResend) messages.getValue().add(message);
        messages.update();
        String id = message.getClientMsgID();
        OpenIMClient.getInstance().messageManager.sendMessage(new OnMsgSendCallback() {
            @Override
            public void onError(int code, String error) {
                // The progress entry is dropped so the row stops showing an upload.
                msgSendProgress.getValue().remove(id);
                message.setStatus(3);
                messages.update();
            }

            @Override
            public void onProgress(long progress) {
                // The percent comes as a long and is narrowed for the map.
                msgSendProgress.getValue().put(id, (int) progress);
                msgSendProgress.update();
            }

            @Override
            public void onSuccess(Message sent) {
                msgSendProgress.getValue().remove(id);
                int i = indexOf(id);
                // The row may be gone, deleted while sending; then the result is dropped.
                if (i < 0) return;
                // Found again by clientMsgID, since its position may have moved while sending; the
                // message the client returns replaces the local one.
                messages.getValue().set(i, sent);
                messages.update();
            }
        }, message, null, groupID, null);
    }

    /** Stops showing an upload: the message is marked failed, to be sent again with a tap. */
    public void cancelUpload(Message message) {
        msgSendProgress.getValue().remove(message.getClientMsgID());
        msgSendProgress.update();
        // Status 3 lets a tap send it again through sendMsg with isResend.
        message.setStatus(3);
        messages.update();
    }

    public void setQuoteMessage(Message message) {
        quoteMessage.setValue(message);
    }

    public void requestMentionFromAvatar(MemberInfo member) {
        mentionRequest.setValue(member);
    }

    /** Deletes the message for the user, here and on the server, and takes its row away. */
    public void deleteMessageFromLocalAndSvr(Message message) {
        OpenIMClient.getInstance().messageManager.deleteMessageFromLocalAndSvr(new OnBase<String>() {
            @Override
            public void onError(int code, String error) {
                toast(error);
            }

            @Override
            public void onSuccess(String data) {
                // Looked up by id after the delete, as the list may have changed meanwhile.
                int i = indexOf(message.getClientMsgID());
                if (i < 0) return;
                messages.getValue().remove(i);
                messages.update();
            }
        }, conversationID, message.getClientMsgID());
    }

    @Override
    protected void onCleared() {
        // Removes the listener added in initGroup so a cleared model is no longer called.
        OpenIMClient.getInstance().messageManager.removeAdvancedMsgListener(this);
        super.onCleared();
    }
}
