package io.openim.android.ouicore.entity;

/**
 * What the chat screen keeps with a message ({@code Message.setExt}): the text as shown, with its
 * mentions marked, and whether the row shows its time above it.
 */
public class MsgExpand {
    /** The text as shown, null until built. */
    public CharSequence sequence;
    /**
     * Defaults to false.
     */
    public boolean isShowTime;
}
