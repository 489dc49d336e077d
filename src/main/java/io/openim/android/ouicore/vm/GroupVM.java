package io.openim.android.ouicore.vm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import io.openim.android.ouicore.R;
import io.openim.android.ouicore.base.BaseApp;
import io.openim.android.ouicore.base.BaseViewModel;
import io.openim.android.ouicore.base.IView;
import io.openim.android.ouicore.base.vm.State;
import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.models.ConversationInfo;
import io.openim.android.sdk.models.FriendInfo;
import io.openim.android.sdk.models.GroupInfo;
import io.openim.android.sdk.models.GroupMembersInfo;

/**
 * One group as the group screens show it: its info, the logged-in user's role in it, and the
 * group calls of the IM SDK. Creating a group reports to the bound screen's {@link IView}; a
 * change of the member list is told to subscribers as subject {@link #MEMBERS_CHANGED}.
 */
public class GroupVM extends BaseViewModel<IView> {
    /** The subject told after members were removed or invited. */
    public static final String MEMBERS_CHANGED = "10006";

    /**
     * Must be set before any call, because every SDK request here uses it.
     */
    public String groupId;
    /** The group's info; null when the group could not be found. */
    public State<GroupInfo> groupsInfo = new State<>();
    /** The friends chosen for a new group. */
    public State<List<FriendInfo>> selectedFriendInfo = new State<>(new ArrayList<>());
    /** The name typed for a new group. */
    public State<String> groupName = new State<>();
    /**
     * Set by loadRole; stays false until the role is known.
     */
    public State<Boolean> isOwner = new State<>(false);
    public State<Boolean> isOwnerOrAdmin = new State<>(false);
    public State<ConversationInfo> conversationInfo = new State<>();
    /** The mute option chosen: 1 to 4, or 5 for no mute. */
    public State<Integer> muteStatus = new State<>();

    /**
     * Read on each call, so it follows whichever user is logged in.
     */
    private static String self() {
        return OpenIMClient.getInstance().getLoginUserID();
    }

    /** Loads the group's info, then the logged-in user's role in it. */
    public void getGroupsInfo() {
        OpenIMClient.getInstance().groupManager.getSpecifiedGroupsInfo(new OnBase<List<GroupInfo>>() {
            @Override
            public void onError(int code, String error) {
                // An error is shown the same way as a missing group: null.
                groupsInfo.setValue(null);
            }

            @Override
            public void onSuccess(List<GroupInfo> data) {
                // Only the first result is used, since only one ID is asked for.
                groupsInfo.setValue(data.isEmpty() ? null : data.get(0));
                // The role is loaded only when the group is found; otherwise isOwner and
                // isOwnerOrAdmin keep their values.
                if (!data.isEmpty()) loadRole();
            }
        }, Collections.singletonList(groupId));
    }

    private void loadRole() {
        getGroupMembersInfo(new OnBase<List<GroupMembersInfo>>() {
            // A failed role lookup leaves the role flags as they were.
            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onSuccess(List<GroupMembersInfo> data) {
                // A user who is not in the group gets role 0, so both flags turn false; 100 is
                // owner and 60 is admin.
                int role = data.isEmpty() ? 0 : data.get(0).getRoleLevel();
                isOwner.setValue(role == 100);
                isOwnerOrAdmin.setValue(role == 100 || role == 60);
            }
        }, Collections.singletonList(self()));
    }

    /** The members of this group among the user IDs. */
    public void getGroupMembersInfo(OnBase<List<GroupMembersInfo>> callBack, List<String> userIDs) {
        OpenIMClient.getInstance().groupManager.getSpecifiedGroupMembersInfo(callBack, groupId, userIDs);
    }

    /**
     * Creates a group owned by the logged-in user with the chosen friends as members; the screen
     * is told the new GroupInfo, or the error.
     */
    public void createGroup(String name, String faceURL) {
        List<String> memberIDs = new ArrayList<>();
        for (FriendInfo friend : selectedFriendInfo.getValue()) {
            // The creator is left out of the members, because the creator is passed below as the
            // owner.
            if (!Objects.equals(friend.getUserID(), self())) memberIDs.add(friend.getUserID());
        }
        GroupInfo info = new GroupInfo();
        info.setGroupName(name);
        info.setFaceURL(faceURL);
        OpenIMClient.getInstance().groupManager.createGroup(new OnBase<GroupInfo>() {
            @Override
            public void onError(int code, String error) {
                // The screen may be gone by the time the reply comes, and then the result is
                // dropped.
                IView view = getIView();
                if (view != null) view.onError(error);
            }

            @Override
            public void onSuccess(GroupInfo data) {
                IView view = getIView();
                if (view != null) view.onSuccess(data);
            }
        }, info, memberIDs, new ArrayList<>(), self());
    }

    public void selectMute(int status) {
        muteStatus.setValue(status);
    }

    /** Makes the member the owner; onSuccess gets the new owner's ID. */
    public void transferGroupOwner(String userID, Consumer<String> onSuccess) {
        OpenIMClient.getInstance().groupManager.transferGroupOwner(new OnBase<String>() {
            @Override
            public void onError(int code, String error) {
                toast(error);
            }

            @Override
            public void onSuccess(String data) {
                // The cached info is updated locally instead of reloading the group.
                GroupInfo info = groupsInfo.getValue();
                if (info != null) {
                    info.setOwnerUserID(userID);
                    groupsInfo.setValue(info);
                }
                // After handing over ownership, the caller counts as neither owner nor admin until
                // the role is loaded again.
                isOwner.setValue(false);
                isOwnerOrAdmin.setValue(false);
                // Gets the ID that was passed in, not the SDK's reply data.
                onSuccess.accept(userID);
            }
        }, groupId, userID);
    }

    /** Dismisses the group. */
    public void dissolveGroup() {
        OpenIMClient.getInstance().groupManager.dismissGroup(new OnBase<String>() {
            @Override
            public void onError(int code, String error) {
                toast(error);
            }

            @Override
            public void onSuccess(String data) {
                toast(BaseApp.inst().getString(R.string.dissolve_tips2));
                // Reloads the group so the screens show it after dismissal.
                getGroupsInfo();
            }
        }, groupId);
    }

    /** Removes the members; subscribers are told {@link #MEMBERS_CHANGED}. */
    public void kickGroupMember(List<String> userIDs) {
        OpenIMClient.getInstance().groupManager.kickGroupMember(membersChangedCallBack(), groupId, userIDs, "");
    }

    /** Invites the users; subscribers are told {@link #MEMBERS_CHANGED}. */
    public void inviteUserToGroup(List<String> userIDs) {
        OpenIMClient.getInstance().groupManager.inviteUserToGroup(membersChangedCallBack(), groupId, userIDs, "");
    }

    /** Toasts an error; on success tells subscribers {@link #MEMBERS_CHANGED}. */
    private OnBase<String> membersChangedCallBack() {
        return new OnBase<String>() {
            @Override
            public void onError(int code, String error) {
                toast(error);
            }

            @Override
            public void onSuccess(String data) {
                // Only subscribers are told; the member lists here are not reloaded.
                subject(MEMBERS_CHANGED);
            }
        };
    }
}
