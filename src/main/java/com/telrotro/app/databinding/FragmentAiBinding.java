/*
 * View binding for the AI page fragment. inflate creates fragment_ai, and bind looks up llContent,
 * then either returns both views or throws a NullPointerException with the missing id's name.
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

/**
 * Binding for fragment_ai: the container the AI page's web view is put in.
 */
public final class FragmentAiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContent;

    private FragmentAiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent) {
        this.rootView = rootView;
        this.llContent = llContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens through addView when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_ai, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAiBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.llContent;
            // There is only one lookup, so a missing llContent is the single case that reaches the
            // throw.
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }
            // The root must be a LinearLayout for this cast to succeed.
            return new FragmentAiBinding((LinearLayout) rootView, llContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
