/*
 * Stand-in for BadgeView's q.rorbin.badgeview.DisplayUtil (the BadgeView library is not served by
 * any registry): the unit conversion the app calls.
 */
package q.rorbin.badgeview;

import android.content.Context;

public class DisplayUtil {

    /**
     * Density-independent pixels to whole pixels, rounded to the nearest.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
