package io.openim.android.ouicore.widget;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Draws screens under a transparent status bar, keeping their title bar below it.
 */
public class ImmersiveTitleBarHelper {

    /** A transparent status bar with dark icons; the title bar, when given, is padded below it. */
    public static void applyActivityImmersionBar(Activity activity, @Nullable View titleBarRoot) {
        ImmersionBar bar = ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true);
        if (titleBarRoot != null) bar.titleBar(titleBarRoot);
        // The settings take effect only on init, so it comes last.
        bar.init();
    }

    /** Sets the title bar's height, in dp, below the status bar. */
    public static void applyTitleBarBackgroundHeight(View titleBarRoot, float dp, @Nullable Object unused) {
        ViewGroup.LayoutParams lp = titleBarRoot.getLayoutParams();
        // Without layout params, nothing changes.
        if (lp == null) return;
        // dp to pixels: 44 dp at a density of 3 is 132 px. The cast drops any fraction.
        lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                titleBarRoot.getResources().getDisplayMetrics());
        titleBarRoot.setLayoutParams(lp);
    }
}
