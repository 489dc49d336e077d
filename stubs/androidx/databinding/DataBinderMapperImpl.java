package androidx.databinding;

import android.util.Log;
import android.view.View;

/**
 * Stand-in for the androidx.databinding runtime's {@code DataBinderMapperImpl} (the runtime is not
 * served; the real one is generated into the app): the mapper {@link DataBindingUtil} uses. It
 * hands every call on to the app's mapper, {@value #APP_MAPPER}, found by name; while there is
 * none, no layout is mapped.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    static final String APP_MAPPER = "com.telrotro.app.DataBinderMapperImpl";

    private final DataBinderMapper appMapper = loadAppMapper();

    DataBinderMapperImpl() {
    }

    private static DataBinderMapper loadAppMapper() {
        Class<?> type;
        try {
            type = Class.forName(APP_MAPPER, true, DataBinderMapperImpl.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            Log.w("DataBinderMapperImpl", APP_MAPPER + " not found: no data-binding layout is mapped");
            return null;
        }
        try {
            return type.asSubclass(DataBinderMapper.class).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Cannot create " + APP_MAPPER, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return appMapper == null ? null : appMapper.getDataBinder(bindingComponent, view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return appMapper == null ? null : appMapper.getDataBinder(bindingComponent, view, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return appMapper == null ? 0 : appMapper.getLayoutId(tag);
    }

    @Override
    public String convertBrIdToString(int id) {
        return appMapper == null ? null : appMapper.convertBrIdToString(id);
    }
}
