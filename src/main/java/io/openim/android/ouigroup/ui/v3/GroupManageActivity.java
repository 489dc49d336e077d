/*
 * Shows the group management screen bound to the shared GroupVM, with entries for managers,
 * ownership transfer and dissolving the group. The manager entry and the transfer entry each set
 * up a GroupMemberVM in SELECT_SINGLE2 mode, register a finish callback and then open a member
 * list screen. When that screen reports its pick, the callback asks for confirmation and transfers
 * group ownership to the picked member. On success, both the picker screen and this one close.
 */
package io.openim.android.ouigroup.ui.v3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import io.openim.android.ouicore.R;
import io.openim.android.ouicore.base.BaseActivity;
import io.openim.android.ouicore.base.BaseApp;
import io.openim.android.ouicore.base.vm.injection.Easy;
import io.openim.android.ouicore.ex.MultipleChoice;
import io.openim.android.ouicore.vm.GroupMemberVM;
import io.openim.android.ouicore.vm.GroupVM;
import io.openim.android.ouicore.widget.CommonDialog;
import io.openim.android.ouicore.widget.ImmersiveTitleBarHelper;
import io.openim.android.ouigroup.databinding.ActivityGroupManageBinding;
import io.openim.android.ouigroup.ui.SuperGroupMemberActivity;

public class GroupManageActivity extends BaseActivity<GroupVM, ActivityGroupManageBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The GroupVM is looked up rather than created, so an earlier group screen must already
        // have registered it. The data binding and the transfer calls use this same instance.
        vm = Easy.find(GroupVM.class);
        bindViewDataBinding(ActivityGroupManageBinding.inflate(getLayoutInflater()));
        view.setGroupVM(vm);
        initTitleBar();
        click();
    }

    private void initTitleBar() {
        ImmersiveTitleBarHelper.applyTitleBarBackgroundHeight(view.immersiveTitle.getRoot(), 50f, null);
        ImmersiveTitleBarHelper.applyActivityImmersionBar(this, view.immersiveTitle.getRoot());
        view.immersiveTitle.ivTitleBarLeft.setVisibility(View.VISIBLE);
        view.immersiveTitle.tvTitleBarTitle.setText(R.string.group_manage);
        view.immersiveTitle.ivTitleBarLeft.setOnClickListener(v -> {
            finish();
        });
    }

    private void click() {
        view.groupManager.setOnClickListener(v -> {
            // The callback must be registered before startActivity, because the opened screen
            // reports its pick back through this VM.
            GroupMemberVM memberVM = Easy.installVM(GroupMemberVM.class);
            memberVM.groupId = this.vm.groupId;
            memberVM.setIntention(GroupMemberVM.Intention.SELECT_SINGLE2);
            memberVM.setOnFinishListener(activity -> {
                // Only the first choice is read. In single-pick mode the list is expected to hold
                // exactly the picked member.
                MultipleChoice choice = memberVM.choiceList.val().get(0);
                CommonDialog commonDialog = new CommonDialog(activity);
                commonDialog.getMainView().tips.setText(String.format(BaseApp.inst()
                        .getString(R.string.transfer_permission), choice.name));
                commonDialog.getMainView().cancel.setOnClickListener(v1 -> {
                    commonDialog.dismiss();
                });
                commonDialog.getMainView().confirm.setOnClickListener(v12 -> {
                    commonDialog.dismiss();
                    // Nothing is closed until the transfer reports success. Then the picker
                    // activity passed to the callback and this activity both finish.
                    this.vm.transferGroupOwner(choice.key, newOwnerID -> {
                        toast(getString(R.string.transfer_succ));
                        activity.finish();
                        finish();
                    });
                });
                commonDialog.show();
            });
            // This follows the same transfer flow as gotoMemberList, but opens
            // GroupManagerListActivity instead of SuperGroupMemberActivity.
            startActivity(new Intent(this, GroupManagerListActivity.class));

        });
        view.transferPermissions.setOnClickListener(v -> gotoMemberList());
        // Dissolving goes straight to the VM, with no confirmation dialog on this screen.
        view.dissolveGroup.setOnClickListener(v -> vm.dissolveGroup());
    }

    private void gotoMemberList() {
        GroupMemberVM memberVM = Easy.installVM(GroupMemberVM.class);
        memberVM.groupId = this.vm.groupId;
        memberVM.setIntention(GroupMemberVM.Intention.SELECT_SINGLE2);
        memberVM.setOnFinishListener(activity -> {
            MultipleChoice choice = memberVM.choiceList.val().get(0);
            CommonDialog commonDialog = new CommonDialog(activity);
            commonDialog.getMainView().tips.setText(String.format(BaseApp.inst()
                    .getString(R.string.transfer_permission), choice.name));
            commonDialog.getMainView().cancel.setOnClickListener(v1 -> {
                commonDialog.dismiss();
            });
            commonDialog.getMainView().confirm.setOnClickListener(v12 -> {
                commonDialog.dismiss();
                this.vm.transferGroupOwner(choice.key, newOwnerID -> {
                    toast(getString(R.string.transfer_succ));
                    activity.finish();
                    finish();
                });
            });
            commonDialog.show();
        });
        startActivity(new Intent(this, SuperGroupMemberActivity.class));
    }
}
