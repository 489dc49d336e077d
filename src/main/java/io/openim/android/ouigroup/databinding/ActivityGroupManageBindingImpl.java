/*
 * Binds the group-management screen so that groupManager and transferPermissions are visible only
 * when groupVM.isOwner holds true. Setting the GroupVM, a change to the observed isOwner State, or
 * invalidateAll each sets a bit in mDirtyFlags and requests a rebind. executeBindings reads and
 * clears the bits, re-registers the observer on the current State, and applies one visibility
 * value to both views. dissolveGroup and the remaining views are only exposed here and are not
 * driven by data.
 */
package io.openim.android.ouigroup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

import io.openim.android.ouicore.base.vm.State;
import io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding;
import io.openim.android.ouicore.vm.GroupVM;
import io.openim.android.ouigroup.BR;
import io.openim.android.ouigroup.R;

public class ActivityGroupManageBindingImpl extends ActivityGroupManageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the isOwner State changed, bit 2 means the GroupVM was replaced, and bit 4 means
     * a full invalidate. Mask 7 tests for any of them.
     */
    private long mDirtyFlags;
    private final FrameLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.immersiveTitle, 4);
        sparseIntArray.put(R.id.dissolveGroup, 5);
    }

    public ActivityGroupManageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots hold the root FrameLayout, three LinearLayouts without id entries, the title
        // include and dissolveGroup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityGroupManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, 1, (ShapeTextView) objArr[5], (LinearLayout) objArr[3], objArr[4] != null ? ViewCommonImmersiveTitleBarBinding.bind((View) objArr[4]) : null, (LinearLayout) objArr[1], (LinearLayout) objArr[2]);
        this.mDirtyFlags = -1L;
        this.groupManager.setTag(null);
        this.layRoot.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        this.transferPermissions.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone satisfies the 7 mask, so the first executeBindings still applies
            // visibility even before a GroupVM is set.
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
        if (BR.GroupVM == variableId) {
            setGroupVM((GroupVM) variable);
            return true;
        }
        return false;
    }

    @Override // io.openim.android.ouigroup.databinding.ActivityGroupManageBinding
    public void setGroupVM(GroupVM groupVM) {
        this.mGroupVM = groupVM;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.GroupVM);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the single observed field, the isOwner State.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeGroupVMIsOwner((State) object, fieldId);
    }

    private boolean onChangeGroupVMIsOwner(State<Boolean> state, int i) {
        // Only BR._all, the id that LiveData changes report, marks bit 1 dirty.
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
        int i;
        State<Boolean> state;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GroupVM groupVM = this.mGroupVM;
        if ((j & 7) != 0) {
            int i2 = 0;
            if (groupVM != null) {
                state = groupVM.isOwner;
            } else {
                state = null;
            }
            // Moves the slot 0 observer to the current model's isOwner, or removes it when there
            // is no model.
            updateLiveDataRegistration(0, state);
            // safeUnbox turns a null State or a null value into false, so an unknown owner flag
            // hides the rows.
            boolean safeUnbox = ViewDataBinding.safeUnbox(state != null ? state.getValue() : null);
            if ((j & 7) != 0) {
                j |= safeUnbox ? 16 : 8;
            }
            // For example, isOwner true keeps i at 0 (View.VISIBLE), while false or null sets it
            // to 8 (View.GONE).
            if (!safeUnbox) {
                i2 = 8;
            }
            i = i2;
        } else {
            i = 0;
        }
        // Both views always receive the same visibility value in a single pass.
        if ((j & 7) != 0) {
            this.groupManager.setVisibility(i);
            this.transferPermissions.setVisibility(i);
        }
    }
}
