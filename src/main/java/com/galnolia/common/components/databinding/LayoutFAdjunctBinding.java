/*
 * Wraps an inflated layout so callers reach its image view, FLayoutFileAdjunct child and name text
 * view through typed final fields instead of repeated lookups. Both inflate overloads lead into
 * bind, which looks up each child under the root and fails fast on the first one not found, so
 * every instance holds all three views non-null.
 */
package com.galnolia.common.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galnolia.common.components.R;
import com.galnolia.common.components.attached.FLayoutFileAdjunct;

public final class LayoutFAdjunctBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FLayoutFileAdjunct lfAdjunct;

  @NonNull
  public final TextView tvNameAdjunct;

  private LayoutFAdjunctBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull FLayoutFileAdjunct lfAdjunct, @NonNull TextView tvNameAdjunct) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.lfAdjunct = lfAdjunct;
    this.tvNameAdjunct = tvNameAdjunct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFAdjunctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFAdjunctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_f_adjunct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFAdjunctBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing view.
    int id;
    // Checks run in field order and id keeps the last ID tried. For example, if the image view is
    // found but lfAdjunct is not, the exception message names lfAdjunct.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lfAdjunct;
      FLayoutFileAdjunct lfAdjunct = rootView.findViewById(id);
      if (lfAdjunct == null) {
        break missingId;
      }

      id = R.id.tvNameAdjunct;
      TextView tvNameAdjunct = rootView.findViewById(id);
      if (tvNameAdjunct == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type ends in a
      // ClassCastException rather than the missing-view message.
      return new LayoutFAdjunctBinding((ConstraintLayout) rootView, imageView, lfAdjunct,
          tvNameAdjunct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
