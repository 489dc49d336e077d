/*
 * Robolectric tests of the menu that a long press on a message bubble opens in a group chat: copy,
 * quote, delete, revoke by group role, forward, and a long press on a picture. setUp starts the IM
 * server and registers three users. Olga creates "Hikers" with Ada in the single-entry list and
 * Mia as a further member. The revoke test relies on Ada being allowed to revoke Mia's message but
 * not Olga's. The row helper finds a row by the text it ends with. The menu helper long-presses
 * that row's bubble and reads the entry from MsgViewHolder's static popupWindow, which holds the
 * menu opened last.
 */
package io.openim.android.ouiconversation.adapter;

import static com.telrotro.app.AppTestSupport.nextStarted;
import static com.telrotro.app.AppTestSupport.waitUntil;
import static io.openim.android.ouiconversation.ChatTestSupport.*;
import static io.openim.android.ouigroup.GroupTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import io.openim.android.ouiconversation.R;
import io.openim.android.ouiconversation.ui.ChatActivity;
import io.openim.android.ouiconversation.widget.TailInputEditText;
import io.openim.android.ouicore.entity.LoginCertificate;
import io.openim.android.ouigroup.ui.SelectTargetActivityV3;
import io.openim.android.sdk.models.Message;
import io.openim.android.sdk.models.PictureElem;
import io.openim.android.sdk.models.PictureInfo;

