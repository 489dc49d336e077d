/*
 * Binds the QR card screen's views by looking each one up once in the inflated tree and passing
 * them to the base class. It observes no data and has no binding expressions. Its dirty-flag
 * bookkeeping therefore only records whether a rebind was requested, and executeBindings just
 * clears that record.
 */
package io.openim.android.ouigroup.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.openim.android.ouicore.databinding.TitleBarLayoutBinding;
import io.openim.android.ouigroup.R;

public class ActGroupQrLayoutBindingImpl extends ActGroupQrLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root and
     * slot 1 is layRoot, neither of which has an entry here. Slot 2 is the included title bar.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.titleBar, 2);
        sparseIntArray.put(R.id.clqr, 3);
        sparseIntArray.put(R.id.shadowLayout, 4);
        sparseIntArray.put(R.id.nameTv, 5);
        sparseIntArray.put(R.id.qrIv, 6);
        sparseIntArray.put(R.id.qrDescTv, 7);
        sparseIntArray.put(R.id.avatarView, 8);
        sparseIntArray.put(R.id.scanLayout, 9);
        sparseIntArray.put(R.id.ivBtn, 10);
    }

    public ActGroupQrLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots cover every index from 0 to 10 used by the id map and by the two views
        // without entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActGroupQrLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // Passes 0 observed local fields and binds the title bar include only when its view was
        // found.
        super(bindingComponent, root, 0, (ImageView) objArr[8], (ConstraintLayout) objArr[3], (AppCompatImageView) objArr[10], (LinearLayout) objArr[1], (TextView) objArr[5], (TextView) objArr[7], (AppCompatImageView) objArr[6], (RelativeLayout) objArr[9], (LinearLayout) objArr[4], objArr[2] != null ? TitleBarLayoutBinding.bind((View) objArr[2]) : null);
        this.mDirtyFlags = -1L;
        // layRoot and the root are not in the id map. Their tags are cleared here once mapBindings
        // has located them.
        this.layRoot.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full rebind. hasPendingBindings reports true until executeBindings
            // resets the flags to 0.
            this.mDirtyFlags = 1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted, although this layout stores none.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
