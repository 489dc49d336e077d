package io.openim.android.ouiconversation;

/**
 * The data-binding ids of this module's layout variables, as the data-binding compiler gives them:
 * one numbering for the whole app, shared with {@code io.openim.android.ouigroup.BR}.
 */
public class BR {
  /**
   * _all stands for every property of a bound object when a change is notified.
   */
  public static final int _all = 0;

  public static final int ChatVM = 1;

  public static final int cLv = 3;

  public static final int user = 5;
}
