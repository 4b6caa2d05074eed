/*
 * Binds one document row whose MaterialCardView root holds an inner ConstraintLayout, an icon, an
 * arrow, a title, a content area with its own nested RecyclerView of files, and a plain view.
 * Callers inflate the row or bind an existing one. bind then resolves all seven children by id in
 * a fixed order, and construction happens only when all are present.
 */
package com.galnolia.modules.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galnolia.modules.document.R;

public final class MRowDocumentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout lContentFile;

  /**
   * A list nested inside the card. It is found like the other children and is given no adapter or
   * layout manager here.
   */
  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private MRowDocumentBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivArrow, @NonNull ImageView ivIcon,
      @NonNull LinearLayout lContentFile, @NonNull RecyclerView rvFile, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.lContentFile = lContentFile;
    this.rvFile = rvFile;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MRowDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so the returned root is the card, and it is added to parent by
    // hand only when attachToParent is true. parent must then be non-null.
    View root = inflater.inflate(R.layout.m_row_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowDocumentBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the child that was not found. Lookups go from clItem to view, so if
    // lContentFile and rvFile are both absent the message names lContentFile.
    missingId: {
      id = R.id.clItem;
      // Each cast assumes the layout declares that id with this view type. A different type under
      // the same id throws ClassCastException instead of the missing-view error.
      ConstraintLayout clItem = (ConstraintLayout) rootView.findViewById(id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lContentFile;
      LinearLayout lContentFile = (LinearLayout) rootView.findViewById(id);
      if (lContentFile == null) {
        break missingId;
      }

      id = R.id.rvFile;
      RecyclerView rvFile = (RecyclerView) rootView.findViewById(id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Only reached after every lookup succeeded. The root cast fails if the layout's root is not
      // a MaterialCardView.
      return new MRowDocumentBinding((MaterialCardView) rootView, clItem, ivArrow, ivIcon,
          lContentFile, rvFile, tvTitle, view);
    }
    // The missing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
