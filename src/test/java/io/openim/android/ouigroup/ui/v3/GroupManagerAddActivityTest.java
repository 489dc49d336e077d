/*
 * Robolectric tests of the member picker, which works from a GroupMemberVM that the opener
 * installs under a tag and names in the "result" extra. open() installs that VM, gives it the
 * group ID, the intention and a finish listener, launches the picker and waits for its first rows.
 * The group has an owner, one admin and two plain members, while a fifth user is registered but
 * kept out for the invite test. The tests cover a capped multiple choice and the chosen list,
 * single choice, mentioning everyone, page-by-page loading, and the more menu's invite and remove.
 * tearDown deletes the VMs so that each test starts without them.
 */
package io.openim.android.ouigroup.ui.v3;

import static com.telrotro.app.AppTestSupport.nextStarted;
import static com.telrotro.app.AppTestSupport.server;
import static com.telrotro.app.AppTestSupport.waitUntil;
import static io.openim.android.ouigroup.GroupTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.openim.android.ouicore.base.vm.injection.Easy;
import io.openim.android.ouicore.R;
import io.openim.android.ouicore.entity.LoginCertificate;
import io.openim.android.ouicore.ex.MultipleChoice;
import io.openim.android.ouicore.vm.GroupMemberVM;
import io.openim.android.ouicore.vm.GroupVM;
import io.openim.android.ouigroup.ui.SelectedMemberActivity;
import io.openim.android.ouigroup.ui.SuperGroupMemberActivity;
import io.openim.android.sdk.internal.IMServer;

