/*
 * Binds a file-message row for the right side. It adds a progress bar, a progress layout, progress
 * text and a send state to the four views of the left file row, eight children in all. bind
 * resolves them in one pass, so the row either binds completely or fails on the first missing id.
 * The fields are final and public, so adapters write into the views directly.
 */
package io.openim.android.ouiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.openim.android.ouiconversation.R;
import io.openim.android.ouiconversation.widget.SendStateView;

/**
 * The views of {@code layout_msg_files_right}, found by id at bind time.
 */
public final class LayoutMsgFilesRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View contentGroup;

  @NonNull
  public final ImageView fileLogo;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * progressLayout, like contentGroup, is typed only as View, so its layout class is not visible
   * to callers.
   */
  @NonNull
  public final View progressLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final SendStateView sendState2;

  /**
   * The constructor is private and takes the eight children in field order, so only bind creates
   * instances.
   */
  private LayoutMsgFilesRightBinding(@NonNull FrameLayout rootView, @NonNull View contentGroup, @NonNull ImageView fileLogo, @NonNull TextView fileName, @NonNull TextView fileSize, @NonNull ProgressBar progressBar, @NonNull View progressLayout, @NonNull TextView progressText, @NonNull SendStateView sendState2) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.fileLogo = fileLogo;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
    this.sendState2 = sendState2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgFilesRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgFilesRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps bind working on the row root rather than the parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_msg_files_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgFilesRightBinding bind(@NonNull View rootView) {
    // Views are checked in the order contentGroup, fileLogo, fileName, fileSize, progressBar,
    // progressLayout, progressText, sendState2. For example, if fileSize and progressText are both
    // absent, id still holds fileSize at the break, so only fileSize is named.
    int id;
    missingId: {
      id = R.id.contentGroup;
      View contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.fileLogo;
      ImageView fileLogo = ViewBindings.findChildViewById(rootView, id);
      if (fileLogo == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fileSize;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.sendState2;
      SendStateView sendState2 = ViewBindings.findChildViewById(rootView, id);
      if (sendState2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a FrameLayout.
      return new LayoutMsgFilesRightBinding((FrameLayout) rootView, contentGroup, fileLogo, fileName, fileSize, progressBar, progressLayout, progressText, sendState2);
    }
    // The resource name gives the exception a readable view name instead of a bare int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
