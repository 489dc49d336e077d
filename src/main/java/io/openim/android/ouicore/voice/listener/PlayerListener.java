package io.openim.android.ouicore.voice.listener;

import io.openim.android.ouicore.voice.player.SMediaPlayer;

/**
 * Told of a clip's playback: loaded, buffering, done, or failed.
 */
public interface PlayerListener {
    void LoadSuccess(SMediaPlayer player);

    /**
     * progress is the buffered percent, from 0 to 100.
     */
    void Loading(SMediaPlayer player, int progress);

    void onCompletion(SMediaPlayer player);

    void onError(Exception e);
}
