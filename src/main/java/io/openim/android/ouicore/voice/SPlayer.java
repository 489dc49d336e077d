package io.openim.android.ouicore.voice;

import io.openim.android.ouicore.voice.listener.PlayerListener;
import io.openim.android.ouicore.voice.player.SMediaPlayer;

/**
 * Plays one voice clip at a time, from a URL or a local path.
 */
public class SPlayer {
    private static final SPlayer INSTANCE = new SPlayer();
    private SMediaPlayer player;

    public static SPlayer instance() {
        return INSTANCE;
    }

    public SMediaPlayer getMediaPlayer() {
        return player;
    }

    public boolean isPlaying() {
        // isPlaying throws IllegalStateException in states that forbid it, and that counts as not
        // playing.
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** Stops and releases the clip playing, if any. */
    public void stop() {
        if (player == null) return;
        try {
            // stop throws in some states, for example before preparing. The player is released all
            // the same.
            player.stop();
        } catch (IllegalStateException ignored) {
        }
        player.release();
        player = null;
    }

    /** Loads the clip; the listener starts it once it is loaded. */
    public void playByUrl(String url, PlayerListener listener) {
        stop();
        SMediaPlayer p = new SMediaPlayer();
        // Set before setup, so stop() can release it even if setup fails.
        player = p;
        try {
            p.setDataSource(url);
            p.setOnPreparedListener(mp -> listener.LoadSuccess(p));
            p.setOnBufferingUpdateListener((mp, percent) -> listener.Loading(p, percent));
            p.setOnCompletionListener(mp -> listener.onCompletion(p));
            p.setOnErrorListener((mp, what, extra) -> {
                listener.onError(new Exception("player error " + what + "/" + extra));
                // Returning true marks the error handled, so the completion listener is not also
                // called.
                return true;
            });
            p.prepareAsync();
        } catch (Exception e) {
            listener.onError(e);
        }
    }
}
