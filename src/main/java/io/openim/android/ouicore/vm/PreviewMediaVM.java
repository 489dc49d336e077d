package io.openim.android.ouicore.vm;

import io.openim.android.ouicore.base.vm.State;
import io.openim.android.ouicore.base.vm.injection.BaseVM;

/**
 * What the media preview screen shows: the picture or video of a message.
 */
public class PreviewMediaVM extends BaseVM {
    /** A message's picture or video: its URL, its cover, and which of the two it is. */
    public static class MediaData {
        /**
         * Fixed at creation; the URL, cover and kind are filled in afterwards.
         */
        public final String clientMsgID;
        public String mediaUrl;
        public String thumbnail;
        public boolean isVideo;

        public MediaData(String clientMsgID) {
            this.clientMsgID = clientMsgID;
        }
    }

    public final State<MediaData> mediaData = new State<>();

    public void preview(MediaData data) {
        // Each call replaces what the screen shows.
        mediaData.setValue(data);
    }
}
