/*
 * Stand-in for ShapeView's com.hjq.shape.builder.ShapeDrawableBuilder (the ShapeView library is not
 * served by any registry): the calls the app makes, building a real GradientDrawable.
 */
package com.hjq.shape.builder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Builds a view's background as a {@link GradientDrawable}. A GradientDrawable the view already had
 * when the builder was made (its layout background) is the template, so its corners and stroke stay
 * when only the solid colour changes.
 */
public final class ShapeDrawableBuilder {

    private final View mView;
    private final Drawable.ConstantState mTemplate;
    private Integer mSolidColor;

    public ShapeDrawableBuilder(View view) {
        mView = view;
        Drawable background = view.getBackground();
        mTemplate = background instanceof GradientDrawable ? background.getConstantState() : null;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    /**
     * Sets a new drawable each time, so views sharing the template never share a colour.
     */
    public void intoBackground() {
        GradientDrawable drawable = mTemplate != null
                ? (GradientDrawable) mTemplate.newDrawable(mView.getResources()).mutate()
                : new GradientDrawable();
        if (mSolidColor != null) {
            drawable.setColor(mSolidColor);
        }
        mView.setBackground(drawable);
    }
}
