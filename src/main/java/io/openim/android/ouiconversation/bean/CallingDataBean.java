package io.openim.android.ouiconversation.bean;

/**
 * A call record's data: whether the call connected, how long it took (ms), and its kind ("video"
 * or voice).
 */
public class CallingDataBean {
    public boolean success;
    public long duration;
    /**
     * Any value other than "video", null included, counts as voice.
     */
    public String type;
}
