package io.openim.android.ouicore.base;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import io.openim.android.ouicore.entity.LoginCertificate;
import io.openim.android.ouicore.utils.ActivityManager;

/**
 * The application base of the IM modules: code reaches the running application through
 * {@link #inst()}, the logged-in user's certificate through {@link #loginCertificate}, and view
 * models that screens share through the cache.
 */
public class BaseApp extends Application {
    /**
     * Set in onCreate, so inst() returns null until the application has been created.
     */
    private static BaseApp instance;

    /** The logged-in user's certificate, null when logged out. */
    public LoginCertificate loginCertificate;
    /**
     * Keyed by the view model's exact runtime class, so a subclass instance is never found under
     * its superclass.
     */
    private final Map<Class<?>, BaseViewModel<?>> vmCache = new HashMap<>();

    public static BaseApp inst() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ActivityManager.register(this);
    }

    public void putCacheVM(BaseViewModel<?> vm) {
        // Replaces any cached view model of the same class without calling onCleared on the old
        // one.
        vmCache.put(vm.getClass(), vm);
    }

    @SuppressWarnings("unchecked")
    public <T> T getVMByCache(Class<T> clazz) {
        return (T) vmCache.get(clazz);
    }

    /** The shared view model of the class, made and put in the cache when missing. */
    public <T extends BaseViewModel<?>> T getOrCreateCacheVM(Class<T> clazz) {
        T vm = getVMByCache(clazz);
        if (vm == null) {
            try {
                // The class needs a no-argument constructor reachable from here. Any reflective
                // failure is rethrown unchecked.
                vm = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            putCacheVM(vm);
        }
        return vm;
    }

    /** Drops a shared view model and clears it. */
    public void removeCacheVM(Class<?> clazz) {
        BaseViewModel<?> vm = vmCache.remove(clazz);
        // onCleared is protected; the call compiles because BaseApp is in BaseViewModel's package.
        if (vm != null) vm.onCleared();
    }
}
