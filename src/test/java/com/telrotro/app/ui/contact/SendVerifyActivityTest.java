/*
 * Robolectric tests for the screen that sends a request with a short message, either a friend
 * request or a request to join a group. The screen reads the target from the "Id" extra, and an
 * "is_person" extra set to false switches it to a group. After a successful send, the tests wait
 * for the screen to finish with result code 20000, then read the server's request lists. A refusal
 * shows as a toast and leaves the screen open.
 */
package com.telrotro.app.ui.contact;

import static com.telrotro.app.AppTestSupport.server;
import static com.telrotro.app.AppTestSupport.toastAfter;
import static com.telrotro.app.AppTestSupport.waitUntil;
import static io.openim.android.ouigroup.GroupTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.telrotro.app.AppTestSupport;
import com.telrotro.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import io.openim.android.ouicore.entity.LoginCertificate;
import io.openim.android.sdk.internal.FriendServer;
import io.openim.android.sdk.internal.IMServer;
import io.openim.android.sdk.models.FriendApplicationInfo;
import io.openim.android.sdk.models.GroupApplicationInfo;

@RunWith(RobolectricTestRunner.class)
public class SendVerifyActivityTest {
    /**
     * me is the logged-in sender, and other is a second registered user who receives requests.
     */
    private LoginCertificate me, other;
    private SendVerifyActivity activity;

    @Before
    public void setUp() throws Exception {
        server();
        me = register("Ada");
        other = register("Ben");
        login(me);
    }

    /** Logging in starts the router on this test's application. */
    @After
    public void tearDown() {
        AppTestSupport.resetRouter();
    }

    /**
     * The intent's component is set to SendVerifyActivity on the test application, so callers only
     * need to add extras.
     */
    private void open(Intent intent) {
        activity = Robolectric.buildActivity(SendVerifyActivity.class,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), SendVerifyActivity.class))
                .setup().get();
    }

    private String title() {
        return activity.<TextView>findViewById(R.id.tvTitleBarTitle).getText().toString();
    }

    /** Types the message and taps send. */
    private void send(String message) {
        activity.<EditText>findViewById(R.id.hail).setText(message);
        // The send button has the id submit2.
        click(activity.findViewById(R.id.submit2));
    }

    @Test
    public void aFriendRequestIsSentAndTheScreenCloses() {
        open(new Intent().putExtra("Id", other.userID));
        assertEquals("Friend request", title());
        assertEquals("Tell them who you are", activity.<EditText>findViewById(R.id.hail).getHint().toString());
        send("Hi Ben, it's Ada");
        // Sending is asynchronous, so the test polls until the screen starts finishing.
        waitUntil(() -> activity.isFinishing());
        assertEquals(20000, shadowOf(activity).getResultCode());
        // Both users are new, so the first request to other can only be the one just sent.
        List<FriendApplicationInfo> requests = FriendServer.get().requestsTo(other.userID);
        assertEquals(me.userID, requests.get(0).getFromUserID());
        assertEquals("Hi Ben, it's Ada", requests.get(0).getReqMsg());
    }

    @Test
    public void notAPersonMeansAnApplicationToJoinTheGroup() throws Exception {
        // The group belongs to other, so the logged-in user applies to a group they are not a
        // member of.
        String gid = group("Chess", 0, other, Collections.emptyList());
        open(new Intent().putExtra("Id", gid).putExtra("is_person", false));
        assertEquals("Join request", title());
        send("I play chess");
        waitUntil(() -> activity.isFinishing());
        assertEquals(20000, shadowOf(activity).getResultCode());
        List<GroupApplicationInfo> applications = IMServer.get().groupApplications(gid);
        assertEquals(me.userID, applications.get(0).getUserID());
        assertEquals("I play chess", applications.get(0).getReqMsg());
        // The group path must not also send a friend request to the group's owner.
        assertTrue(FriendServer.get().requestsTo(other.userID).isEmpty());
    }

    @Test
    public void aRefusedRequestIsShownAndTheScreenStays() {
        // Aiming the request at the logged-in user's own ID makes the server refuse it.
        open(new Intent().putExtra("Id", me.userID));
        assertEquals("you cannot add yourself", toastAfter(() -> send("Me again")));
        // After a refusal the screen stays open, so the user can try again.
        assertFalse(activity.isFinishing());
    }
}
