/*
 * Closes itself, then launches the camera preview or the system content picker through launchers
 * registered on the host activity. The result comes back to shot or picked, which write it to a
 * new cache file, and deliver hands that one path to the listener. A cancelled or failed pick
 * reaches no listener.
 */
package io.openim.android.ouicore.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.openim.android.ouicore.R;

/**
 * Asks where a picture comes from: the camera or the album. The chosen picture is copied into the
 * app's cache and its path handed to the listener. The context must be a ComponentActivity.
 */
public class PhotographAlbumDialog extends Dialog {
    private final ComponentActivity activity;
    private OnSelectResultListener listener;

    /** Told the paths of the chosen pictures. */
    public interface OnSelectResultListener {
        void onSelect(String[] paths);
    }

    public PhotographAlbumDialog(Context context) {
        super(context);
        activity = (ComponentActivity) context;
        setContentView(R.layout.dialog_photograph_album);
        // Both launchers use fixed registry keys and call back into this dialog, so their results
        // arrive here even after dismiss.
        ActivityResultLauncher<String> album = activity.getActivityResultRegistry().register(
                "photograph_album_pick", new ActivityResultContracts.GetContent(), this::picked);
        ActivityResultLauncher<Void> camera = activity.getActivityResultRegistry().register(
                "photograph_album_shoot", new ActivityResultContracts.TakePicturePreview(), this::shot);
        // menu1 shoots, menu2 picks any image type, and menu3 only closes.
        findViewById(R.id.menu1).setOnClickListener(v -> {
            dismiss();
            camera.launch(null);
        });
        findViewById(R.id.menu2).setOnClickListener(v -> {
            dismiss();
            album.launch("image/*");
        });
        findViewById(R.id.menu3).setOnClickListener(v -> dismiss());
    }

    public void setOnSelectResultListener(OnSelectResultListener listener) {
        this.listener = listener;
    }

    /**
     * Names the file by the current millisecond in the cache directory, for example
     * picture_<ms>.jpg; two files made within one millisecond get the same name.
     */
    private File newFile(String ext) {
        return new File(activity.getCacheDir(), "picture_" + System.currentTimeMillis() + ext);
    }

    private void picked(Uri uri) {
        // A null Uri means the picker was cancelled.
        if (uri == null) return;
        File file = newFile(".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // A null stream leaves an empty file and delivers nothing; an IOException likewise
            // delivers nothing.
            if (in == null) return;
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            return;
        }
        deliver(file);
    }

    private void shot(Bitmap bitmap) {
        // TakePicturePreview gives a null Bitmap when the camera is cancelled; otherwise the small
        // preview is saved losslessly as PNG.
        if (bitmap == null) return;
        File file = newFile(".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return;
        }
        deliver(file);
    }

    private void deliver(File file) {
        if (listener != null) listener.onSelect(new String[]{file.getPath()});
    }
}
