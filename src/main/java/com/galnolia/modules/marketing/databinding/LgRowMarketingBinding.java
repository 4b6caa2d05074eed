/*
 * Binds the lg_row_marketing layout, whose root is a MaterialCardView, to six children: an
 * ImageView, a ProgressBar, three TextView items and a plain View. inflate creates a fresh tree on
 * each call and bind wraps it, so one binding corresponds to one inflated tree. bind can equally
 * wrap a tree already inflated from this layout.
 */
package com.galnolia.modules.marketing.databinding;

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
import com.galnolia.modules.marketing.R;

public final class LgRowMarketingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ProgressBar pbImg;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvViewMicroSide;

  @NonNull
  public final View view2;

  private LgRowMarketingBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivImg,
      @NonNull ProgressBar pbImg, @NonNull TextView tvDescription, @NonNull TextView tvDiscount,
      @NonNull TextView tvViewMicroSide, @NonNull View view2) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.pbImg = pbImg;
    this.tvDescription = tvDescription;
    this.tvDiscount = tvDiscount;
    this.tvViewMicroSide = tvViewMicroSide;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LgRowMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LgRowMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a new, independent view tree. Attaching is left to the flag, so a caller
    // that needs the parent only for layout params can pass false and add the view itself later.
    View root = inflater.inflate(R.layout.lg_row_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LgRowMarketingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first null. When several children are absent,
    // only the earliest one in this sequence, starting with ivImg, is reported.
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.pbImg;
      ProgressBar pbImg = rootView.findViewById(id);
      if (pbImg == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvViewMicroSide;
      TextView tvViewMicroSide = rootView.findViewById(id);
      if (tvViewMicroSide == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a MaterialCardView; bind on another
      // view type fails with ClassCastException even when all six ids resolve.
      return new LgRowMarketingBinding((MaterialCardView) rootView, ivImg, pbImg, tvDescription,
          tvDiscount, tvViewMicroSide, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
