/*
 * Shows a group reached by its group_id extra and offers one of three join actions depending on
 * the user's standing in it. Each emission of the view model's group info fills the name and
 * avatar, then asks the SDK whether the logged-in user is a member of that group. The answer picks
 * the button's mode: members can open the chat, groups whose verification setting is 2 are joined
 * directly, and any other group gets a request form with a reason field. Results from older member
 * checks are dropped through a generation counter, and every path that reaches the chat closes
 * this screen.
 */
package io.openim.android.ouigroup.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import io.openim.android.ouicore.base.BaseActivity;
import io.openim.android.ouicore.base.BaseApp;
import io.openim.android.ouicore.utils.CoilsUtils;
import io.openim.android.ouicore.utils.Common;
import io.openim.android.ouicore.utils.Constants;
import io.openim.android.ouicore.vm.GroupVM;
import io.openim.android.ouicore.widget.ImmersiveTitleBarHelper;
import io.openim.android.ouigroup.R;
import io.openim.android.ouigroup.databinding.ActivityGroupDetailBinding;
import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.enums.JoinSource;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.models.GroupInfo;
import io.openim.android.sdk.models.GroupMembersInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

@Route(path = "/group/GroupDetailActivity")
public class GroupDetailActivity extends BaseActivity<GroupVM, ActivityGroupDetailBinding> {

    /**
     * Bumped once per group-info emission; a member-check callback acts only if its captured value
     * is still current, so after emissions 1 and 2 a late reply tagged 1 is ignored because 1 !=
     * 2.
     */
    private final AtomicInteger memberCheckGeneration = new AtomicInteger(0);
    public static final int RESULT_CODE = 20000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        bindVM(GroupVM.class);
        // The group ID is stored on the view model before the info request, and the member-check
        // reply later compares the loaded group against it.
        vm.groupId = getIntent().getStringExtra("group_id");
        vm.getGroupsInfo();

