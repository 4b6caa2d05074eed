/*
 * Exposes the children of the m_row_product layout as final fields: a MaterialCardView root
 * holding an inner ConstraintLayout, two ImageViews, a LinearLayout, a ProgressBar, a TextView and
 * a plain View. inflate creates the tree and bind resolves the seven ids one by one. bind returns
 * the filled binding or throws a NullPointerException that names the first unresolved id.
 */
package com.galnolia.modules.quotation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galnolia.modules.quotation.R;

/**
 * A view binding for the {@link R.layout#m_row_product} layout file.
 */
public final class MRowProductBinding implements ViewBinding {

  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout lContentType;

  @NonNull
  public final ProgressBar pbImg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Reached only through bind, which passes the root, cast to MaterialCardView, along with the
   * seven children it found.
   */
  private MRowProductBinding(@NonNull MaterialCardView rootView, @NonNull ConstraintLayout clItem,
      @NonNull ImageView ivArrow, @NonNull ImageView ivProduct,
      @NonNull LinearLayout lContentType, @NonNull ProgressBar pbImg, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivArrow = ivArrow;
    this.ivProduct = ivProduct;
    this.lContentType = lContentType;
    this.pbImg = pbImg;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the row stays detached and the inflater has no container from
   * which to build layout parameters for the root.
   */
  @NonNull
  public static MRowProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build matching layout parameters, even though false
    // blocks automatic attaching.
    View root = inflater.inflate(R.layout.m_row_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowProductBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, so with both ivProduct and tvTitle absent only ivProduct
    // is reported, since the break happens at the first null.
    missingId: {
      id = R.id.clItem;
      ConstraintLayout clItem = (ConstraintLayout) rootView.findViewById(id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = (ImageView) rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.lContentType;
      LinearLayout lContentType = (LinearLayout) rootView.findViewById(id);
      if (lContentType == null) {
        break missingId;
      }

      id = R.id.pbImg;
      ProgressBar pbImg = (ProgressBar) rootView.findViewById(id);
      if (pbImg == null) {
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

      return new MRowProductBinding((MaterialCardView) rootView, clItem, ivArrow, ivProduct,
          lContentType, pbImg, tvTitle, view);
    }
    // Reached only after a break, so id here is the missing one; getResourceName then resolves it
    // to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
