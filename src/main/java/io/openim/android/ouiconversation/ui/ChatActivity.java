package io.openim.android.ouiconversation.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding;

/**
 * The chat of a group (extras "group_id" and "name"); so far it shows the group's name as its title.
 */
@Route(path = "/conversation/ChatActivity")
public class ChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewCommonImmersiveTitleBarBinding title = ViewCommonImmersiveTitleBarBinding.inflate(getLayoutInflater());
        setContentView(title.getRoot());
        title.tvTitleBarTitle.setText(getIntent().getStringExtra("name"));
        title.ivTitleBarLeft.setVisibility(View.VISIBLE);
        title.ivTitleBarLeft.setOnClickListener(v -> finish());
    }
}
