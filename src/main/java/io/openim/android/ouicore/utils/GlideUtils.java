package io.openim.android.ouicore.utils;

import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading with Glide.
 */
public class GlideUtils {

    /** Shows a Base64 image, with or without a data: prefix. */
    public static void loadBase64WithGlide(String base64, ImageView imageView) {
        // Without a comma indexOf gives -1, so +1 keeps the whole string.
        String data = base64.substring(base64.indexOf(',') + 1);
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        Glide.with(imageView).load(bytes).into(imageView);
    }
}
