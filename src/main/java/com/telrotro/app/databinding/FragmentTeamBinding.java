/*
 * Binds the fragment_team layout. Its ConstraintLayout root holds a scroll view, a frame
 * container, a recycler list, an included transparent title bar and nine text views. inflate
 * builds the tree without attaching it and hands the root to bind. bind looks up each of the
 * thirteen required views in declaration order and throws at the first absent ID, so a successful
 * result has every field non-null. The instance keeps these references unchanged for its lifetime.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrotro.app.R;

public final class FragmentTeamBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field is named mainTabTitleBar, matching the ID used in bind, but its type is the
     * transparent title bar binding of the included layout. Its views are reached through that
     * nested binding.
     */
    @NonNull
    public final ViewCommonImmersiveTitleBarTransparentBinding mainTabTitleBar;

    /**
     * memberListContainer and rvMembers are separate required lookups. findChildViewById searches
     * every descendant below the root, not only direct children, so nesting one inside the other
     * is allowed.
     */
    @NonNull
    public final FrameLayout memberListContainer;

    @NonNull
    public final RecyclerView rvMembers;

    @NonNull
    public final ScrollView teamScrollView;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvInviteCode;

    @NonNull
    public final TextView tvInviteLevel;

    @NonNull
    public final TextView tvInviteToday;

    @NonNull
    public final TextView tvInviteTotal;

    @NonNull
    public final TextView tvLoadMore;

    @NonNull
    public final TextView tvTabLevelOne;

    @NonNull
    public final TextView tvTabLevelTwo;

    private FragmentTeamBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewCommonImmersiveTitleBarTransparentBinding mainTabTitleBar,
            @NonNull FrameLayout memberListContainer, @NonNull RecyclerView rvMembers,
            @NonNull ScrollView teamScrollView, @NonNull TextView tvCopy, @NonNull TextView tvEmpty,
            @NonNull TextView tvInviteCode, @NonNull TextView tvInviteLevel,
            @NonNull TextView tvInviteToday, @NonNull TextView tvInviteTotal,
            @NonNull TextView tvLoadMore, @NonNull TextView tvTabLevelOne,
            @NonNull TextView tvTabLevelTwo) {
        this.rootView = rootView;
        this.mainTabTitleBar = mainTabTitleBar;
        this.memberListContainer = memberListContainer;
        this.rvMembers = rvMembers;
        this.teamScrollView = teamScrollView;
        this.tvCopy = tvCopy;
        this.tvEmpty = tvEmpty;
        this.tvInviteCode = tvInviteCode;
        this.tvInviteLevel = tvInviteLevel;
        this.tvInviteToday = tvInviteToday;
        this.tvInviteTotal = tvInviteTotal;
        this.tvLoadMore = tvLoadMore;
        this.tvTabLevelOne = tvTabLevelOne;
        this.tvTabLevelTwo = tvTabLevelTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the returned root has no container and appears
        // only once the caller adds getRoot to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root rather than the parent,
        // which is what bind needs. The parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_team, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTeamBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The thirteen lookups run in declaration order, with id updated before each one. If
        // tvInviteToday were absent, id would hold R.id.tvInviteToday when the block exits, and
        // the four lookups after it would be skipped.
        missingId: {
            id = R.id.mainTabTitleBar;
            View mainTabTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (mainTabTitleBar == null) {
                break missingId;
            }
            // The nested bind validates the title bar layout's own required views and may throw
            // before any later lookup here runs.
            ViewCommonImmersiveTitleBarTransparentBinding binding_mainTabTitleBar = ViewCommonImmersiveTitleBarTransparentBinding.bind(mainTabTitleBar);

            id = R.id.memberListContainer;
            FrameLayout memberListContainer = ViewBindings.findChildViewById(rootView, id);
            if (memberListContainer == null) {
                break missingId;
            }

            id = R.id.rvMembers;
            RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
            if (rvMembers == null) {
                break missingId;
            }

            id = R.id.teamScrollView;
            ScrollView teamScrollView = ViewBindings.findChildViewById(rootView, id);
            if (teamScrollView == null) {
                break missingId;
            }

            id = R.id.tvCopy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tvInviteCode;
            TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteCode == null) {
                break missingId;
            }

            id = R.id.tvInviteLevel;
            TextView tvInviteLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteLevel == null) {
                break missingId;
            }

            id = R.id.tvInviteToday;
            TextView tvInviteToday = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteToday == null) {
                break missingId;
            }

            id = R.id.tvInviteTotal;
            TextView tvInviteTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteTotal == null) {
                break missingId;
            }

            id = R.id.tvLoadMore;
            TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadMore == null) {
                break missingId;
            }

            id = R.id.tvTabLevelOne;
            TextView tvTabLevelOne = ViewBindings.findChildViewById(rootView, id);
            if (tvTabLevelOne == null) {
                break missingId;
            }

            id = R.id.tvTabLevelTwo;
            TextView tvTabLevelTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTabLevelTwo == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; any other root type throws a ClassCastException
            // rather than the missing-ID exception.
            return new FragmentTeamBinding((ConstraintLayout) rootView, binding_mainTabTitleBar,
                    memberListContainer, rvMembers, teamScrollView, tvCopy, tvEmpty, tvInviteCode,
                    tvInviteLevel, tvInviteToday, tvInviteTotal, tvLoadMore, tvTabLevelOne,
                    tvTabLevelTwo);
        }
        // Converts the numeric ID left in id into its full resource name, so the message names the
        // missing view instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
