/*
 * Robolectric tests of how the chat list draws its rows: each kind of message, the layout of an
 * own video row, group notices put in words, sender names from the shared name cache, a sender
 * without a nickname, and how a message maps to a view type. setUp starts the IM server, registers
 * Olga and Mia, and creates "Hikers". It also calls the static sender-name cache's invalidate with
 * null before each test.
 */
package io.openim.android.ouiconversation.adapter;

import static io.openim.android.ouiconversation.ChatTestSupport.*;
import static io.openim.android.ouigroup.GroupTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.telrotro.app.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

import io.openim.android.ouiconversation.R;
import io.openim.android.ouiconversation.ui.ChatActivity;
import io.openim.android.ouicore.entity.LoginCertificate;
import io.openim.android.ouicore.utils.Common;
import io.openim.android.ouicore.utils.TimeUtil;
import io.openim.android.sdk.internal.Friends;
import io.openim.android.sdk.internal.IMServer;
import io.openim.android.sdk.internal.MessageStore;
import io.openim.android.sdk.models.FileElem;
import io.openim.android.sdk.models.GroupInfo;
import io.openim.android.sdk.models.Message;
import io.openim.android.sdk.models.PictureElem;
import io.openim.android.sdk.models.PictureInfo;
import io.openim.android.sdk.models.SoundElem;
import io.openim.android.sdk.models.VideoElem;

