/*
 * Builds a forward-target picker in code: a vertical LinearLayout with the shared title bar on top
 * and a RecyclerView filling the rest. It reads the SelectTargetVM that must already be in Easy,
 * feeds its observed conversations into an adapter of plain text rows and asks it to load them. A
 * tap goes to pick, which acts only in forward mode: it hands the target to the ForwardVM also
 * taken from Easy and closes the screen once the send succeeds.
 */
package io.openim.android.ouigroup.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.openim.android.ouicore.R;
import io.openim.android.ouicore.adapter.RecyclerViewAdapter;
import io.openim.android.ouicore.base.vm.injection.Easy;
import io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding;
import io.openim.android.ouicore.ex.SafeExKt;
import io.openim.android.ouicore.utils.Common;
import io.openim.android.ouicore.vm.ForwardVM;
import io.openim.android.ouicore.vm.SelectTargetVM;
import io.openim.android.sdk.listener.OnMsgSendCallback;
import io.openim.android.sdk.models.ConversationInfo;
import io.openim.android.sdk.models.Message;

/**
 * Picks the conversation a message goes to (the installed {@link SelectTargetVM} says what for):
 * for a forward, a tap sends {@link ForwardVM}'s message there and closes the screen.
 */
@Route(path = "/group/SelectTargetActivityV3")
public class SelectTargetActivityV3 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // attachToRoot true adds the title bar to root at once, so it sits above the list added
        // next.
        ViewCommonImmersiveTitleBarBinding title = ViewCommonImmersiveTitleBarBinding.inflate(getLayoutInflater(), root, true);
        title.tvTitleBarTitle.setText(R.string.forward);
        title.ivTitleBarLeft.setVisibility(View.VISIBLE);
        title.ivTitleBarLeft.setOnClickListener(v -> finish());
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Height 0 with weight 1 makes the list fill all the space left under the title bar.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        // This screen never installs a SelectTargetVM itself, so one must already be in Easy
        // before the screen opens.
        SelectTargetVM vm = Easy.find(SelectTargetVM.class);
        RecyclerViewAdapter<ConversationInfo, RecyclerView.ViewHolder> adapter =
                new RecyclerViewAdapter<ConversationInfo, RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                int pad = Common.dp2px(16);
                row.setPadding(pad, pad, pad, pad);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
                // row needs nothing beyond its itemView.
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindView(@NonNull RecyclerView.ViewHolder holder, ConversationInfo target, int position) {
                ((TextView) holder.itemView).setText(target.getShowName());
                // The listener is set again on every bind, so a recycled row always picks the
                // conversation it currently shows.
                holder.itemView.setOnClickListener(v -> pick(vm, target));
            }
        };
        list.setAdapter(adapter);
        // The observer is attached before loadConversations, so the loaded list reaches the
        // adapter as soon as it arrives.
        vm.conversations.observe(this, adapter::setItems);
        vm.loadConversations();
    }

    private void pick(SelectTargetVM vm, ConversationInfo target) {
        // Outside forward mode a tap does nothing and the screen stays open.
        if (!vm.isForward()) return;
        Easy.find(ForwardVM.class).forward(target, new OnMsgSendCallback() {
            @Override
            public void onError(int code, String error) {
                // A failed send only shows a toast and keeps the screen open, so another target
                // can be picked.
                SafeExKt.toast(SelectTargetActivityV3.this, error, android.widget.Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(Message message) {
                // The application context is used for the toast because finish follows at once and
                // the activity is closing.
                SafeExKt.toast(getApplicationContext(), getString(R.string.send_succ), android.widget.Toast.LENGTH_SHORT);
                finish();
            }
        });
    }
}