@RunWith(RobolectricTestRunner.class)
public class MessageMenuTest {
    private LoginCertificate owner, admin, member;
    private String gid;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        owner = register("Olga");
        admin = register("Ada");
        member = register("Mia");
        gid = group("Hikers", 0, owner, Collections.singletonList(admin.userID), member.userID);
    }

    @After
    public void tearDown() {
        // Resets the router after each test, since every test navigates to screens.
        AppTestSupport.resetRouter();
    }

    /** The row showing the text. */
    private static View row(ChatActivity chat, String text) {
        // Matches on the end of the row's text, because shown() puts a notice's text before the
        // bubble's. On failure, the error lists every row's text.
        for (View row : rows(chat)) if (shown(row).endsWith(text)) return row;
        throw new AssertionError("no row " + text + " in " + shown(chat));
    }

    /** Long-presses the row's bubble and returns the menu's entry with the id. */
    private static View menu(ChatActivity chat, String text, int entry) {
        View row = row(chat, text);
        View own = row.findViewById(R.id.content2);
        // A user's own messages show their bubble in content2 on the right, and other users'
        // messages use content.
        View bubble = own != null && own.isShown() ? own : row.findViewById(R.id.content);
        bubble.performLongClick();
        return MessageViewHolder.MsgViewHolder.popupWindow.getContentView().findViewById(entry);
    }

    @Test
    public void copyQuoteAndDelete() throws Exception {
        // Both messages are stored before Olga logs in, so the chat opens with them already in the
        // list.
        sendText(member, gid, "Hello");
        sendText(owner, gid, "Typo");
        login(owner);
        ChatActivity chat = open(gid, "Hikers");

        click(menu(chat, "Hello", io.openim.android.ouicore.R.id.tvCopy));
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying also shows the "Copied" toast.
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        click(menu(chat, "Hello", io.openim.android.ouicore.R.id.tvQuote));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.replyLy).getVisibility());
        // The quote bar names the quoted sender before the text.
        assertEquals("Mia: Hello", ((TextView) chat.findViewById(R.id.replyContent)).getText().toString());
        ((TailInputEditText) chat.findViewById(R.id.chatInput)).setText("Hi Mia");
        click(chat.findViewById(R.id.chatMoreOrSend));
        // A count of 4 means the group-created notice, Hello, Typo and the new quote, so get(3) is
        // the quote with content type 114.
        waitUntil(() -> history(member, gid, 50).size() == 4);
        Message quote = history(member, gid, 50).get(3);
        assertEquals(114, quote.getContentType());
        assertEquals("Hello", quote.getQuoteElem().getQuoteMessage().getTextElem().getContent());
        // After sending, the quote bar hides, and the sent row shows the quote on the own side in
        // quoteContent2.
        assertEquals(View.GONE, chat.findViewById(R.id.replyLy).getVisibility());
        assertEquals("Mia: Hello", text(row(chat, "Hi Mia"), R.id.quoteContent2));

        click(menu(chat, "Typo", io.openim.android.ouicore.R.id.tvD));
        waitUntil(() -> !shown(chat).toString().contains("Typo"));
        // Deleting removes Typo from Olga's history only, going from 4 to 3, while Mia still holds
        // all 4.
        assertEquals(3, history(owner, gid, 50).size());
        assertEquals(4, history(member, gid, 50).size());
    }

    @Test
    public void revokeFollowsTheGroupRoles() throws Exception {
        sendText(owner, gid, "From the owner");
        sendText(member, gid, "From a member");
        login(member);
        ChatActivity chat = open(gid, "Hikers");
        // Waits until Mia's store holds the notice and both messages.
        waitUntil(() -> history(member, gid, 50).size() == 3);
        // The revoke entry is hidden for a member on the owner's message.
        assertEquals(View.GONE, menu(chat, "From the owner", io.openim.android.ouicore.R.id.tvC).getVisibility());
        // Closes this menu before the screen finishes and another user logs in.
        MessageViewHolder.MsgViewHolder.popupWindow.dismiss();
        sendText(member, gid, "Oops");
        chat.finish();

        login(admin);
        ChatActivity adminChat = open(gid, "Hikers");
        // Four rows: the notice, the two earlier messages and "Oops".
        waitUntil(() -> rows(adminChat).size() == 4);
        // Ada may not revoke the owner's message, so a toast shows and the row stays.
        click(menu(adminChat, "From the owner", io.openim.android.ouicore.R.id.tvC));
        waitUntil(() -> "You have no permission to revoke this message".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(adminChat).toString().contains("From the owner"));
        // Revoking a member's message works for Ada, and the row disappears.
        click(menu(adminChat, "From a member", io.openim.android.ouicore.R.id.tvC));
        waitUntil(() -> !shown(adminChat).toString().contains("From a member"));
        // Index 0 is the notice and 1 the owner's message, so 2 is Mia's revoked message, now with
        // content type 2101.
        Message revoked = history(owner, gid, 50).get(2);
        assertEquals(2101, revoked.getContentType());
    }

    @Test
    public void forwardSendsTheMessageToThePickedConversation() throws Exception {
        // A second group, so the picker has two conversations to offer.
        String other = group("Cyclists", 0, owner, Collections.emptyList(), member.userID);
        sendText(member, gid, "Trail closed");
        login(owner);
        ChatActivity chat = open(gid, "Hikers");
        click(menu(chat, "Trail closed", io.openim.android.ouicore.R.id.tvZ));
        // The forward entry starts the target picker, which the test then builds from the same
        // intent.
        Intent picker = nextStarted();
        assertEquals(SelectTargetActivityV3.class.getName(), picker.getComponent().getClassName());
        SelectTargetActivityV3 target = Robolectric.buildActivity(SelectTargetActivityV3.class, picker).setup().get();
        // The screen is its title bar above the list.
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) ((android.view.ViewGroup)
                target.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The latest conversation first.
        assertEquals("Hikers", ((TextView) io.openim.android.ouigroup.GroupTestSupport.row(list, 0)).getText().toString());
        // Picks "Cyclists", the older conversation at position 1.
        click(io.openim.android.ouigroup.GroupTestSupport.row(list, 1));
        // The picker finishes once it has forwarded the message.
        waitUntil(target::isFinishing);
        // The newest message in Mia's "Cyclists" history is the forwarded copy, sent as Olga with
        // the same text.
        Message forwarded = history(member, other, 50).get(history(member, other, 50).size() - 1);
        assertEquals("Trail closed", forwarded.getTextElem().getContent());
        assertEquals(owner.userID, forwarded.getSendID());
    }

    @Test
    public void holdingAPictureOpensTheMenuAndNotThePreview() throws Exception {
        PictureInfo p = new PictureInfo();
        p.setUrl("images/a.png");
        PictureElem picture = new PictureElem();
        picture.setSourcePicture(p);
        send(member, gid, 102, m -> m.setPictureElem(picture));
        login(owner);
        ChatActivity chat = open(gid, "Hikers");
        // Mia's picture is not Olga's own, so its bubble is content.
        View bubble = fromEnd(chat, 1).findViewById(R.id.content);
        long down = SystemClock.uptimeMillis();
        bubble.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Holds the press for one second of looper time, which is long enough for a long press to
        // fire before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        bubble.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The menu is open, and no activity was started, so the lift did not also open the picture
        // preview.
        assertTrue(MessageViewHolder.MsgViewHolder.popupWindow.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
