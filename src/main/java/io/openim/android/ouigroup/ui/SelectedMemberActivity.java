/*
 * Shows the choices of a GroupMemberVM, found in Easy under the tag passed in the extras, and lets
 * them be removed. The VM's choiceList drives both the title count and the adapter through one
 * observer. A delete tap changes the VM and then calls update, so that same observer redraws the
 * list and the count.
 */
package io.openim.android.ouigroup.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import io.openim.android.ouicore.R;
import io.openim.android.ouicore.adapter.RecyclerViewAdapter;
import io.openim.android.ouicore.base.BasicActivity;
import io.openim.android.ouicore.base.vm.injection.Easy;
import io.openim.android.ouicore.ex.MultipleChoice;
import io.openim.android.ouicore.vm.GroupMemberVM;
import io.openim.android.ouicore.widget.ImmersiveTitleBarHelper;
import io.openim.android.ouigroup.databinding.ActivitySelectedMemberBinding;
import io.openim.android.ouigroup.ui.v3.GroupManagerListActivity;

/**
 * The members a picker has chosen (extra "result": the Easy tag of its GroupMemberVM); a chosen
 * member can be taken off the list.
 */
public class SelectedMemberActivity extends BasicActivity<ActivitySelectedMemberBinding> {
    private GroupMemberVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tag must be the one under which the picker's GroupMemberVM was registered, so both
        // screens work on one model; the lookup happens before super.onCreate.
        vm = Easy.find(GroupMemberVM.class, getIntent().getStringExtra("result"));
        super.onCreate(savedInstanceState);
        viewBinding(ActivitySelectedMemberBinding.inflate(getLayoutInflater()));
        ImmersiveTitleBarHelper.applyTitleBarBackgroundHeight(view.immersiveTitle.getRoot(), 50f, null);
        ImmersiveTitleBarHelper.applyActivityImmersionBar(this, view.immersiveTitle.getRoot());
        view.immersiveTitle.ivTitleBarLeft.setVisibility(View.VISIBLE);
        view.immersiveTitle.ivTitleBarLeft.setOnClickListener(v -> finish());

        RecyclerViewAdapter<MultipleChoice, GroupManagerListActivity.RowHolder> adapter =
                new RecyclerViewAdapter<MultipleChoice, GroupManagerListActivity.RowHolder>(
                        GroupManagerListActivity.RowHolder.class) {
                    @Override
                    public void onBindView(GroupManagerListActivity.RowHolder holder, MultipleChoice data,
                                           int position) {
                        holder.view.avatar.load(data.icon, false, data.name, false);
                        holder.view.nickName.setText(data.name);
                        // Only choices marked isEnabled get a delete icon; the others stay listed
                        // but cannot be removed here.
                        holder.view.ivDel.setVisibility(data.isEnabled ? View.VISIBLE : View.GONE);
                        holder.view.ivDel.setOnClickListener(v -> {
                            // update follows removeChoice so that choiceList notifies its observer
                            // below, which redraws the rows and the title count.
                            vm.removeChoice(data.key);
                            vm.choiceList.update();
                        });
                    }
                };
        view.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        view.recyclerview.setAdapter(adapter);
        vm.choiceList.observe(this, choices -> {
            // selected_tips is a format string that takes the number of choices; with three chosen
            // members it is filled with 3.
            view.immersiveTitle.tvTitleBarTitle.setText(String.format(getString(R.string.selected_tips), choices.size()));
            adapter.setItems(choices);
        });
    }
}
