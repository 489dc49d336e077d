/*
 * Gives each view model a single event channel of Subject values: subclasses publish named events,
 * with optional data, through subject or postSubject, and views register ISubscribe callbacks with
 * subscribe. Each callback is wrapped in an Observer and kept in a map, so unSubscribe can later
 * find and detach that exact observer. Subscribing with a lifecycle owner ties the observer to
 * that owner, and subscribing without one uses observeForever.
 */
package io.openim.android.ouicore.base.vm.injection;

import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

import io.openim.android.ouicore.base.BaseApp;
import io.openim.android.ouicore.base.vm.ISubscribe;
import io.openim.android.ouicore.base.vm.State;
import io.openim.android.ouicore.base.vm.Subject;
import io.openim.android.ouicore.ex.SafeExKt;

//数据管理
public class BaseVM extends ViewModel {
    private final State<Subject> channel = new State<>();
    //订阅者与其观察者的对应关系, 用于取消订阅
    private final Map<ISubscribe, Observer<Subject>> observers = new HashMap<>();

    public void toast(String msg){
        SafeExKt.toast(BaseApp.inst(),msg, Toast.LENGTH_SHORT);
    }

    /**
     * Package-private, so code in this package can run the ViewModel onCleared cleanup itself.
     */
    void removed() {
        onCleared();
    }

    protected void subject(String subject) {
        channel.setValue(new Subject(subject));
    }

    protected void subject(String subject, Object data) {
        channel.setValue(new Subject(subject, data));
    }

    protected void postSubject(String subject) {
        channel.postValue(new Subject(subject));
    }

    protected void postSubject(String subject, Object data) {
        channel.postValue(new Subject(subject, data));
    }

    public void subscribe(ISubscribe subscribe) {
        subscribe(null, subscribe);
    }

    public void subscribe(LifecycleOwner owner, ISubscribe subscribe) {
        Observer<Subject> observer = subscribe::onSubject;
        // A second subscribe with the same ISubscribe replaces its map entry, so a later
        // unSubscribe detaches only the newest observer.
        observers.put(subscribe, observer);
        if (owner == null) {
            channel.observeForever(observer);
        } else {
            channel.observe(owner, observer);
        }
    }

    public void unSubscribe(ISubscribe subscribe) {
        // Removing from the map first means an unknown or already removed subscriber yields null
        // and is ignored.
        Observer<Subject> observer = observers.remove(subscribe);
        if (observer != null) {
            channel.removeObserver(observer);
        }
    }

    /**
     * Defaults to the runtime subclass name, so a subclass named LoginVM gets the tag LoginVM.
     */
    protected String tag() {
        return getClass().getSimpleName();
    }
}
