/*
 * Binds a card-rooted layout to typed handles for its delete icon, format icon and file-name text.
 * The inflate overloads inflate the layout detached and optionally add it to the parent, then hand
 * it to bind, which resolves each child by ID and throws on the first one absent.
 */
package com.galnolia.common.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galnolia.common.components.R;

public final class LayoutFFileAdjunctBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFormat;

  @NonNull
  public final TextView tvNameFile;

  private LayoutFFileAdjunctBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivFormat, @NonNull TextView tvNameFile) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivFormat = ivFormat;
    this.tvNameFile = tvNameFile;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFFileAdjunctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFFileAdjunctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root itself, not the
    // parent. The optional addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_f_file_adjunct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFFileAdjunctBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing view.
    int id;
    // IDs are tried in the order ivDelete, ivFormat, tvNameFile. A break leaves id at the failing
    // one, which getResourceName turns into a readable name for the exception.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivFormat;
      ImageView ivFormat = rootView.findViewById(id);
      if (ivFormat == null) {
        break missingId;
      }

      id = R.id.tvNameFile;
      TextView tvNameFile = rootView.findViewById(id);
      if (tvNameFile == null) {
        break missingId;
      }

      // Casting succeeds only when the root view is a MaterialCardView.
      return new LayoutFFileAdjunctBinding((MaterialCardView) rootView, ivDelete, ivFormat,
          tvNameFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
