/*
 * Declares the binding for the group material layout: one final reference per view with an ID, the
 * nested binding of the included title bar, and the bindable GroupVM variable that the layout
 * reads. The static inflate methods create an instance by inflating
 * R.layout.activity_group_material through ViewDataBinding.inflateInternal. The bind methods
 * instead wrap a view already inflated from that layout. The overloads without a component use
 * DataBindingUtil's default component. setGroupVM is left abstract, so a subclass such as
 * ActivityGroupMaterialBindingImpl both stores the variable and schedules view updates, while
 * getGroupVM here only reads the stored field.
 */
package io.openim.android.ouigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;

import io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding;
import io.openim.android.ouicore.vm.GroupVM;
import io.openim.android.ouicore.widget.AvatarImage;
import io.openim.android.ouicore.widget.SlideButton;
import io.openim.android.ouigroup.R;

public abstract class ActivityGroupMaterialBinding extends ViewDataBinding {
  @NonNull
  public final TextView all;

  @NonNull
  public final AvatarImage avatar;

  @NonNull
  public final RelativeLayout avatarEdit;

  @NonNull
  public final LinearLayout dissolveGroup;

  @NonNull
  public final TextView groupId;

  @NonNull
  public final LinearLayout groupManage;

  @NonNull
  public final LinearLayout groupMember;

  @NonNull
  public final LinearLayout groupName;

  @NonNull
  public final LinearLayout groupQrCode;

  /**
   * Holds the binding of the included title bar layout rather than a plain view, so the title
   * bar's own views are reached through this object.
   */
  @NonNull
  public final ViewCommonImmersiveTitleBarBinding immersiveTitle;

  @NonNull
  public final LinearLayout layBanAddFriends;

  @NonNull
  public final LinearLayout layGroupBanChat;

  @NonNull
  public final LinearLayout layGroupJoinReview;

  @NonNull
  public final LinearLayout layGroupNotice;

  @NonNull
  public final LinearLayout layMsgTipsSetting;

  @NonNull
  public final LinearLayout layMsgTop;

  @NonNull
  public final LinearLayout layRoot;

  @NonNull
  public final LinearLayout quitGroup;

  @NonNull
  public final TextView quitGroupText;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SlideButton sbBanAddFriends;

  @NonNull
  public final SlideButton sbGroupBanChat;

  @NonNull
  public final SlideButton sbGroupJoinReview;

  @NonNull
  public final SlideButton sbMsgTipsSetting;

  @NonNull
  public final SlideButton sbMsgTop;

  @NonNull
  public final LinearLayout searchContent;

  @NonNull
  public final ShapeTextView tvDelChatRecord;

  @Bindable
  protected GroupVM mGroupVM;

  /**
   * Takes the views in the fixed parameter order in which the subclass constructor passes them, so
   * adding, removing or reordering a view means changing both lists together. _localFieldCount is
   * the number of observable fields the subclass tracks and is handed to ViewDataBinding
   * unchanged.
   */
  protected ActivityGroupMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView all, AvatarImage avatar, RelativeLayout avatarEdit, LinearLayout dissolveGroup,
      TextView groupId, LinearLayout groupManage, LinearLayout groupMember, LinearLayout groupName,
      LinearLayout groupQrCode, ViewCommonImmersiveTitleBarBinding immersiveTitle,
      LinearLayout layBanAddFriends, LinearLayout layGroupBanChat,
      LinearLayout layGroupJoinReview, LinearLayout layGroupNotice,
      LinearLayout layMsgTipsSetting, LinearLayout layMsgTop, LinearLayout layRoot,
      LinearLayout quitGroup, TextView quitGroupText, RecyclerView recyclerview,
      SlideButton sbBanAddFriends, SlideButton sbGroupBanChat, SlideButton sbGroupJoinReview,
      SlideButton sbMsgTipsSetting, SlideButton sbMsgTop, LinearLayout searchContent,
      ShapeTextView tvDelChatRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.avatar = avatar;
    this.avatarEdit = avatarEdit;
    this.dissolveGroup = dissolveGroup;
    this.groupId = groupId;
    this.groupManage = groupManage;
    this.groupMember = groupMember;
    this.groupName = groupName;
    this.groupQrCode = groupQrCode;
    this.immersiveTitle = immersiveTitle;
    this.layBanAddFriends = layBanAddFriends;
    this.layGroupBanChat = layGroupBanChat;
    this.layGroupJoinReview = layGroupJoinReview;
    this.layGroupNotice = layGroupNotice;
    this.layMsgTipsSetting = layMsgTipsSetting;
    this.layMsgTop = layMsgTop;
    this.layRoot = layRoot;
    this.quitGroup = quitGroup;
    this.quitGroupText = quitGroupText;
    this.recyclerview = recyclerview;
    this.sbBanAddFriends = sbBanAddFriends;
    this.sbGroupBanChat = sbGroupBanChat;
    this.sbGroupJoinReview = sbGroupJoinReview;
    this.sbMsgTipsSetting = sbMsgTipsSetting;
    this.sbMsgTop = sbMsgTop;
    this.searchContent = searchContent;
    this.tvDelChatRecord = tvDelChatRecord;
  }

  /**
   * The subclass both stores the value in mGroupVM and marks bindings dirty. Assigning mGroupVM
   * directly would leave the views showing the old state until something else triggers a pass.
   */
  public abstract void setGroupVM(@Nullable GroupVM groupVM);

  @Nullable
  public GroupVM getGroupVM() {
    return mGroupVM;
  }

  /**
   * root supplies layout parameters for the inflated views and, when attachToRoot is true, also
   * becomes their parent.
   */
  @NonNull
  public static ActivityGroupMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupMaterialBinding>inflateInternal(inflater, R.layout.activity_group_material, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself, as an activity does with setContentView.
   */
  @NonNull
  public static ActivityGroupMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupMaterialBinding>inflateInternal(inflater, R.layout.activity_group_material, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_group_material instead of inflating a new
   * one, using the default component.
   */
  public static ActivityGroupMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupMaterialBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupMaterialBinding)bind(component, view, R.layout.activity_group_material);
  }
}
