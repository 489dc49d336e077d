/*
 * Adds nothing to SwitchCompat; both constructors pass straight through, and the second serves XML
 * layouts.
 */
package io.openim.android.ouicore.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

/**
 * An on/off switch of a settings row.
 */
public class SlideButton extends SwitchCompat {

    public SlideButton(Context context) {
        super(context);
    }

    public SlideButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
