/*
 * Robolectric tests of the group notice screen, for a group with one owner and one ordinary
 * member. open() logs a user in, launches the screen with the group ID and waits until the notice
 * text has loaded. edit() drives the title button through its two states: the first click enables
 * the field and shows "Done", and the second submits and shows "Edit" again. saved() reads the
 * notice back from the server. The tests cover an owner saving a notice, the settings row picking
 * up the change, and a member's edit being refused by the server.
 */
package io.openim.android.ouigroup.ui;

import static com.telrotro.app.AppTestSupport.nextStarted;
import static com.telrotro.app.AppTestSupport.server;
import static com.telrotro.app.AppTestSupport.waitUntil;
import static io.openim.android.ouigroup.GroupTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telrotro.app.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observer;

import io.openim.android.ouicore.entity.LoginCertificate;
import io.openim.android.ouicore.utils.Obs;
import io.openim.android.ouigroup.R;
import io.openim.android.sdk.internal.IMServer;

@RunWith(RobolectricTestRunner.class)
public class GroupNoticeActivityTest {
    private LoginCertificate owner, member;
    private String gid;
    private GroupNoticeActivity activity;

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

    private void open(LoginCertificate user) {
        login(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupNoticeActivity.class).putExtra("group_id", gid);
        activity = Robolectric.buildActivity(GroupNoticeActivity.class, intent).setup().get();
        // The group starts with a non-empty notice ("Welcome"), so any text in the field means it
        // has loaded.
        waitUntil(() -> notice().getText().length() > 0);
    }

    private EditText notice() {
        return activity.findViewById(R.id.etContent);
    }

    private TextView titleButton() {
        // The title bar's right-hand button belongs to the ouicore layout, hence the other R
        // class.
        return activity.findViewById(io.openim.android.ouicore.R.id.submit2);
    }

    private String saved() {
        return IMServer.get().groupsInfo(Collections.singletonList(gid)).get(0).getNotification();
    }

    /**
     * The field is enabled only between the two clicks. The asserts check that toggle for any
     * user, because the server's refusal comes only after the second click.
     */
    private void edit(String text) {
        click(titleButton());
        assertTrue(notice().isEnabled());
        assertEquals("Done", titleButton().getText().toString());
        notice().setText(text);
        click(titleButton());
        assertFalse(notice().isEnabled());
        assertEquals("Edit", titleButton().getText().toString());
    }

    @Test
    public void theOwnerEditsAndSavesTheNotice() {
        List<Object> events = new ArrayList<>();
        // Records every tag posted through Obs while the screen is open. The finally block removes
        // the observer even if an assertion fails, so it cannot keep collecting in later tests.
        Observer observer = (o, tag) -> events.add(tag);
        Obs.inst().addObserver(observer);
        try {
            open(owner);
            assertEquals("Welcome", notice().getText().toString());
            assertFalse(notice().isEnabled());
            edit("Meet at nine");
            waitUntil(() -> "Meet at nine".equals(saved()));
            // Saving posts exactly one event, with this tag.
            assertEquals(Collections.singletonList(10007), events);
            // A second edit back to the starting text shows that the screen can save more than
            // once.
            edit("Welcome");
            waitUntil(() -> "Welcome".equals(saved()));
        } finally {
            Obs.inst().deleteObserver(observer);
        }
    }

    @Test
    public void theSettingsShowTheSavedNotice() {
        login(owner);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMaterialActivity.class).putExtra("group_id", gid);
        GroupMaterialActivity material = Robolectric.buildActivity(GroupMaterialActivity.class, intent).setup().get();
        ViewGroup row = material.findViewById(R.id.layGroupNotice);
        // The row's second child shows the notice text, so this waits until the settings screen
        // has loaded it.
        waitUntil(() -> "Welcome".equals(((TextView) row.getChildAt(1)).getText().toString()));
        click(row);
        // Clicking the row started the notice screen, and its intent is reused here.
        activity = Robolectric.buildActivity(GroupNoticeActivity.class, nextStarted()).setup().get();
        waitUntil(() -> notice().getText().length() > 0);
        edit("Meet at nine");
        // The settings row updates after the save without being reopened.
        waitUntil(() -> "Meet at nine".equals(((TextView) row.getChildAt(1)).getText().toString()));
    }

    @Test
    public void anOrdinaryMemberCannotChangeIt() {
        open(member);
        edit("Free beer");
        // Runs the pending main-thread work so that the server's refusal and its toast are handled
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Welcome", saved());
        assertEquals("only the owner or an admin can change the group", ShadowToast.getTextOfLatestToast());
    }
}
