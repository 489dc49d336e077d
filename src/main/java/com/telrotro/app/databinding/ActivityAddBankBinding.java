/*
 * Binds a bank card form whose root is a LinearLayout. inflate builds the layout and passes the
 * root to bind, and bind looks up eleven required children by id. These are a default CheckBox,
 * four EditTexts with their four label TextViews, the bind button, and the title bar, which bind
 * wraps in its own binding. The private constructor stores them in public final fields. The first
 * child not found ends bind with a NullPointerException naming its id, and a root of another type
 * fails the cast.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Binding for activity_add_bank: title bar, holder, number, bank name, branch, default and the bind button.
 */
public final class ActivityAddBankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only CheckBox in the binding; the binding stores the view, not its checked state.
     */
    @NonNull
    public final CheckBox cbDefault;

    @NonNull
    public final EditText etBankAdd;

    @NonNull
    public final EditText etBankName;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etNo;

    @NonNull
    public final ViewCommonImmersiveTitleBarBinding immersiveTitle;

    @NonNull
    public final TextView tvBankAddLabel;

    @NonNull
    public final TextView tvBankNameLabel;

    @NonNull
    public final TextView tvBind;

    @NonNull
    public final TextView tvNameLabel;

    @NonNull
    public final TextView tvNoLabel;

    /**
     * Reached only from bind after all eleven lookups succeed; argument order follows the field
     * order, which is alphabetical by id.
     */
    private ActivityAddBankBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbDefault,
            @NonNull EditText etBankAdd,
            @NonNull EditText etBankName,
            @NonNull EditText etName,
            @NonNull EditText etNo,
            @NonNull ViewCommonImmersiveTitleBarBinding immersiveTitle,
            @NonNull TextView tvBankAddLabel,
            @NonNull TextView tvBankNameLabel,
            @NonNull TextView tvBind,
            @NonNull TextView tvNameLabel,
            @NonNull TextView tvNoLabel) {
        this.rootView = rootView;
        this.cbDefault = cbDefault;
        this.etBankAdd = etBankAdd;
        this.etBankName = etBankName;
        this.etName = etName;
        this.etNo = etNo;
        this.immersiveTitle = immersiveTitle;
        this.tvBankAddLabel = tvBankAddLabel;
        this.tvBankNameLabel = tvBankNameLabel;
        this.tvBind = tvBind;
        this.tvNameLabel = tvNameLabel;
        this.tvNoLabel = tvNoLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so nothing is attached and the root gets no layout params from a parent.
     */
    @NonNull
    public static ActivityAddBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when a parent is given, then adds the root by hand if
        // attachToParent is true. This happens before bind, so a binding failure leaves the root
        // already attached.
        View root = inflater.inflate(R.layout.activity_add_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddBankBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, after a break, it still holds the failing
        // one. Lookups follow field order, so if both etName and tvBind were missing the message
        // would name etName.
        int id;
        missingId: {
            id = R.id.cbDefault;
            CheckBox cbDefault = ViewBindings.findChildViewById(rootView, id);
            if (cbDefault == null) {
                break missingId;
            }

            id = R.id.etBankAdd;
            EditText etBankAdd = ViewBindings.findChildViewById(rootView, id);
            if (etBankAdd == null) {
                break missingId;
            }

            id = R.id.etBankName;
            EditText etBankName = ViewBindings.findChildViewById(rootView, id);
            if (etBankName == null) {
                break missingId;
            }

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

            id = R.id.immersiveTitle;
            View immersiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (immersiveTitle == null) {
                break missingId;
            }
            // The title bar's wrapper is built as soon as its view is found, before the remaining
            // five lookups, so an error inside it surfaces ahead of any later missing label.
            ViewCommonImmersiveTitleBarBinding binding_immersiveTitle = ViewCommonImmersiveTitleBarBinding.bind(immersiveTitle);

            id = R.id.tvBankAddLabel;
            TextView tvBankAddLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBankAddLabel == null) {
                break missingId;
            }

            id = R.id.tvBankNameLabel;
            TextView tvBankNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBankNameLabel == null) {
                break missingId;
            }

            id = R.id.tvBind;
            TextView tvBind = ViewBindings.findChildViewById(rootView, id);
            if (tvBind == null) {
                break missingId;
            }

            id = R.id.tvNameLabel;
            TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvNameLabel == null) {
                break missingId;
            }

            id = R.id.tvNoLabel;
            TextView tvNoLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvNoLabel == null) {
                break missingId;
            }

            // Every argument here is non-null, matching the @NonNull fields; the cast assumes the
            // layout's root is a LinearLayout.
            return new ActivityAddBankBinding((LinearLayout) rootView, cbDefault, etBankAdd, etBankName, etName, etNo, binding_immersiveTitle, tvBankAddLabel, tvBankNameLabel, tvBind, tvNameLabel, tvNoLabel);
        }
        // Reached only by a break; resolves the id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
