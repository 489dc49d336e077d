package io.openim.android.ouiconversation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import io.openim.android.ouiconversation.R;

/**
 * An own message's send state beside its bubble: a grey dot while sending (1), nothing once sent
 * (2), a red mark when sending failed (3).
 */
public class SendStateView extends AppCompatImageView {
    private int state;

    public SendStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSendState(int status) {
        // Kept so getSendState returns the last status, even one that shows nothing.
        state = status;
        if (status == 1) {
            setImageResource(R.drawable.rounded_loading_bg_10dp);
            setVisibility(VISIBLE);
        } else if (status == 3) {
            setImageResource(R.drawable.ic_send_err);
            setVisibility(VISIBLE);
        } else {
            setImageDrawable(null);
            setVisibility(GONE);
        }
    }

    public int getSendState() {
        return state;
    }
}
