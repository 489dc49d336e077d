/*
 * Shows one message's media full screen, using the media data held by the shared PreviewMediaVM. A
 * picture is shown as itself; a video shows its thumbnail with a play button that hands the URL to
 * an external player. Tapping the image or the back button closes the screen, and the view model
 * is dropped only when the screen really finishes.
 */
package io.openim.android.ouiconversation.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import io.openim.android.ouiconversation.R;
import io.openim.android.ouicore.base.vm.injection.Easy;
import io.openim.android.ouicore.utils.CoilsUtils;
import io.openim.android.ouicore.vm.PreviewMediaVM;

/**
 * A message's picture full screen, or a video's cover with a play button that opens the video in
 * a player app. The media come from the installed {@link PreviewMediaVM}.
 */
public class PreviewMediaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        PreviewMediaVM.MediaData data = Easy.find(PreviewMediaVM.class).mediaData.getValue();
        ImageView content = findViewById(R.id.content);
        View play = findViewById(R.id.playBtn);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        content.setOnClickListener(v -> finish());
        // For a video the thumbnail is loaded, because an image view cannot show the video at
        // mediaUrl; the unknown-file drawable is passed as the fallback image.
        CoilsUtils.INSTANCE.loadImg(content, data.isVideo ? data.thumbnail : data.mediaUrl,
                io.openim.android.ouicore.R.drawable.ic_file_unknown);
        play.setVisibility(data.isVideo ? View.VISIBLE : View.GONE);
        play.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse(data.mediaUrl), "video/*")));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing is false when the activity is destroyed for a configuration change, so the
        // view model stays for the recreated screen to find; only a real exit deletes it.
        if (isFinishing()) Easy.delete(PreviewMediaVM.class);
    }
}
