/*
 * Checks and opens message files on local storage: openFile turns a path into a content URI from
 * the app's file provider and asks a viewer app to show it, with read access granted.
 */
package io.openim.android.ouicore.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

import io.openim.android.ouicore.R;
import io.openim.android.ouicore.ex.SafeExKt;

/**
 * Local files of messages.
 */
public class GetFilePathFromUri {
    public static boolean fileIsExists(String path) {
        // An empty or null path gives false, and so does a directory.
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /** Opens the file with an app that views its type, through the app's file provider. */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        // getUriForFile throws IllegalArgumentException for a file outside the provider's
        // configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            SafeExKt.toast(context, context.getString(R.string.file_not_find), android.widget.Toast.LENGTH_SHORT);
        }
    }
}
