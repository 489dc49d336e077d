package io.openim.android.sdk.manager;

import static io.openim.android.sdk.manager.Calls.call;

import java.util.List;

import io.openim.android.sdk.internal.IMServer;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.models.GroupInfo;
import io.openim.android.sdk.models.GroupMembersInfo;

/**
 * Stand-in for the OpenIM Android SDK's group manager (the SDK is not served): each call runs on
 * the in-memory {@link IMServer} as the logged-in user and reports on the main thread.
 */
public class GroupManager {

    public void createGroup(OnBase<GroupInfo> base, GroupInfo groupInfo, List<String> memberUserIDs,
            List<String> adminUserIDs, String ownerUserID) {
        call(base, self -> IMServer.get().createGroup(self, groupInfo, memberUserIDs, adminUserIDs, ownerUserID));
    }

    public void getSpecifiedGroupsInfo(OnBase<List<GroupInfo>> base, List<String> groupIDList) {
        call(base, self -> IMServer.get().groupsInfo(groupIDList));
    }

    public void getSpecifiedGroupMembersInfo(OnBase<List<GroupMembersInfo>> base, String groupID,
            List<String> userIDList) {
        call(base, self -> IMServer.get().membersInfo(groupID, userIDList));
    }

    /** A page of members; filter 0 all, 1 ordinary members, 2 the owner, 3 admins. */
    public void getGroupMemberList(OnBase<List<GroupMembersInfo>> base, String groupID, int filter,
            int offset, int count) {
        call(base, self -> IMServer.get().memberList(self, groupID, filter, offset, count));
    }

    /** Joins, or applies when the group needs verification; both succeed with "". */
    public void joinGroup(OnBase<String> base, String groupID, String reason, int joinSource) {
        call(base, self -> {
            // joinSource is not passed on here, unlike the SDK, which sends it with the join
            // request.
            IMServer.get().join(self, groupID, reason);
            return "";
        });
    }

    public void isJoinGroup(String groupID, OnBase<Boolean> base) {
        call(base, self -> IMServer.get().isMember(groupID, self));
    }

    /** Changes the group's non-null name, face and notice. */
    public void setGroupInfo(GroupInfo groupInfo, OnBase<String> base) {
        call(base, self -> {
            IMServer.get().setGroupInfo(self, groupInfo);
            return "";
        });
    }

    public void transferGroupOwner(OnBase<String> base, String groupID, String userID) {
        call(base, self -> {
            IMServer.get().transferOwner(self, groupID, userID);
            return "";
        });
    }

    public void dismissGroup(OnBase<String> base, String groupID) {
        call(base, self -> {
            IMServer.get().dismiss(self, groupID);
            return "";
        });
    }

    public void kickGroupMember(OnBase<String> base, String groupID, List<String> userIDList, String reason) {
        call(base, self -> {
            // The reason is dropped here; the SDK sends it to the server with the kick.
            IMServer.get().kick(self, groupID, userIDList);
            return "";
        });
    }

    public void inviteUserToGroup(OnBase<String> base, String groupID, List<String> userIDList, String reason) {
        call(base, self -> {
            // The reason is dropped here; the SDK sends it with the invitation.
            IMServer.get().invite(self, groupID, userIDList);
            return "";
        });
    }
}
