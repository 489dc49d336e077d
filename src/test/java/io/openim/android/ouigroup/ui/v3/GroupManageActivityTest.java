/*
 * Robolectric tests of the group management screen, reached the way a user reaches it: from the
 * group's settings screen. open() logs a user in, builds the settings screen, waits for its group
 * info, clicks the manage row and builds the activity that this click started. The tests cover the
 * owner handing ownership to a member through a picker and a confirm dialog, and the admins list
 * starting a fresh picker after the first one was closed with Back. They also cover the owner
 * dissolving the group, and a plain member seeing no owner actions and being unable to dissolve.
 */
package io.openim.android.ouigroup.ui.v3;

import static com.telrotro.app.AppTestSupport.nextStarted;
import static com.telrotro.app.AppTestSupport.server;
import static com.telrotro.app.AppTestSupport.toastAfter;
import static com.telrotro.app.AppTestSupport.waitUntil;
import static io.openim.android.ouigroup.GroupTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import io.openim.android.ouicore.entity.LoginCertificate;
import io.openim.android.ouigroup.R;
import io.openim.android.ouigroup.ui.GroupMaterialActivity;
import io.openim.android.ouigroup.ui.SuperGroupMemberActivity;
import io.openim.android.sdk.internal.IMServer;

@RunWith(RobolectricTestRunner.class)
public class GroupManageActivityTest {
    private LoginCertificate owner, member;
    private String gid;

    @After
    public void tearDown() {
        AppTestSupport.resetRouter();
    }

    @Before
    public void setUp() throws Exception {
        server();
        owner = register("Olga");
        member = register("Max");
        gid = group("Hikers", 0, owner, Collections.emptyList(), member.userID);
    }

    /** Opens the group's settings and, from them, its management screen. */
    private GroupManageActivity open(LoginCertificate user) {
        login(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMaterialActivity.class).putExtra("group_id", gid);
        GroupMaterialActivity material = Robolectric.buildActivity(GroupMaterialActivity.class, intent).setup().get();
        // For the owner, this waits until the manage row is shown. For another user, it also
        // accepts the quit row being visible, which likewise means the group info has arrived.
        waitUntil(() -> material.findViewById(R.id.groupManage).getVisibility() == View.VISIBLE
                || user != owner && material.findViewById(R.id.quitGroup).getVisibility() == View.VISIBLE);
        // performClick calls the listener whatever the row's visibility, so a member also reaches
        // the manage screen.
        material.findViewById(R.id.groupManage).performClick();
        return Robolectric.buildActivity(GroupManageActivity.class, nextStarted()).setup().get();
    }

    @Test
    public void theOwnerTransfersOwnershipAfterConfirming() throws Exception {
        GroupManageActivity manage = open(owner);
        // The transfer row only becomes visible once the screen knows the user is the owner.
        waitUntil(() -> manage.findViewById(R.id.transferPermissions).getVisibility() == View.VISIBLE);
        click(manage.findViewById(R.id.transferPermissions));
        SuperGroupMemberActivity picker = Robolectric.buildActivity(SuperGroupMemberActivity.class, nextStarted()).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerview);
        // Two rows: the owner and the one member.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Select the new owner", picker.<TextView>findViewById(io.openim.android.ouicore.R.id.tvTitleBarTitle).getText().toString());
        TextView ok = picker.findViewById(io.openim.android.ouicore.R.id.submit2);
        assertEquals("Confirm", ok.getText().toString());
        // A positive width means the confirm button has been laid out and is not collapsed in the
        // title bar.
        assertTrue(ok.getWidth() > 0);
        // Row 1 is the member (row 0 is the owner), so the member becomes the choice; the confirm
        // dialog below names them.
        click(row(list, 1).findViewById(io.openim.android.ouicore.R.id.item));
        click(picker.findViewById(io.openim.android.ouicore.R.id.submit2));

        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Make Max the group owner?", ((TextView) confirm.findViewById(io.openim.android.ouicore.R.id.tips)).getText().toString());
        ShadowToast.reset();
        click(confirm.findViewById(io.openim.android.ouicore.R.id.confirm));
        waitUntil(() -> "Ownership transferred".equals(ShadowToast.getTextOfLatestToast()));
        // The server now records the member as owner.
        assertEquals(member.userID, IMServer.get().groupsInfo(Collections.singletonList(gid)).get(0).getOwnerUserID());
        // A completed transfer finishes both the picker and the manage screen.
        assertTrue(picker.isFinishing());
        assertTrue(manage.isFinishing());
    }

    @Test
    public void theAdminsListOpensThePickerAgainAfterBack() {
        GroupManageActivity manage = open(owner);
        waitUntil(() -> manage.findViewById(R.id.groupManager).getVisibility() == View.VISIBLE);
        click(manage.findViewById(R.id.groupManager));
        GroupManagerListActivity admins = Robolectric.buildActivity(GroupManagerListActivity.class, nextStarted()).setup().get();
        click(admins.findViewById(R.id.submit));
        // The first picker is closed with Back and then fully destroyed, so the second click on
        // submit has to start a new picker.
        ActivityController<GroupManagerAddActivity> first = Robolectric.buildActivity(GroupManagerAddActivity.class, nextStarted()).setup();
        first.get().getOnBackPressedDispatcher().onBackPressed();
        first.pause().stop().destroy();
        click(admins.findViewById(R.id.submit));
        GroupManagerAddActivity picker = Robolectric.buildActivity(GroupManagerAddActivity.class, nextStarted()).setup().get();
        assertEquals("Select the new owner", picker.<TextView>findViewById(io.openim.android.ouicore.R.id.tvTitleBarTitle).getText().toString());
    }

    @Test
    public void theOwnerDissolvesTheGroup() throws Exception {
        GroupManageActivity manage = open(owner);
        click(manage.findViewById(R.id.dissolveGroup));
        // Polls the server until the group's status is STATUS_DISMISSED; dissolving also leaves
        // the group with no members.
        waitUntil(() -> IMServer.get().groupsInfo(Collections.singletonList(gid)).get(0).getStatus() == IMServer.STATUS_DISMISSED);
        assertEquals(0, IMServer.get().groupsInfo(Collections.singletonList(gid)).get(0).getMemberCount());
    }

    @Test
    public void aMemberSeesNoOwnerActionsAndCannotDissolve() throws Exception {
        GroupManageActivity manage = open(member);
        // Lets the group info load so that the visibility checks see the member's view, not the
        // initial layout.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, manage.findViewById(R.id.transferPermissions).getVisibility());
        assertEquals(View.GONE, manage.findViewById(R.id.groupManager).getVisibility());
        // toastAfter runs the click and expects a toast from it; the group's status stays 0 rather
        // than STATUS_DISMISSED.
        toastAfter(() -> click(manage.findViewById(R.id.dissolveGroup)));
        assertEquals(0, IMServer.get().groupsInfo(Collections.singletonList(gid)).get(0).getStatus());
    }
}
