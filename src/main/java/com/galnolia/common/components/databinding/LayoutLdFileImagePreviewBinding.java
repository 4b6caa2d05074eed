/*
 * Gives typed access to the six views of a preview layout rooted in a LinearLayout: an adjunct
 * ConstraintLayout, delete, icon and preview images, and name and title texts. Callers either
 * inflate it, optionally attaching it to a parent, or bind an already inflated root. Both routes
 * go through bind, which looks up the children one by one and throws before construction if any is
 * absent, so every field is non-null once an instance exists.
 */
package com.galnolia.common.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galnolia.common.components.R;

public final class LayoutLdFileImagePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAdjunct;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvNameImage;

  @NonNull
  public final TextView tvTitle;

  private LayoutLdFileImagePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAdjunct, @NonNull ImageView ivDelete, @NonNull ImageView ivIcon,
      @NonNull ImageView ivPreview, @NonNull TextView tvNameImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAdjunct = clAdjunct;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.ivPreview = ivPreview;
    this.tvNameImage = tvNameImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLdFileImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout params, so
    // callers that need them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLdFileImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ld_file_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLdFileImagePreviewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing view.
    int id;
    // The six lookups are sequential, so a root lacking both ivIcon and tvTitle reports only
    // ivIcon. Supplying one missing view may then expose the next.
    missingId: {
      id = R.id.clAdjunct;
      ConstraintLayout clAdjunct = rootView.findViewById(id);
      if (clAdjunct == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tvNameImage;
      TextView tvNameImage = rootView.findViewById(id);
      if (tvNameImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutLdFileImagePreviewBinding((LinearLayout) rootView, clAdjunct, ivDelete,
          ivIcon, ivPreview, tvNameImage, tvTitle);
    }
    // getResourceName yields the package-qualified name of the ID, so the message names the
    // failing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