        super.onCreate(savedInstanceState);
        bindViewDataBinding(ActivityGroupDetailBinding.inflate(getLayoutInflater()));
        initTitleBar();
        listener();
    }

    private void initTitleBar() {
        ImmersiveTitleBarHelper.applyTitleBarBackgroundHeight(view.immersiveTitle.getRoot(), 50f, null);
        ImmersiveTitleBarHelper.applyActivityImmersionBar(this, view.immersiveTitle.getRoot());
        view.immersiveTitle.ivTitleBarLeft.setVisibility(View.VISIBLE);
        view.immersiveTitle.tvTitleBarTitle.setText(getString(R.string.group_join_request_title));
        view.immersiveTitle.ivTitleBarLeft.setOnClickListener(v -> finish());
    }

    private void listener() {
        vm.groupsInfo.observe(this, info -> {
            // A null group info ends the screen after a toast, so the code below never sees a null
            // group.
            if (info == null) {
                toast(getString(R.string.group_detail_not_found));
                finish();
                return;
            }

            view.tvName.setText(info.getGroupName());
            // Official groups, as judged by Constants.isGfGroup on the ID, fall back to a
            // different placeholder avatar when the face URL cannot be shown.
            int defaultAvatarRes = Constants.isGfGroup(info.getGroupID()) ?
                    io.openim.android.ouicore.R.drawable.ic_avatar_official
                    : io.openim.android.ouicore.R.drawable.icon_group_default;
            CoilsUtils.INSTANCE.loadImg(view.avatarView, info.getFaceURL(), defaultAvatarRes);

            // The member query carries only the logged-in user's ID, so a non-empty reply means
            // that user is already in the group.
            List<String> uids = new ArrayList<>();
            uids.add(BaseApp.inst().loginCertificate.userID);
            int gen = memberCheckGeneration.incrementAndGet();
            vm.getGroupMembersInfo(new OnBase<List<GroupMembersInfo>>() {
                @Override
                public void onError(int code, String error) {
                    if (gen != memberCheckGeneration.get()) return;
                    toast(error + "(" + code + ")");
                }

                @Override
                public void onSuccess(List<GroupMembersInfo> data) {
                    if (gen != memberCheckGeneration.get()) return;
                    GroupInfo current = vm.groupsInfo.getValue();
                    // A reply is also dropped when the current group info no longer matches the
                    // stored group ID.
                    if (current == null || !Objects.equals(current.getGroupID(), vm.groupId)) {
                        return;
                    }
                    // A member gets the start-chat button; a non-member gets direct join when
                    // verification is 2, otherwise the request form.
                    if (data != null && !data.isEmpty()) {
                        setupStartChatUI();
                    } else {
                        if (current.getNeedVerification() == 2) {
                            setupDirectJoinUI(current);
                        } else {
                            setupApplicationUI();
                        }
                    }
                }
            }, uids);
        });
    }

    private void setupApplicationUI() {
        view.joinGroup.setText(io.openim.android.ouicore.R.string.apply_join);
        view.tvTip.setVisibility(View.VISIBLE);
        view.etContent.setVisibility(View.VISIBLE);
        view.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The request button is enabled only while the reason text is non-empty.
                view.joinGroup.setEnabled(!s.toString().isEmpty());
            }
        });
        // Sets the starting enabled state, since the watcher fires only when the text changes.
        view.joinGroup.setEnabled(!view.etContent.getText().toString().isEmpty());
        view.joinGroup.setOnClickListener(v -> {
            // Sends the typed reason with the QR-code join source; on success the screen closes,
            // and on error it stays open with the text kept.
            OpenIMClient.getInstance().groupManager.joinGroup(new OnBase<String>() {
                @Override
                public void onError(int code, String error) {
                    toast(error);
                }

                @Override
                public void onSuccess(String data) {
                    toast(getString(R.string.group_apply_success));
                    finish();
                }
            }, vm.groupId, Objects.requireNonNull(view.etContent.getText()).toString(), JoinSource.QrCode.value);
        });
    }

    private void setupDirectJoinUI(GroupInfo groupInfo) {
        view.joinGroup.setText(getString(R.string.group_btn_start_chat));
        view.joinGroup.setEnabled(true);
        view.tvTip.setVisibility(View.INVISIBLE);
        view.etContent.setVisibility(View.INVISIBLE);
        view.joinGroup.setOnClickListener(v -> {
            // The waiting indicator is dismissed on every outcome, in the delayed check for
            // timeouts and at once on other paths.
            showWaiting();
            OpenIMClient.getInstance().groupManager.joinGroup(new OnBase<String>() {
                @Override
                public void onError(int code, String error) {
                    // A timeout-like message leaves it unknown whether the join took effect, so
                    // after 3000 ms the client asks whether the user is now in the group and
                    // treats a yes as success.
                    if (error != null && (error.contains("timeout") ||
                            error.contains("deadline exceeded"))) {
                        // The inner callback's own onError parameter hides this error, so it is
                        // copied here to stay reachable for the failure message.
                        String finalError = error;
                        Common.UIHandler.postDelayed(() -> {
                            OpenIMClient.getInstance().groupManager.isJoinGroup(
                                    vm.groupId, new OnBase<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean isJoin) {
                                            cancelWaiting();
                                            if (isJoin) {
                                                toast(getString(R.string.group_join_success));
                                                Common.UIHandler.postDelayed(() -> navigateToChat(groupInfo.getGroupName()), 500);
                                            } else {
                                                toast(getString(R.string.group_join_server_busy));
                                            }
                                        }

                                        @Override
                                        public void onError(int code, String error) {
                                            cancelWaiting();
                                            String detail = finalError != null ? finalError : "";
                                            toast(getString(R.string.group_join_check_fail_fmt, detail));
                                        }
                                    });
                        }, 3000);
                    } else {
                        cancelWaiting();
                        // Error code 1001 opens the chat just as a success does, with no failure
                        // toast.
                        if (code == 1001) {
                            Common.UIHandler.postDelayed(() -> navigateToChat(groupInfo.getGroupName()), 500);
                        } else {
                            toast(getString(R.string.group_join_fail_fmt, error != null ? error : ""));
                        }
                    }
                }

                @Override
                public void onSuccess(String data) {
                    cancelWaiting();
                    toast(getString(R.string.group_join_success));
                    // Navigation is posted 500 ms after the success toast is shown.
                    Common.UIHandler.postDelayed(() -> navigateToChat(groupInfo.getGroupName()), 500);
                }
            }, vm.groupId, "", JoinSource.Search.value);
        });
    }

    private void setupStartChatUI() {
        view.joinGroup.setText(io.openim.android.ouicore.R.string.start_chat);
        view.joinGroup.setEnabled(true);
        view.tvTip.setVisibility(View.INVISIBLE);
        view.etContent.setVisibility(View.INVISIBLE);

        // Reads the group name from the view model when clicked, not when the mode was set.
        view.joinGroup.setOnClickListener(v -> navigateToChat(vm.groupsInfo.getValue().getGroupName()));
    }

    private void navigateToChat(String name) {
        ARouter.getInstance().build("/conversation/ChatActivity")
                .withString("group_id", vm.groupId)
                .withString("name", name)
                .navigation();
        // Closing after starting the chat keeps this screen off the back stack.
        finish();
    }
}
