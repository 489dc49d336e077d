/*
 * Binds the account security screen's three required children inside a LinearLayout root. inflate
 * hands the inflated root to bind, and bind finds the title bar and the two SettingItemView rows
 * by id and keeps them for the screen to read. A root of another type fails the cast in bind, and
 * an absent child throws a NullPointerException with the full resource name of its id.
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
 * Binding for activity_account_security: title bar, the login account row and the account deletion row.
 */
public final class ActivityAccountSecurityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewCommonImmersiveTitleBarBinding immersiveTitle;

    /**
     * The login account row. Like stCancelAccount it is a SettingItemView, so the lookup's generic
     * result is cast to that class, and a view of another class under this id would fail at the
     * assignment.
     */
    @NonNull
    public final SettingItemView stAccount;

    @NonNull
    public final SettingItemView stCancelAccount;

    private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
            @NonNull ViewCommonImmersiveTitleBarBinding immersiveTitle,
            @NonNull SettingItemView stAccount,
            @NonNull SettingItemView stCancelAccount) {
        this.rootView = rootView;
        this.immersiveTitle = immersiveTitle;
        this.stAccount = stAccount;
        this.stCancelAccount = stCancelAccount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When asked, this attaches the root before binding, so a missing child throws after the root
     * is already in parent.
     */
    @NonNull
    public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_account_security, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The title bar is looked up first, so a layout lacking both the title bar and a row
            // reports immersiveTitle.
            id = R.id.immersiveTitle;
            View immersiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (immersiveTitle == null) {
                break missingId;
            }
            ViewCommonImmersiveTitleBarBinding binding_immersiveTitle = ViewCommonImmersiveTitleBarBinding.bind(immersiveTitle);

            id = R.id.stAccount;
            SettingItemView stAccount = ViewBindings.findChildViewById(rootView, id);
            if (stAccount == null) {
                break missingId;
            }

            id = R.id.stCancelAccount;
            SettingItemView stCancelAccount = ViewBindings.findChildViewById(rootView, id);
            if (stCancelAccount == null) {
                break missingId;
            }

            return new ActivityAccountSecurityBinding((LinearLayout) rootView, binding_immersiveTitle, stAccount, stCancelAccount);
        }
        // id still holds the lookup that broke out, for example R.id.stCancelAccount when only
        // that row is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
