/*
 * Screen that creates a new group from members already held in a cached GroupVM. It binds that
 * view model before super.onCreate, then puts the logged-in user first as owner. It shows the
 * members in a five-column grid under a member count and lets the user pick and upload an avatar.
 * Submitting passes the trimmed name and the uploaded avatar URL to vm.createGroup. The outcome
 * comes back through onError or onSuccess. On success the cached view model is dropped, the chat
 * for the new group opens, and every activity except chat and main is finished.
 */
package io.openim.android.ouigroup.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telrotro.shybase.net.BusinessImageUpload;

import io.openim.android.ouicore.R;
import io.openim.android.ouicore.adapter.RecyclerViewAdapter;
import io.openim.android.ouicore.base.BaseActivity;
import io.openim.android.ouicore.base.BaseApp;
import io.openim.android.ouicore.entity.LoginCertificate;
import io.openim.android.ouicore.ex.SafeExKt;
import io.openim.android.ouicore.utils.ActivityManager;
import io.openim.android.ouicore.utils.Constants;
import io.openim.android.ouicore.vm.GroupVM;
import io.openim.android.ouicore.widget.ImageTxtViewHolder;
import io.openim.android.ouicore.widget.ImmersiveTitleBarHelper;
import io.openim.android.ouicore.widget.PhotographAlbumDialog;
import io.openim.android.ouigroup.databinding.ActivityCreateGroupBinding;
import io.openim.android.sdk.models.FriendInfo;
import io.openim.android.sdk.models.GroupInfo;

import java.io.File;

public class CreateGroupActivity extends BaseActivity<GroupVM, ActivityCreateGroupBinding> {
    private PhotographAlbumDialog albumDialog;
    /**
     * Holds the URL returned by the avatar upload; it stays null when no avatar was uploaded, and
     * that null goes to createGroup.
     */
    private String faceObjectName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        bindVMByCache(GroupVM.class);
        super.onCreate(savedInstanceState);
        bindViewDataBinding(ActivityCreateGroupBinding.inflate(getLayoutInflater()));
        initTitleBar();
        applyNavigationBarInsetToRoot();
        view.setGroupVM(vm);
        initView();
    }

    private void applyNavigationBarInsetToRoot() {
        // Pads the root's bottom by the navigation bar height and keeps the other paddings. It
        // returns the insets unconsumed so child views still receive them; requestApplyInsets
        // starts the first pass.
        ViewCompat.setOnApplyWindowInsetsListener(view.getRoot(), (v, insets) -> {
            Insets navInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), navInsets.bottom);
            return insets;
        });
        ViewCompat.requestApplyInsets(view.getRoot());
    }

    private void initTitleBar() {
        ImmersiveTitleBarHelper.applyTitleBarBackgroundHeight(view.immersiveTitle.getRoot(), 50.0F, null);
        ImmersiveTitleBarHelper.applyActivityImmersionBar(this, view.immersiveTitle.getRoot());
        view.immersiveTitle.ivTitleBarLeft.setVisibility(View.VISIBLE);
        view.immersiveTitle.tvTitleBarTitle.setText(getString(R.string.create_group));
        // The back icon closes the screen without creating anything.
        view.immersiveTitle.ivTitleBarLeft.setOnClickListener(v -> finish());
    }

    private void initView() {
        // 群主,默认本人
        FriendInfo owner = new FriendInfo();
        LoginCertificate cache = LoginCertificate.getCache(this);
        owner.setUserID(cache.userID);
        owner.setNickname(cache.nickname);
        // get(0) requires selectedFriendInfo to be non-null and non-empty on entry. The owner is
        // inserted at index 0 only when the first entry is not already the current user, so
        // opening the screen again does not add them twice.
        if (!vm.selectedFriendInfo.getValue().get(0).getUserID().equals(owner.getUserID())) {
            vm.selectedFriendInfo.getValue().add(0, owner);
        }
        // The count includes the owner: choosing 3 friends gives a list of 4, and 4 is shown.
        view.selectNum
                .setText(getString(io.openim.android.ouigroup.R.string.create_group_member_count_fmt,
                        vm.selectedFriendInfo.getValue().size()));

        view.recyclerview.setLayoutManager(new GridLayoutManager(this, 5));
        RecyclerViewAdapter<FriendInfo, ImageTxtViewHolder> adapter =
                new RecyclerViewAdapter<FriendInfo, ImageTxtViewHolder>(ImageTxtViewHolder.class) {
                    @Override
                    public void onBindView(ImageTxtViewHolder holder, FriendInfo data, int position) {
                        holder.view.img.load(data.getFaceURL(), false, data.getNickname(),
                                Constants.isGfUser(data.getUserID()));
                        holder.view.txt.setText(data.getNickname());
                    }
                };
        view.recyclerview.setAdapter(adapter);
        // The adapter gets the same list object that createGroup will read through the view model.
        adapter.setItems(vm.selectedFriendInfo.getValue());

        // 点击选择头像
        albumDialog = new PhotographAlbumDialog(this);
        albumDialog.setOnSelectResultListener(
                paths -> BusinessImageUpload.uploadForImFaceUrl(this, new File(paths[0]), url -> {
                    faceObjectName = url;
                    view.avatarEdit.load(url, true);
                },
                        exception -> toast(exception.getMessage())));
        view.avatarEdit.setOnClickListener(v -> albumDialog.show());
        // The default group icon shows until an upload succeeds.
        view.avatarEdit.setResId(io.openim.android.ouigroup.R.drawable.ic_g_init_group_icon);
        view.avatarEdit.load(null);

        view.getRoot().setVisibility(View.VISIBLE);

        view.submit.setOnClickListener(v -> {
            // Null text counts as empty, and surrounding spaces are trimmed, so a name of only
            // spaces is rejected with a toast and no request is sent.
            String strGroupName =
                    view.groupName.getText() == null ? "" : view.groupName.getText().toString()
                            .trim();
            if (strGroupName.isEmpty()) {
                toast(getString(io.openim.android.ouigroup.R.string.create_group_please_input_name));
                return;
            }
            vm.createGroup(strGroupName, faceObjectName);
        });
    }

    @Override
    public void onError(String errMsg) {
        super.onError(errMsg);
        SafeExKt.toast(this, errMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess(Object data) {
        // Assumes the success payload is the created GroupInfo. Removing the cached GroupVM means
        // a later bindVMByCache does not get this instance and its selection back.
        super.onSuccess(data);
        BaseApp.inst().removeCacheVM(GroupVM.class);
        SafeExKt.toast(this, getString(R.string.create_succ), Toast.LENGTH_SHORT);
        GroupInfo groupInfo = (GroupInfo) data;

        Postcard chatPostcard = ARouter.getInstance().build("/conversation/ChatActivity");
        // Opens the chat for the new group, keyed by group_id and name.
        chatPostcard.withString("group_id", groupInfo.getGroupID())
                .withString("name", groupInfo.getGroupName()).navigation();
        setResult(RESULT_OK);
        // keep only the chat and main screens open
        Postcard mainPostcard = ARouter.getInstance().build("/main/MainActivity");
        // completion resolves each route path to its activity class, so getDestination returns the
        // classes that finishAllExceptActivity must keep.
        LogisticsCenter.completion(chatPostcard);
        LogisticsCenter.completion(mainPostcard);
        // Every other open activity, this one included, is finished.
        ActivityManager.finishAllExceptActivity(
                new Class[]{chatPostcard.getDestination(), mainPostcard.getDestination()});
    }


}
