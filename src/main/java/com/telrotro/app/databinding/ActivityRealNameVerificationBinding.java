/*
 * Gives typed access to the views of the activity_real_name_verification layout: two EditText
 * fields, a submit text view and a nested title bar binding. inflate creates the view tree and
 * passes its root to bind. bind checks the four IDs in turn and constructs the binding only when
 * all are present, so callers can read the fields without null checks. A missing view ends in an
 * exception naming its resource ID.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrotro.app.R;

import io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding;

/**
 * Binding for activity_real_name_verification: title bar, the name and ID number fields, and the submit button.
 */
public final class ActivityRealNameVerificationBinding implements ViewBinding {
    /**
     * The root is typed as LinearLayout, which matches the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewCommonImmersiveTitleBarBinding immersiveTitle;

    /**
     * etName and etNo are plain EditText fields. Reading or checking their text is left to the
     * code that holds this binding.
     */
    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etNo;

    @NonNull
    public final TextView submit;

    private ActivityRealNameVerificationBinding(@NonNull LinearLayout rootView,
            @NonNull ViewCommonImmersiveTitleBarBinding immersiveTitle,
            @NonNull EditText etName,
            @NonNull EditText etNo,
            @NonNull TextView submit) {
        this.rootView = rootView;
        this.immersiveTitle = immersiveTitle;
        this.etName = etName;
        this.etNo = etNo;
        this.submit = submit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRealNameVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes no parent, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRealNameVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. With attachToRoot false, inflate returns the
        // inflated root rather than the parent.
        View root = inflater.inflate(R.layout.activity_real_name_verification, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true causes a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRealNameVerificationBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup. For example, if etNo is missing, the title bar and etName
        // pass, id is R.id.etNo, and the exception names etNo.
        missingId: {
            id = R.id.immersiveTitle;
            View immersiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (immersiveTitle == null) {
                break missingId;
            }
            // The title bar's own binding checks its inner views before any field of this layout
            // is searched.
            ViewCommonImmersiveTitleBarBinding binding_immersiveTitle = ViewCommonImmersiveTitleBarBinding.bind(immersiveTitle);

            id = R.id.etName;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etNo;
            EditText etNo = ViewBindings.findChildViewById(rootView, id);
            if (etNo == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // This is reached only after all four lookups succeed. The cast fails if the root is
            // not a LinearLayout.
            return new ActivityRealNameVerificationBinding((LinearLayout) rootView, binding_immersiveTitle, etName, etNo, submit);
        }
        // Converts the failing ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
