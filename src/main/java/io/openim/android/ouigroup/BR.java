package io.openim.android.ouigroup;

/**
 * The data-binding ids of this module's layout variables, as the data-binding compiler gives them:
 * one numbering for the whole app, shared with {@code io.openim.android.ouiconversation.BR}.
 */
public class BR {
  /**
   * 0 is the ID for a change to every property at once.
   */
  public static final int _all = 0;

  public static final int GroupVM = 2;

  public static final int searchVM = 4;
}
