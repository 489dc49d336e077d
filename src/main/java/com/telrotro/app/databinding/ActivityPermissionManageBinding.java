/*
 * Gives typed access to the views of the activity_permission_manage layout: a nested title bar
 * binding and nine SettingItemView rows. Instances are created only by bind, which inflate calls
 * after creating the tree. bind checks ten IDs in a fixed order: the title bar first, then the
 * rows in the order of the fields below. Construction happens only if every check passes, so each
 * row field is non-null on any instance. A missing ID ends in an exception that names it.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrotro.app.R;

import com.telrotro.shybase.view.SettingItemView;
import io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding;

/**
 * Binding for activity_permission_manage: title bar, the device rows and the rows that open system settings.
 */
public final class ActivityPermissionManageBinding implements ViewBinding {
    /**
     * This root is what getRoot returns. Because it is typed as LinearLayout, a different root
     * type fails in bind's cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewCommonImmersiveTitleBarBinding immersiveTitle;

    /**
     * Each of the nine rows is a SettingItemView from the shared base module. All nine are
     * required, and none is optional.
     */
    @NonNull
    public final SettingItemView stAppInfo;

    @NonNull
    public final SettingItemView stAppVersion;

    @NonNull
    public final SettingItemView stAutostart;

    @NonNull
    public final SettingItemView stBackgroundData;

    @NonNull
    public final SettingItemView stBattery;

    @NonNull
    public final SettingItemView stDeviceAndroid;

    @NonNull
    public final SettingItemView stDeviceBrand;

    @NonNull
    public final SettingItemView stNotify;

    @NonNull
    public final SettingItemView stUserId;

    private ActivityPermissionManageBinding(@NonNull LinearLayout rootView,
            @NonNull ViewCommonImmersiveTitleBarBinding immersiveTitle,
            @NonNull SettingItemView stAppInfo,
            @NonNull SettingItemView stAppVersion,
            @NonNull SettingItemView stAutostart,
            @NonNull SettingItemView stBackgroundData,
            @NonNull SettingItemView stBattery,
            @NonNull SettingItemView stDeviceAndroid,
            @NonNull SettingItemView stDeviceBrand,
            @NonNull SettingItemView stNotify,
            @NonNull SettingItemView stUserId) {
        this.rootView = rootView;
        this.immersiveTitle = immersiveTitle;
        this.stAppInfo = stAppInfo;
        this.stAppVersion = stAppVersion;
        this.stAutostart = stAutostart;
        this.stBackgroundData = stBackgroundData;
        this.stBattery = stBattery;
        this.stDeviceAndroid = stDeviceAndroid;
        this.stDeviceBrand = stDeviceBrand;
        this.stNotify = stNotify;
        this.stUserId = stUserId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload has no parent, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the inflated root as the value passed to bind.
        // The parent only shapes layout params.
        View root = inflater.inflate(R.layout.activity_permission_manage, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionManageBinding bind(@NonNull View rootView) {
        int id;
        // Before each of the ten lookups, id is set to the ID being searched. If the search
        // returns null, the break carries that value to the message below. For example, if
        // stBattery were missing, the title bar and the four rows before it pass, id holds
        // R.id.stBattery, and the exception names it.
        missingId: {
            id = R.id.immersiveTitle;
            View immersiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (immersiveTitle == null) {
                break missingId;
            }
            // Binding the included title bar checks its inner views. A failure there comes from
            // that call, not from the missing-ID path.
            ViewCommonImmersiveTitleBarBinding binding_immersiveTitle = ViewCommonImmersiveTitleBarBinding.bind(immersiveTitle);

            id = R.id.stAppInfo;
            SettingItemView stAppInfo = ViewBindings.findChildViewById(rootView, id);
            if (stAppInfo == null) {
                break missingId;
            }

            id = R.id.stAppVersion;
            SettingItemView stAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (stAppVersion == null) {
                break missingId;
            }

            id = R.id.stAutostart;
            SettingItemView stAutostart = ViewBindings.findChildViewById(rootView, id);
            if (stAutostart == null) {
                break missingId;
            }

            id = R.id.stBackgroundData;
            SettingItemView stBackgroundData = ViewBindings.findChildViewById(rootView, id);
            if (stBackgroundData == null) {
                break missingId;
            }

            id = R.id.stBattery;
            SettingItemView stBattery = ViewBindings.findChildViewById(rootView, id);
            if (stBattery == null) {
                break missingId;
            }

            // stDeviceAndroid and stDeviceBrand are bound in the same way as the rows that open
            // settings. The binding does not treat them differently.
            id = R.id.stDeviceAndroid;
            SettingItemView stDeviceAndroid = ViewBindings.findChildViewById(rootView, id);
            if (stDeviceAndroid == null) {
                break missingId;
            }

            id = R.id.stDeviceBrand;
            SettingItemView stDeviceBrand = ViewBindings.findChildViewById(rootView, id);
            if (stDeviceBrand == null) {
                break missingId;
            }

            id = R.id.stNotify;
            SettingItemView stNotify = ViewBindings.findChildViewById(rootView, id);
            if (stNotify == null) {
                break missingId;
            }

            // stUserId is the last check, so it is reported missing only when all nine earlier
            // lookups succeed.
            id = R.id.stUserId;
            SettingItemView stUserId = ViewBindings.findChildViewById(rootView, id);
            if (stUserId == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order. All nine rows are
            // SettingItemView, so a swap would still compile but bind the wrong rows.
            return new ActivityPermissionManageBinding((LinearLayout) rootView, binding_immersiveTitle, stAppInfo, stAppVersion, stAutostart, stBackgroundData, stBattery, stDeviceAndroid, stDeviceBrand, stNotify, stUserId);
        }
        // Resolves the ID of the first missing view into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
