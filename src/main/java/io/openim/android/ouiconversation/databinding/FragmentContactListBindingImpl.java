/*
 * Binds the contact-list fragment layout. It maps two views and stores the two variables it
 * accepts, cLv and user, but writes nothing to any view. Its dirty flags only mark a rebind as
 * pending, and executeBindings just clears them.
 */
package io.openim.android.ouiconversation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drake.brv.PageRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.openim.android.ouiconversation.BR;
import io.openim.android.ouiconversation.R;
import io.openim.android.ouicore.vm.ContactListVM;
import io.openim.android.ouicore.vm.UserLogic;

public class FragmentContactListBindingImpl extends FragmentContactListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // recyclerView takes slot 1 of the bindings array; slot 0 is the root, which the
        // constructor casts to PageRefreshLayout for refreshLayout.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public FragmentContactListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: the root plus the single ID-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentContactListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means no observable is watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (SwipeRecyclerView) bindings[1]
            , (PageRefreshLayout) bindings[0]
            );
        this.refreshLayout.setTag(null);
        // Records this binding on the root view after the layout tag on refreshLayout is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only flag this class sets; any non-zero value keeps
                // hasPendingBindings true until executeBindings resets it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable ID other than cLv or user yields false, telling the caller the variable
        // does not belong to this layout.
        if (BR.cLv == variableId) {
            setCLv((ContactListVM) variable);
        }
        else if (BR.user == variableId) {
            setUser((UserLogic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCLv(@Nullable ContactListVM CLv) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mCLv = CLv;
    }
    @Override
    public void setUser(@Nullable UserLogic User) {
        this.mUser = User;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set, so the binding reads as pending until invalidateAll in the
     * constructor narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
