/*
 * View binding for the settings screen. bind looks up the title bar, four SettingItemView rows and
 * the logout text by id and keeps them in final fields. The inflate overloads create the view tree
 * and then delegate to bind. A missing view makes bind throw a NullPointerException that names it,
 * rather than return a partial binding.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrotro.app.R;

import com.telrotro.shybase.view.SettingItemView;
import io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding;

/**
 * Binding for activity_settings: title bar, the account, camera, notification and version rows, and the logout button.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewCommonImmersiveTitleBarBinding immersiveTitle;

    @NonNull
    public final SettingItemView stApp;

    @NonNull
    public final SettingItemView stNotify;

    @NonNull
    public final SettingItemView stPermission;

    @NonNull
    public final SettingItemView stVersion;

    @NonNull
    public final TextView tvLogout;

    private ActivitySettingsBinding(@NonNull LinearLayout rootView,
            @NonNull ViewCommonImmersiveTitleBarBinding immersiveTitle,
            @NonNull SettingItemView stApp,
            @NonNull SettingItemView stNotify,
            @NonNull SettingItemView stPermission,
            @NonNull SettingItemView stVersion,
            @NonNull TextView tvLogout) {
        this.rootView = rootView;
        this.immersiveTitle = immersiveTitle;
        this.stApp = stApp;
        this.stNotify = stNotify;
        this.stPermission = stPermission;
        this.stVersion = stVersion;
        this.tvLogout = tvLogout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so the root's XML layout params are built
        // for that parent, and attaching is done afterwards by addView. A true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        int id;
        // Views are checked in order, and id always holds the last one tried. Example: if stNotify
        // is absent, the title bar and stApp were found, id equals R.id.stNotify when the block
        // breaks, and the message names stNotify.
        missingId: {
            id = R.id.immersiveTitle;
            View immersiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (immersiveTitle == null) {
                break missingId;
            }
            // The title bar is found as a plain View and wrapped by
            // ViewCommonImmersiveTitleBarBinding.bind before any row is checked.
            ViewCommonImmersiveTitleBarBinding binding_immersiveTitle = ViewCommonImmersiveTitleBarBinding.bind(immersiveTitle);

            id = R.id.stApp;
            SettingItemView stApp = ViewBindings.findChildViewById(rootView, id);
            if (stApp == null) {
                break missingId;
            }

            id = R.id.stNotify;
            SettingItemView stNotify = ViewBindings.findChildViewById(rootView, id);
            if (stNotify == null) {
                break missingId;
            }

            id = R.id.stPermission;
            SettingItemView stPermission = ViewBindings.findChildViewById(rootView, id);
            if (stPermission == null) {
                break missingId;
            }

            id = R.id.stVersion;
            SettingItemView stVersion = ViewBindings.findChildViewById(rootView, id);
            if (stVersion == null) {
                break missingId;
            }

            id = R.id.tvLogout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the cast requires the root to be a
            // LinearLayout.
            return new ActivitySettingsBinding((LinearLayout) rootView, binding_immersiveTitle, stApp, stNotify, stPermission, stVersion, tvLogout);
        }
        // getResourceName turns the numeric id into its resource name for the message, and throws
        // if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
