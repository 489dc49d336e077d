package androidx.databinding;

import android.view.View;

/**
 * Stand-in for the androidx.databinding runtime's {@code DataBinderMapper} (the runtime is not
 * served): what the data-binding compiler generates per app, the map from a layout to its binding
 * class. The app's mapper, {@code com.telrotro.app.DataBinderMapperImpl}, extends it.
 */
public abstract class DataBinderMapper {

    /**
     * A new binding of layout {@code layoutId} for its inflated root {@code view} (whose tag is
     * {@code layout/<name>_0}), or null if this mapper does not know the layout.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** As {@link #getDataBinder(DataBindingComponent, View, int)}, for a merge layout's roots. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId);

    /** The layout id of a root tag {@code layout/<name>_0}, or 0 if this mapper does not know it. */
    public abstract int getLayoutId(String tag);

    /** The name of a {@code BR} id, or null if this mapper does not know it. */
    public abstract String convertBrIdToString(int id);
}
