package io.openim.android.ouigroup.ui;

import io.openim.android.ouigroup.ui.v3.GroupManagerAddActivity;

/**
 * The group's member list and picker (extra "result": the Easy tag of its GroupMemberVM, none for
 * the default one); it works as {@link GroupManagerAddActivity}.
 */
public class SuperGroupMemberActivity extends GroupManagerAddActivity {
}
