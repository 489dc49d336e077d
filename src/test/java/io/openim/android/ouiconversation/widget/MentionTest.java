/*
 * Tests @-mentions in the chat input of a group with an owner and two members. Typing "@" opens
 * the member picker fragment, and picking a row or the Everyone entry inserts a mention into the
 * TailInputEditText, which keeps a list of the mentioned members beside the text. The tests check
 * the picker's rows, who may mention everyone, what the sent message carries, and how mentions
 * react to cursor moves, deletions and the cap on their number.
 */
package io.openim.android.ouiconversation.widget;

import static com.telrotro.app.AppTestSupport.waitUntil;
import static io.openim.android.ouiconversation.ChatTestSupport.*;
import static io.openim.android.ouigroup.GroupTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.AppTestSupport;
import com.telrotro.shybase.dialog.SelectMemberDialogFragment;
import com.telrotro.shybase.model.MemberInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.openim.android.ouiconversation.R;
import io.openim.android.ouiconversation.ui.ChatActivity;
import io.openim.android.ouicore.entity.LoginCertificate;
import io.openim.android.sdk.models.Message;

@RunWith(RobolectricTestRunner.class)
public class MentionTest {
    private LoginCertificate owner, member, third;
    private String gid;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        owner = register("Olga");
        member = register("Mia");
        third = register("Bob");
        gid = group("Hikers", 0, owner, Collections.emptyList(), member.userID, third.userID);
    }

    @After
    public void tearDown() {
        AppTestSupport.resetRouter();
    }

    /** Types "@" at the end of the input and returns the member picker it opens. */
    private static SelectMemberDialogFragment typeAt(ChatActivity chat, TailInputEditText input) {
        // Moving the cursor to the end first makes the "@" land after any existing text.
        input.setSelection(input.length());
        input.getText().insert(input.length(), "@");
        // Idling lets the input react to the "@" and show the picker before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        SelectMemberDialogFragment picker = (SelectMemberDialogFragment) chat.getSupportFragmentManager()
                .findFragmentByTag("SelectMemberDialogFragment");
        assertNotNull(picker);
        RecyclerView rv = picker.getView().findViewById(com.telrotro.shybase.R.id.rvGroup);
        // Members load asynchronously, so the picker is returned only once its list has rows.
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        return picker;
    }

    /** The picker's rows as shown: section letters and member names. */
    private static List<String> pickerRows(SelectMemberDialogFragment picker) {
        RecyclerView rv = picker.getView().findViewById(com.telrotro.shybase.R.id.rvGroup);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Header and member rows both use the tvName view, so letters and names appear in one
            // list.
            out.add(((TextView) row(rv, i).findViewById(com.telrotro.shybase.R.id.tvName)).getText().toString());
        }
        return out;
    }

    @Test
    public void typingAtPicksAMemberWhoIsMentionedInTheSentMessage() throws Exception {
        login(member);
        ChatActivity chat = open(gid, "Hikers");
        TailInputEditText input = chat.findViewById(R.id.chatInput);
        input.setText("Hi ");
        SelectMemberDialogFragment picker = typeAt(chat, input);
        // The logged-in member is left out of the picker.
        assertEquals(List.of("B", "Bob", "O", "Olga"), pickerRows(picker));
        // The Everyone entry is hidden for a plain member.
        assertEquals(View.GONE, picker.getView().findViewById(com.telrotro.shybase.R.id.clAll).getVisibility());

        RecyclerView rv = picker.getView().findViewById(com.telrotro.shybase.R.id.rvGroup);
        // Row 3 is Olga, after the B header, Bob and the O header.
        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The typed "@" becomes " @Olga ", a mention with a space on each side.
        assertEquals("Hi  @Olga ", input.getText().toString());

        click(chat.findViewById(R.id.chatMoreOrSend));
        // 106 is the content type of a message with mentions; the wait ends once it is the latest
        // in the owner's history.
        waitUntil(() -> history(owner, gid, 1).get(0).getContentType() == 106);
        Message sent = history(owner, gid, 1).get(0);
        assertEquals(List.of(owner.userID), sent.getAtTextElem().getAtUserList());
        // The sent text holds the user ID where the input shows the name.
        assertEquals("Hi  @" + owner.userID + " ", sent.getAtTextElem().getText());
        TextView bubble = fromEnd(chat, 1).findViewById(R.id.content2);
        assertEquals("Hi  @Olga ", bubble.getText().toString());
        // The bubble shows the name again, coloured by a single span.
        assertEquals(1, ((Spanned) bubble.getText()).getSpans(0, bubble.length(), android.text.style.ForegroundColorSpan.class).length);
    }

    @Test
    public void onlyTheOwnerOrAnAdminCanMentionEveryone() throws Exception {
        login(owner);
        ChatActivity chat = open(gid, "Hikers");
        TailInputEditText input = chat.findViewById(R.id.chatInput);
        SelectMemberDialogFragment picker = typeAt(chat, input);
        View all = picker.getView().findViewById(com.telrotro.shybase.R.id.clAll);
        assertEquals(View.VISIBLE, all.getVisibility());
        click(all);
        // Everyone is inserted like a member, with the fixed user ID "AtAllTag" in the mention
        // list.
        assertEquals(" @Everyone ", input.getText().toString());
        assertEquals("AtAllTag", input.getMentionList().get(0).getUserID());
    }

    @Test
    public void aDeletedMentionIsNoLongerMentioned() throws Exception {
        login(owner);
        ChatActivity chat = open(gid, "Hikers");
        TailInputEditText input = chat.findViewById(R.id.chatInput);
        click(typeAt(chat, input).getView().findViewById(com.telrotro.shybase.R.id.clAll));
        // Deleting all the text also drops the Everyone mention, so only the new pick remains
        // below.
        input.getText().delete(0, input.length());
        SelectMemberDialogFragment picker = typeAt(chat, input);
        RecyclerView rv = picker.getView().findViewById(com.telrotro.shybase.R.id.rvGroup);
        // The index is looked up by name because the owner's list holds other members.
        rv.findViewHolderForAdapterPosition(pickerRows(picker).indexOf("Mia")).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(" @Mia ", input.getText().toString());
        assertEquals(1, input.getMentionList().size());
        assertEquals(member.userID, input.getMentionList().get(0).getUserID());
    }

    @Test
    public void aMentionStaysWholeUnderTheCursorAndDeletionsAndAtMostTenAreKept() throws Exception {
        login(member);
        ChatActivity chat = open(gid, "Hikers");
        TailInputEditText input = chat.findViewById(R.id.chatInput);
        input.setText("Hi @");
        input.setSelection(4);
        input.insertMention(new MemberInfo("u1", "Mia", "", "", 20));
        assertEquals("Hi  @Mia ", input.getText().toString());
        // The mention " @Mia " spans positions 3 to 9, and the cursor is placed after it.
        assertEquals(9, input.getSelectionStart());

        // The cursor never stays inside a mention: it goes to the nearer edge.
        input.setSelection(7);
        // 7 is nearer to 9 than to 3.
        assertEquals(9, input.getSelectionStart());
        input.setSelection(5);
        assertEquals(3, input.getSelectionStart());

        // Deleting inside a mention takes the character before it along.
        input.getText().delete(7, 8);
        // Removing the a at 7 also removes the i before it, leaving "@M".
        assertEquals("Hi  @M ", input.getText().toString());

        input.clearAll();
        // Eleven mentions are inserted, but only the first ten are kept.
        for (int i = 0; i < 11; i++) input.insertMention(new MemberInfo("u" + i, "M" + i, "", "", 20));
        assertEquals(10, input.getMentionList().size());
        // The eleventh, M10, never reaches the text.
        assertFalse(input.getText().toString().contains("M10"));
    }
}
