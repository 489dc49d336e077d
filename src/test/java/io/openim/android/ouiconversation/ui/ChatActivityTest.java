/*
 * Robolectric tests of the group chat screen as a whole. They open "Hikers" through its route and
 * check the title and the rows. They send text from the input box, see another member's message
 * arrive while the screen is open, mention a sender by long-pressing their avatar, open the
 * sender's profile, and resend a message that failed. setUp starts the IM server, registers Olga
 * and Mia, and creates the group.
 */
package io.openim.android.ouiconversation.ui;

import static com.telrotro.app.AppTestSupport.waitUntil;
import static io.openim.android.ouiconversation.ChatTestSupport.*;
import static io.openim.android.ouigroup.GroupTestSupport.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telrotro.app.AppTestSupport;
import com.telrotro.app.ui.contact.PersonDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import io.openim.android.ouiconversation.R;
import io.openim.android.ouiconversation.widget.SendStateView;
import io.openim.android.ouiconversation.widget.TailInputEditText;
import io.openim.android.ouicore.entity.LoginCertificate;
import io.openim.android.sdk.internal.IMServer;
import io.openim.android.sdk.models.Message;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private LoginCertificate owner, member;
    private String gid;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        owner = register("Olga");
        member = register("Mia");
        gid = group("Hikers", 0, owner, Collections.emptyList(), member.userID);
    }

    @After
    public void tearDown() {
        AppTestSupport.resetRouter();
    }

    @Test
    public void showsTheGroupsMessagesAndSendsText() throws Exception {
        sendText(member, gid, "Morning all");
        login(owner);
        ChatActivity chat = open(gid, "Hikers");
        // The title bar shows the name passed on the route.
        assertEquals("Hikers", chat.<TextView>findViewById(io.openim.android.ouicore.R.id.tvTitleBarTitle).getText().toString());
        List<String> shown = shown(chat);
        // The first row is the group-created notice, and Mia's message follows it.
        assertTrue(shown.toString(), shown.get(0).startsWith("Group created"));
        assertTrue(shown.toString(), shown.get(1).endsWith("Morning all"));

        TailInputEditText input = chat.findViewById(R.id.chatInput);
        input.setText("See you at nine");
        click(chat.findViewById(R.id.chatMoreOrSend));
        // The third row is Olga's own message, shown on the right with its text alone.
        waitUntil(() -> shown(chat).size() == 3);
        assertEquals("See you at nine", shown(chat).get(2));
        // Sending clears the input box.
        assertEquals("", input.getText().toString());
        // The sent text is stored where Mia, the other member, can read it.
        List<Message> stored = history(member, gid, 10);
        assertEquals("See you at nine", stored.get(stored.size() - 1).getTextElem().getContent());

        // A message sent to the group while the screen is open shows up as a new row without
        // reopening the screen.
        sendText(member, gid, "Great");
        waitUntil(() -> shown(chat).size() == 4);
        assertTrue(shown(chat).get(3).endsWith("Great"));
    }

    @Test
    public void avatarLongPressMentionsAndAFailedMessageResendsOnATap() throws Exception {
        sendText(owner, gid, "Welcome");
        login(member);
        ChatActivity chat = open(gid, "Hikers");
        TailInputEditText input = chat.findViewById(R.id.chatInput);
        rows(chat).get(1).findViewById(R.id.avatar).performLongClick();
        // The long press inserts the sender's name as a mention, with a space on each side.
        assertEquals(" @Olga ", input.getText().toString());
        // Empties the input box so that the mention does not go into the later send.
        input.clearAll();

        // The first tap after a long press only ends it; the next opens the sender's profile.
        click(rows(chat).get(1).findViewById(R.id.avatar));
        click(rows(chat).get(1).findViewById(R.id.avatar));
        Intent person = shadowOf(chat).getNextStartedActivity();
        assertEquals(PersonDetailActivity.class.getName(), person.getComponent().getClassName());
        // The profile screen receives the sender's user ID in its "Id" extra.
        assertEquals(owner.userID, person.getStringExtra("Id"));

        // Olga removes Mia from the group, so Mia's next send fails.
        IMServer.get().kick(owner.userID, gid, Collections.singletonList(member.userID));
        input.setText("Anyone there?");
        click(chat.findViewById(R.id.chatMoreOrSend));
        SendStateView state = fromEnd(chat, 1).findViewById(R.id.sendState2);
        // Waits for send state 3 on Mia's newest row and then checks that the state marker is
        // visible.
        waitUntil(() -> state.getSendState() == 3);
        assertEquals(View.VISIBLE, state.getVisibility());

        // Once Mia is back in the group, tapping the marker resends the message and hides the
        // marker.
        IMServer.get().invite(owner.userID, gid, Collections.singletonList(member.userID));
        click(state);
        waitUntil(() -> state.getVisibility() == View.GONE);
        // Olga's newest stored message is the resent text.
        List<Message> stored = history(owner, gid, 1);
        assertEquals("Anyone there?", stored.get(0).getTextElem().getContent());
    }
}
