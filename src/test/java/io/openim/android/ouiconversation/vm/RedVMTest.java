/*
 * Exercises red packet claims through RedVM and how packet rows show their state. Each packet is
 * created on the stub server with a total amount and a share count, then posted to the group as a
 * custom message by the member. Claims go through the RedVM cached by the app, acting as whichever
 * user is logged in, and the helpers read a row's type label and icon counted from the end of the
 * list.
 */
package io.openim.android.ouiconversation.vm;

import static com.telrotro.app.AppTestSupport.nextStarted;
import static io.openim.android.ouiconversation.ChatTestSupport.*;
import static io.openim.android.ouigroup.GroupTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.telrotro.app.AppTestSupport;
import com.telrotro.stubserver.RedPacketEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import io.openim.android.ouiconversation.R;
import io.openim.android.ouiconversation.ui.ChatActivity;
import io.openim.android.ouiconversation.ui.red.RedPacketDetailActivity;
import io.openim.android.ouicore.base.BaseApp;
import io.openim.android.ouicore.entity.LoginCertificate;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class RedVMTest {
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

    private String packet(double total, int count) throws Exception {
        // The stub server creates the packet with the member as sender and returns its ID, which
        // the custom message then carries.
        String id = RedPacketEndpoints.create(total, count, member.userID, "Mia", gid);
        sendCustom(member, gid, "{\"customType\":906,\"greet\":\"Hi\",\"type\":2,\"redPacketID\":\"" + id + "\"}");
        return id;
    }

    /** Claims as the chat's logged-in user; the amount, or -2 when refused. */
    private static float claim(RedVM vm, String id) {
        // -1 marks "no answer yet", so the wait ends once either callback has run.
        float[] got = {-1};
        vm.getRedPacket(id, r -> {
            got[0] = r.getAmount();
            return Unit.INSTANCE;
        }, () -> {
            // Any refusal reads as -2, and the reason is left in the latest toast.
            got[0] = -2;
            return Unit.INSTANCE;
        });
        AppTestSupport.waitUntil(() -> got[0] != -1);
        return got[0];
    }

    private static String type(ChatActivity chat, int fromEnd) {
        return text(fromEnd(chat, fromEnd), R.id.tvType);
    }

    /** The resource the row's icon shows: the finished one once no share is left for the user. */
    private static int icon(ChatActivity chat, int fromEnd) {
        ImageView icon = fromEnd(chat, fromEnd).findViewById(R.id.ivIcon);
        // The shadow gives the resource ID the drawable was created from, so icons can be compared
        // by resource.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void claimsAreGrantedOncePerUserWhileSharesLastAndRowsShowTheState() throws Exception {
        // In list order these become rows 3, 2 and 1 counted from the end: a single share of 1,
        // two shares of 2, and two shares of 10.
        String taken = packet(1, 1), expired = packet(2, 2), open = packet(10, 2);
        RedPacketEndpoints.expire(expired);
        login(member);
        ChatActivity first = open(gid, "Hikers");
        float c = claim(BaseApp.inst().getVMByCache(RedVM.class), taken);
        // The latest toast is passed as the assertion message, so a refused claim shows its
        // reason.
        assertEquals(ShadowToast.getTextOfLatestToast(), 1f, c, 0.001);
        // The member's chat is closed before the owner opens one.
        first.finish();

        login(owner);
        ChatActivity chat = open(gid, "Hikers");
        AppTestSupport.waitUntil(() -> "Expired".equals(type(chat, 2)));
        assertEquals("Lucky red packet", type(chat, 1));
        int finished = io.openim.android.ouicore.R.drawable.im_msg_red_packet_finish;
        // The member took the only share, so the owner sees the finished icon on that packet while
        // its label stays the same.
        AppTestSupport.waitUntil(() -> icon(chat, 3) == finished);
        assertEquals("Lucky red packet", type(chat, 3));
        assertEquals(io.openim.android.ouicore.R.drawable.im_msg_red_packet_normal, icon(chat, 1));
        RedVM vm = BaseApp.inst().getVMByCache(RedVM.class);

        assertEquals(-2f, claim(vm, taken), 0);
        assertEquals("no red packet left to claim", ShadowToast.getTextOfLatestToast());
        // 10 over 2 shares gives 5 per share.
        assertEquals(5f, claim(vm, open), 0.001);
        assertEquals(-2f, claim(vm, open), 0);
        assertEquals("you have already claimed this red packet", ShadowToast.getTextOfLatestToast());

        // Rebinding the rows makes the packet the owner has just claimed show as Received; the
        // already finished one keeps its label.
        list(chat).getAdapter().notifyDataSetChanged();
        AppTestSupport.waitUntil(() -> "Received".equals(type(chat, 1)));
        assertEquals("Lucky red packet", type(chat, 3));
    }

    @Test
    public void tappingAClaimedPacketOpensItsDetailWithTheAmount() throws Exception {
        String id = packet(3, 2);
        login(owner);
        ChatActivity chat = open(gid, "Hikers");
        // 3 over 2 shares gives 1.5.
        assertEquals(1.5f, claim(BaseApp.inst().getVMByCache(RedVM.class), id), 0.001);
        click(fromEnd(chat, 1).findViewById(R.id.content));
        RedPacketDetailActivity detail = Robolectric.buildActivity(RedPacketDetailActivity.class, nextStarted()).setup().get();
        // The detail screen shows the amount with two decimals: 1.5 is shown as 1.50.
        assertEquals("1.50", ((TextView) detail.findViewById(R.id.detailsText)).getText().toString());
        ImageView back = detail.findViewById(R.id.backIv);
        assertEquals(R.drawable.ic_back, shadowOf(back.getDrawable()).getCreatedFromResId());
        click(back);
        assertTrue(detail.isFinishing());
    }
}
