/*
 * Gives typed access to the views of the activity_forget_password layout: a nested title bar
 * binding, four FormInputField inputs, a LinearLayout group and two text views. Callers obtain it
 * through inflate, which creates the tree, or through bind on an existing tree. Both paths end in
 * bind's ordered ID checks. Only a tree in which all eight IDs are found produces an instance, so
 * code using the public fields need not null-check them.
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

import io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding;
import io.openim.android.ouicore.widget.FormInputField;

/**
 * Binding for activity_forget_password: title bar, account, security question and answer, new
 * password and confirmation, and the submit button.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
    /**
     * The root is typed as LinearLayout, and bind casts the supplied view to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewCommonImmersiveTitleBarBinding immersiveTitle;

    /**
     * A container for the question rows, bound as a plain LinearLayout, separately from the
     * question label and input inside the same layout.
     */
    @NonNull
    public final LinearLayout llQuestion;

    /**
     * FormInputField is the custom input widget from the shared UI module. This one and the three
     * others are looked up by ID, just like plain views.
     */
    @NonNull
    public final FormInputField pwdConfirmInputField;

    @NonNull
    public final FormInputField pwdInputField;

    @NonNull
    public final FormInputField questionInputField;

    @NonNull
    public final TextView questionTv;

    @NonNull
    public final TextView submit;

    @NonNull
    public final FormInputField usernameInputField;

    private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull ViewCommonImmersiveTitleBarBinding immersiveTitle,
            @NonNull LinearLayout llQuestion, @NonNull FormInputField pwdConfirmInputField,
            @NonNull FormInputField pwdInputField, @NonNull FormInputField questionInputField,
            @NonNull TextView questionTv, @NonNull TextView submit,
            @NonNull FormInputField usernameInputField) {
        this.rootView = rootView;
        this.immersiveTitle = immersiveTitle;
        this.llQuestion = llQuestion;
        this.pwdConfirmInputField = pwdConfirmInputField;
        this.pwdInputField = pwdInputField;
        this.questionInputField = questionInputField;
        this.questionTv = questionTv;
        this.submit = submit;
        this.usernameInputField = usernameInputField;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent only resolves layout params. Because attachToRoot is false, the
        // inflated root rather than the parent reaches bind.
        View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, or addView is invoked on null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the constructor. Because id is set before each
        // lookup, it then names the failed view. For example, if questionInputField is absent, the
        // four lookups before it succeed, id equals R.id.questionInputField, and the message
        // reports that name.
        missingId: {
            id = R.id.immersiveTitle;
            View immersiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (immersiveTitle == null) {
                break missingId;
            }
            // The included title bar is resolved first. Its binding performs its own checks before
            // any of this layout's fields are searched.
            ViewCommonImmersiveTitleBarBinding binding_immersiveTitle =
                    ViewCommonImmersiveTitleBarBinding.bind(immersiveTitle);

            id = R.id.llQuestion;
            LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
            if (llQuestion == null) {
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

            id = R.id.questionInputField;
            FormInputField questionInputField = ViewBindings.findChildViewById(rootView, id);
            if (questionInputField == null) {
                break missingId;
            }

            id = R.id.questionTv;
            TextView questionTv = ViewBindings.findChildViewById(rootView, id);
            if (questionTv == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.usernameInputField;
            // usernameInputField is checked last, so it is reported only when every earlier ID was
            // found.
            FormInputField usernameInputField = ViewBindings.findChildViewById(rootView, id);
            if (usernameInputField == null) {
                break missingId;
            }

            // This is reached only when all eight lookups succeed. The cast assumes the root is a
            // LinearLayout.
            return new ActivityForgetPasswordBinding((LinearLayout) rootView, binding_immersiveTitle,
                    llQuestion, pwdConfirmInputField, pwdInputField, questionInputField, questionTv,
                    submit, usernameInputField);
        }
        // getResourceName gives the package:type/name of the ID held in id, which is the view that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
