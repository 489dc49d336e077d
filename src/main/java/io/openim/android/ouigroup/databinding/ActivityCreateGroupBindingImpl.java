/*
 * Binds the create-group screen to a GroupVM so the group name EditText stays in sync both ways
 * with groupVM.groupName. The submit button is enabled only while that name is non-empty. Setting
 * the view model, a change to the observed name State, or invalidateAll each raises a bit in
 * mDirtyFlags and requests a rebind. executeBindings then reads and clears those bits,
 * re-registers the observer on the current State, and pushes text and enabled state to the views.
 * User edits travel back through an inverse listener that writes into the same State.
 */
package io.openim.android.ouigroup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;

import io.openim.android.ouicore.base.vm.State;
import io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding;
import io.openim.android.ouicore.databinding.ViewDividingLineBinding;
import io.openim.android.ouicore.vm.GroupVM;
import io.openim.android.ouicore.widget.AvatarImage;
import io.openim.android.ouigroup.BR;
import io.openim.android.ouigroup.R;

public class ActivityCreateGroupBindingImpl extends ActivityCreateGroupBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Attached as the EditText's text watcher, this listener copies typed text into
     * groupVM.groupName. That State change marks bit 1 dirty through onFieldChange, which triggers
     * another rebind.
     */
    private InverseBindingListener groupNameandroidTextAttrChanged;
    /**
     * Bit 1 means the groupName State changed, bit 2 means the GroupVM was replaced, and bit 4
     * means a full invalidate. Mask 7 tests for any of them.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final ViewDividingLineBinding mboundView01;
    private final ViewDividingLineBinding mboundView02;
    private final ViewDividingLineBinding mboundView03;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.immersiveTitle, 3);
        sparseIntArray.put(R.id.avatarEdit, 7);
        sparseIntArray.put(R.id.selectNum, 8);
        sparseIntArray.put(R.id.recyclerview, 9);
    }

    public ActivityCreateGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots hold the root, groupName, submit, the title include, three dividing-line
        // includes, avatarEdit, selectNum and recyclerview.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityCreateGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // Declares one observed local field, slot 0, which executeBindings points at
        // groupVM.groupName.
        super(bindingComponent, root, 1, (AvatarImage) objArr[7], (EditText) objArr[1], objArr[3] != null ? ViewCommonImmersiveTitleBarBinding.bind((View) objArr[3]) : null, (RecyclerView) objArr[9], (TextView) objArr[8], (ShapeTextView) objArr[2]);
        this.groupNameandroidTextAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(ActivityCreateGroupBindingImpl.this.groupName);
                GroupVM groupVM = ActivityCreateGroupBindingImpl.this.mGroupVM;
                // The view model or its State may be absent. In that case the typed text is
                // dropped instead of stored.
                if (groupVM != null) {
                    State<String> state = groupVM.groupName;
                    if (state != null) {
                        state.setValue(textString);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        this.groupName.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        this.mboundView01 = objArr[4] != null ? ViewDividingLineBinding.bind((View) objArr[4]) : null;
        this.mboundView02 = objArr[5] != null ? ViewDividingLineBinding.bind((View) objArr[5]) : null;
        this.mboundView03 = objArr[6] != null ? ViewDividingLineBinding.bind((View) objArr[6]) : null;
        this.submit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 also attaches the text watcher, so a full invalidate is what starts
            // two-way updates.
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

    @Override // io.openim.android.ouigroup.databinding.ActivityCreateGroupBinding
    public void setGroupVM(GroupVM groupVM) {
        this.mGroupVM = groupVM;
        synchronized (this) {
            // Bit 2 makes executeBindings fetch the new model's groupName State and re-register
            // the observer on it.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.GroupVM);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the groupName State.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeGroupVMGroupName((State) object, fieldId);
    }

    private boolean onChangeGroupVMGroupName(State<String> state, int i) {
        // A LiveData-backed State reports its changes with BR._all. Any other field id is ignored
        // and causes no rebind.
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
        String str;
        long j;
        State<String> state;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GroupVM groupVM = this.mGroupVM;
        boolean z = false;
        if ((7 & j) != 0) {
            if (groupVM != null) {
                state = groupVM.groupName;
            } else {
                state = null;
            }
            // Moves the slot 0 observer to the current State, or drops it when state is null. A
            // replaced view model then stops driving this screen.
            updateLiveDataRegistration(0, state);
            if (state != null) {
                str = state.getValue();
            } else {
                str = null;
            }
            // For example, a value of null or "" gives z2 true, so submit is disabled. "Team"
            // gives z2 false and z true, so submit is enabled.
            boolean z2 = str == null || str.length() == 0;
            if ((j & 7) != 0) {
                if (z2) {
                    j |= 16;
                } else {
                    j |= 8;
                }
            }
            if (!z2) {
                z = true;
            }
        } else {
            str = null;
        }
        if ((7 & j) != 0) {
            TextViewBindingAdapter.setText(this.groupName, str);
            this.submit.setEnabled(z);
        }
        // The watcher is attached only on a full invalidate, which the constructor performs. Later
        // model swaps keep the same watcher.
        if ((j & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.groupName, null, null, null, this.groupNameandroidTextAttrChanged);
        }
    }
}
