/*
 * Binds a file-message row for the left side: a content group, file logo, name and size. Unlike
 * the right-hand file row, it has no send-state or progress views. bind resolves all four by id
 * before any field is set.
 */
package io.openim.android.ouiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.openim.android.ouiconversation.R;

/**
 * The views of {@code layout_msg_files_left}, found by id at bind time.
 */
public final class LayoutMsgFilesLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * contentGroup is typed as a plain View, so callers get only View methods from it without a
   * cast.
   */
  @NonNull
  public final View contentGroup;

  @NonNull
  public final ImageView fileLogo;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  private LayoutMsgFilesLeftBinding(@NonNull FrameLayout rootView, @NonNull View contentGroup, @NonNull ImageView fileLogo, @NonNull TextView fileName, @NonNull TextView fileSize) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.fileLogo = fileLogo;
    this.fileName = fileName;
    this.fileSize = fileSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgFilesLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgFilesLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand, so bind receives the row root. A true
    // attachToParent needs a parent.
    View root = inflater.inflate(R.layout.layout_msg_files_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgFilesLeftBinding bind(@NonNull View rootView) {
    // The lookup order is contentGroup, fileLogo, fileName, fileSize. id keeps the one just tried,
    // so the first absent view is the one named in the exception.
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

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutMsgFilesLeftBinding((FrameLayout) rootView, contentGroup, fileLogo, fileName, fileSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
