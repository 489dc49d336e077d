package io.openim.android.ouicore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.openim.android.ouicore.databinding.ItemPsrsonSelectBinding

/**
 * Row view holders the lists share.
 */
class ViewHol {
    /** A person row with a check box: avatar, nickname and role badge. */
    class ItemViewHo private constructor(@JvmField val view: ItemPsrsonSelectBinding) :
        RecyclerView.ViewHolder(view.root) {
        /**
         * The constructor the adapter finds by reflection; the row is inflated unattached, as the
         * list adds it itself.
         */
        constructor(parent: ViewGroup) :
            this(ItemPsrsonSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
