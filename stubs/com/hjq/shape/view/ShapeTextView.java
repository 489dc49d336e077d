/*
 * Stand-in for ShapeView's com.hjq.shape.view.ShapeTextView (the ShapeView library is not
 * served by any registry): the widget it extends, as the app's layouts and bindings use it.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShapeTextView extends AppCompatTextView {

    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike ShapeView, shape_* attributes are ignored.
     */
    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
