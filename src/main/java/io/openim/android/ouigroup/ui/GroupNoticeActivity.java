/*
 * Shows a group's notice in a text field that the title bar button switches between read-only and
 * editing. The field's enabled state is the mode flag: pressing the button while it is disabled
 * opens editing, and pressing it while enabled ends editing. On ending, changed text is sent to
 * the SDK, and after success the cached group info is updated and an Obs message is posted.
 */
package io.openim.android.ouigroup.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import io.openim.android.ouicore.R;
import io.openim.android.ouicore.base.BaseActivity;
import io.openim.android.ouicore.utils.Obs;
import io.openim.android.ouicore.vm.GroupVM;
import io.openim.android.ouicore.widget.ImmersiveTitleBarHelper;
import io.openim.android.ouigroup.databinding.ActivityGroupNoticeBinding;
import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.models.GroupInfo;

import java.util.Objects;

public class GroupNoticeActivity extends BaseActivity<GroupVM, ActivityGroupNoticeBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        bindVM(GroupVM.class);
        vm.groupId = getIntent().getStringExtra("group_id");
        vm.getGroupsInfo();
        super.onCreate(savedInstanceState);
        bindViewDataBinding(ActivityGroupNoticeBinding.inflate(getLayoutInflater()));
        // Hands the view model to the layout binding so bound views can read its data.
        view.setGroupVM(vm);
        initTitleBar();
        initView();
        listener();
    }

    private void initTitleBar() {
        ImmersiveTitleBarHelper.applyTitleBarBackgroundHeight(view.immersiveTitle.getRoot(), 50f, null);
        ImmersiveTitleBarHelper.applyActivityImmersionBar(this, view.immersiveTitle.getRoot());
        view.immersiveTitle.ivTitleBarLeft.setVisibility(View.VISIBLE);
        view.immersiveTitle.tvTitleBarTitle.setText(getString(R.string.group_notice));
        view.immersiveTitle.submit2.setVisibility(View.VISIBLE);
        view.immersiveTitle.submit2.setText(io.openim.android.ouigroup.R.string.notice_edit);
        view.immersiveTitle.submit2.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(this, R.drawable.ic_im_edit), null, null, null);

        view.immersiveTitle.ivTitleBarLeft.setOnClickListener(v -> finish());
    }

    private void listener() {
        vm.groupsInfo.observe(this, groupInfo -> {
            // Every group-info emission overwrites the field, including any unsaved edit.
            view.etContent.setText(groupInfo.getNotification());
        });
    }

    private void initView() {
        view.immersiveTitle.submit2.setOnClickListener(v -> {
            // An enabled field means editing is in progress, so this press saves and goes back to
            // read-only.
            if (view.etContent.isEnabled()) {
                view.etContent.setEnabled(false);
                view.etContent.clearFocus();
                view.immersiveTitle.submit2.setText(io.openim.android.ouigroup.R.string.notice_edit);
                view.immersiveTitle.submit2.setCompoundDrawablesWithIntrinsicBounds(
                        AppCompatResources.getDrawable(this, R.drawable.ic_im_edit), null, null, null);
                String content = String.valueOf(view.etContent.getText());
                // Text equal to the cached notice sends no request; the mode still switches back.
                if (content.equals(vm.groupsInfo.val().getNotification())) return;
                // The update carries only the group ID and the new notice text.
                GroupInfo groupInfo = new GroupInfo();
                groupInfo.setGroupID(vm.groupsInfo.val().getGroupID());
                groupInfo.setNotification(content);
                OpenIMClient.getInstance().groupManager.setGroupInfo(groupInfo, new OnBase<String>() {
                    @Override
                    public void onError(int code, String error) {
                        // On failure the cached notice stays old, so editing again and finishing
                        // with the same text sends the request again.
                        toast(error);
                    }

                    @Override
                    public void onSuccess(String data) {
                        // Updating the cache lets the equality check above compare against the
                        // saved text on the next save.
                        vm.groupsInfo.val().setNotification(content);
                        Obs.newMessage(10007);
                    }
                });
            } else {
                view.etContent.setEnabled(true);
                view.etContent.requestFocus();
                // Places the cursor after the last character when editing starts.
                view.etContent.setSelection(Objects.requireNonNull(view.etContent.getText()).length());
                view.immersiveTitle.submit2.setText(R.string.finish);
                view.immersiveTitle.submit2.setCompoundDrawablesWithIntrinsicBounds(
                        AppCompatResources.getDrawable(this, R.drawable.ic_im_confirm), null, null, null);
            }
        });
    }
}
