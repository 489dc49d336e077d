/*
 * Binds the layout_login2 layout, whose FrameLayout root holds six FormInputField inputs, an image
 * view, three LinearLayout groups, a RelativeLayout and three text views. inflate builds the tree
 * detached and passes its root to bind. bind searches for each of the fourteen views in
 * declaration order and throws at the first one absent. A caller holding an instance can therefore
 * use every field without null checks.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrotro.app.R;

import io.openim.android.ouicore.widget.FormInputField;

public final class LayoutLogin2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Declared as a plain ImageView, so a layout may place an ImageView subclass under this ID and
     * bind still accepts it.
     */
    @NonNull
    public final ImageView captchaIv;

    /**
     * Six fields share the FormInputField type. If a layout view with one of their IDs has a
     * different class, bind throws a ClassCastException rather than the missing-ID exception.
     */
    @NonNull
    public final FormInputField codeInputField;

    @NonNull
    public final FormInputField inviteInputField;

    @NonNull
    public final LinearLayout llCode;

    @NonNull
    public final LinearLayout llFormTitle;

    @NonNull
    public final LinearLayout llLoginForm;

    @NonNull
    public final TextView loginTv;

    @NonNull
    public final FormInputField nicknameInputField;

    @NonNull
    public final FormInputField pwdConfirmInputField;

    @NonNull
    public final FormInputField pwdInputField;

    @NonNull
    public final TextView registerTv;

    /**
     * rlFormLayout is a RelativeLayout and llCode, llFormTitle and llLoginForm are LinearLayouts.
     * Changing a container's class in the layout requires changing the field type here too, or the
     * lookup cast fails.
     */
    @NonNull
    public final RelativeLayout rlFormLayout;

    @NonNull
    public final TextView tvCodeChange;

    @NonNull
    public final FormInputField usernameInputField;

    private LayoutLogin2Binding(@NonNull FrameLayout rootView, @NonNull ImageView captchaIv,
            @NonNull FormInputField codeInputField, @NonNull FormInputField inviteInputField,
            @NonNull LinearLayout llCode, @NonNull LinearLayout llFormTitle,
            @NonNull LinearLayout llLoginForm, @NonNull TextView loginTv,
            @NonNull FormInputField nicknameInputField,
            @NonNull FormInputField pwdConfirmInputField, @NonNull FormInputField pwdInputField,
            @NonNull TextView registerTv, @NonNull RelativeLayout rlFormLayout,
            @NonNull TextView tvCodeChange, @NonNull FormInputField usernameInputField) {
        this.rootView = rootView;
        this.captchaIv = captchaIv;
        this.codeInputField = codeInputField;
        this.inviteInputField = inviteInputField;
        this.llCode = llCode;
        this.llFormTitle = llFormTitle;
        this.llLoginForm = llLoginForm;
        this.loginTv = loginTv;
        this.nicknameInputField = nicknameInputField;
        this.pwdConfirmInputField = pwdConfirmInputField;
        this.pwdInputField = pwdInputField;
        this.registerTv = registerTv;
        this.rlFormLayout = rlFormLayout;
        this.tvCodeChange = tvCodeChange;
        this.usernameInputField = usernameInputField;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLogin2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root has no layout params
        // from a container until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLogin2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind needs; with
        // true the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.layout_login2, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLogin2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the current lookup. With all views present the block reaches the constructor
        // and id is not used again. If pwdConfirmInputField is missing, id stays
        // R.id.pwdConfirmInputField and the five lookups after it never run.
        missingId: {
            id = R.id.captchaIv;
            ImageView captchaIv = ViewBindings.findChildViewById(rootView, id);
            if (captchaIv == null) {
                break missingId;
            }

            id = R.id.codeInputField;
            FormInputField codeInputField = ViewBindings.findChildViewById(rootView, id);
            if (codeInputField == null) {
                break missingId;
            }

            id = R.id.inviteInputField;
            FormInputField inviteInputField = ViewBindings.findChildViewById(rootView, id);
            if (inviteInputField == null) {
                break missingId;
            }

            id = R.id.llCode;
            LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
            if (llCode == null) {
                break missingId;
            }

            id = R.id.llFormTitle;
            LinearLayout llFormTitle = ViewBindings.findChildViewById(rootView, id);
            if (llFormTitle == null) {
                break missingId;
            }

            id = R.id.llLoginForm;
            LinearLayout llLoginForm = ViewBindings.findChildViewById(rootView, id);
            if (llLoginForm == null) {
                break missingId;
            }

            id = R.id.loginTv;
            TextView loginTv = ViewBindings.findChildViewById(rootView, id);
            if (loginTv == null) {
                break missingId;
            }

            id = R.id.nicknameInputField;
            FormInputField nicknameInputField = ViewBindings.findChildViewById(rootView, id);
            if (nicknameInputField == null) {
                break missingId;
            }

            id = R.id.pwdConfirmInputField;
            FormInputField pwdConfirmInputField = ViewBindings.findChildViewById(rootView, id);
            if (pwdConfirmInputField == null) {
                break missingId;
            }

            id = R.id.pwdInputField;
            FormInputField pwdInputField = ViewBindings.findChildViewById(rootView, id);
            if (pwdInputField == null) {
                break missingId;
            }

            id = R.id.registerTv;
            TextView registerTv = ViewBindings.findChildViewById(rootView, id);
            if (registerTv == null) {
                break missingId;
            }

            id = R.id.rlFormLayout;
            RelativeLayout rlFormLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlFormLayout == null) {
                break missingId;
            }

            id = R.id.tvCodeChange;
            TextView tvCodeChange = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeChange == null) {
                break missingId;
            }

            id = R.id.usernameInputField;
            FormInputField usernameInputField = ViewBindings.findChildViewById(rootView, id);
            if (usernameInputField == null) {
                break missingId;
            }

            // Casts the root to FrameLayout; a root of another type throws a ClassCastException
            // here instead of the missing-ID exception.
            return new LayoutLogin2Binding((FrameLayout) rootView, captchaIv, codeInputField,
                    inviteInputField, llCode, llFormTitle, llLoginForm, loginTv, nicknameInputField,
                    pwdConfirmInputField, pwdInputField, registerTv, rlFormLayout, tvCodeChange,
                    usernameInputField);
        }
        // getResourceName turns the first missing numeric ID into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
