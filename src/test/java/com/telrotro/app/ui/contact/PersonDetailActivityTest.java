/*
 * Tests the person-detail screen opened through its ARouter route, as a chat opens it. Before each
 * test, two users are registered against the stub server and the first is logged in. A stranger is
 * shown with an add-friend button leading to SendVerifyActivity for that ID. A friend opened from
 * a group shows a group nickname and no add button. An unknown ID gets a toast and the screen
 * closes.
 */
package com.telrotro.app.ui.contact;

import static com.telrotro.app.AppTestSupport.nextStarted;
import static com.telrotro.app.AppTestSupport.server;
import static com.telrotro.app.AppTestSupport.waitUntil;
import static io.openim.android.ouigroup.GroupTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrotro.app.AppTestSupport;
import com.telrotro.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import io.openim.android.ouicore.entity.LoginCertificate;
import io.openim.android.sdk.internal.FriendServer;

@RunWith(RobolectricTestRunner.class)
public class PersonDetailActivityTest {
    private LoginCertificate me, other;
    private PersonDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        // The stub server must run before users can be registered.
        server();
        me = register("Mia");
        other = register("Bea");
        login(me);
    }

    @After
    public void tearDown() {
        AppTestSupport.resetRouter();
    }

    /** Opens the screen as the chat does: by its route with the user's ID and the group's. */
    private void open(String id, String groupId) {
        // Navigation without a context starts through the application, which is why nextStarted
        // reads the application's shadow. The recorded intent is then used to build the real
        // activity.
        ARouter.getInstance().build("/main/PersonDetailActivity").withString("Id", id)
                .withString("group_id", groupId).navigation();
        activity = Robolectric.buildActivity(PersonDetailActivity.class, nextStarted()).setup().get();
    }

    private String text(int id) {
        return activity.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void aStrangerIsShownAndCanBeAsked() {
        open(other.userID, null);
        // The user's profile loads asynchronously; the add button becomes visible only afterwards.
        waitUntil(() -> activity.findViewById(R.id.addFriend).getVisibility() == View.VISIBLE);
        assertEquals("Bea", text(R.id.nickName));
        assertEquals("User ID: " + other.userID, text(R.id.userId));
        // Without a group ID the group-nickname line stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.groupNickName).getVisibility());
        click(activity.findViewById(R.id.addFriend));
        Intent next = nextStarted();
        assertEquals(SendVerifyActivity.class.getName(), next.getComponent().getClassName());
        // The verification screen receives the same "Id" extra, the user to be asked.
        assertEquals(other.userID, next.getStringExtra("Id"));
    }

    @Test
    public void aFriendFromAGroupChatGetsNoAddButtonButTheirGroupNickname() throws Exception {
        // A request between the two users and its acceptance make them friends on the stub SDK
        // server.
        FriendServer.get().addFriend(other.userID, me.userID, "hi");
        FriendServer.get().accept(me.userID, other.userID);
        // The group includes the other user, so opening with its ID can show that member's group
        // nickname.
        String gid = group("Readers", 2, me, Collections.emptyList(), other.userID);
        open(other.userID, gid);
        waitUntil(() -> activity.findViewById(R.id.groupNickName).getVisibility() == View.VISIBLE);
        assertEquals("Nickname in the group: Bea", text(R.id.groupNickName));
        waitUntil(() -> "Bea".equals(text(R.id.nickName)));
        // The friendship check has answered by now.
        shadowOf(Looper.getMainLooper()).idle();
        // For a friend the add button stays gone even after every answer has arrived.
        assertEquals(View.GONE, activity.findViewById(R.id.addFriend).getVisibility());
    }

    @Test
    public void anUnknownUserIsReportedAndTheScreenCloses() {
        // Clears toasts from earlier work so the assertion reads only this screen's toast.
        ShadowToast.reset();
        // An ID that neither registered user has, so the lookup reports the user as not found.
        open("999", null);
        waitUntil(() -> activity.isFinishing());
        assertEquals("This user was not found", ShadowToast.getTextOfLatestToast());
    }
}