@RunWith(RobolectricTestRunner.class)
public class GroupManagerAddActivityTest {
    private LoginCertificate owner, admin, ann, bob, cid;
    private String gid;
    private GroupMemberVM vm;
    /**
     * Collects the activities passed to the VM's finish listener, in call order, so tests can
     * check which screen reported finishing.
     */
    private final List<Activity> finishedFrom = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server();
        owner = register("Olga");
        admin = register("Ada");
        ann = register("Ann");
        bob = register("Bob");
        cid = register("Cid");
        // Four members in all: owner, admin (given in the admin list), ann and bob. cid is left
        // out so it can be invited later.
        gid = group("Hikers", 0, owner, Collections.singletonList(admin.userID), ann.userID, bob.userID);
        login(owner);
    }

    @After
    public void tearDown() {
        AppTestSupport.resetRouter();
        Easy.delete(GroupMemberVM.class, "t");
        Easy.delete(GroupVM.class);
    }

    // As an opener does: a GroupMemberVM under the tag "t", given as "result".
    private GroupManagerAddActivity open(GroupMemberVM.Intention intention) {
        vm = Easy.installVM(GroupMemberVM.class, "t");
        vm.groupId = gid;
        vm.setIntention(intention);
        // The listener adds the finishing activity to finishedFrom, which the single-choice and
        // mention tests compare against the picker.
        vm.setOnFinishListener(finishedFrom::add);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupManagerAddActivity.class).putExtra("result", "t");
        GroupManagerAddActivity picker = Robolectric.buildActivity(GroupManagerAddActivity.class, intent).setup().get();
        // The list fills asynchronously, so this waits for at least one row before the test
        // continues.
        waitUntil(() -> list(picker).getAdapter().getItemCount() > 0);
        return picker;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerview);
    }

    private static View popup() {
        // The more menu appears as a popup window, which is reached through the application's
        // shadow as the most recent popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private List<String> chosen() {
        List<String> keys = new ArrayList<>();
        // Collects the keys of the current choices: the user ID for a member, and "AtAllTag" for
        // mentioning everyone, as the asserts below show.
        for (MultipleChoice c : vm.choiceList.val()) keys.add(c.key);
        return keys;
    }

    @Test
    public void multipleChoiceStopsAtTheMaximumAndOpensTheChosenList() {
        GroupManagerAddActivity picker = open(GroupMemberVM.Intention.SELECT_MULTIPLE);
        // The cap is set after opening and applies to the taps that follow.
        vm.maxNum = 2;
        RecyclerView list = list(picker);
        // The rows are the owner, the admin, ann and bob, in that order. Only the first two carry
        // an identity label; plain members have it GONE.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Owner", text(row(list, 0), R.id.identity));
        assertEquals("Admin", text(row(list, 1), R.id.identity));
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.identity).getVisibility());

        click(row(list, 2).findViewById(R.id.item));
        click(row(list, 3).findViewById(R.id.item));
        // This third tap would exceed the cap of 2, so it is refused with a toast and the choices
        // stay as they were.
        click(row(list, 1).findViewById(R.id.item));
        assertEquals("You can select at most 2", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(ann.userID, bob.userID), chosen());
        assertEquals("Selected: 2", text(picker.findViewById(io.openim.android.ouigroup.R.id.bottomLayout), R.id.selectNum));
        // Tapping a chosen row again deselects it, leaving only bob.
        click(row(list, 2).findViewById(R.id.item));
        assertEquals(List.of(bob.userID), chosen());

        // This opens the chosen list. Deleting bob there empties the VM's choices, which the
        // picker shares, so its submit button turns disabled.
        click(picker.findViewById(R.id.selectLy));
        Intent selected = nextStarted();
        assertEquals(SelectedMemberActivity.class.getName(), selected.getComponent().getClassName());
        SelectedMemberActivity chosenScreen = Robolectric.buildActivity(SelectedMemberActivity.class, selected).setup().get();
        View first = row(list(chosenScreen), 0);
        assertEquals("Bob", text(first, R.id.nickName));
        click(first.findViewById(R.id.ivDel));
        assertTrue(chosen().isEmpty());
        assertFalse(picker.findViewById(R.id.submit).isEnabled());
    }

    @Test
    public void singleChoiceFinishesWithTheTappedMember() {
        GroupManagerAddActivity picker = open(GroupMemberVM.Intention.SELECT_SINGLE);
        // Single choice hides the bottom bar, because a single tap both picks the member and
        // finishes the picker.
        assertEquals(View.GONE, picker.findViewById(io.openim.android.ouigroup.R.id.bottomLayout).getVisibility());
        click(row(list(picker), 3).findViewById(R.id.item));
        assertEquals(List.of(bob.userID), chosen());
        assertEquals(List.of(picker), finishedFrom);
    }

    @Test
    public void mentionAllIsOfferedToTheOwnerAndLeavesOutThemselves() {
        vm = Easy.installVM(GroupMemberVM.class, "t");
        // Set before open(), so the picker sees an owner or admin when it first decides whether to
        // offer the mention-all entry.
        vm.isOwnerOrAdmin = true;
        GroupManagerAddActivity picker = open(GroupMemberVM.Intention.AT);
        // Three rows instead of four, because the logged-in owner is left out of the mention list.
        assertEquals(3, list(picker).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, picker.findViewById(io.openim.android.ouigroup.R.id.atAll).getVisibility());
        click(picker.findViewById(io.openim.android.ouigroup.R.id.atAll));
        // Mentioning everyone records the single "AtAllTag" key, reports the picker to the finish
        // listener and finishes it.
        assertEquals(List.of("AtAllTag"), chosen());
        assertEquals(List.of(picker), finishedFrom);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void membersAreLoadedPageByPage() {
        vm = Easy.installVM(GroupMemberVM.class, "t");
        // With pages of 2, the four members need at least two loads before all four rows are
        // shown.
        vm.pageSize = 2;
        GroupManagerAddActivity picker = open(GroupMemberVM.Intention.CHECK);
        RecyclerView list = list(picker);
        row(list, 0);
        waitUntil(() -> {
            row(list, 0);
            return list.getAdapter().getItemCount() == 4;
        });
        // The VM's page counter has moved past the first page.
        assertTrue(vm.page >= 1);
    }

    @Test
    public void theMoreMenuInvitesAndRemovesMembers() throws Exception {
        // A GroupVM for the same group is registered alongside the member VM; tearDown deletes
        // both.
        GroupVM groupVM = Easy.put(new GroupVM());
        groupVM.groupId = gid;
        vm = Easy.installVM(GroupMemberVM.class, "t");
        vm.isOwnerOrAdmin = true;
        GroupManagerAddActivity picker = open(GroupMemberVM.Intention.CHECK);
        View more = picker.findViewById(R.id.ivTitleBarRight);
        assertEquals(View.VISIBLE, more.getVisibility());

        click(more);
        click(popup().findViewById(R.id.addFriend));
        Dialog invite = ShadowDialog.getLatestDialog();
        // The invite dialog's content holds the user-ID field as its second child, and cid's ID is
        // typed into it.
        EditText userId = (EditText) ((android.view.ViewGroup) invite.findViewById(R.id.content)).getChildAt(1);
        userId.setText(cid.userID);
        click(invite.findViewById(R.id.confirm));
        // The picker's list grows to five once the invite is done, and the server confirms cid as
        // a member.
        waitUntil(() -> list(picker).getAdapter().getItemCount() == 5);
        assertTrue(IMServer.get().isMember(gid, cid.userID));

        click(more);
        click(popup().findViewById(R.id.deleteFriend));
        SuperGroupMemberActivity remover = Robolectric.buildActivity(SuperGroupMemberActivity.class, nextStarted()).setup().get();
        // The remover lists four of the five members. Per the assertion below, row 1 is ann, who
        // is removed.
        waitUntil(() -> list(remover).getAdapter().getItemCount() == 4);
        click(row(list(remover), 1).findViewById(R.id.item));
        click(remover.findViewById(R.id.submit));
        // After the removal, the picker's list drops back to four and the remover screen finishes.
        waitUntil(() -> list(picker).getAdapter().getItemCount() == 4);
        assertFalse(IMServer.get().isMember(gid, ann.userID));
        assertTrue(remover.isFinishing());
    }
}
