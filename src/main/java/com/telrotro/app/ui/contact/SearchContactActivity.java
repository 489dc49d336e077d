/*
 * Lets the user look up a user or a group by the text typed into a search field and open the
 * matching detail screen. onCreate picks up a SearchVM from the app cache, or binds a new one set
 * to person search, and then inflates the layout. It pads the top container for the status bar and
 * calls initView. Key events in the field and the cancel button store the text in vm.searchContent
 * and start searchUser or searchGroup. Results observed on vm.userInfo or vm.groupsInfo become
 * Title rows that bindData shows, or it shows the not-found view instead. Tapping a row opens
 * person detail through an Intent or group detail through ARouter.
 */
package com.telrotro.app.ui.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrotro.app.databinding.ActivitySearchPersonBinding;
import com.telrotro.app.databinding.LayoutSearchItemBinding;

import io.openim.android.ouicore.R;
import io.openim.android.ouicore.base.BaseActivity;
import io.openim.android.ouicore.base.BaseApp;
import io.openim.android.ouicore.ex.Title;
import io.openim.android.ouicore.utils.RegexValid;
import io.openim.android.ouicore.vm.SearchVM;
import io.openim.android.sdk.models.GroupInfo;
import io.openim.android.sdk.models.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchContactActivity
    extends BaseActivity<SearchVM, ActivitySearchPersonBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A cached SearchVM is reused together with whatever isPerson value it already holds. Only
        // a newly bound VM is forced to person search.
        SearchVM searchVM = BaseApp.inst().getVMByCache(SearchVM.class);
        if (null == searchVM) {
            bindVM(SearchVM.class);
            vm.isPerson = true;
        } else {
            bindVMByCache(SearchVM.class);
        }
        super.onCreate(savedInstanceState);
        // The binding and setSearchVM must come before initView, which reads both view and
        // vm.isPerson.
        bindViewDataBinding(ActivitySearchPersonBinding.inflate(getLayoutInflater()));
        view.setSearchVM(vm);
        setLightStatus();
        applyStatusBarInset(view.sink);
        initView();
    }

    /**
     * 给顶部容器补偿状态栏安全区，避免输入框等控件被状态栏遮挡。
     */
    private void applyStatusBarInset(View rootView) {
        // The original padding is captured once, outside the listener, so repeated inset
        // dispatches add the status bar height to the base value instead of stacking. For example,
        // a base top of 8 and a status bar of 24 always gives 32.
        int startPadding = rootView.getPaddingLeft();
        int topPadding = rootView.getPaddingTop();
        int endPadding = rootView.getPaddingRight();
        int bottomPadding = rootView.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            int statusBarTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            v.setPadding(startPadding, topPadding + statusBarTop, endPadding, bottomPadding);
            return insets;
        });
        // Asks for a fresh dispatch so the listener runs even if insets were applied before it was
        // set.
        ViewCompat.requestApplyInsets(rootView);
    }

    private void initView() {
        view.searchView.getEditText().setFocusable(true);
        view.searchView.getEditText().setFocusableInTouchMode(true);
        view.searchView.getEditText().requestFocus();
        // The hint depends on isPerson, so it can only be set after onCreate has settled which VM
        // is in use.
        view.searchView.getEditText().setHint(vm.isPerson?R.string.search_by_id:R.string.search_group_by_id);
        // Runs for every key event that reaches the field, both key down and key up. Returning
        // false leaves the key to the EditText's own handling, so typing still works.
        view.searchView.getEditText().setOnKeyListener((view, keyCode, event) -> {
            vm.searchContent.setValue(this.view.searchView.getEditText().getText().toString());
            if (vm.isPerson) {
                vm.searchUser(vm.searchContent.getValue());
            } else {
                vm.searchGroup(this.view.searchView.getEditText().getText().toString());
            }

            return false;
        });
        // The adapter fixes isPerson when it is created, and that value decides where a row tap
        // navigates.
        RecyclerViewAdapter recyclerViewAdapter =
            new RecyclerViewAdapter(this, vm.isPerson);

        view.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        view.recyclerView.setAdapter(recyclerViewAdapter);
        // Search by user ID
        vm.userInfo.observe(this, userInfos -> {
            String value = vm.searchContent.val();
            // An empty query or a null result leaves the list exactly as it was.
            if (value.isEmpty()) return;
            if (null == userInfos) return;
            List<Title> titleList = new ArrayList<>();
            boolean isPhoneQuery = false;
            // Classifies the query. All digits with length 11 is a phone query, any other
            // all-digit text is an ID query, and anything else matches nicknames. For example,
            // "13800000000" counts as a phone query and "12345" as an ID query.
            boolean number = RegexValid.isAllNumber(value);
            if (number) {
                if (value.length() == 11) isPhoneQuery = true;
            }

            for (UserInfo userInfo : userInfos) {
                // The key always holds the user ID for navigation, while title holds only the
                // display text.
                Title title = new Title(userInfo.getUserID());
                // Shows the user's phone number, or the typed query when the user has no phone
                // number.
                if (isPhoneQuery) title.title =
                    TextUtils.isEmpty(userInfo.getPhoneNumber()) ? value : userInfo.getPhoneNumber();
                else if (number) title.title = userInfo.getUserID();
                else title.title = userInfo.getNickname();
                titleList.add(title);
            }
            bindData(recyclerViewAdapter, titleList);

        });
        // Search by group ID
        vm.groupsInfo.observe(this, groupInfos -> {
            // An empty query leaves the list unchanged. Each group row shows the group ID as both
            // its key and its title.
            if (vm.searchContent.getValue().isEmpty()) return;
            List<Title> titleList = new ArrayList<>();
            for (GroupInfo groupInfo : groupInfos) {
                Title title = new Title(groupInfo.getGroupID());
                title.title = groupInfo.getGroupID();
                titleList.add(title);
            }

            bindData(recyclerViewAdapter, titleList);

        });

        view.ivBack.setOnClickListener(v->{finish();});
        // Repeats the key listener's search so the button can trigger a search without a key
        // event.
        view.cancel.setOnClickListener(v -> {
            vm.searchContent.setValue(this.view.searchView.getEditText().getText().toString());

            if (vm.isPerson) {
                vm.searchUser(vm.searchContent.getValue());
            } else {
                vm.searchGroup(this.view.searchView.getEditText().getText().toString());
            }
        });
    }

    private void bindData(RecyclerViewAdapter adapter, List<Title> titleList) {
        // On an empty or null result the adapter is not updated. The old rows stay in it but are
        // hidden behind notFind.
        if (null == titleList || titleList.isEmpty()) {
            view.notFind.setVisibility(View.VISIBLE);
            view.recyclerView.setVisibility(View.GONE);
        } else {
            view.notFind.setVisibility(View.GONE);
            view.recyclerView.setVisibility(View.VISIBLE);
            // setTitles swaps in the new list reference, and notifyDataSetChanged rebinds every
            // row because no diff is computed.
            adapter.setTitles(titleList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows one row per Title. It launches person detail when isPerson is true and group detail
     * otherwise, passing title.key as the id.
     */
    public static class RecyclerViewAdapter
        extends RecyclerView.Adapter<RecyclerViewAdapter.AViewHolder> {
        List<Title> titles = new ArrayList<>();
        Context context;
        boolean isPerson;

        public RecyclerViewAdapter(Context context, boolean person) {
            this.context = context;
            isPerson = person;
        }

        public void setTitles(List<Title> data) {
            titles = data;
        }

        @Override
        public AViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AViewHolder(LayoutSearchItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
        }

        @Override
        public void onBindViewHolder(AViewHolder holder, int position) {
            final Title title = titles.get(position);
            // Each row shows the display title after a ":  " prefix, and the key stays hidden.
            holder.view.userId.setText(":  " + title.title);

            holder.view.getRoot().setOnClickListener(v -> {
                if (isPerson) {
                    // The person id is passed under the "Id" extra, while the group route takes it
                    // under "group_id".
                    context.startActivity(new Intent(context, PersonDetailActivity.class)
                        .putExtra("Id", title.key));
                } else {
                    ARouter.getInstance().build("/group/GroupDetailActivity")
                        .withString("group_id", title.key)
                        .navigation();
                }
            });
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }

        public static class AViewHolder extends RecyclerView.ViewHolder {
            public final LayoutSearchItemBinding view;

            public AViewHolder(LayoutSearchItemBinding view) {
                super(view.getRoot());
                this.view = view;
            }
        }
    }
}
