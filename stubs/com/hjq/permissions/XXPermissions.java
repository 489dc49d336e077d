/*
 * Stand-in for XXPermissions' com.hjq.permissions.XXPermissions (the XXPermissions library is not
 * served by any registry): checks go to ContextCompat.checkSelfPermission, requests to the
 * activity's result registry, which asks through ActivityCompat.requestPermissions.
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {

    private static final AtomicInteger sNextKey = new AtomicInteger();

    private final Context mContext;
    private final List<IPermission> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    @NonNull
    public static XXPermissions with(@NonNull Context context) {
        return new XXPermissions(context);
    }

    @NonNull
    public XXPermissions permission(@NonNull IPermission permission) {
        mPermissions.add(permission);
        return this;
    }

    public static boolean isGrantedPermission(@NonNull Context context,
            @NonNull IPermission permission) {
        String name = permission.getPermissionName();
        // Before Android 13 notifications need no runtime grant: the app's notification switch
        // decides.
        if (Manifest.permission.POST_NOTIFICATIONS.equals(name)
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        return ContextCompat.checkSelfPermission(context, name)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the system for the permissions not granted yet. When everything is granted already, or
     * the context has no activity to ask from, the callback gets the current state at once.
     */
    public void request(@NonNull OnPermissionCallback callback) {
        List<String> toAsk = new ArrayList<>();
        for (IPermission permission : mPermissions) {
            if (!isGrantedPermission(mContext, permission) && canAsk(permission)) {
                toAsk.add(permission.getPermissionName());
            }
        }
        ComponentActivity activity = findActivity(mContext);
        if (toAsk.isEmpty() || activity == null) {
            report(null, callback);
            return;
        }
        // A one-shot registration outside any lifecycle, so it can be made after the activity has
        // started; it is dropped as soon as the answer arrives.
        String key = "XXPermissions#" + sNextKey.incrementAndGet();
        ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> launcher = activity.getActivityResultRegistry().register(
                key, new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    holder[0].unregister();
                    report(result, callback);
                });
        holder[0] = launcher;
        launcher.launch(toAsk.toArray(new String[0]));
    }

    private void report(Map<String, Boolean> answers, OnPermissionCallback callback) {
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> denied = new ArrayList<>();
        for (IPermission permission : mPermissions) {
            boolean answeredYes = answers != null
                    && Boolean.TRUE.equals(answers.get(permission.getPermissionName()));
            if (answeredYes || isGrantedPermission(mContext, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        callback.onResult(granted, denied);
    }

    /**
     * Below Android 13 notifications are never asked for here, so a disabled switch is reported as
     * denied. XXPermissions instead sends the user to the app's notification settings.
     */
    private static boolean canAsk(IPermission permission) {
        return !Manifest.permission.POST_NOTIFICATIONS.equals(permission.getPermissionName())
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    private static ComponentActivity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return current instanceof ComponentActivity ? (ComponentActivity) current : null;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }
}
