/*
 * Runs a group's settings screen around one GroupVM. onCreate binds the model, sets its groupId
 * from the intent, registers it with Easy so the screens it opens can find it, and starts loading
 * the group's info before building the view. The observed groupsInfo drives the avatar, and a
 * global Obs observer reloads the info when the notice changes. recycle undoes both registrations,
 * deleting the GroupVM from Easy only while it is still this activity's instance.
 */
package io.openim.android.ouigroup.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import java.util.Collections;
import java.util.Objects;
import java.util.Observer;

import io.openim.android.ouicore.R;
import io.openim.android.ouicore.base.BaseActivity;
import io.openim.android.ouicore.base.vm.injection.Easy;
import io.openim.android.ouicore.utils.Obs;
import io.openim.android.ouicore.vm.GroupMemberVM;
import io.openim.android.ouicore.vm.GroupVM;
import io.openim.android.ouicore.widget.CommonDialog;
import io.openim.android.ouicore.widget.ImmersiveTitleBarHelper;
import io.openim.android.ouigroup.databinding.ActivityGroupMaterialBinding;
import io.openim.android.ouigroup.ui.v3.GroupManageActivity;

/**
 * A group's settings (extra "group_id"): its avatar, name, ID and notice, with rows that open the
 * member list, the notice and, for the owner, the management screen. Its GroupVM is the one the
 * group screens it opens share.
 */
public class GroupMaterialActivity extends BaseActivity<GroupVM, ActivityGroupMaterialBinding> {
    /** Reloads the group's info when a new notice was saved (event 10007). */
    private final Observer noticeSaved = (o, tag) -> {
        // Obs sends every event to all observers, so this tag check keeps unrelated events from
        // causing a reload; Objects.equals compares the boxed tag with 10007 by value.
        if (Objects.equals(tag, 10007)) vm.getGroupsInfo();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The model is bound, given its group ID and published to Easy before super.onCreate, so
        // it already exists when the base class sets up; the info request starts before layout
        // inflation.
        bindVM(GroupVM.class);
        vm.groupId = getIntent().getStringExtra("group_id");
        Easy.put(vm);
        vm.getGroupsInfo();
        super.onCreate(savedInstanceState);
        bindViewDataBinding(ActivityGroupMaterialBinding.inflate(getLayoutInflater()));
        view.setGroupVM(vm);
        ImmersiveTitleBarHelper.applyTitleBarBackgroundHeight(view.immersiveTitle.getRoot(), 50f, null);
        ImmersiveTitleBarHelper.applyActivityImmersionBar(this, view.immersiveTitle.getRoot());
        view.immersiveTitle.ivTitleBarLeft.setVisibility(View.VISIBLE);
        view.immersiveTitle.ivTitleBarLeft.setOnClickListener(v -> finish());
        view.immersiveTitle.tvTitleBarTitle.setText(R.string.group_set);

        // Values without group info are skipped, so the avatar stays unchanged until a group
        // arrives.
        vm.groupsInfo.observe(this, info -> {
            if (info != null) view.avatar.load(info.getFaceURL(), true);
        });
        view.groupMember.setOnClickListener(v -> {
            // A fresh GroupMemberVM is put into Easy for SuperGroupMemberActivity, set to viewing
            // (CHECK) for this group; a null isOwnerOrAdmin value counts as false through
            // Boolean.TRUE.equals.
            GroupMemberVM memberVM = Easy.installVM(GroupMemberVM.class);
            memberVM.groupId = vm.groupId;
            memberVM.setIntention(GroupMemberVM.Intention.CHECK);
            memberVM.isOwnerOrAdmin = Boolean.TRUE.equals(vm.isOwnerOrAdmin.val());
            startActivity(new Intent(this, SuperGroupMemberActivity.class));
        });
        // The notice screen gets the group ID as an extra, while GroupManageActivity gets no extra
        // and finds the group through the GroupVM registered in Easy.
        view.layGroupNotice.setOnClickListener(v -> startActivity(
                new Intent(this, GroupNoticeActivity.class).putExtra("group_id", vm.groupId)));
        view.groupManage.setOnClickListener(v -> startActivity(new Intent(this, GroupManageActivity.class)));
        // Obs is a global instance, so this observer keeps the activity reachable until recycle
        // removes it.
        Obs.inst().addObserver(noticeSaved);
    }

    /** Asks for a user ID and invites that user into the group. */
    public static void inviteIntoGroup(Activity activity, GroupVM groupVM) {
        // The ID field accepts digits only; confirming with an empty or blank entry leaves the
        // dialog open, and a valid entry closes the dialog before a one-element list is sent.
        CommonDialog dialog = new CommonDialog(activity);
        EditText userId = new EditText(activity);
        userId.setInputType(InputType.TYPE_CLASS_NUMBER);
        userId.setHint(R.string.search_by_id);
        dialog.getMainView().content.addView(userId);
        dialog.getMainView().tips.setText(R.string.add_member);
        dialog.getMainView().confirm.setText(R.string.invite);
        dialog.getMainView().cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.getMainView().confirm.setOnClickListener(v -> {
            String id = userId.getText().toString().trim();
            if (id.isEmpty()) return;
            dialog.dismiss();
            groupVM.inviteUserToGroup(Collections.singletonList(id));
        });
        dialog.show();
    }

    @Override
    protected void recycle() {
        Obs.inst().deleteObserver(noticeSaved);
        // The identity check leaves alone a GroupVM that another screen has since put into Easy,
        // so only this activity's own instance is deleted.
        if (Easy.findOrNull(GroupVM.class) == vm) Easy.delete(GroupVM.class);
    }
}
