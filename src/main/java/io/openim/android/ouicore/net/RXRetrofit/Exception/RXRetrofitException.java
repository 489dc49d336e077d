package io.openim.android.ouicore.net.RXRetrofit.Exception;

/**
 * A business API error: the envelope's errCode and its message.
 */
public class RXRetrofitException extends RuntimeException {
    /**
     * The envelope's errCode, so callers can branch on it without parsing the message.
     */
    public final int code;

    public RXRetrofitException(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
