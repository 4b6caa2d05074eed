/*
 * Binds the m_row_new layout, a MaterialCardView root with an ImageView, a ProgressBar named pbImg
 * and a TextView. inflate inflates the layout and hands it to bind. Bind fetches the three
 * children by id and builds the binding, or throws a NullPointerException with the resource name
 * of the first missing one.
 */
package com.galnolia.modules.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galnolia.modules.news.R;

public final class MRowNewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ProgressBar pbImg;

  @NonNull
  public final TextView tvNew;

  private MRowNewBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivNew,
      @NonNull ProgressBar pbImg, @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.ivNew = ivNew;
    this.pbImg = pbImg;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MRowNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card only takes the parent's layout params. When attachToParent
    // is true it is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.m_row_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ivNew, pbImg, tvNew, and id tracks the current lookup. A layout missing only
    // tvNew therefore reaches the throw with id equal to R.id.tvNew.
    missingId: {
      id = R.id.ivNew;
      ImageView ivNew = rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.pbImg;
      ProgressBar pbImg = rootView.findViewById(id);
      if (pbImg == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      return new MRowNewBinding((MaterialCardView) rootView, ivNew, pbImg, tvNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
