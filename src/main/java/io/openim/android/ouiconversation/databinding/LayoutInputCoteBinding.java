/*
 * Declares typed fields for the sixteen views of the layout_input_cote input layout, plus a
 * bindable ChatVM variable, and offers static inflate and bind entry points. The class is
 * abstract: setChatVM is left to the concrete binding, which decides how the view model drives the
 * views. Every inflate overload funnels into ViewDataBinding.inflateInternal with this layout's
 * ID, and both bind overloads go through ViewDataBinding.bind with the same ID. Callers therefore
 * obtain the concrete binding from these factories rather than building one directly.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.emojipicker.EmojiPickerView;

import io.openim.android.ouiconversation.R;
import io.openim.android.ouiconversation.vm.ChatVM;
import io.openim.android.ouiconversation.widget.TailInputEditText;
import io.openim.android.ouicore.widget.InterceptLinearLayout;

public abstract class LayoutInputCoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelReply;

  @NonNull
  public final ImageView chatEmoji;

  @NonNull
  public final TailInputEditText chatInput;

  @NonNull
  public final ImageView chatMoreOrSend;

  @NonNull
  public final EmojiPickerView emojiEditText;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout highTips;

  @NonNull
  public final LinearLayout inputLy;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final LinearLayout replyLy;

  @NonNull
  public final InterceptLinearLayout root;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvVoiceRecord;

  @NonNull
  public final AppCompatImageView voice;

  @Bindable
  protected ChatVM mChatVM;

  /**
   * _localFieldCount is how many observable slots the concrete binding will watch; it goes
   * straight to ViewDataBinding.
   */
  protected LayoutInputCoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelReply, ImageView chatEmoji, TailInputEditText chatInput,
      ImageView chatMoreOrSend, EmojiPickerView emojiEditText, FrameLayout fragmentContainer,
      RelativeLayout highTips, LinearLayout inputLy, LinearLayout main, TextView notice,
      TextView replyContent, LinearLayout replyLy, InterceptLinearLayout root, TextView tips,
      TextView tvVoiceRecord, AppCompatImageView voice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelReply = cancelReply;
    this.chatEmoji = chatEmoji;
    this.chatInput = chatInput;
    this.chatMoreOrSend = chatMoreOrSend;
    this.emojiEditText = emojiEditText;
    this.fragmentContainer = fragmentContainer;
    this.highTips = highTips;
    this.inputLy = inputLy;
    this.main = main;
    this.notice = notice;
    this.replyContent = replyContent;
    this.replyLy = replyLy;
    this.root = root;
    this.tips = tips;
    this.tvVoiceRecord = tvVoiceRecord;
    this.voice = voice;
  }

  /**
   * The concrete binding both stores the model here and schedules a rebind so the views pick it
   * up.
   */
  public abstract void setChatVM(@Nullable ChatVM chatVM);

  @Nullable
  public ChatVM getChatVM() {
    return mChatVM;
  }

  @NonNull
  public static LayoutInputCoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the component from DataBindingUtil.getDefaultComponent, which stays null unless the
    // app installs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInputCoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_input_cote and returns its binding; with attachToRoot true
    // the new view is added to root.
    return ViewDataBinding.<LayoutInputCoteBinding>inflateInternal(inflater, R.layout.layout_input_cote, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInputCoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInputCoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached variant: no parent is used and nothing is attached.
    return ViewDataBinding.<LayoutInputCoteBinding>inflateInternal(inflater, R.layout.layout_input_cote, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_input_cote instead of inflating a new one.
   */
  public static LayoutInputCoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInputCoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for this layout ID yielding a LayoutInputCoteBinding.
    return (LayoutInputCoteBinding)bind(component, view, R.layout.layout_input_cote);
  }
}
