/*
 * Holds an inflated item_img_txt binding so an adapter can fill the picture and caption through
 * its views.
 */
package io.openim.android.ouicore.widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.openim.android.ouicore.databinding.ItemImgTxtBinding;

/**
 * A grid cell with a picture above a caption.
 */
public class ImageTxtViewHolder extends RecyclerView.ViewHolder {
    public ItemImgTxtBinding view;

    /**
     * Inflates with the parent's context and layout params but unattached, since RecyclerView
     * attaches each row itself.
     */
    public ImageTxtViewHolder(ViewGroup parent) {
        this(ItemImgTxtBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private ImageTxtViewHolder(ItemImgTxtBinding view) {
        super(view.getRoot());
        this.view = view;
    }
}
