/*
 * Binds one file row: an image, a file name text and a plain view inside a MaterialCardView root.
 * inflate creates the row from its layout, attaching it to parent only on request, and bind looks
 * up the three children by id. If any child is absent, bind throws with that child's resource
 * name.
 */
package com.galnolia.modules.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galnolia.modules.document.R;

public final class MRowFileBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final View view;

  private MRowFileBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageView,
      @NonNull TextView tvFileName, @NonNull View view) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvFileName = tvFileName;
    this.view = view;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MRowFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attaching later means the row gets parent-based layout params while the
    // caller keeps control of attaching. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.m_row_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowFileBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns each null lookup into a jump to the throw below, with id set to the
    // child that failed. imageView is checked first, so it is named if several are absent.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = (TextView) rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The card cast succeeds only if the row layout's root is a MaterialCardView. Otherwise it
      // throws ClassCastException.
      return new MRowFileBinding((MaterialCardView) rootView, imageView, tvFileName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
