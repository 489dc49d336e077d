package io.openim.android.ouicore.vm;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.openim.android.ouicore.base.vm.State;
import io.openim.android.ouicore.base.vm.injection.BaseVM;
import io.openim.android.ouicore.ex.MultipleChoice;
import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.models.GroupMembersInfo;

/**
 * A member picker's state: the group's members page by page, what the picker is for
 * ({@link Intention}), the choices made, and what happens when it finishes.
 */
public class GroupMemberVM extends BaseVM {
    /** What the picker is for. */
    public enum Intention {
        /** Look at the members; a tap picks one and finishes. */
        CHECK,
        /** Mention members, or everyone. */
        AT,
        /** Pick one member; a tap finishes. */
        SELECT_SINGLE,
        /** Pick one member, confirmed with the title button. */
        SELECT_SINGLE2,
        /** Pick several members. */
        SELECT_MULTIPLE,
        /** Pick several members, confirmed with the title button. */
        SELECT_MULTIPLE2
    }

    /** Told when the picker finishes, with the picker screen. */
    public interface OnFinishListener {
        void onFinish(Activity activity);
    }

    public String groupId;
    /**
     * A page starts at page times pageSize, so page 2 starts at member 40.
     */
    public int pageSize = 20;
    public int page;
    /** The most members that can be chosen. */
    public int maxNum = 999;
    /** Whether the logged-in user is the group's owner or an admin; the opener sets it. */
    public boolean isOwnerOrAdmin;
    /** Leaves the owner and the admins out of the list. */
    public boolean isRemoveOwnerAndAdmin;
    public boolean isSearchSingle;
    public State<List<MultipleChoice>> choiceList = new State<>(new ArrayList<>());
    /** The members loaded so far, all pages. */
    public State<List<GroupMembersInfo>> superGroupMembers = new State<>(new ArrayList<>());

    /**
     * CHECK until setIntention is called.
     */
    private Intention intention = Intention.CHECK;
    private OnFinishListener onFinishListener;
    /**
     * Every page kept so far; superGroupMembers gets a copy of it after each reply.
     */
    private final List<GroupMembersInfo> loaded = new ArrayList<>();

    public void setIntention(Intention intention) {
        this.intention = intention;
    }

    public boolean isCheck() {
        return intention == Intention.CHECK;
    }

    public boolean isAt() {
        return intention == Intention.AT;
    }

    public boolean isSingle() {
        return intention == Intention.SELECT_SINGLE;
    }

    public boolean isSingle2() {
        return intention == Intention.SELECT_SINGLE2;
    }

    /** Whether several members can be chosen, confirmed either way. */
    public boolean isMultiple() {
        return intention == Intention.SELECT_MULTIPLE || intention == Intention.SELECT_MULTIPLE2;
    }

    public boolean isMultiple2() {
        return intention == Intention.SELECT_MULTIPLE2;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        onFinishListener = listener;
    }

    /** Tells the opener that the picker on this screen is done. */
    public void onFinish(Activity activity) {
        // Does nothing when no listener is set.
        if (onFinishListener != null) onFinishListener.onFinish(activity);
    }

    /** Adds the choice unless it is already chosen. */
    public void addChoice(MultipleChoice choice) {
        // Duplicates are judged by MultipleChoice.equals.
        if (!choiceList.getValue().contains(choice)) choiceList.getValue().add(choice);
    }

    public void removeChoice(String key) {
        // Removes by equality with a new choice that holds only the key, so equals has to match on
        // the key.
        choiceList.getValue().remove(new MultipleChoice(key));
    }

    /**
     * Loads page {@link #page} of {@link #pageSize} members; page 0 starts the list again. The
     * list so far is then told to {@link #superGroupMembers}.
     */
    public void getSuperGroupMemberList() {
        // The page is captured now, so a later change of page does not change how this reply is
        // handled.
        int requested = page;
        OpenIMClient.getInstance().groupManager.getGroupMemberList(new OnBase<List<GroupMembersInfo>>() {
            @Override
            public void onError(int code, String error) {
                toast(error);
            }

            @Override
            public void onSuccess(List<GroupMembersInfo> data) {
                // A reply for page 0 drops the earlier pages; replies for other pages are appended
                // in the order they arrive.
                if (requested == 0) loaded.clear();
                for (GroupMembersInfo info : data) {
                    // 100 is read as owner and 60 as admin, as in GroupVM.
                    boolean ownerOrAdmin = info.getRoleLevel() == 100 || info.getRoleLevel() == 60;
                    // Filtered members still count toward the offset, so a page can add fewer than
                    // pageSize members.
                    if (!(isRemoveOwnerAndAdmin && ownerOrAdmin)) loaded.add(info);
                }
                // A copy, so observers never hold the loaded list itself.
                superGroupMembers.setValue(new ArrayList<>(loaded));
            }
        }, groupId, 0, requested * pageSize, pageSize);
    }

    /** Takes the logged-in user out of the list. */
    public void removeSelf(List<GroupMembersInfo> members) {
        String self = OpenIMClient.getInstance().getLoginUserID();
        for (Iterator<GroupMembersInfo> it = members.iterator(); it.hasNext(); ) {
            // Removes every entry of the logged-in user, not only the first; each entry needs a
            // non-null user ID.
            if (it.next().getUserID().equals(self)) it.remove();
        }
    }
}
