/*
 * Connects a mute-settings layout to a GroupVM in both directions. Four clickable rows and the
 * cancelMute view each call GroupVM.selectMute with their own number, 1 to 5. Five tick images are
 * each shown only while muteStatus holds the matching number. Setting the view model, or a change
 * in the observed muteStatus state, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock, reads muteStatus again
 * (re-registering the observer) and updates the tick visibilities. Click listeners are attached
 * only on the full pass that the constructor starts through invalidateAll.
 */
package io.openim.android.ouigroup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.openim.android.ouigroup.BR;

public class ActivitySetMuteBindingImpl extends ActivitySetMuteBinding implements io.openim.android.ouigroup.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No layouts are bound through the include mechanism; immersiveTitle is instead wrapped
        // with its own bind call in the constructor.
        sIncludes = null;
        // Lists views that have ids but no expressions, so mapBindings can place them in the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // immersiveTitle goes to slot 11 and customizeDay to slot 12; the constructor wraps slot
        // 11 with ViewCommonImmersiveTitleBarBinding.bind and casts slot 12 to EditText.
        sViewsWithIds.put(io.openim.android.ouigroup.R.id.immersiveTitle, 11);
        sViewsWithIds.put(io.openim.android.ouigroup.R.id.customizeDay, 12);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The rows in slots 1, 3, 5 and 7 get mCallback1 to mCallback4, so tapping them selects mute
     * values 1 to 4.
     */
    @NonNull
    private final io.openim.android.ouicore.widget.InterceptLinearLayout mboundView1;
    @NonNull
    private final io.openim.android.ouicore.widget.InterceptLinearLayout mboundView3;
    @NonNull
    private final io.openim.android.ouicore.widget.InterceptLinearLayout mboundView5;
    @NonNull
    private final io.openim.android.ouicore.widget.InterceptLinearLayout mboundView7;
    /**
     * Each callback is built with the source id in its name; _internalCallbackOnClick receives
     * that id and passes it straight to selectMute.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivitySetMuteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count for mapBindings and covers indexes 0 to 12, the highest being
        // customizeDay at 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySetMuteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: muteStatus alone, registered under local id 0.
        super(bindingComponent, root, 1
            , (io.openim.android.ouicore.widget.InterceptLinearLayout) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (bindings[11] != null) ? io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding.bind((android.view.View) bindings[11]) : null
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            );
        // Each view's tag is cleared once its slot has been found.
        this.cancelMute.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (io.openim.android.ouicore.widget.InterceptLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (io.openim.android.ouicore.widget.InterceptLinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (io.openim.android.ouicore.widget.InterceptLinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (io.openim.android.ouicore.widget.InterceptLinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tick.setTag(null);
        this.tick2.setTag(null);
        this.tick3.setTag(null);
        this.tick4.setTag(null);
        this.tick5.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new io.openim.android.ouigroup.generated.callback.OnClickListener(this, 4);
        mCallback2 = new io.openim.android.ouigroup.generated.callback.OnClickListener(this, 2);
        mCallback5 = new io.openim.android.ouigroup.generated.callback.OnClickListener(this, 5);
        mCallback3 = new io.openim.android.ouigroup.generated.callback.OnClickListener(this, 3);
        mCallback1 = new io.openim.android.ouigroup.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so any pending bits, including the all-ones start
                // value, become just 0x4. That still passes every (dirtyFlags & 0x7) test, so the
                // pass refreshes both the listeners and the tick visibilities.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which the setters, onChangeGroupVMMuteStatus and
        // executeBindings all read or write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.GroupVM; any other id changes nothing and returns false. A
        // value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.GroupVM == variableId) {
            setGroupVM((io.openim.android.ouicore.vm.GroupVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroupVM(@Nullable io.openim.android.ouicore.vm.GroupVM GroupVM) {
        this.mGroupVM = GroupVM;
        synchronized(this) {
            // Bit 0x2 makes the next pass read muteStatus from the new model and move the observer
            // registration to that model's state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.GroupVM);
        // This schedules executeBindings rather than running it now, so several changes close
        // together can share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot that executeBindings gives to updateLiveDataRegistration for
        // muteStatus; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeGroupVMMuteStatus((io.openim.android.ouicore.base.vm.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGroupVMMuteStatus(io.openim.android.ouicore.base.vm.State<java.lang.Integer> GroupVMMuteStatus, int fieldId) {
        // Only a whole-value change (BR._all) marks the binding dirty; any other property id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together, so a change that arrives during the pass sets
        // fresh bits and brings another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when GroupVM, muteStatus or its value is null: safeUnbox turns a null
        // Integer into 0, none of the comparisons match, and every tick gets 8.
        int androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue3 = 0;
        io.openim.android.ouicore.vm.GroupVM GroupVM = mGroupVM;
        int GroupVMMuteStatusValue5 = 0;
        int GroupVMMuteStatusValue1 = 0;
        int GroupVMMuteStatusValue4 = 0;
        int GroupVMMuteStatusValue2 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue = false;
        java.lang.Integer GroupVMMuteStatusValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue10 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue4 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue11 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue2 = false;
        io.openim.android.ouicore.base.vm.State<java.lang.Integer> GroupVMMuteStatus1 = null;

        // 0x7 covers all three bits, so a new view model, a new status value or a full
        // invalidation each recompute the visibilities.
        if ((dirtyFlags & 0x7L) != 0) {



                if (GroupVM != null) {
                    // read GroupVM.muteStatus
                    GroupVMMuteStatus1 = GroupVM.muteStatus;
                }
                // This runs even when the state is null, so an observer left on an earlier model's
                // state is dropped when the model is cleared or replaced.
                updateLiveDataRegistration(0, GroupVMMuteStatus1);


                if (GroupVMMuteStatus1 != null) {
                    // read GroupVM.muteStatus.getValue()
                    GroupVMMuteStatusValue = GroupVMMuteStatus1.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(GroupVM.muteStatus.getValue())
                androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue10 = androidx.databinding.ViewDataBinding.safeUnbox(GroupVMMuteStatusValue);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(GroupVM.muteStatus.getValue())) == (5)
                androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue1 = ((androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue10) == (5));
                // read (androidx.databinding.ViewDataBinding.safeUnbox(GroupVM.muteStatus.getValue())) == (3)
                androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue11 = ((androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue10) == (3));
                // read (androidx.databinding.ViewDataBinding.safeUnbox(GroupVM.muteStatus.getValue())) == (1)
                androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue = ((androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue10) == (1));
                // read (androidx.databinding.ViewDataBinding.safeUnbox(GroupVM.muteStatus.getValue())) == (4)
                androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue4 = ((androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue10) == (4));
                // read (androidx.databinding.ViewDataBinding.safeUnbox(GroupVM.muteStatus.getValue())) == (2)
                androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue2 = ((androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue10) == (2));
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue11) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue4) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(GroupVM.muteStatus.getValue()) == (5) ? 0 : 8
                GroupVMMuteStatusValue5 = (androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue1) ? (0) : (8);
                // read androidx.databinding.ViewDataBinding.safeUnbox(GroupVM.muteStatus.getValue()) == (3) ? 0 : 8
                androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue3 = (androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue11) ? (0) : (8);
                // read androidx.databinding.ViewDataBinding.safeUnbox(GroupVM.muteStatus.getValue()) == (1) ? 0 : 8
                GroupVMMuteStatusValue1 = (androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue) ? (0) : (8);
                // read androidx.databinding.ViewDataBinding.safeUnbox(GroupVM.muteStatus.getValue()) == (4) ? 0 : 8
                GroupVMMuteStatusValue4 = (androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue4) ? (0) : (8);
                // read androidx.databinding.ViewDataBinding.safeUnbox(GroupVM.muteStatus.getValue()) == (2) ? 0 : 8
                GroupVMMuteStatusValue2 = (androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue2) ? (0) : (8);
        }

        // Runs only when bit 0x4 is set, that is, after invalidateAll. The listeners don't depend
        // on the model, which is read at click time, so state changes don't re-attach them.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.cancelMute.setOnClickListener(mCallback5);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
        }
        // The order matters: tick shows for status 1, tick2 for 2, tick3 for 3, tick4 for 4 and
        // tick5 for 5.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.tick.setVisibility(GroupVMMuteStatusValue1);
            this.tick2.setVisibility(GroupVMMuteStatusValue2);
            this.tick3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxGroupVMMuteStatusValue3);
            this.tick4.setVisibility(GroupVMMuteStatusValue4);
            this.tick5.setVisibility(GroupVMMuteStatusValue5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // GroupVM != null
        boolean GroupVMJavaLangObjectNull = false;
        // GroupVM
        io.openim.android.ouicore.vm.GroupVM GroupVM = mGroupVM;



        // sourceId equals the callback number and is passed unchanged to selectMute. For example,
        // tapping mboundView5 fires mCallback3, which calls selectMute(3). While mGroupVM is null,
        // and for any other id, a click does nothing.
        switch(sourceId) {
            case 1: {
                // GroupVM != null
                GroupVMJavaLangObjectNull = (GroupVM) != (null);
                if (GroupVMJavaLangObjectNull) {



                    GroupVM.selectMute(1);
                }
                break;
            }
            case 2: {
                // GroupVM != null
                GroupVMJavaLangObjectNull = (GroupVM) != (null);
                if (GroupVMJavaLangObjectNull) {



                    GroupVM.selectMute(2);
                }
                break;
            }
            case 3: {
                // GroupVM != null
                GroupVMJavaLangObjectNull = (GroupVM) != (null);
                if (GroupVMJavaLangObjectNull) {



                    GroupVM.selectMute(3);
                }
                break;
            }
            case 4: {
                // GroupVM != null
                GroupVMJavaLangObjectNull = (GroupVM) != (null);
                if (GroupVMJavaLangObjectNull) {



                    GroupVM.selectMute(4);
                }
                break;
            }
            case 5: {
                // GroupVM != null
                GroupVMJavaLangObjectNull = (GroupVM) != (null);
                if (GroupVMJavaLangObjectNull) {



                    GroupVM.selectMute(5);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): GroupVM.muteStatus
        flag 1 (0x2L): GroupVM
        flag 2 (0x4L): null
    flag mapping end*/
}
