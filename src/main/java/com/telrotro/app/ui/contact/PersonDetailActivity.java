/*
 * Shows one user's profile. The activity looks the user up through the search view model and fills
 * in the avatar, nickname and ID. Unless the profile is the logged-in user's own, it then asks the
 * IM friendship manager whether the user is already a friend, which decides whether the add-friend
 * button shows. When a group is given, it also asks the group manager for the user's member entry
 * to show their group nickname. The add button passes the same ID on to SendVerifyActivity.
 */
package com.telrotro.app.ui.contact;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrotro.app.databinding.ActivityPersonDetailBinding;

import java.util.Collections;
import java.util.List;

import io.openim.android.ouicore.R;
import io.openim.android.ouicore.base.BaseActivity;
import io.openim.android.ouicore.vm.SearchVM;
import io.openim.android.ouicore.widget.ImmersiveTitleBarHelper;
import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.models.GroupMembersInfo;
import io.openim.android.sdk.models.UserInfo;

/**
 * A user's profile, opened with the user's ID under "Id" and, from a group chat, the group under
 * "group_id". Someone who is not yet a friend can be sent a friend request from here.
 */
@Route(path = "/main/PersonDetailActivity")
public class PersonDetailActivity extends BaseActivity<SearchVM, ActivityPersonDetailBinding> {
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        bindVM(SearchVM.class);
        super.onCreate(savedInstanceState);
        bindViewDataBinding(ActivityPersonDetailBinding.inflate(getLayoutInflater()));
        id = getIntent().getStringExtra("Id");
        initTitleBar();
        // The search can return several users, so the one whose ID matches exactly is shown; an
        // empty list, or one without a match, ends the screen with a not-found toast.
        vm.userInfo.observe(this, users -> {
            for (UserInfo user : users) {
                if (user.getUserID().equals(id)) {
                    show(user);
                    return;
                }
            }
            toast(getString(R.string.not_find_user));
            finish();
        });
        vm.searchUser(id);
        String groupId = getIntent().getStringExtra("group_id");
        if (!TextUtils.isEmpty(groupId)) loadGroupNickname(groupId);
        view.addFriend.setOnClickListener(v ->
            startActivity(new Intent(this, SendVerifyActivity.class).putExtra("Id", id)));
    }

    private void initTitleBar() {
        ImmersiveTitleBarHelper.applyTitleBarBackgroundHeight(view.immersiveTitle.getRoot(), 50f, null);
        ImmersiveTitleBarHelper.applyActivityImmersionBar(this, view.immersiveTitle.getRoot());
        view.immersiveTitle.ivTitleBarLeft.setVisibility(View.VISIBLE);
        view.immersiveTitle.ivTitleBarLeft.setOnClickListener(v -> finish());
        view.immersiveTitle.tvTitleBarTitle.setText(R.string.person_info);
    }

    private void show(UserInfo user) {
        view.avatar.load(user.getFaceURL(), false, user.getNickname(), false);
        view.nickName.setText(user.getNickname());
        view.userId.setText(getString(com.telrotro.app.R.string.k_user_id, user.getUserID()));
        // Viewing one's own profile skips the friend lookup, so the add button keeps the
        // visibility the layout gives it.
        if (id.equals(OpenIMClient.getInstance().getLoginUserID())) return;
        // Only someone who is not a friend yet gets the add button.
        OpenIMClient.getInstance().friendshipManager.getFriendsInfo(new OnBase<List<UserInfo>>() {
            @Override
            public void onError(int code, String error) {
                toast(error);
            }

            @Override
            public void onSuccess(List<UserInfo> data) {
                // The query asks about this one ID, so an empty list means no friendship exists; a
                // list with one entry hides the button.
                view.addFriend.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, Collections.singletonList(id), false);
    }

    /** The user's nickname in the group they were opened from, when they are a member. */
    private void loadGroupNickname(String groupId) {
        OpenIMClient.getInstance().groupManager.getSpecifiedGroupMembersInfo(new OnBase<List<GroupMembersInfo>>() {
            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onSuccess(List<GroupMembersInfo> data) {
                // An empty result means the user is not a member of that group, and the nickname
                // row stays as laid out; a failed lookup also shows nothing.
                if (data.isEmpty()) return;
                view.groupNickName.setText(getString(R.string.group_nickName) + ": " + data.get(0).getNickname());
                view.groupNickName.setVisibility(View.VISIBLE);
            }
        }, groupId, Collections.singletonList(id));
    }
}
