/*
 * Binds the views of a right-side voice message row: an avatar, a VoicePlayButton, a time text and
 * a VoiceWaveView. inflate creates the row and passes it to bind. bind searches the root for the
 * four ids in turn and returns a binding with all of them, or throws an exception naming the first
 * missing id.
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
 * The views of {@code layout_msg_voice_right}, found by id at bind time.
 */
public final class LayoutMsgVoiceRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarImage avatar2;

  @NonNull
  public final VoicePlayButton playBtn;

  @NonNull
  public final TextView voiceTimeTv;

  @NonNull
  public final VoiceWaveView voiceWaveform;

  /**
   * Private, so instances are only made by bind once all four views are found.
   */
  private LayoutMsgVoiceRightBinding(@NonNull FrameLayout rootView, @NonNull AvatarImage avatar2, @NonNull VoicePlayButton playBtn, @NonNull TextView voiceTimeTv, @NonNull VoiceWaveView voiceWaveform) {
    this.rootView = rootView;
    this.avatar2 = avatar2;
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
  public static LayoutMsgVoiceRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgVoiceRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row and lets parent, when present, provide its layout params.
    // Attaching is done below and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_msg_voice_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgVoiceRightBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so breaking out hands the missing id to the code after the
    // block. If avatar2 and voiceWaveform were both absent, avatar2 would be reported, since it is
    // checked first.
    missingId: {
      id = R.id.avatar2;
      AvatarImage avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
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

      // Throws ClassCastException unless the root is a FrameLayout.
      return new LayoutMsgVoiceRightBinding((FrameLayout) rootView, avatar2, playBtn, voiceTimeTv, voiceWaveform);
    }
    // Converts the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