@RunWith(RobolectricTestRunner.class)
public class MessageRowsTest {
    private LoginCertificate owner, member;
    private String gid;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        owner = register("Olga");
        member = register("Mia");
        gid = group("Hikers", 0, owner, Collections.emptyList(), member.userID);
        MessageViewHolder.invalidateSenderDisplayNameCache(null);
    }

    @After
    public void tearDown() {
        AppTestSupport.resetRouter();
    }

    @Test
    public void eachKindOfMessageShowsWhatItCarries() throws Exception {
        PictureInfo p = new PictureInfo();
        p.setUrl("images/a.png");
        p.setWidth(400);
        p.setHeight(200);
        PictureElem picture = new PictureElem();
        picture.setSourcePicture(p);
        // Picture, video, file and voice messages use content types 102, 104, 105 and 103. They
        // are followed by two custom messages of kinds 901 (a call) and 906 (a red packet).
        send(member, gid, 102, m -> m.setPictureElem(picture));
        VideoElem video = new VideoElem();
        video.setDuration(75);
        send(member, gid, 104, m -> m.setVideoElem(video));
        FileElem file = new FileElem();
        file.setFileName("plan.pdf");
        file.setFileSize(1536);
        send(member, gid, 105, m -> m.setFileElem(file));
        SoundElem sound = new SoundElem();
        sound.setDuration(5);
        send(member, gid, 103, m -> m.setSoundElem(sound));
        sendCustom(member, gid, "{\"customType\":901,\"data\":{\"success\":true,\"duration\":65000,\"type\":\"video\"}}");
        sendCustom(member, gid, "{\"customType\":906,\"greet\":\"Happy trails\",\"type\":2,\"redPacketID\":\"r1\"}");
        login(owner);
        ChatActivity chat = open(gid, "Hikers");
        List<View> rows = rows(chat);
        // Seven rows: the group-created notice plus the six messages.
        assertEquals(7, rows.size());

        ImageView shownPicture = rows.get(1).findViewById(R.id.content);
        // The 400 by 200 picture is drawn 180 dp wide and keeps its 2:1 ratio, so its height is
        // 180 dp / 2.
        assertEquals(Common.dp2px(180), shownPicture.getLayoutParams().width);
        assertEquals(Common.dp2px(180) / 2, shownPicture.getLayoutParams().height);
        // 75 seconds is shown as "1:15".
        assertEquals("1:15", text(rows.get(2), R.id.durationLeft));
        assertEquals("plan.pdf", text(rows.get(3), R.id.fileName));
        // 1536 bytes are 1.5 × 1024, so the size reads "1.5KB".
        assertEquals("1.5KB", text(rows.get(3), R.id.fileSize));
        // The ".pdf" name gets the PDF file icon.
        assertEquals(io.openim.android.ouicore.R.drawable.ic_file_pdf,
                shadowOf(rows.get(3).<ImageView>findViewById(R.id.fileLogo).getDrawable()).getCreatedFromResId());
        // A 5-second voice message is shown as "0:05".
        assertEquals("0:05", text(rows.get(4), R.id.voiceTimeTv));
        // The call's 65000 is read as milliseconds: 65 s is shown as "01:05".
        assertEquals("Call duration 01:05", text(rows.get(5), R.id.content));
        assertEquals("Happy trails", text(rows.get(6), R.id.tvContent));
        assertEquals("Lucky red packet", text(rows.get(6), R.id.tvType));
        // The sender's name is followed by two spaces in the name label.
        assertTrue(text(rows.get(6), R.id.nickName).startsWith("Mia  "));
    }

    @Test
    public void anOwnVideoRowCentresItsPlayIconOnTheCover() throws Exception {
        send(owner, gid, 104, m -> m.setVideoElem(new VideoElem()));
        login(owner);
        View row = fromEnd(open(gid, "Hikers"), 1);
        View cover = row.findViewById(R.id.content2), play = row.findViewById(R.id.videoPlay2);
        // Equal sums of left and right edges mean equal horizontal centres: for example, 10 + 110
        // = 40 + 80, so both centres are at 60.
        assertEquals(cover.getLeft() + cover.getRight(), play.getLeft() + play.getRight());
    }

    @Test
    public void groupNoticesAreShownInWords() throws Exception {
        LoginCertificate newcomer = register("Nat");
        // Each of these server calls adds the notice row that is expected at the same place in the
        // list below.
        IMServer.get().invite(owner.userID, gid, Collections.singletonList(newcomer.userID));
        GroupInfo notice = new GroupInfo();
        notice.setGroupID(gid);
        notice.setNotification("Meet at nine");
        IMServer.get().setGroupInfo(owner.userID, notice);
        // Notice type 1512 carries the owner as the actor and Mia as the "mutedUser" detail, and
        // it is shown as "Olga muted Mia".
        MessageStore.get().notifyGroup(gid, 1512, owner.userID, MessageStore.detail(null,
                IMServer.get().membersInfo(gid, Collections.singletonList(owner.userID)).get(0),
                "mutedUser", IMServer.get().membersInfo(gid, Collections.singletonList(member.userID)).get(0)));
        IMServer.get().transferOwner(owner.userID, gid, member.userID);
        login(owner);
        ChatActivity chat = open(gid, "Hikers");
        assertEquals(List.of("Group created", "Olga invited Nat to the group", "Group announcement: Meet at nine",
                "Olga muted Mia", "Olga transferred the group to Mia"), shown(chat));
    }

    @Test
    public void groupRowsNameSendersFromTheNameCache() throws Exception {
        Friends.get().befriend(owner.userID, member.userID);
        // As Olga's friend with a remark, Mia is shown under the remark "Mimi" and not under her
        // own nickname.
        Friends.get().setRemark(owner.userID, member.userID, "Mimi");
        sendText(member, gid, "Hello");
        login(owner);
        ChatActivity chat = open(gid, "Hikers");
        waitUntilName(chat, "Mimi  ");

        // An updated entry wins until it is dropped; a dropped one is looked up again.
        MessageViewHolder.updateSenderDisplayNameCache(member.userID, "Mia from work");
        // Rebinding the rows makes them read the name cache again.
        list(chat).getAdapter().notifyDataSetChanged();
        waitUntilName(chat, "Mia from work  ");
        MessageViewHolder.invalidateSenderDisplayNameCache(member.userID);
        list(chat).getAdapter().notifyDataSetChanged();
        waitUntilName(chat, "Mimi  ");

        // Prefetching caches strangers as "" too, so they fall back to their own nickname.
        LoginCertificate stranger = register("Sam");
        IMServer.get().invite(owner.userID, gid, Collections.singletonList(stranger.userID));
        Message fromStranger = sendText(stranger, gid, "Hi");
        boolean[] done = {false};
        // The one-element array lets the callback's lambda set a flag that the wait loop can read.
        MessageViewHolder.prefetchSenderDisplayNames(Collections.singletonList(fromStranger), () -> done[0] = true);
        com.telrotro.app.AppTestSupport.waitUntil(() -> done[0]);
        waitUntilName(chat, "Sam  ");
    }

    @Test
    public void aSenderWithNoNicknameIsLookedUpOnce() throws Exception {
        login(owner);
        ChatActivity chat = open(gid, "Hikers");
        // The nickname is emptied after the chat has opened, so the new row has to look the sender
        // up.
        IMServer.get().user(member.userID).setNickname("");
        Message hello = sendText(member, gid, "Hello");
        // Stepped, since a lookup that asks again on each rebind never lets the looper idle.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs at most 500 tasks; if a rebind kept posting new lookups, the looper would never be
        // idle and the next assertion would fail.
        for (int i = 0; i < 500 && !looper.isIdle(); i++) looper.runOneTask();
        assertTrue(looper.isIdle());
        // With no nickname, the name label shows only the send time.
        assertEquals(TimeUtil.getTimeString(hello.getSendTime()), text(fromEnd(chat, 1), R.id.nickName));
    }

    private static void waitUntilName(ChatActivity chat, String prefix) {
        // Polls the newest row until its name label starts with the expected prefix.
        com.telrotro.app.AppTestSupport.waitUntil(() -> text(fromEnd(chat, 1), R.id.nickName).startsWith(prefix));
    }

    @Test
    public void theViewTypeIsTheContentTypeOrTheCustomKind() {
        Message text = new Message();
        text.setContentType(106);
        // An ordinary message's view type is its content type.
        assertEquals(106, MessageAdapter.contentViewType(text));
        // A custom message of kind 906 takes the kind as its view type, while kind 901 maps to
        // LOCAL_CALL_HISTORY.
        assertEquals(906, MessageAdapter.contentViewType(custom("{\"customType\":906}")));
        assertEquals(io.openim.android.ouicore.utils.Constants.MsgType.LOCAL_CALL_HISTORY,
                MessageAdapter.contentViewType(custom("{\"customType\":901,\"data\":{}}")));
        // An unknown kind, or data that is not JSON, falls back to the custom content type 110.
        assertEquals(110, MessageAdapter.contentViewType(custom("{\"customType\":7}")));
        assertEquals(110, MessageAdapter.contentViewType(custom("not json")));
    }
}
