/*
 * Lists group members in a RecyclerView for picking or management, driven by a GroupMemberVM
 * looked up under the tag passed in the "result" extra. The VM's intention decides the title,
 * which select controls and bottom bar are shown, and whether a row tap toggles a choice or
 * finishes at once. Member pages arrive through vm.superGroupMembers and choices through
 * vm.choiceList. Both are observed to refresh the adapter, and picks are reported through
 * vm.onFinish. The tagged VM is deleted in recycle().
 */
package io.openim.android.ouigroup.ui.v3;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.openim.android.ouicore.R;
import io.openim.android.ouicore.adapter.RecyclerViewAdapter;
import io.openim.android.ouicore.adapter.ViewHol;
import io.openim.android.ouicore.base.BasicActivity;
import io.openim.android.ouicore.base.vm.injection.Easy;
import io.openim.android.ouicore.databinding.LayoutMemberActionBinding;
import io.openim.android.ouicore.entity.ExGroupMemberInfo;
import io.openim.android.ouicore.ex.MultipleChoice;
import io.openim.android.ouicore.utils.Constants;
import io.openim.android.ouicore.utils.L;
import io.openim.android.ouicore.utils.OnDedrepClickListener;
import io.openim.android.ouicore.vm.GroupMemberVM;
import io.openim.android.ouicore.vm.GroupVM;
import io.openim.android.ouicore.widget.ImmersiveTitleBarHelper;
import io.openim.android.ouigroup.databinding.ActivitySuperGroupMemberBinding;
import io.openim.android.ouigroup.ui.GroupMaterialActivity;
import io.openim.android.ouigroup.ui.SelectedMemberActivity;
import io.openim.android.ouigroup.ui.SuperGroupMemberActivity;
import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.models.GroupMembersInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GroupManagerAddActivity extends BasicActivity<ActivitySuperGroupMemberBinding> {
    private GroupMemberVM vm;
    private RecyclerViewAdapter adapter;
    private GroupVM groupVM;
    /**
     * Holds the key under which the GroupMemberVM was registered. recycle() deletes the VM under
     * the same key, and the selected-members screen receives it too.
     */
    private String vmTag;
    private final String TAG = "SuperGroupMemberActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        vmTag = getIntent().getStringExtra("result");
        // Both VMs are resolved before super.onCreate. If no GroupVM is registered, groupVM stays
        // null and every later use checks for that.
        vm = Easy.find(GroupMemberVM.class, vmTag);

        try {
            // 尝试获取GroupVM，如果获取失败则为null
            groupVM = Easy.find(GroupVM.class);
        } catch (Exception e) {
            L.e(TAG, "Exception: " + e.getMessage(), e);
        }

        super.onCreate(savedInstanceState);
        viewBinding(ActivitySuperGroupMemberBinding.inflate(getLayoutInflater()));
        initTitleBar();
        initView();
        listener();
    }

    private void initTitleBar() {
        ImmersiveTitleBarHelper.applyTitleBarBackgroundHeight(view.immersiveTitle.getRoot(), 50f, null);
        ImmersiveTitleBarHelper.applyActivityImmersionBar(this, view.immersiveTitle.getRoot());
        view.immersiveTitle.ivTitleBarLeft.setVisibility(View.VISIBLE);
        // The more icon is hidden here. initView shows it again only when the VM is in check mode.
        view.immersiveTitle.ivTitleBarRight.setVisibility(View.GONE);
        view.immersiveTitle.ivTitleBarRight.setImageResource(R.drawable.ic_more);
        view.immersiveTitle.submit2.setVisibility(View.GONE);
        view.immersiveTitle.tvTitleBarTitle.setText(R.string.member);
    }

    private void listener() {
        if (groupVM != null) {
            // The subscription is tied to this activity and only exists when a GroupVM was found.
            groupVM.subscribe(this, subject -> {
                // Only the subject MEMBERS_CHANGED reloads the list, and the reload starts again from
                // page 0.
                if (Objects.equals(subject.key, GroupVM.MEMBERS_CHANGED)) {
                    update();
                }
            });
        }

        view.atAll.setOnClickListener(new OnDedrepClickListener() {
            @Override
            public void click(View v) {
                // A choice keyed "AtAllTag" stands for mentioning everyone. It is added as a
                // normal choice, reported through onFinish, and then this screen closes.
                MultipleChoice tag = new MultipleChoice("AtAllTag");
                tag.name = getString(R.string.all_person);
                vm.addChoice(tag);
                vm.onFinish(GroupManagerAddActivity.this);
                finish();
            }
        });

        view.bottomLayout.submit.setOnClickListener(v -> {
            vm.onFinish(this);
            finish();
        });

        // Each load-more event advances vm.page before fetching, so the VM requests the next page.
        // The pageSize - 1 value is the threshold passed to the adapter.
        adapter.setOnLoadMoreListener(view.recyclerview, vm.pageSize - 1, () -> {
            vm.page++;
            loadMember();
        });

        view.immersiveTitle.ivTitleBarRight.setOnClickListener(v -> {
            // 创建 PopupWindow
            PopupWindow popupWindow = new PopupWindow(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);

            // 加载布局文件
            LayoutMemberActionBinding actionBinding = LayoutMemberActionBinding.inflate(getLayoutInflater());
            // The remove-member action is offered only to the group owner or an admin.
            actionBinding.deleteFriend.setVisibility(vm.isOwnerOrAdmin ? View.VISIBLE : View.GONE);

            // 设置点击事件监听器
            actionBinding.addFriend.setOnClickListener(v1 -> {
                // If the GroupVM lookup throws, the exception is logged and no invite starts.
                // The popup closes either way.
                try {
                    GroupMaterialActivity.inviteIntoGroup(this, Easy.find(GroupVM.class));
                } catch (Exception e) {
                    L.e(TAG, "Exception: " + e.getMessage(), e);
                }
                popupWindow.dismiss();
            });

            actionBinding.deleteFriend.setOnClickListener(v1 -> {
                // The removal picker gets its own VM under a fixed tag. The same string goes into
                // the "result" extra, which is the key this screen uses to find its own VM, so the
                // opened member list can reach it.
                GroupMemberVM removalVM = Easy.installVM(GroupMemberVM.class, "SuperGroupMemberActivity&deleteFriend");
                removalVM.groupId = this.vm.groupId;
                removalVM.setIntention(GroupMemberVM.Intention.AT);
                // The removal picker is set up with owner and admin removal turned off and with
                // single search.
                removalVM.isRemoveOwnerAndAdmin = false;
                removalVM.isSearchSingle = true;
                removalVM.setOnFinishListener(activity -> {
                    List<String> userIdList = new ArrayList<>();
                    // Every picked member's key becomes a user ID for the kick request. The
                    // request is skipped when no GroupVM was found, but the picker still closes.
                    for (MultipleChoice choice : removalVM.choiceList.val()) {
                        userIdList.add(choice.key);
                    }
                    if (groupVM != null) {
                        groupVM.kickGroupMember(userIdList);
                    }
                    activity.finish();
                });
                startActivity(new Intent(this, SuperGroupMemberActivity.class)
                        .putExtra("result", "SuperGroupMemberActivity&deleteFriend"));
                popupWindow.dismiss();
            });

            // 将布局文件设置给 PopupWindow
            popupWindow.setContentView(actionBinding.getRoot());
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(() -> {
            });
            popupWindow.showAsDropDown(v);
        });

        vm.superGroupMembers.observe(this, members -> {
            // An empty page is ignored, so the rows already shown stay in place.
            if (members.isEmpty()) return;
            // In @ mode, the current user is removed from the page before it is wrapped for
            // display.
            if (vm.isAt()) vm.removeSelf(members);
            List<ExGroupMemberInfo> list = new ArrayList<>();
            for (GroupMembersInfo info : members) {
                ExGroupMemberInfo exInfo = new ExGroupMemberInfo();
                exInfo.groupMembersInfo = info;
                list.add(exInfo);
            }
            adapter.setItems(list);
        });

        vm.choiceList.observe(this, choices -> {
            int selectedSize = choices.size();
            view.bottomLayout.selectNum.setText(
                    String.format(getString(R.string.selected_tips), selectedSize));
            // Submit is enabled only while at least one member is chosen. For example, 0 choices
            // disables it and 1 choice enables it.
            view.bottomLayout.submit.setEnabled(selectedSize > 0);
            // All rows are rebound so that each checkbox and its dimming match the new choice
            // list.
            adapter.notifyDataSetChanged();
        });
    }

    private void loadMember() {
        vm.getSuperGroupMemberList();
    }

    private void initView() {
        // Mention-all is shown only in @ mode and only to the owner or an admin.
        view.atAll.setVisibility(vm.isAt() && vm.isOwnerOrAdmin ? View.VISIBLE : View.GONE);
        view.immersiveTitle.ivTitleBarRight.setVisibility(vm.isCheck() ? View.VISIBLE : View.GONE);
        if (vm.isMultiple2()) {
            view.immersiveTitle.submit2.setVisibility(View.VISIBLE);
            view.immersiveTitle.tvTitleBarTitle.setText(io.openim.android.ouigroup.R.string.add_manager);
            view.immersiveTitle.submit2.setOnClickListener(view1 -> {
                // With an empty choice list, the tap does nothing. Otherwise the first choice is
                // passed back through onFinish.
                if (!vm.choiceList.val().isEmpty()) {
                    MultipleChoice choice = vm.choiceList.val().get(0);
                    vm.addChoice(choice);
                    vm.onFinish(this);
                }
            });
        }
        if (vm.isSingle2()) {
            view.immersiveTitle.submit2.setVisibility(View.VISIBLE);
            view.immersiveTitle.tvTitleBarTitle.setText(io.openim.android.ouigroup.R.string.sel_new_admin);
            view.immersiveTitle.submit2.setOnClickListener(view1 -> {
                if (!vm.choiceList.val().isEmpty()) {
                    MultipleChoice choice = vm.choiceList.val().get(0);
                    vm.addChoice(choice);
                    vm.onFinish(this);
                }
            });
        }

        // The bottom bar, with its count and submit button, appears only in multiple-select mode
        // or @ mode. Other modes hide it.
        if (vm.isMultiple() || vm.isAt()) {
            view.bottomLayout.getRoot().setVisibility(View.VISIBLE);
            view.bottomLayout.more2.setVisibility(View.VISIBLE);
            // 已选择
            view.bottomLayout.selectLy.setOnClickListener(v1 -> {
                // The selected-members screen opens only when something is chosen. It gets the
                // same vmTag, so it works on the same choice list.
                if (vm.choiceList.val().size() > 0){
                    startActivity(new Intent(GroupManagerAddActivity.this, SelectedMemberActivity.class)
                            .putExtra("result", vmTag));
                }
            });
        } else {
            view.bottomLayout.getRoot().setVisibility(View.GONE);
        }

        view.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerViewAdapter<ExGroupMemberInfo, RecyclerView.ViewHolder>() {

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHol.ItemViewHo(parent);
            }

            @Override
            public void onBindView(RecyclerView.ViewHolder holder, ExGroupMemberInfo data, int position) {
                ViewHol.ItemViewHo ho = (ViewHol.ItemViewHo) holder;
                // Checkboxes are shown in @, multiple and SELECT_SINGLE2 modes. In other modes, a
                // tap picks the member directly.
                ho.view.select.setVisibility(vm.isAt()
                        || vm.isMultiple() || vm.isSingle2() ? View.VISIBLE : View.GONE);
                // The row's member is searched for in the choice list through a MultipleChoice
                // built from its user ID. An index of -1 means the member is not chosen.
                int index = vm.choiceList.val()
                        .indexOf(new MultipleChoice(data.groupMembersInfo.getUserID()));
                ho.view.select.setChecked(index != -1);
                // A row stays usable unless its member is chosen with isEnabled false. Such a row
                // blocks touches and is drawn at 0.3 alpha, for example a preselected member that
                // may not be removed.
                boolean isEnable = !(index != -1) || vm.choiceList.val()
                        .get(index).isEnabled;
                ho.view.getRoot().setIntercept(!isEnable);
                ho.view.getRoot().setAlpha(isEnable ? 1f : 0.3f);

                // 以下为基础项
                ho.view.avatar.load(data.groupMembersInfo.getFaceURL(), false,
                        data.groupMembersInfo.getNickname(),
                        Constants.isGfUser(data.groupMembersInfo.getUserID()));
                ho.view.nickName.setText(data.groupMembersInfo.getNickname());

                // 权限 拥有者100 管理员60
                if (data.groupMembersInfo.getRoleLevel() == 100) {
                    ho.view.identity.setVisibility(View.VISIBLE);
                    ho.view.identity.setText(R.string.lord);
                }else if (data.groupMembersInfo.getRoleLevel() == 60) {
                    ho.view.identity.setVisibility(View.VISIBLE);
                    ho.view.identity.setText(R.string.administrator);
                }else ho.view.identity.setVisibility(View.GONE);

                /* 单选 */
                if (vm.isSingle2() &&
                        data.groupMembersInfo.getUserID().equals(OpenIMClient.getInstance().getLoginUserID())) {
                    // In SELECT_SINGLE2 mode, the logged-in user's row always appears checked, and
                    // the click handler below ignores taps on it.
                    ho.view.select.setChecked(true);
                }

                ho.view.item.setOnClickListener(v -> {
                    if (vm.isSingle2() && data.groupMembersInfo.getUserID()
                            .equals(OpenIMClient.getInstance().getLoginUserID())) {
                        return;
                    }

                    if (!vm.isCheck() && !vm.isSingle()) {
                        if (!ho.view.select.isChecked()) {
                            // The limit applies only when adding a member. With maxNum 5 and 5
                            // already chosen, tapping a sixth unchecked row shows the tip and
                            // changes nothing.
                            if (vm.choiceList.val().size() >= vm.maxNum) {
                                singleInstanceToast(String.format(getString(io.openim.android.ouicore.R.string.select_tips), vm.maxNum));
                                return;
                            }
                            MultipleChoice tag = new MultipleChoice(data.groupMembersInfo.getUserID());
                            tag.name = data.groupMembersInfo.getNickname();
                            tag.icon = data.groupMembersInfo.getFaceURL();
                            vm.addChoice(tag);
                        } else {
                            vm.removeChoice(data.groupMembersInfo.getUserID());
                        }
                        // After the add or remove, choiceList.update() publishes the new list to
                        // its observers, and the checkbox is flipped locally to match.
                        vm.choiceList.update();
                        ho.view.select.setChecked(!ho.view.select.isChecked());
                    } else {
                        // In check and single modes, a tap picks that member and reports it at
                        // once through onFinish, without using a checkbox.
                        MultipleChoice choice = new MultipleChoice(data.groupMembersInfo.getUserID());
                        choice.name = data.groupMembersInfo.getNickname();
                        choice.icon = data.groupMembersInfo.getFaceURL();
                        vm.addChoice(choice);
                        vm.onFinish(GroupManagerAddActivity.this);
                    }

                });
            }
        };
        view.recyclerview.setAdapter(adapter);
        // The first page loads as soon as the adapter is attached.
        update();
    }

    private void update() {
        // The page counter is reset here. The load-more listener is the only other place that
        // changes it, and it only increases it.
        vm.page = 0;
        loadMember();
    }

    @Override
    protected void recycle() {
        // This removes the VM registered under vmTag, which is the one looked up in onCreate.
        Easy.delete(GroupMemberVM.class, vmTag);
    }
}
