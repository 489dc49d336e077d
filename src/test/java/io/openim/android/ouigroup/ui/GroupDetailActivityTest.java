/*
 * Robolectric tests of the group detail screen, opened by route the way contact search opens it.
 * Each test starts the in-process server, registers an owner and a visitor, and creates a group.
 * It then logs the visitor in, opens the screen with the group's ID, and checks the join button's
 * label and what a click on it does. The label and action depend on whether the visitor is already
 * a member and on the group's join setting, and an ID with no group behind it closes the screen.
 * tearDown resets the router so that intents started in one test do not reach the next.
 */
package io.openim.android.ouigroup.ui;

import static com.telrotro.app.AppTestSupport.nextStarted;
import static com.telrotro.app.AppTestSupport.server;
import static com.telrotro.app.AppTestSupport.waitUntil;
import static io.openim.android.ouigroup.GroupTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrotro.app.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import io.openim.android.ouiconversation.ui.ChatActivity;
import io.openim.android.ouicore.entity.LoginCertificate;
import io.openim.android.ouigroup.R;
import io.openim.android.sdk.internal.IMServer;
import io.openim.android.sdk.models.GroupApplicationInfo;

@RunWith(RobolectricTestRunner.class)
public class GroupDetailActivityTest {
    private LoginCertificate owner, visitor;
    private GroupDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server has to be up before the registrations below, which create the users on it.
        server();
        owner = register("Olga");
        visitor = register("Vic");
    }

    @After
    public void tearDown() {
        AppTestSupport.resetRouter();
    }

    /** Opens the screen as the contact search does: by its route with the group's ID. */
    private void open(String groupId) {
        // navigation() only records the start intent; nextStarted() then hands it to
        // buildActivity, so the screen gets the same "group_id" extra as a real routed launch.
        ARouter.getInstance().build("/group/GroupDetailActivity").withString("group_id", groupId).navigation();
        activity = Robolectric.buildActivity(GroupDetailActivity.class, nextStarted()).setup().get();
        // Waits for whichever end state the group leads to: finished for an unknown ID, an enabled
        // button for a member or an open group, or a visible message field for a group that needs
        // a request. Without this wait, the assertions would run before the group info arrives.
        waitUntil(() -> activity.isFinishing() || activity.findViewById(R.id.joinGroup).isEnabled()
                || activity.findViewById(R.id.etContent).getVisibility() == View.VISIBLE);
    }

    private String button() {
        return activity.<TextView>findViewById(R.id.joinGroup).getText().toString();
    }

    private boolean isMember(String groupId) throws Exception {
        // Asks the server itself, so the check does not depend on what the screen shows.
        return IMServer.get().isMember(groupId, visitor.userID);
    }

    @Test
    public void aMemberStartsTheChat() throws Exception {
        // The trailing argument adds the visitor as a member, so the button reads "Start chat"
        // instead of offering to join.
        String gid = group("Hikers", 0, owner, Collections.emptyList(), visitor.userID);
        login(visitor);
        open(gid);
        assertEquals("Hikers", activity.<TextView>findViewById(R.id.tvName).getText().toString());
        assertEquals("Start chat", button());
        click(activity.findViewById(R.id.joinGroup));
        // The click should start ChatActivity for this group and finish the detail screen behind
        // it.
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(gid, chat.getStringExtra("group_id"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOpenGroupIsJoinedAtOnce() throws Exception {
        // With 2 as the join setting, the button joins directly and the request field stays
        // INVISIBLE, unlike the verification group created with 0 below.
        String gid = group("Open", 2, owner, Collections.emptyList());
        login(visitor);
        open(gid);
        assertEquals("Join and chat", button());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.etContent).getVisibility());
        // Clears earlier toasts so that waitUntil can only match the toast caused by this click.
        ShadowToast.reset();
        click(activity.findViewById(R.id.joinGroup));
        waitUntil(() -> "You joined the group".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(isMember(gid));
        // After joining, the next started screen carries the group's name in its "name" extra.
        assertEquals("Open", nextStarted().getStringExtra("name"));
    }

    @Test
    public void aGroupWithVerificationTakesAnApplication() throws Exception {
        String gid = group("Closed", 0, owner, Collections.emptyList());
        login(visitor);
        open(gid);
        assertEquals("Apply to join", button());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.etContent).getVisibility());
        // The button stays disabled while the request message is empty, and typing text enables
        // it.
        assertFalse(activity.findViewById(R.id.joinGroup).isEnabled());
        activity.<TextView>findViewById(R.id.etContent).setText("I hike too");
        assertTrue(activity.findViewById(R.id.joinGroup).isEnabled());
        ShadowToast.reset();
        click(activity.findViewById(R.id.joinGroup));
        waitUntil(() -> "Your request to join was sent".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        // Applying stores a request with its message on the server but does not make the visitor a
        // member.
        assertFalse(isMember(gid));
        List<GroupApplicationInfo> applications = IMServer.get().groupApplications(gid);
        assertEquals(visitor.userID, applications.get(0).getUserID());
        assertEquals("I hike too", applications.get(0).getReqMsg());
    }

    @Test
    public void anUnknownGroupIsReportedAndTheScreenCloses() {
        login(visitor);
        ShadowToast.reset();
        // No group was created under this ID, so the lookup fails, a toast is shown and the screen
        // finishes during open().
        open("1234567890");
        assertEquals("This group was not found", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
