/*
 * Holds typed references to the views of the layout_msg_call_left layout, whose root is a
 * FrameLayout. inflate creates the view tree detached, optionally adds it to a parent, and then
 * hands it to bind. bind resolves the nine child views by ID, in field order. It either builds the
 * binding with all of them or throws, naming the first one it could not find. Because the
 * constructor is private, every instance has passed those checks.
 */
package io.openim.android.ouiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vanniktech.emoji.EmojiTextView;

import io.openim.android.ouiconversation.R;
import io.openim.android.ouicore.widget.AvatarImage;
import io.openim.android.ouicore.widget.FileDownloadView;

public final class LayoutMsgCallLeftBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only accessor for the top-level FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarImage avatar;

  @NonNull
  public final EmojiTextView content;

  @NonNull
  public final FileDownloadView downloadView1;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ImageView picture1;

  @NonNull
  public final RelativeLayout playBtn1;

  @NonNull
  public final TextView quoteContent1;

  @NonNull
  public final LinearLayout quoteLy1;

  @NonNull
  public final TextView readVanishNum;

  /**
   * Reached only from bind after every lookup succeeded, so none of these fields is ever null.
   */
  private LayoutMsgCallLeftBinding(@NonNull FrameLayout rootView, @NonNull AvatarImage avatar,
      @NonNull EmojiTextView content, @NonNull FileDownloadView downloadView1,
      @NonNull TextView nickName, @NonNull ImageView picture1, @NonNull RelativeLayout playBtn1,
      @NonNull TextView quoteContent1, @NonNull LinearLayout quoteLy1,
      @NonNull TextView readVanishNum) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.downloadView1 = downloadView1;
    this.nickName = nickName;
    this.picture1 = picture1;
    this.playBtn1 = playBtn1;
    this.quoteContent1 = quoteContent1;
    this.quoteLy1 = quoteLy1;
    this.readVanishNum = readVanishNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgCallLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgCallLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the value returned is this layout's FrameLayout, not the
    // parent.
    View root = inflater.inflate(R.layout.layout_msg_call_left, parent, false);
    // A null parent together with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgCallLeftBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw after the block, with id still holding the ID that
    // failed.
    missingId: {
      id = R.id.avatar;
      // A view under this ID whose class is not AvatarImage fails with ClassCastException at this
      // assignment, not with the missing-view error.
      AvatarImage avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      EmojiTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.downloadView1;
      FileDownloadView downloadView1 = ViewBindings.findChildViewById(rootView, id);
      if (downloadView1 == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.picture1;
      ImageView picture1 = ViewBindings.findChildViewById(rootView, id);
      if (picture1 == null) {
        break missingId;
      }

      id = R.id.playBtn1;
      RelativeLayout playBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (playBtn1 == null) {
        break missingId;
      }

      id = R.id.quoteContent1;
      TextView quoteContent1 = ViewBindings.findChildViewById(rootView, id);
      if (quoteContent1 == null) {
        break missingId;
      }

      id = R.id.quoteLy1;
      LinearLayout quoteLy1 = ViewBindings.findChildViewById(rootView, id);
      if (quoteLy1 == null) {
        break missingId;
      }

      id = R.id.readVanishNum;
      TextView readVanishNum = ViewBindings.findChildViewById(rootView, id);
      if (readVanishNum == null) {
        break missingId;
      }

      // The cast assumes the view handed to bind is a FrameLayout; any other root type throws
      // ClassCastException.
      return new LayoutMsgCallLeftBinding((FrameLayout) rootView, avatar, content, downloadView1,
          nickName, picture1, playBtn1, quoteContent1, quoteLy1, readVanishNum);
    }
    // For example, if quoteLy1 is absent the message ends with id/quoteLy1, since id was last set
    // to that ID before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
