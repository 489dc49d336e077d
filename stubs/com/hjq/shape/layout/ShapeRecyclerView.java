/*
 * Stand-in for ShapeView's com.hjq.shape.layout.ShapeRecyclerView (the ShapeView library is not
 * served by any registry): the widget it extends, as the app's layouts and bindings use it.
 */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ShapeRecyclerView extends RecyclerView {

    public ShapeRecyclerView(Context context) {
        super(context);
    }

    public ShapeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike ShapeView, shape_* attributes are ignored.
     */
    public ShapeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
