/*
 * Checks what tapping media and file rows in a group chat opens. Messages are sent by the member
 * through the stub server before the owner opens the chat. Each tap is followed by nextStarted,
 * which yields the intent the tap started, and the preview's content is read from the
 * PreviewMediaVM kept in the Easy registry. Relative object paths are expected to be resolved
 * through AppEndpoints.
 */
package io.openim.android.ouiconversation.ui;

import static com.telrotro.app.AppTestSupport.nextStarted;
import static io.openim.android.ouiconversation.ChatTestSupport.*;
import static io.openim.android.ouigroup.GroupTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.telrotro.app.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import io.openim.android.ouiconversation.R;
import io.openim.android.ouicore.base.vm.injection.Easy;
import io.openim.android.ouicore.entity.LoginCertificate;
import io.openim.android.ouicore.utils.AppEndpoints;
import io.openim.android.ouicore.vm.PreviewMediaVM;
import io.openim.android.sdk.models.FileElem;
import io.openim.android.sdk.models.PictureElem;
import io.openim.android.sdk.models.PictureInfo;
import io.openim.android.sdk.models.VideoElem;

@RunWith(RobolectricTestRunner.class)
public class PreviewMediaActivityTest {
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
    public void tappingAPictureOrAVideoPreviewsIt() throws Exception {
        PictureInfo p = new PictureInfo();
        p.setUrl("images/a.png");
        PictureElem picture = new PictureElem();
        picture.setSourcePicture(p);
        // 102 and 104 are the content types used here for picture and video messages; together
        // with the group's first message they become rows 1 and 2.
        send(member, gid, 102, m -> m.setPictureElem(picture));
        VideoElem video = new VideoElem();
        video.setVideoUrl("videos/v.mp4");
        video.setSnapshotUrl("images/v.png");
        send(member, gid, 104, m -> m.setVideoElem(video));
        login(owner);
        ChatActivity chat = open(gid, "Hikers");
        List<View> rows = rows(chat);

        rows.get(1).findViewById(R.id.content).performClick();
        Intent preview = nextStarted();
        // The tap stores what to show in the shared PreviewMediaVM instead of the intent, so the
        // data is read from there.
        PreviewMediaVM.MediaData shownPicture = Easy.find(PreviewMediaVM.class).mediaData.getValue();
        assertEquals(AppEndpoints.resolveObjectUrl("images/a.png"), shownPicture.mediaUrl);
        // The relative path becomes a full URL ending in /files/ followed by the object path.
        assertTrue(shownPicture.mediaUrl.endsWith("/files/images/a.png"));
        assertFalse(shownPicture.isVideo);
        PreviewMediaActivity shown = Robolectric.buildActivity(PreviewMediaActivity.class, preview).setup().get();
        // A picture preview hides the play button.
        assertEquals(View.GONE, shown.findViewById(R.id.playBtn).getVisibility());

        rows.get(2).findViewById(R.id.content).performClick();
        preview = nextStarted();
        PreviewMediaVM.MediaData shownVideo = Easy.find(PreviewMediaVM.class).mediaData.getValue();
        assertTrue(shownVideo.isVideo);
        // For a video the thumbnail comes from the snapshot path, resolved like any other object
        // path.
        assertEquals(AppEndpoints.resolveObjectUrl("images/v.png"), shownVideo.thumbnail);
        shown = Robolectric.buildActivity(PreviewMediaActivity.class, preview).setup().get();
        // The play button hands the resolved video URL to an external viewer through ACTION_VIEW.
        shown.findViewById(R.id.playBtn).performClick();
        Intent player = nextStarted();
        assertEquals(Intent.ACTION_VIEW, player.getAction());
        assertEquals(AppEndpoints.resolveObjectUrl("videos/v.mp4"), player.getData().toString());
    }

    @Test
    public void tappingAFileDownloadsItOnceAndOpensIt() throws Exception {
        // The stub server stores the file under this object path, and the message points at its
        // resolved URL.
        AppTestSupport.server().storeFile("docs/plan.txt", "Route: north ridge".getBytes(StandardCharsets.UTF_8));
        login(owner);
        FileElem file = new FileElem();
        file.setFileName("plan.txt");
        file.setSourceUrl(AppEndpoints.resolveObjectUrl("docs/plan.txt"));
        send(member, gid, 105, m -> m.setFileElem(file));
        ChatActivity chat = open(gid, "Hikers");
        View bubble = rows(chat).get(1).findViewById(R.id.contentGroup);
        bubble.performClick();
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The MIME type follows the .txt name, and the file is shared as a content URI rather than
        // a file path.
        assertEquals("text/plain", open.getType());
        assertEquals("content", open.getData().getScheme());
        // The download lands in the app's external Downloads directory under the message's file
        // name.
        File saved = new File(chat.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "plan.txt");
        assertEquals("Route: north ridge", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

        // The downloaded copy opens at once the next time.
        saved.setLastModified(1000);
        bubble.performClick();
        nextStarted();
        assertEquals(1000, saved.lastModified());
    }
}
