/*
 * Adds nothing to the image view it extends.
 */
package io.openim.android.ouicore.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The download mark over a file bubble.
 */
public class FileDownloadView extends AppCompatImageView {
    /**
     * Only the layout-inflation constructor exists, so the view is built from XML with its
     * attributes, not in code.
     */
    public FileDownloadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
