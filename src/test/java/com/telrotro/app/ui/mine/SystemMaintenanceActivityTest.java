/*
 * Checks the maintenance notice on the maintenance screen. The text must equal the body string
 * filled with a time range and the one-hour estimate. Exactly one ForegroundColorSpan must cover
 * that range, in the brand colour.
 */
package com.telrotro.app.ui.mine;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.telrotro.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemMaintenanceActivityTest {

    @Test
    public void theMaintenanceTimeIsHighlightedInTheNotice() {
        SystemMaintenanceActivity screen = Robolectric.buildActivity(SystemMaintenanceActivity.class).setup().get();
        // The time range the screen is expected to place in the notice.
        String range = "2025-12-24 07:00:00-08:00:00";
        Spanned text = (Spanned) ((TextView) screen.findViewById(R.id.tvMaintenanceText)).getText();
        assertEquals(screen.getString(R.string.system_maintenance_body, range,
                screen.getString(R.string.system_maintenance_estimated_one_hour)), text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // The span starts where the range starts and ends right after it, so a range at index i
        // with length n is coloured over [i, i + n).
        assertEquals(text.toString().indexOf(range), text.getSpanStart(spans[0]));
        assertEquals(text.toString().indexOf(range) + range.length(), text.getSpanEnd(spans[0]));
        assertEquals(screen.getColor(io.openim.android.ouicore.R.color.brand_primary), spans[0].getForegroundColor());
    }
}
