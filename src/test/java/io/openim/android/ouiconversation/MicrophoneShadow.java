package io.openim.android.ouiconversation;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the microphone (a device) under Robolectric: Robolectric's MediaRecorder shadow,
 * which keeps the recorder's states, plus a recording that writes its output file and a sound
 * level that the test sets.
 */
@Implements(MediaRecorder.class)
public class MicrophoneShadow extends ShadowMediaRecorder {
    /** The level the microphone hears, 0..32767. */
    public static int level;
    /** While true another app holds the microphone, and starting to record fails. */
    public static boolean busy;

    @Override
    @Implementation
    protected void start() {
        // Fails before super.start(), so a busy microphone leaves the recorder's state unchanged.
        if (busy) throw new IllegalStateException("start failed");
        super.start();
        // Writes two bytes so the output file exists and is not empty once recording starts.
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xF1});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected int getMaxAmplitude() {
        return level;
    }
}
