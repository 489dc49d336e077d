package io.openim.android.sdk.models;

/**
 * Stand-in for the OpenIM Android SDK's @-text element (the SDK is not served): the members the app calls.
 */
public class AtTextElem {
    private String text;
    private java.util.List<String> atUserList;
    private java.util.List<AtUserInfo> atUsersInfo;
    private Message quoteMessage;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public java.util.List<String> getAtUserList() {
        return atUserList;
    }

    public void setAtUserList(java.util.List<String> atUserList) {
        this.atUserList = atUserList;
    }

    public java.util.List<AtUserInfo> getAtUsersInfo() {
        return atUsersInfo;
    }

    public void setAtUsersInfo(java.util.List<AtUserInfo> atUsersInfo) {
        this.atUsersInfo = atUsersInfo;
    }

    public Message getQuoteMessage() {
        return quoteMessage;
    }

    public void setQuoteMessage(Message quoteMessage) {
        this.quoteMessage = quoteMessage;
    }
}
