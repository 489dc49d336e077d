/*
 * Holds typed references to the views of the activity_xgfc_wallet_detail layout, so callers need
 * no findViewById calls. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required child by ID and wraps the included title bar in its own binding. It
 * then either builds the holder or throws, naming the first missing ID, so a returned instance has
 * every final field set.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrotro.app.R;

public final class ActivityXgfcWalletDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the passed root to ConstraintLayout, so
     * a layout whose top view has another type fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is a nested binding for the included title bar, not a view. Its views are reached
     * through it, and its root through its own getRoot.
     */
    @NonNull
    public final ViewCommonImmersiveTitleBarTransparentBinding immersiveTitle;

    @NonNull
    public final RecyclerView rvRecord;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvTabPension;

    @NonNull
    public final TextView tvTabSalary;

    @NonNull
    public final TextView tvTabScore;

    private ActivityXgfcWalletDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewCommonImmersiveTitleBarTransparentBinding immersiveTitle,
            @NonNull RecyclerView rvRecord, @NonNull LinearLayout tabContainer,
            @NonNull TextView tvEmpty, @NonNull TextView tvTabPension,
            @NonNull TextView tvTabSalary, @NonNull TextView tvTabScore) {
        this.rootView = rootView;
        this.immersiveTitle = immersiveTitle;
        this.rvRecord = rvRecord;
        this.tabContainer = tabContainer;
        this.tvEmpty = tvEmpty;
        this.tvTabPension = tvTabPension;
        this.tvTabSalary = tvTabSalary;
        this.tvTabScore = tvTabScore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityXgfcWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container, and it stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityXgfcWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because with true the inflater would return the parent
        // rather than the layout root, and bind needs the root. The parent still supplies the
        // root's layout params.
        View root = inflater.inflate(R.layout.activity_xgfc_wallet_detail, parent, false);
        // attachToParent true needs a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityXgfcWalletDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the ID in id before searching, so a break leaves id naming the first
        // view that was not found. For example, a missing tvEmpty ends the block with id =
        // R.id.tvEmpty, and the three tab views after it are never looked up.
        missingId: {
            id = R.id.immersiveTitle;
            View immersiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (immersiveTitle == null) {
                break missingId;
            }
            // The title bar binding's own bind checks that included layout's required views and
            // may itself throw.
            ViewCommonImmersiveTitleBarTransparentBinding binding_immersiveTitle = ViewCommonImmersiveTitleBarTransparentBinding.bind(immersiveTitle);

            id = R.id.rvRecord;
            RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
            if (rvRecord == null) {
                break missingId;
            }

            id = R.id.tabContainer;
            LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tvTabPension;
            TextView tvTabPension = ViewBindings.findChildViewById(rootView, id);
            if (tvTabPension == null) {
                break missingId;
            }

            id = R.id.tvTabSalary;
            TextView tvTabSalary = ViewBindings.findChildViewById(rootView, id);
            if (tvTabSalary == null) {
                break missingId;
            }

            id = R.id.tvTabScore;
            TextView tvTabScore = ViewBindings.findChildViewById(rootView, id);
            if (tvTabScore == null) {
                break missingId;
            }

            return new ActivityXgfcWalletDetailBinding((ConstraintLayout) rootView, binding_immersiveTitle,
                    rvRecord, tabContainer, tvEmpty, tvTabPension, tvTabSalary, tvTabScore);
        }
        // getResourceName turns the numeric ID into its full resource name, so the exception
        // message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
