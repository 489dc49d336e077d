/*
 * Drives the chat screen's voice features end to end under Robolectric against a stub server:
 * holding the talk key records through a shadowed microphone, releasing sends or cancels the clip,
 * and tapping voice rows plays clips through a shared player. Each test starts from a new group of
 * an owner and one member built in setUp, whose history already holds one message, so a sent clip
 * becomes the second row. The touch and tap helpers drain the main looper after each event so that
 * handlers posted in response run before the assertions. holdToTalk advances real time and looper
 * time together because recording is timed by the wall clock.
 */
package io.openim.android.ouiconversation.ui;

import static com.telrotro.app.AppTestSupport.waitUntil;
import static io.openim.android.ouiconversation.ChatTestSupport.*;
import static io.openim.android.ouigroup.GroupTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.telrotro.app.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import io.openim.android.ouiconversation.MicrophoneShadow;
import io.openim.android.ouiconversation.R;
import io.openim.android.ouiconversation.voice.LineWaveVoiceView;
import io.openim.android.ouiconversation.voice.VoicePlayButton;
import io.openim.android.ouiconversation.voice.VoiceWaveView;
import io.openim.android.ouicore.entity.LoginCertificate;
import io.openim.android.ouicore.voice.SPlayer;
import io.openim.android.sdk.models.Message;
import io.openim.android.sdk.models.SoundElem;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MicrophoneShadow.class)
public class ChatVoiceTest {
    private LoginCertificate owner, member;
    private String gid;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        owner = register("Vera");
        member = register("Milo");
        // The owner creates the group with the member added, and both tests and helpers address it
        // by this ID.
        gid = group("Choir", 0, owner, Collections.emptyList(), member.userID);
    }

    @After
    public void tearDown() {
        // The router is reset after each test so that started screens recorded by one test are not
        // seen by the next.
        AppTestSupport.resetRouter();
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Sends a single-pointer event at x 10 and the given y; only y matters here, because
        // sliding up is measured against the y of the press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
        // Draining the looper runs whatever the view posted in response, so the caller can assert
        // on the result at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Holds the hold-to-talk key until the countdown shows, then for the seconds given. */
    private static TextView holdToTalk(ChatActivity chat, int seconds) throws InterruptedException {
        // Tapping the voice key swaps the text input for the hold-to-talk key, which the next two
        // asserts check.
        click(chat.findViewById(R.id.voice));
        TextView talk = chat.findViewById(R.id.tvVoiceRecord);
        assertTrue(talk.isShown());
        assertFalse(chat.findViewById(R.id.chatInput).isShown());
        // The press at y 800 is the reference point: a later move to 700 (100 up) keeps recording,
        // while a move to 640 (160 up) switches to cancel.
        touch(talk, MotionEvent.ACTION_DOWN, 800);
        LineWaveVoiceView wave = chat.findViewById(R.id.waveVoiceView);
        assertTrue(wave.isShown());
        // Recording starts asynchronously, so the countdown text is awaited before its first value
        // is checked.
        waitUntil(() -> wave.getText().contains("Countdown"));
        assertEquals(" Countdown  0:59 ", wave.getText());
        // the recorder times the clip and the countdown ticks by the wall clock
        long end = System.currentTimeMillis() + seconds * 1000L;
        // Sleeping and idling 50 ms at a time keeps the looper clock in step with the wall clock,
        // so the posted countdown ticks run as real seconds pass.
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // After 3 seconds the label reads 0:56 if every tick has run; the range up to 0:58 allows
        // for ticks that have not run yet. The failing text is passed as the message.
        assertTrue(wave.getText(), wave.getText().matches(" Countdown  0:5[6-8] "));
        return talk;
    }

    private static File[] clips() {
        // Only files named with the voice_ prefix in the app's cache directory are counted as
        // recorded clips.
        File[] files = RuntimeEnvironment.getApplication().getCacheDir().listFiles((dir, name) -> name.startsWith("voice_"));
        // listFiles returns null when the directory cannot be listed, which is treated as no
        // clips.
        return files == null ? new File[0] : files;
    }

    @Test
    public void holdingRecordsAndReleasingSendsTheClipWithItsLengthAndWaveform() throws Exception {
        login(owner);
        ChatActivity chat = open(gid, "Choir");
        // A constant level of 6000 makes every recorded waveform sample the same, so the sample
        // bytes can be checked exactly.
        MicrophoneShadow.level = 6000;
        TextView talk = holdToTalk(chat, 3);
        assertEquals("Release to send", talk.getText().toString());
        // Releasing at 790, 10 px above the press, stays in the send zone.
        touch(talk, MotionEvent.ACTION_UP, 790);
        assertFalse(chat.findViewById(R.id.waveVoiceView).isShown());
        assertEquals("Hold to talk", talk.getText().toString());

        // The clip is the second row, after the message the new group already holds.
        waitUntil(() -> rows(chat).size() == 2);
        assertEquals("0:03", text(rows(chat).get(1), R.id.voiceTimeTv));
        List<Message> stored = history(member, gid, 10);
        Message clip = stored.get(stored.size() - 1);
        // 103 is the content type that sendClip below uses for sound elements.
        assertEquals(103, clip.getContentType());
        assertEquals(3, clip.getSoundElem().getDuration());
        assertTrue(new File(clip.getSoundElem().getSoundPath()).exists());
        // 6000 heard gives samples of 60, one each 100 ms
        byte[] wave = Base64.decode(clip.getEx(), Base64.NO_WRAP);
        // Three seconds at one sample per 100 ms gives at least 30 samples.
        assertTrue(wave.length >= 30);
        for (byte b : wave) assertEquals(60, b);
    }

    @Test
    public void slidingUpPastTheLimitCancelsAndDeletesTheClip() throws Exception {
        login(owner);
        ChatActivity chat = open(gid, "Choir");
        TextView talk = holdToTalk(chat, 2);
        // At 700 only the tip changes; the cancel panel stays hidden.
        touch(talk, MotionEvent.ACTION_MOVE, 700);
        assertEquals("Slide up to cancel", chat.<TextView>findViewById(R.id.recordTips).getText().toString());
        assertFalse(chat.findViewById(R.id.ppLayoutCancel).isShown());
        touch(talk, MotionEvent.ACTION_MOVE, 640);
        assertTrue(chat.findViewById(R.id.ppLayoutCancel).isShown());
        assertFalse(chat.findViewById(R.id.waveVoiceView).isShown());
        assertEquals("Release to cancel", talk.getText().toString());
        touch(talk, MotionEvent.ACTION_UP, 640);

        // Idling a further second gives any delayed send time to run, so the counts below show
        // that nothing was sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, rows(chat).size());
        assertEquals(0, clips().length);
        assertEquals(1, history(member, gid, 10).size());
    }

    @Test
    public void releasingAtOnceSendsNothing() throws Exception {
        login(owner);
        ChatActivity chat = open(gid, "Choir");
        click(chat.findViewById(R.id.voice));
        TextView talk = chat.findViewById(R.id.tvVoiceRecord);
        touch(talk, MotionEvent.ACTION_DOWN, 800);
        waitUntil(() -> chat.<LineWaveVoiceView>findViewById(R.id.waveVoiceView).getText().contains("Countdown"));
        // toastAfter runs the release and returns the toast it raised; a release right after the
        // countdown appears is too short to send.
        assertEquals("Recording too short", AppTestSupport.toastAfter(() -> touch(talk, MotionEvent.ACTION_UP, 800)));
        assertEquals(0, clips().length);
        assertEquals(1, history(member, gid, 10).size());
    }

    @Test
    public void aBusyMicrophoneSaysSoAndClosesThePanel() throws Exception {
        login(owner);
        ChatActivity chat = open(gid, "Choir");
        click(chat.findViewById(R.id.voice));
        TextView talk = chat.findViewById(R.id.tvVoiceRecord);
        // busy is static, so it is cleared in finally even if the assertion fails, to keep it from
        // leaking into later tests.
        MicrophoneShadow.busy = true;
        try {
            assertEquals("Could not start recording", AppTestSupport.toastAfter(() -> touch(talk, MotionEvent.ACTION_DOWN, 800)));
        } finally {
            MicrophoneShadow.busy = false;
        }
        assertFalse(chat.findViewById(R.id.waveVoiceView).isShown());
        // A release after a failed start must not produce a clip or a message.
        touch(talk, MotionEvent.ACTION_UP, 800);
        assertEquals(0, clips().length);
        assertEquals(1, history(member, gid, 10).size());
    }

    /** A clip of the seconds from the member, in a file the player knows to last that long. */
    private Message sendClip(int seconds) throws Exception {
        // The file holds a single byte; its length comes only from the media info registered next.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip" + seconds + ".aac");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(1);
        }
        // ShadowMediaPlayer reports the registered duration, here seconds times 1000 ms, for this
        // path, with a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        SoundElem sound = new SoundElem();
        sound.setSoundPath(file.getAbsolutePath());
        sound.setDuration(seconds);
        return send(member, gid, 103, m -> {
            m.setSoundElem(sound);
            // The extra field carries a four-sample waveform, encoded the same way the recorder
            // stores its samples.
            m.setEx(Base64.encodeToString(new byte[]{10, 40, 90, 40}, Base64.NO_WRAP));
        });
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aVoiceRowPlaysOneClipAtATimeWithProgressOnItsButtonAndWaveform() throws Exception {
        // Both clips are sent by the member before the owner logs in, so the chat opens with the
        // group's first message plus a 4 s clip and a 2 s clip.
        sendClip(4);
        sendClip(2);
        login(owner);
        ActivityController<ChatActivity> screen = openScreen(gid, "Choir");
        ChatActivity chat = screen.get();
        waitUntil(() -> rows(chat).size() == 3);
        List<View> rows = rows(chat);
        VoicePlayButton first = rows.get(1).findViewById(R.id.playBtn);
        VoiceWaveView firstWave = rows.get(1).findViewById(R.id.voiceWaveform);
        VoicePlayButton second = rows.get(2).findViewById(R.id.playBtn);
        VoiceWaveView secondWave = rows.get(2).findViewById(R.id.voiceWaveform);

        tap(first);
        assertTrue(first.isPlaying());
        // 2000 ms into the 4000 ms clip, the waveform progress is 0.5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(0.5f, firstWave.getProgress(), 0.05f);

        // Starting the second clip stops the first and resets its waveform to 0, so only one clip
        // plays at a time.
        tap(second);
        assertFalse(first.isPlaying());
        assertEquals(0f, firstWave.getProgress(), 0f);
        assertTrue(second.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(0.5f, secondWave.getProgress(), 0.05f);
        // 1000 ms plus 1500 ms passes the end of the 2000 ms clip, so playback has completed and
        // its progress is reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(second.isPlaying());
        assertEquals(0f, secondWave.getProgress(), 0f);

        tap(first);
        assertTrue(first.isPlaying());
        // A second tap on a playing button stops it, and the shared player as well.
        tap(first);
        assertFalse(first.isPlaying());
        assertFalse(SPlayer.instance().isPlaying());

        tap(second);
        // Destroying the screen while a clip plays stops both the button and the shared player.
        screen.pause().stop().destroy();
        assertFalse(second.isPlaying());
        assertFalse(SPlayer.instance().isPlaying());
    }
}
