/*
 * Robolectric tests of how FriendsAdapter shows rows and handles selection. setUp makes three
 * users, sets Ann's ID as Constants.gf_user_id, and hands the list to the adapter inside a
 * RecyclerView set as an activity's content view, then lays it out so the three rows become
 * children 0 to 2. Tests tap rows through tap() and read the check icon through checkIcon(), which
 * depend on that layout. tearDown resets the static ID, so it does not carry over into later
 * tests.
 */
package io.openim.android.ouicore.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.openim.android.ouicore.R;
import io.openim.android.ouicore.utils.Constants;
import io.openim.android.sdk.models.UserInfo;

import static com.telrotro.app.AppTestSupport.waitUntil;

@RunWith(RobolectricTestRunner.class)
public class FriendsAdapterTest {
    /**
     * The same list is given to submitList, and the tests compare getChoice() with its elements by
     * index: 0 is Ann, 1 is Bob, 2 is Cid.
     */
    private final List<UserInfo> users = new ArrayList<>();
    private FriendsAdapter adapter;
    private RecyclerView list;

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        for (String name : new String[]{"Ann", "Bob", "Cid"}) {
            UserInfo u = new UserInfo();
            u.setUserID("id-" + name);
            u.setNickname(name);
            users.add(u);
        }
        // With Ann's ID set here, the test expects row 0 to get the official avatar and the other
        // rows the placeholder.
        Constants.gf_user_id = "id-Ann";
        adapter = new FriendsAdapter();
        adapter.submitList(users);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Without this first layout the list has no children, and getChildAt in the tests would
        // return null.
        layout();
    }

    @After
    public void tearDown() {
        // The field is static, so clearing it keeps Ann's ID out of tests that run later in the
        // same JVM.
        Constants.gf_user_id = "";
    }

    private void layout() {
        // Runs queued main-thread work, such as the adapter's list update, before the views are
        // measured.
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed 480 by 800 pass is large enough for all three rows, so child index equals
        // adapter position because nothing is scrolled off.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /** Taps a row; the adapter ignores taps closer together than half a second. */
    private void tap(int position) throws InterruptedException {
        // 600 ms is longer than the guard, so every tap in a test is counted. Each tap therefore
        // adds 0.6 s to the run.
        Thread.sleep(600);
        list.getChildAt(position).performClick();
        // Lays out again so the rebound row shows the new check drawable before checkIcon reads
        // it.
        layout();
    }

    private int checkIcon(int position) {
        ImageView check = list.getChildAt(position).findViewById(R.id.ivCheck);
        // Compares icons by the resource they were loaded from rather than by pixels.
        return shadowOf(check.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsShowNameAvatarAndCheckMarks() throws InterruptedException {
        assertEquals(3, list.getChildCount());
        assertEquals("Bob", ((TextView) list.getChildAt(1).findViewById(R.id.tvUsername)).getText().toString());
        ImageView official = list.getChildAt(0).findViewById(R.id.ivAvatar);
        ImageView other = list.getChildAt(1).findViewById(R.id.ivAvatar);
        // The avatars are loaded asynchronously, so the test waits for both drawables before
        // reading them.
        waitUntil(() -> official.getDrawable() != null && other.getDrawable() != null);
        assertEquals(R.drawable.ic_avatar_official, shadowOf(official.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_avatar_placeholder_user, shadowOf(other.getDrawable()).getCreatedFromResId());

        // One tap on Bob selects him and shows the "yes" icon. A second tap deselects him and
        // restores the "no" icon.
        assertEquals(R.drawable.im_sel_fri_no, checkIcon(1));
        tap(1);
        assertEquals(List.of(users.get(1)), adapter.getChoice());
        assertEquals(R.drawable.im_sel_fri_yes, checkIcon(1));
        tap(1);
        assertEquals(List.of(), adapter.getChoice());
        assertEquals(R.drawable.im_sel_fri_no, checkIcon(1));
    }

    @Test
    public void multipleChoiceStopsAtTheMaximum() throws InterruptedException {
        // With a limit of 2, the third tap is expected to be ignored: the choice stays Ann and
        // Bob, and row 2 keeps the unchecked icon.
        adapter.setMaxSelectCount(2);
        tap(0);
        tap(1);
        tap(2);
        assertEquals(List.of(users.get(0), users.get(1)), adapter.getChoice());
        assertEquals(R.drawable.im_sel_fri_no, checkIcon(2));
    }

    @Test
    public void singleChoiceReplacesThePreviousPick() throws InterruptedException {
        // With a limit of 1, picking Cid after Ann replaces her instead of being refused. Row 0
        // loses its tick and row 2 gains it.
        adapter.setMaxSelectCount(1);
        tap(0);
        tap(2);
        assertEquals(List.of(users.get(2)), adapter.getChoice());
        assertEquals(R.drawable.im_sel_fri_no, checkIcon(0));
        assertEquals(R.drawable.im_sel_fri_yes, checkIcon(2));
    }
}
