package io.openim.android.ouicore.voice.player;

import android.media.MediaPlayer;

/**
 * A voice clip's player, on the platform's MediaPlayer.
 */
public class SMediaPlayer extends MediaPlayer {
}
