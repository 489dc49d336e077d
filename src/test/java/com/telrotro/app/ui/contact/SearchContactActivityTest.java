/*
 * Robolectric tests for the contact search screen, run against the in-process server that server()
 * returns. Each test registers and logs in a fresh user, opens the screen, types a query, triggers
 * the search, and polls with waitUntil until the asynchronous result reaches the list. Then it
 * checks the row text and the intent a tapped row starts. A SearchVM put in BaseApp's VM cache
 * before the screen opens switches it from people to groups. tearDown resets the router that
 * logging in started.
 */
package com.telrotro.app.ui.contact;

import static com.telrotro.app.AppTestSupport.nextStarted;
import static com.telrotro.app.AppTestSupport.server;
import static com.telrotro.app.AppTestSupport.waitUntil;
import static io.openim.android.ouigroup.GroupTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.AppTestSupport;
import com.telrotro.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import io.openim.android.ouicore.base.BaseApp;
import io.openim.android.ouicore.entity.LoginCertificate;
import io.openim.android.ouicore.vm.SearchVM;
import io.openim.android.ouigroup.ui.GroupDetailActivity;
import io.openim.android.sdk.internal.IMServer;

@RunWith(RobolectricTestRunner.class)
public class SearchContactActivityTest {
    /**
     * The logged-in user; the group test uses it as the owner of the group it searches for.
     */
    private LoginCertificate me;
    private SearchContactActivity activity;

    @Before
    public void setUp() throws Exception {
        // server() runs before register and login, because both of them go through it.
        server();
        me = register("Seeker");
        login(me);
    }

    @After
    public void tearDown() {
        AppTestSupport.resetRouter();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist when the
     * helpers look them up.
     */
    private void open() {
        activity = Robolectric.buildActivity(SearchContactActivity.class).setup().get();
    }

    /**
     * The id belongs to the SearchView wrapper, so the text field has to be taken from it with
     * getEditText.
     */
    private EditText field() {
        return activity.<io.openim.android.ouicore.widget.SearchView>findViewById(R.id.searchView).getEditText();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    /** Types the query and taps the search button. */
    private void search(String query) {
        field().setText(query);
        // In this layout the view with id cancel is the button that runs the search.
        click(activity.findViewById(R.id.cancel));
    }

    private String firstRow() {
        // The first row view itself is cast to TextView, so the test expects the row to be a plain
        // text view rather than a container.
        return ((TextView) row(list(), 0)).getText().toString();
    }

    @Test
    public void aPersonFoundByNicknameOpensTheirProfile() throws Exception {
        // The nanoTime suffix keeps the nickname unique on a server shared by all tests, so the
        // search can expect exactly one match.
        String nickname = "Quill" + System.nanoTime();
        LoginCertificate other = register(nickname);
        open();
        assertEquals("Enter a user ID", field().getHint().toString());
        // Dropping the last three characters turns "Quill123456789" into the query "Quill123456",
        // so the match is on part of the nickname.
        search(nickname.substring(0, nickname.length() - 3));
        // The search is asynchronous, so this polls until the adapter holds the single result.
        waitUntil(() -> list().getAdapter().getItemCount() == 1);
        // A row reads as a colon and two spaces, followed by the matched value.
        assertEquals(":  " + nickname, firstRow());
        row(list(), 0).performClick();
        Intent next = nextStarted();
        assertEquals(PersonDetailActivity.class.getName(), next.getComponent().getClassName());
        // The profile screen gets the found user's ID in the "Id" extra.
        assertEquals(other.userID, next.getStringExtra("Id"));
    }

    @Test
    public void elevenDigitsShowThePhoneAndOtherNumbersTheId() throws Exception {
        String id = register("Numbers").userID;
        // The phone number is read back from the server's record of the new user, so the test does
        // not have to know how numbers are assigned.
        String phone = IMServer.get().user(id).getPhoneNumber();
        open();
        // The keyboard runs the query too.
        field().setText(phone);
        // Only the key-up event for Enter is sent, with no key-down before it.
        field().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> list().getAdapter().getItemCount() == 1);
        // As the test name says, a query of eleven digits is looked up as a phone number, and the
        // row shows the phone.
        assertEquals(":  " + phone, firstRow());
        search(id);
        // The count is already 1 from the phone search, so a count check would pass before the new
        // result arrived; waiting on the row text makes sure the ID search has answered.
        waitUntil(() -> (":  " + id).equals(firstRow()));
        assertEquals(View.GONE, activity.findViewById(R.id.notFind).getVisibility());
    }

    @Test
    public void nothingFoundShowsNotFind() {
        open();
        // The nanoTime suffix makes sure that no registered user can match the query.
        search("no such person " + System.nanoTime());
        waitUntil(() -> activity.findViewById(R.id.notFind).getVisibility() == View.VISIBLE);
        assertEquals("Nothing found", activity.<TextView>findViewById(R.id.notFind).getText().toString());
        // When the not-found text shows, the list is hidden rather than left empty on screen.
        assertEquals(View.GONE, list().getVisibility());
    }

    @Test
    public void aCachedGroupSearchFindsTheGroupByIdAndOpensIt() throws Exception {
        // A cached SearchVM with isPerson false must be in place before open(); the group hint
        // asserted below shows that the screen picked it up.
        SearchVM cached = new SearchVM();
        cached.isPerson = false;
        BaseApp.inst().putCacheVM(cached);
        // The group is created with the logged-in user as its owner and no other members.
        String gid = group("Climbers", 0, me, Collections.emptyList());
        open();
        assertEquals("Enter a group ID", field().getHint().toString());
        search(gid);
        waitUntil(() -> list().getAdapter().getItemCount() == 1);
        assertEquals(":  " + gid, firstRow());
        row(list(), 0).performClick();
        Intent next = nextStarted();
        assertEquals(GroupDetailActivity.class.getName(), next.getComponent().getClassName());
        // The group screen takes its ID from the "group_id" extra, not from the "Id" extra used
        // for people.
        assertEquals(gid, next.getStringExtra("group_id"));
    }
}
