package io.openim.android.ouicore.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a repeat click within half a second.
 */
public abstract class OnDedrepClickListener implements View.OnClickListener {
    private static final long INTERVAL_MS = 500;
    /**
     * Starts one interval back, so the first click always passes.
     */
    private long last = -INTERVAL_MS;

    @Override
    public final void onClick(View v) {
        // Uptime is not moved by wall-clock changes, so a clock change cannot block clicks.
        long now = SystemClock.uptimeMillis();
        if (now - last < INTERVAL_MS) return;
        last = now;
        click(v);
    }

    public abstract void click(View v);
}
