package io.openim.android.ouicore.entity;

import io.openim.android.sdk.models.GroupMembersInfo;

/**
 * A group member as a list row holds it.
 */
public class ExGroupMemberInfo {
    /**
     * This class never sets it; it is null until assigned.
     */
    public GroupMembersInfo groupMembersInfo;
}
