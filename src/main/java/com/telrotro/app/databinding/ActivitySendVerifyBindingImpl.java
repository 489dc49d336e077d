/*
 * Keeps the hail EditText and SearchVM.hail in step in both directions, and sets the field's hint
 * from SearchVM.isPerson. setSearchVM and the observed hail State set dirty bits. executeBindings
 * snapshots and clears those bits under a lock, then refreshes the text, the hint or the watcher
 * according to which bits were set. User typing flows back into hail through the inverse listener.
 */
package com.telrotro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telrotro.app.R;

import io.openim.android.ouicore.base.vm.State;
import io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding;
import io.openim.android.ouicore.vm.SearchVM;
import io.openim.android.ouigroup.BR;

/**
 * Binding for the request screen: two way text binding between the hail field and
 * SearchVM.hail, and the field's hint from SearchVM.isPerson (a friend request or a join request).
 */
public class ActivitySendVerifyBindingImpl extends ActivitySendVerifyBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private InverseBindingListener hailandroidTextAttrChanged;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the title bar is looked up by id; slot 1, the hail field, is not in this table.
        sparseIntArray.put(R.id.immersiveTitle, 2);
    }

    public ActivitySendVerifyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivitySendVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // One observed local field: 0 is SearchVM.hail.
        super(bindingComponent, root, 1, (EditText) objArr[1], objArr[2] != null ? ViewCommonImmersiveTitleBarBinding.bind((View) objArr[2]) : null);
        this.hailandroidTextAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                // Runs after each edit once the watcher is installed. Nothing is written while the
                // view model or its hail State is null, so text typed before setSearchVM stays
                // only in the view.
                String textString = TextViewBindingAdapter.getTextString(ActivitySendVerifyBindingImpl.this.hail);
                SearchVM searchVM = ActivitySendVerifyBindingImpl.this.mSearchVM;
                if (searchVM != null) {
                    State<String> state = searchVM.hail;
                    if (state != null) {
                        state.setValue(textString);
                    }
                }
            }
        };
        // invalidateAll overwrites this right away and narrows the pending work to the first-bind
        // bit.
        this.mDirtyFlags = -1L;
        this.hail.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Flag 4 is the first full bind, which also installs the text watcher; flag 2 a new
            // SearchVM; flag 1 a change of hail.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (BR.searchVM == variableId) {
            setSearchVM((SearchVM) variable);
            return true;
        }
        return false;
    }

    @Override // com.telrotro.app.databinding.ActivitySendVerifyBinding
    public void setSearchVM(SearchVM searchVM) {
        this.mSearchVM = searchVM;
        synchronized (this) {
            // Bit 2 makes the next pass read both hail and isPerson again from the new view model,
            // without installing the watcher again.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.searchVM);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeSearchVMHail((State) object, fieldId);
    }

    private boolean onChangeSearchVMHail(State<String> state, int i) {
        // Only a whole-value change (BR._all) marks hail dirty. Returning true lets the base class
        // schedule a rebind.
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // The snapshot and the clear happen under the lock, so a change that arrives during a
            // pass sets bits for the next pass.
            this.mDirtyFlags = 0L;
        }
        SearchVM searchVM = this.mSearchVM;
        String str = null;
        // Example: on the first bind j=4 passes all three tests. After setSearchVM, j=2 passes the
        // 7 and 6 tests only. After a hail change, j=1 passes the 7 test only, which updates just
        // the text.
        if ((7 & j) != 0) {
            State<String> state = searchVM != null ? searchVM.hail : null;
            // Moves observation to the current State, or drops it when there is none; in that case
            // the field is given null text.
            updateLiveDataRegistration(0, state);
            if (state != null) {
                str = state.getValue();
            }
            // TextViewBindingAdapter skips text equal to what the field already shows, so echoing
            // a typed value back from hail does not loop through the watcher.
            TextViewBindingAdapter.setText(this.hail, str);
        }
        if ((6 & j) != 0) {
            // isPerson is a plain field, read when the view model is set or on the first bind.
            boolean isPerson = searchVM != null && searchVM.isPerson;
            this.hail.setHint(isPerson ? io.openim.android.ouicore.R.string.send_friend_apply
                    : io.openim.android.ouicore.R.string.send_join_group_apply);
        }
        if ((j & 4) != 0) {
            // Installed only when bit 4 is set, that is, on the first bind or after invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.hail, null, null, null, this.hailandroidTextAttrChanged);
        }
    }
}
