package io.openim.android.sdk.models;

/**
 * Stand-in for the OpenIM Android SDK's quote element (the SDK is not served): the members the app calls.
 */
public class QuoteElem {
    private String text;
    private Message quoteMessage;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Message getQuoteMessage() {
        return quoteMessage;
    }

    public void setQuoteMessage(Message quoteMessage) {
        this.quoteMessage = quoteMessage;
    }
}
