/*
 * Static entry point for keeping view models in a shared container: put, find, findOrNull and
 * delete forward to the EasyInstance singleton, keyed by class plus an optional tag that the short
 * overloads pass as null. installVM decides where an instance lives. Without an owner it reuses or
 * creates an instance in that container, and with an owner it delegates to a ViewModelProvider
 * scoped to that owner. findOrInstall is the owner-less path of installVM.
 */
package io.openim.android.ouicore.base.vm.injection;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class Easy {
    //Put with Type. (Put Global)
    public static <T extends BaseVM> T put(T vm) {
        return put(vm, null);
    }

    public static <T extends BaseVM> T put(T vm, String tag) {
        return EasyInstance.inst().put(vm, tag);
    }

    //Find by Type.
    public static <T extends BaseVM> T find(Class<T> clazz) {
        return find(clazz, null);
    }

    public static <T extends BaseVM> T find(Class<T> clazz, String tag) {
        return EasyInstance.inst().find(clazz, tag);
    }

    //Find by Type or return null.
    public static <T extends BaseVM> T findOrNull(Class<T> clazz) {
        return findOrNull(clazz, null);
    }

    public static <T extends BaseVM> T findOrNull(Class<T> clazz, String tag) {
        // Goes through the container's peek rather than its find, which is the only difference
        // from find.
        return EasyInstance.inst().peek(clazz, tag);
    }

    // If the specified instance does not exist in the instance container, it will be installed automatically.
    public static <T extends BaseVM> T findOrInstall(Class<T> clazz) {
        // Always takes the owner-less branch of installVM, so the result lives in the global
        // container and never in an owner's ViewModelStore.
        return installVM(clazz);
    }

    public static <T extends BaseVM> T findOrInstall(Class<T> clazz, String tag) {
        return installVM(clazz, tag);
    }

    //Delete by Type.
    public static <T extends BaseVM> Boolean delete(Class<T> clazz) {
        return delete(clazz, null);
    }

    public static <T extends BaseVM> Boolean delete(Class<T> clazz, String tag){
        return EasyInstance.inst().delete(clazz, tag);
    }


    public static  <T extends BaseVM> T installVM(Class<T> clazz) {
        return installVM(null, clazz, null);
    }
    public static  <T extends BaseVM> T installVM(Class<T> clazz, String tag) {
        return installVM(null, clazz, tag);
    }

    public static <T extends BaseVM> T installVM(ViewModelStoreOwner owner, Class<T> clazz) {
        return installVM(owner, clazz, null);
    }

    public static <T extends BaseVM> T installVM(ViewModelStoreOwner owner, Class<T> clazz, String tag) {
        if (owner == null) {
            // Checks the container first and returns any instance already registered for this
            // class and tag, so nothing new is created in that case.
            T vm = findOrNull(clazz, tag);
            if (vm != null) return vm;
            try {
                // newInstance needs an accessible no-argument constructor, and either checked
                // failure is rethrown wrapped in a RuntimeException. A new instance is registered
                // under the same tag that was looked up.
                return put(clazz.newInstance(), tag);
            } catch (IllegalAccessException | InstantiationException e) {
                throw new RuntimeException(e);
            }
        } else {
            // This branch never puts anything into the global container, so findOrNull will not
            // see the result. With a tag, the provider keys the instance by that string, so two
            // tags give two separate instances of one class for the same owner.
            return tag == null ? new ViewModelProvider(owner).get(clazz) : new ViewModelProvider(owner).get(tag, clazz);
        }
    }


}
