/*
 * Sends a friend or group verification request for the id passed in the "Id" extra. onCreate binds
 * a new SearchVM and copies the extras into it, and only then sets up the title bar, because the
 * title text depends on isPerson. The title bar's send button calls vm.addFriend. onSuccess
 * returns result code 20000 with the id under "groupId" and closes the screen.
 */
package com.telrotro.app.ui.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telrotro.app.databinding.ActivitySendVerifyBinding;

import io.openim.android.ouicore.R;
import io.openim.android.ouicore.base.BaseActivity;
import io.openim.android.ouicore.vm.SearchVM;
import io.openim.android.ouicore.widget.ImmersiveTitleBarHelper;

public class SendVerifyActivity extends BaseActivity<SearchVM, ActivitySendVerifyBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        bindVM(SearchVM.class);
        super.onCreate(savedInstanceState);
        bindViewDataBinding(ActivitySendVerifyBinding.inflate(getLayoutInflater()));
        view.setSearchVM(vm);
        vm.searchContent.setValue(getIntent().getStringExtra("Id"));
        // Without an "is_person" extra the screen defaults to a friend request.
        vm.isPerson = getIntent().getBooleanExtra("is_person", true);
        initTitleBar();
        click();
    }

    private void initTitleBar() {
        ImmersiveTitleBarHelper.applyTitleBarBackgroundHeight(view.immersiveTitle.getRoot(), 50f, null);
        ImmersiveTitleBarHelper.applyActivityImmersionBar(this, view.immersiveTitle.getRoot());
        view.immersiveTitle.ivTitleBarLeft.setVisibility(View.VISIBLE);
        view.immersiveTitle.ivTitleBarLeft.setOnClickListener(v -> finish());
        view.immersiveTitle.tvTitleBarTitle.setText(vm.isPerson ? R.string.friend_verify : R.string.group_verify);
        view.immersiveTitle.submit2.setVisibility(View.VISIBLE);
        view.immersiveTitle.submit2.setText(R.string.send);
        // Clears any compound drawables so the send button shows only its text.
        view.immersiveTitle.submit2.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
    }

    private void click() {
        view.immersiveTitle.submit2.setOnClickListener(v -> vm.addFriend());
    }

    @Override
    public void onSuccess(Object data) {
        // The id is returned under "groupId" whether the request targeted a person or a group.
        setResult(20000,new Intent().putExtra("groupId",vm.searchContent.getValue()));
        finish();
    }
}
