/*
 * Reads QR codes from camera frames. The camera is opened in onResume and closed in onPause. Each
 * frame delivered to onFrame is shown in the preview and then decoded, and the first frame that
 * decodes sets handled, so later frames are ignored. A text with the user prefix followed by more
 * characters navigates to the person-detail route with the remainder as Id. Any other text shows a
 * not-recognised toast. In both cases the screen finishes.
 */
package io.openim.android.ouicore.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.king.zxing.util.CodeUtils;
import com.telrotro.stubdevice.ScanCamera;

import io.openim.android.ouicore.R;
import io.openim.android.ouicore.ex.SafeExKt;
import io.openim.android.ouicore.widget.ImmersiveTitleBarHelper;

/**
 * Scans a QR code with the camera. A user's card ("user:" and the user's id) opens that user's
 * person screen; any other code is reported as not recognised.
 */
public class ScanActivity extends AppCompatActivity implements ScanCamera.FrameListener {
    private static final String USER_PREFIX = "user:";
    private ImageView previewView;
    /**
     * Set once a code has been decoded, and never reset for the life of this activity.
     */
    private boolean handled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        View title = findViewById(R.id.immersiveTitle);
        ImmersiveTitleBarHelper.applyActivityImmersionBar(this, title);
        TextView titleText = title.findViewById(R.id.tvTitleBarTitle);
        titleText.setText(R.string.scan_qr_card);
        View back = title.findViewById(R.id.ivTitleBarLeft);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> finish());
        previewView = findViewById(R.id.previewView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScanCamera.open(this);
    }

    @Override
    protected void onPause() {
        // Closing before super.onPause releases the camera whenever the screen leaves the
        // foreground; onResume opens it again.
        ScanCamera.close(this);
        super.onPause();
    }

    @Override
    public void onFrame(Bitmap frame) {
        if (handled) return;
        previewView.setImageBitmap(frame);
        String text = CodeUtils.parseQRCode(frame);
        // A frame with no readable code leaves handled false, so scanning continues with the next
        // frame.
        if (text == null) return;
        handled = true;
        // The length check rejects a bare "user:" with nothing after it; e.g. "user:42" opens the
        // person screen with Id "42".
        if (text.startsWith(USER_PREFIX) && text.length() > USER_PREFIX.length()) {
            ARouter.getInstance().build("/main/PersonDetailActivity")
                    .withString("Id", text.substring(USER_PREFIX.length()))
                    .navigation(this);
        } else {
            SafeExKt.toast(this, getString(R.string.scan_parse_failed), Toast.LENGTH_SHORT);
        }
        // Finishing after navigating means going back from the person screen does not return to
        // the scanner.
        finish();
    }
}
