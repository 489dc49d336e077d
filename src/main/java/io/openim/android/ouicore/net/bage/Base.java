package io.openim.android.ouicore.net.bage;

/**
 * The business API's envelope: errCode 0 is success, data the payload.
 */
public class Base<T> {
    public int errCode;
    public String errMsg;
    public String errDlt;
    /**
     * Null when the JSON has no data field, since Gson leaves it unset.
     */
    public T data;
}
