package io.openim.android.sdk.models;

/**
 * Stand-in for the OpenIM Android SDK's page of history (the SDK is not served): the members the app calls.
 */
public class AdvancedMessage {
    private java.util.List<Message> messageList;
    private boolean isEnd;

    public java.util.List<Message> getMessageList() {
        return messageList;
    }

    public void setMessageList(java.util.List<Message> messageList) {
        this.messageList = messageList;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }
}
