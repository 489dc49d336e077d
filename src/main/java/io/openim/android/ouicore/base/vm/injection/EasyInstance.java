package io.openim.android.ouicore.base.vm.injection;

import java.util.HashMap;
import java.util.Map;

/**
 * The global container behind {@link Easy}: one view model per class and tag.
 */
public class EasyInstance {
    private static final EasyInstance INSTANCE = new EasyInstance();
    private final Map<String, BaseVM> instances = new HashMap<>();

    public static EasyInstance inst() {
        return INSTANCE;
    }

    private static String key(Class<?> clazz, String tag) {
        // Without a tag the key is the class name, e.g. "Foo"; with tag "a" it is "Foo#a". Tagged
        // and untagged instances are therefore separate.
        return tag == null ? clazz.getName() : clazz.getName() + "#" + tag;
    }

    /** Installs vm under its class and tag, replacing (and clearing) any earlier one. */
    public synchronized <T extends BaseVM> T put(T vm, String tag) {
        // Keyed by the runtime class, so find and delete must be asked with that exact class, not
        // a supertype.
        BaseVM old = instances.put(key(vm.getClass(), tag), vm);
        // Putting the same instance again does not call removed() on it.
        if (old != null && old != vm) old.removed();
        return vm;
    }

    /** The installed instance; throws when there is none. */
    public synchronized <T extends BaseVM> T find(Class<T> clazz, String tag) {
        T vm = peek(clazz, tag);
        if (vm == null) {
            throw new IllegalStateException(key(clazz, tag) + " is not installed");
        }
        return vm;
    }

    public synchronized <T extends BaseVM> T peek(Class<T> clazz, String tag) {
        // Null when nothing is installed. The cast holds because put keys each instance by its
        // exact class.
        return clazz.cast(instances.get(key(clazz, tag)));
    }

    /** Removes and clears the instance; false when there was none. */
    public synchronized <T extends BaseVM> Boolean delete(Class<T> clazz, String tag) {
        BaseVM vm = instances.remove(key(clazz, tag));
        if (vm == null) return false;
        vm.removed();
        return true;
    }
}
