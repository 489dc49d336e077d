/*
 * Implements the group material binding by turning four observable fields of GroupVM into view
 * state. Owner status toggles the dissolve, manage, ban-chat and owner-arrow views, and sets the
 * opposite state on the quit view. Owner-or-admin status toggles the join-review, ban-add-friends
 * and admin arrow views. Group info fills the ID, name and notice texts, and conversation info
 * sets the two switches. Changes arrive through onFieldChange or setGroupVM, which only set bits
 * in mDirtyFlags under a lock; executeBindings later snapshots those bits and redoes just the
 * parts each bit covers.
 */
package io.openim.android.ouigroup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding;
import io.openim.android.ouicore.vm.GroupVM;
import io.openim.android.ouigroup.BR;
import io.openim.android.ouigroup.R;

public class ActivityGroupMaterialBindingImpl extends ActivityGroupMaterialBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view ID to its slot in the bindings array built by mapBindings. Slots 16 to 32 are
     * filled by this ID lookup. Slots 0 to 15 are absent here and are filled from the binding tags
     * of views that carry binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are registered, so the title bar at slot 16 is found by ID and
        // wrapped by hand in the constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.immersiveTitle, 16);
        sViewsWithIds.put(R.id.groupMember, 17);
        sViewsWithIds.put(R.id.recyclerview, 18);
        sViewsWithIds.put(R.id.all, 19);
        sViewsWithIds.put(R.id.avatarEdit, 20);
        sViewsWithIds.put(R.id.avatar, 21);
        sViewsWithIds.put(R.id.groupName, 22);
        sViewsWithIds.put(R.id.groupQrCode, 23);
        sViewsWithIds.put(R.id.sbGroupJoinReview, 24);
        sViewsWithIds.put(R.id.sbBanAddFriends, 25);
        sViewsWithIds.put(R.id.layGroupNotice, 26);
        sViewsWithIds.put(R.id.sbGroupBanChat, 27);
        sViewsWithIds.put(R.id.searchContent, 28);
        sViewsWithIds.put(R.id.layMsgTipsSetting, 29);
        sViewsWithIds.put(R.id.layMsgTop, 30);
        sViewsWithIds.put(R.id.tvDelChatRecord, 31);
        sViewsWithIds.put(R.id.quitGroupText, 32);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    /**
     * Like rootFrame above, these five views carry bindings but are not fields of the base class,
     * so only this class keeps references to them for executeBindings.
     */
    @NonNull
    private final android.widget.ImageView adminArrowTop;
    @NonNull
    private final android.widget.TextView groupNameText;
    @NonNull
    private final android.widget.ImageView adminArrowBottom;
    @NonNull
    private final android.widget.TextView noticeText;
    @NonNull
    private final android.widget.ImageView ownerArrow;

    public ActivityGroupMaterialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the size of the bindings array, one slot for each index 0 to 32 used either by
        // sViewsWithIds or by the tags of bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityGroupMaterialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed fields, matching localFieldId 0 to 3 in onFieldChange.
        // Each cast must match the view type at its slot, or a ClassCastException is thrown here.
        // immersiveTitle is null if slot 16 was not found.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[19]
            , (io.openim.android.ouicore.widget.AvatarImage) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , bindings[16] != null ? ViewCommonImmersiveTitleBarBinding.bind((android.view.View) bindings[16]) : null
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (io.openim.android.ouicore.widget.SlideButton) bindings[25]
            , (io.openim.android.ouicore.widget.SlideButton) bindings[27]
            , (io.openim.android.ouicore.widget.SlideButton) bindings[24]
            , (io.openim.android.ouicore.widget.SlideButton) bindings[12]
            , (io.openim.android.ouicore.widget.SlideButton) bindings[13]
            , (android.widget.LinearLayout) bindings[28]
            , (com.hjq.shape.view.ShapeTextView) bindings[31]
            );
        // Clearing the tags that mapBindings used to locate the bound views frees each view's tag
        // for other uses. setRootTag then tags the root so DataBindingUtil can later find this
        // binding from the root view.
        this.dissolveGroup.setTag(null);
        this.groupId.setTag(null);
        this.groupManage.setTag(null);
        this.layBanAddFriends.setTag(null);
        this.layGroupBanChat.setTag(null);
        this.layGroupJoinReview.setTag(null);
        this.layRoot.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.adminArrowTop = (android.widget.ImageView) bindings[2];
        this.adminArrowTop.setTag(null);
        this.groupNameText = (android.widget.TextView) bindings[4];
        this.groupNameText.setTag(null);
        this.adminArrowBottom = (android.widget.ImageView) bindings[5];
        this.adminArrowBottom.setTag(null);
        this.noticeText = (android.widget.TextView) bindings[8];
        this.noticeText.setTag(null);
        this.ownerArrow = (android.widget.ImageView) bindings[9];
        this.ownerArrow.setTag(null);
        this.quitGroup.setTag(null);
        this.sbMsgTipsSetting.setTag(null);
        this.sbMsgTop.setTag(null);
        setRootTag(root);
        // invalidateAll schedules the first executeBindings, so every view is set once even before
        // a GroupVM is supplied. With no GroupVM the texts receive null, the owner and admin views
        // become GONE and quitGroup becomes VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone is enough for a full refresh because it is part of every mask
                // tested in executeBindings (0x31, 0x32, 0x34, 0x38), so all four groups of views
                // are recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any bit is still set, that is between a change or
            // invalidateAll and the next executeBindings, which resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable ID other than BR.GroupVM, so a caller setting variables
        // generically can tell the value was not taken.
        boolean variableSet = true;
        if (BR.GroupVM == variableId) {
            setGroupVM((io.openim.android.ouicore.vm.GroupVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGroupVM(@Nullable GroupVM GroupVM) {
        this.mGroupVM = GroupVM;
        synchronized(this) {
            // Bit 0x10 is in all four masks, so swapping the view model refreshes every group of
            // views and re-registers all four observations against the new object's State fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.GroupVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // isOwner, 1 is conversationInfo, 2 is groupsInfo and 3 is isOwnerOrAdmin. The casts rely
        // on that numbering, and a true return means the change should lead to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeGroupVMIsOwner((io.openim.android.ouicore.base.vm.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeGroupVMConversationInfo((io.openim.android.ouicore.base.vm.State<io.openim.android.sdk.models.ConversationInfo>) object, fieldId);
            case 2 :
                return onChangeGroupVMGroupsInfo((io.openim.android.ouicore.base.vm.State<io.openim.android.sdk.models.GroupInfo>) object, fieldId);
            case 3 :
                return onChangeGroupVMIsOwnerOrAdmin((io.openim.android.ouicore.base.vm.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGroupVMIsOwner(io.openim.android.ouicore.base.vm.State<java.lang.Boolean> GroupVMIsOwner, int fieldId) {
        // Only BR._all counts as a change of a whole State field; any other field ID returns false
        // and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is covered only by mask 0x31, so a change of isOwner updates the
                    // five owner-driven views and nothing else.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupVMConversationInfo(io.openim.android.ouicore.base.vm.State<io.openim.android.sdk.models.ConversationInfo> GroupVMConversationInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is covered only by mask 0x32, so only the two switches are
                    // refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupVMGroupsInfo(io.openim.android.ouicore.base.vm.State<io.openim.android.sdk.models.GroupInfo> GroupVMGroupsInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 is covered only by mask 0x34, so only the ID, name and notice texts
                    // are refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupVMIsOwnerOrAdmin(io.openim.android.ouicore.base.vm.State<java.lang.Boolean> GroupVMIsOwnerOrAdmin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 is covered only by mask 0x38, so only the four owner-or-admin views
                    // are refreshed.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing mDirtyFlags under the lock means that a change arriving while views
        // are being set raises new bits and triggers a further pass, instead of being cleared by
        // this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals default to null or false, so a group whose GroupVM, State or value is null
        // still yields defined values. Each setter block below uses only the locals computed under
        // its own mask.
        java.lang.String notificationGroupVMGroupsInfo = null;
        java.lang.String groupIDGroupVMGroupsInfo = null;
        io.openim.android.ouicore.base.vm.State<java.lang.Boolean> groupVMIsOwner = null;
        boolean groupVMConversationInfoGetValueIsPinned = false;
        boolean groupVMConversationInfoGetValueRecvMsgOptInt0 = false;
        io.openim.android.ouicore.base.vm.State<io.openim.android.sdk.models.ConversationInfo> groupVMConversationInfo = null;
        boolean groupVMIsOwnerOrAdminGetValue1 = false;
        io.openim.android.ouicore.base.vm.State<java.lang.Boolean> groupVMIsOwnerOrAdmin = null;
        boolean groupVMIsOwnerGetValue = false;
        boolean notGroupVMIsOwnerGetValue = false;
        int viewVISIBLEViewGONEGroupVMIsOwner = 0;
        int viewGONEViewVISIBLEGroupVMIsOwner = 0;
        int viewVISIBLEViewGONEGroupVMIsOwnerOrAdmin = 0;
        io.openim.android.ouicore.base.vm.State<io.openim.android.sdk.models.GroupInfo> groupVMGroupsInfo = null;
        java.lang.String groupNameGroupVMGroupsInfo = null;
        java.lang.Boolean groupVMIsOwnerOrAdminGetValue = null;
        java.lang.Boolean groupVMIsOwnerGetValue1 = null;
        io.openim.android.sdk.models.GroupInfo groupVMGroupsInfoGetValue = null;
        io.openim.android.sdk.models.ConversationInfo groupVMConversationInfoGetValue1 = null;
        io.openim.android.ouicore.vm.GroupVM groupVM = mGroupVM;

        // 0x3f covers bits 0 to 5, the only bits that request recomputation; when none is set, the
        // whole compute section is skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines isOwner (0x1), the GroupVM variable (0x10) and full invalidation
            // (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (groupVM != null) {
                        // read GroupVM.isOwner
                        groupVMIsOwner = groupVM.isOwner;
                    }
                    // Observes the current isOwner State in slot 0, replacing any earlier
                    // registration in that slot; passing null removes the old one.
                    updateLiveDataRegistration(0, groupVMIsOwner);


                    if (groupVMIsOwner != null) {
                        // read GroupVM.isOwner.getValue()
                        groupVMIsOwnerGetValue1 = groupVMIsOwner.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(GroupVM.isOwner.getValue())
                    groupVMIsOwnerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(groupVMIsOwnerGetValue1);
                // Worked case: if isOwner holds true, the owner views get VISIBLE and quitGroup
                // GONE. If it holds false or null, safeUnbox yields false and the reverse applies.
                if((dirtyFlags & 0x31L) != 0) {
                    if(groupVMIsOwnerGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read (GroupVM.isOwner.getValue()) ? VISIBLE : GONE
                    viewVISIBLEViewGONEGroupVMIsOwner = ((groupVMIsOwnerGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !(GroupVM.isOwner.getValue())
                    notGroupVMIsOwnerGetValue = !(groupVMIsOwnerGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(notGroupVMIsOwnerGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read (!(GroupVM.isOwner.getValue())) ? VISIBLE : GONE
                    viewGONEViewVISIBLEGroupVMIsOwner = ((notGroupVMIsOwnerGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x32 combines conversationInfo (0x2) with 0x10 and 0x20; its State is registered in
            // slot 1.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (groupVM != null) {
                        // read GroupVM.conversationInfo
                        groupVMConversationInfo = groupVM.conversationInfo;
                    }
                    updateLiveDataRegistration(1, groupVMConversationInfo);


                    if (groupVMConversationInfo != null) {
                        // read GroupVM.conversationInfo.getValue()
                        groupVMConversationInfoGetValue1 = groupVMConversationInfo.getValue();
                    }


                    // Both stay false when conversationInfo has no value, so both switches show
                    // unchecked.
                    if (groupVMConversationInfoGetValue1 != null) {
                        // read GroupVM.conversationInfo.getValue().isPinned
                        groupVMConversationInfoGetValueIsPinned = groupVMConversationInfoGetValue1.isPinned();
                        // read GroupVM.conversationInfo.getValue().getRecvMsgOpt() != 0
                        groupVMConversationInfoGetValueRecvMsgOptInt0 = groupVMConversationInfoGetValue1.getRecvMsgOpt() != 0;
                    }
            }
            // 0x34 combines groupsInfo (0x4) with 0x10 and 0x20; its State is registered in slot
            // 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (groupVM != null) {
                        // read GroupVM.groupsInfo
                        groupVMGroupsInfo = groupVM.groupsInfo;
                    }
                    updateLiveDataRegistration(2, groupVMGroupsInfo);


                    if (groupVMGroupsInfo != null) {
                        // read GroupVM.groupsInfo.getValue()
                        groupVMGroupsInfoGetValue = groupVMGroupsInfo.getValue();
                    }


                    // When groupsInfo holds no GroupInfo, the three strings stay null and the ID,
                    // name and notice texts below receive null.
                    if (groupVMGroupsInfoGetValue != null) {
                        // read GroupVM.groupsInfo.getValue().getGroupID()
                        groupIDGroupVMGroupsInfo = groupVMGroupsInfoGetValue.getGroupID();
                        // read GroupVM.groupsInfo.getValue().getNotification()
                        notificationGroupVMGroupsInfo = groupVMGroupsInfoGetValue.getNotification();
                        // read GroupVM.groupsInfo.getValue().getGroupName()
                        groupNameGroupVMGroupsInfo = groupVMGroupsInfoGetValue.getGroupName();
                    }
            }
            // 0x38 combines isOwnerOrAdmin (0x8) with 0x10 and 0x20. A null value unboxes to
            // false, which hides its four views.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (groupVM != null) {
                        // read GroupVM.isOwnerOrAdmin
                        groupVMIsOwnerOrAdmin = groupVM.isOwnerOrAdmin;
                    }
                    updateLiveDataRegistration(3, groupVMIsOwnerOrAdmin);


                    if (groupVMIsOwnerOrAdmin != null) {
                        // read GroupVM.isOwnerOrAdmin.getValue()
                        groupVMIsOwnerOrAdminGetValue = groupVMIsOwnerOrAdmin.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(GroupVM.isOwnerOrAdmin.getValue())
                    groupVMIsOwnerOrAdminGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(groupVMIsOwnerOrAdminGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(groupVMIsOwnerOrAdminGetValue1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read (GroupVM.isOwnerOrAdmin.getValue()) ? VISIBLE : GONE
                    viewVISIBLEViewGONEGroupVMIsOwnerOrAdmin = ((groupVMIsOwnerOrAdminGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The setter blocks reuse the masks of the compute blocks above, so a view is written only
        // when the values it depends on were recomputed in this pass.
        if ((dirtyFlags & 0x31L) != 0) {

            // These four views share one visibility and quitGroup always takes the opposite, so
            // exactly one of dissolveGroup and quitGroup is shown at a time.
            this.dissolveGroup.setVisibility(viewVISIBLEViewGONEGroupVMIsOwner);
            this.groupManage.setVisibility(viewVISIBLEViewGONEGroupVMIsOwner);
            this.layGroupBanChat.setVisibility(viewVISIBLEViewGONEGroupVMIsOwner);
            this.ownerArrow.setVisibility(viewVISIBLEViewGONEGroupVMIsOwner);
            this.quitGroup.setVisibility(viewGONEViewVISIBLEGroupVMIsOwner);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupId, groupIDGroupVMGroupsInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupNameText, groupNameGroupVMGroupsInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeText, notificationGroupVMGroupsInfo);
        }
        // These four views depend only on isOwnerOrAdmin, independently of the isOwner views
        // above.
        if ((dirtyFlags & 0x38L) != 0) {

            this.layBanAddFriends.setVisibility(viewVISIBLEViewGONEGroupVMIsOwnerOrAdmin);
            this.layGroupJoinReview.setVisibility(viewVISIBLEViewGONEGroupVMIsOwnerOrAdmin);
            this.adminArrowTop.setVisibility(viewVISIBLEViewGONEGroupVMIsOwnerOrAdmin);
            this.adminArrowBottom.setVisibility(viewVISIBLEViewGONEGroupVMIsOwnerOrAdmin);
        }
        // Worked case: a recvMsgOpt of 0 leaves sbMsgTipsSetting unchecked, and any other value,
        // such as 1 or 2, checks it.
        if ((dirtyFlags & 0x32L) != 0) {

            // sbMsgTipsSetting (do not disturb) is driven by recvMsgOpt, sbMsgTop by isPinned.
            this.sbMsgTipsSetting.setChecked(groupVMConversationInfoGetValueRecvMsgOptInt0);
            this.sbMsgTop.setChecked(groupVMConversationInfoGetValueIsPinned);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): GroupVM.isOwner
        flag 1 (0x2L): GroupVM.conversationInfo
        flag 2 (0x4L): GroupVM.groupsInfo
        flag 3 (0x8L): GroupVM.isOwnerOrAdmin
        flag 4 (0x10L): GroupVM
        flag 5 (0x20L): null
        flag 6 (0x40L): (GroupVM.isOwner.getValue()) ? VISIBLE : GONE
        flag 7 (0x80L): (GroupVM.isOwner.getValue()) ? VISIBLE : GONE
        flag 8 (0x100L): (!(GroupVM.isOwner.getValue())) ? VISIBLE : GONE
        flag 9 (0x200L): (!(GroupVM.isOwner.getValue())) ? VISIBLE : GONE
        flag 10 (0x400L): (GroupVM.isOwnerOrAdmin.getValue()) ? VISIBLE : GONE
        flag 11 (0x800L): (GroupVM.isOwnerOrAdmin.getValue()) ? VISIBLE : GONE
    flag mapping end*/
}
