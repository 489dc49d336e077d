/*
 * Shows a group's members as read-only rows and opens the member picker from its button. onCreate
 * takes the GroupMemberVM that Easy holds and sets up the title bar. It binds an adapter whose
 * rows show an avatar and a nickname with the remove icon hidden, then asks the OpenIM SDK for the
 * members of that view model's groupId. The rows appear only when the asynchronous answer arrives.
 * The same view model is put back into Easy before each picker start, so the list and the picker
 * work on one group.
 */
package io.openim.android.ouigroup.ui.v3;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import io.openim.android.ouicore.R;
import io.openim.android.ouicore.adapter.RecyclerViewAdapter;
import io.openim.android.ouicore.base.BasicActivity;
import io.openim.android.ouicore.base.vm.injection.Easy;
import io.openim.android.ouicore.databinding.ItemGroupManagerListBinding;
import io.openim.android.ouicore.vm.GroupMemberVM;
import io.openim.android.ouicore.widget.ImmersiveTitleBarHelper;
import io.openim.android.ouigroup.databinding.ActivityGroupManagerListBinding;
import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.models.GroupMembersInfo;

/**
 * The group's admins, for the group of the default GroupMemberVM; its button opens the member
 * picker with that view model.
 */
public class GroupManagerListActivity extends BasicActivity<ActivityGroupManagerListBinding> {

    /** A row with an avatar, a name and a remove icon. */
    public static class RowHolder extends RecyclerView.ViewHolder {
        public ItemGroupManagerListBinding view;

        /**
         * Inflates the row against the parent for its layout parameters but does not attach it,
         * because the RecyclerView attaches rows itself.
         */
        public RowHolder(ViewGroup parent) {
            this(ItemGroupManagerListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        private RowHolder(ItemGroupManagerListBinding view) {
            super(view.getRoot());
            this.view = view;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Looked up once and kept for the whole screen: its groupId drives the member query, and
        // the submit click re-registers this same instance.
        GroupMemberVM memberVM = Easy.find(GroupMemberVM.class);
        super.onCreate(savedInstanceState);
        viewBinding(ActivityGroupManagerListBinding.inflate(getLayoutInflater()));
        ImmersiveTitleBarHelper.applyTitleBarBackgroundHeight(view.immersiveTitle.getRoot(), 50f, null);
        ImmersiveTitleBarHelper.applyActivityImmersionBar(this, view.immersiveTitle.getRoot());
        view.immersiveTitle.ivTitleBarLeft.setVisibility(View.VISIBLE);
        view.immersiveTitle.ivTitleBarLeft.setOnClickListener(v -> finish());
        view.immersiveTitle.tvTitleBarTitle.setText(R.string.group_manager);

        RecyclerViewAdapter<GroupMembersInfo, RowHolder> adapter =
                new RecyclerViewAdapter<GroupMembersInfo, RowHolder>(RowHolder.class) {
                    @Override
                    public void onBindView(RowHolder holder, GroupMembersInfo data, int position) {
                        // The nickname is passed along with the face URL, which lets the avatar
                        // fall back to it when there is no picture.
                        holder.view.avatar.load(data.getFaceURL(), false, data.getNickname(), false);
                        holder.view.nickName.setText(data.getNickname());
                        // Hidden in every row, so this screen offers no way to remove anyone; the
                        // list only displays.
                        holder.view.ivDel.setVisibility(View.GONE);
                    }
                };
        view.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        view.recyclerview.setAdapter(adapter);
        // The call is asynchronous. Until onSuccess replaces the adapter's items, the list stays
        // empty. On failure it also stays empty, and only the SDK's error text is toasted.
        OpenIMClient.getInstance().groupManager.getGroupMemberList(new OnBase<List<GroupMembersInfo>>() {
            @Override
            public void onError(int code, String error) {
                singleInstanceToast(error);
            }

            @Override
            public void onSuccess(List<GroupMembersInfo> data) {
                adapter.setItems(data);
            }
        }, memberVM.groupId, 3, 0, 1000);
        view.submit.setOnClickListener(v -> {
            // The picker removes its view model when it closes, so it is put back for each start.
            Easy.put(memberVM);
            // The picker is started without extras; it finds the group through the view model just
            // put into Easy.
            startActivity(new Intent(this, GroupManagerAddActivity.class));
        });
    }
}
