/*
 * Binds the views of a left-side voice message row: an avatar, a VoicePlayButton, a time text and
 * a VoiceWaveView. inflate builds the row and gives it to bind. bind looks up the four ids under
 * the root in order and returns a binding holding them, or throws an exception naming the first id
 * not present.
 */
package io.openim.android.ouiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.openim.android.ouiconversation.R;
import io.openim.android.ouiconversation.voice.VoicePlayButton;
import io.openim.android.ouiconversation.voice.VoiceWaveView;
import io.openim.android.ouicore.widget.AvatarImage;

/**
 * The views of {@code layout_msg_voice_left}, found by id at bind time.
 */
public final class LayoutMsgVoiceLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarImage avatar;

  @NonNull
  public final VoicePlayButton playBtn;

  @NonNull
  public final TextView voiceTimeTv;

  @NonNull
  public final VoiceWaveView voiceWaveform;

  /**
   * Private, so each binding holds four views that bind actually found.
   */
  private LayoutMsgVoiceLeftBinding(@NonNull FrameLayout rootView, @NonNull AvatarImage avatar, @NonNull VoicePlayButton playBtn, @NonNull TextView voiceTimeTv, @NonNull VoiceWaveView voiceWaveform) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.playBtn = playBtn;
    this.voiceTimeTv = voiceTimeTv;
    this.voiceWaveform = voiceWaveform;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgVoiceLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgVoiceLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the row itself, sized by parent's layout params
    // when a parent is given. The manual addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_msg_voice_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgVoiceLeftBinding bind(@NonNull View rootView) {
    int id;
    // id is set ahead of each lookup, so when one comes back null the break leaves that view's id
    // behind. For example, a row lacking voiceTimeTv but not avatar or playBtn reports
    // voiceTimeTv.
    missingId: {
      id = R.id.avatar;
      AvatarImage avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.playBtn;
      VoicePlayButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.voiceTimeTv;
      TextView voiceTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceTimeTv == null) {
        break missingId;
      }

      id = R.id.voiceWaveform;
      VoiceWaveView voiceWaveform = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveform == null) {
        break missingId;
      }

      // Only a FrameLayout root passes this cast.
      return new LayoutMsgVoiceLeftBinding((FrameLayout) rootView, avatar, playBtn, voiceTimeTv, voiceWaveform);
    }
    // The missing view is reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
