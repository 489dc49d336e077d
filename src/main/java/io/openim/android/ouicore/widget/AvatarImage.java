package io.openim.android.ouicore.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import io.openim.android.ouicore.R;
import io.openim.android.ouicore.utils.CoilsUtils;

/**
 * A user's or group's avatar: the picture at its URL, else a default one (the one set with
 * {@link #setResId}, the official one, the group one or the user one).
 */
public class AvatarImage extends AppCompatImageView {
    /**
     * 0 means none was set, since resource IDs are never 0.
     */
    private int resId;

    public AvatarImage(Context context) {
        super(context);
    }

    public AvatarImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** The picture shown when there is no URL. */
    public void setResId(int resId) {
        this.resId = resId;
    }

    public void load(String url) {
        // Defaults to a user avatar that is not official.
        load(url, false);
    }

    public void load(String url, boolean isGroup) {
        // The null nickname clears any content description.
        load(url, isGroup, null, false);
    }

    /** Shows the avatar; the name is what it is read out as. */
    public void load(String url, boolean isGroup, String nickname, boolean isOfficial) {
        int placeholder = placeholderOf(isGroup, isOfficial);
        setContentDescription(nickname);
        CoilsUtils.INSTANCE.loadImg(this, url, placeholder);
    }

    /** The same, for the user with the given ID (kept with the picture so two users' avatars cache apart). */
    public void load(String url, boolean isGroup, String nickname, boolean isOfficial, String uid) {
        int placeholder = placeholderOf(isGroup, isOfficial);
        setContentDescription(nickname);
        CoilsUtils.INSTANCE.loadImg(this, url, placeholder, java.util.Collections.singletonMap("targetUid", uid));
    }

    /** The picture shown without a URL: the one set with {@link #setResId}, else the official, group or user one. */
    private int placeholderOf(boolean isGroup, boolean isOfficial) {
        // A set picture wins over all, and official wins over group. For example, an official
        // group shows the official picture.
        return resId != 0 ? resId
                : isOfficial ? R.drawable.ic_avatar_official
                : isGroup ? R.drawable.icon_group_default : R.drawable.ic_avatar_placeholder_user;
    }
}
