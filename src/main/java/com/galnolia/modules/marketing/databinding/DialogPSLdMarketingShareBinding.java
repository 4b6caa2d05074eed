/*
 * Binds the dialog_p_s_ld_marketing_share layout, whose root is a CoordinatorLayout, to eight
 * typed child views: two MaterialCardView items, two ImageView items, three TextView items and one
 * plain View. inflate creates the tree and delegates to bind. bind looks up every child once by id
 * in a fixed order and fails on the first absent one. Callers then read the public final fields
 * and never search the tree again.
 */
package com.galnolia.modules.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galnolia.modules.marketing.R;

public final class DialogPSLdMarketingShareBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView cvGenerateLink;

  @NonNull
  public final MaterialCardView cvMicroSide;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivStateMicroSide;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvGenerateLink;

  @NonNull
  public final TextView tvMicroSide;

  @NonNull
  public final View view3;

  private DialogPSLdMarketingShareBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView cvGenerateLink, @NonNull MaterialCardView cvMicroSide,
      @NonNull ImageView imageView, @NonNull ImageView ivStateMicroSide, @NonNull TextView textView,
      @NonNull TextView tvGenerateLink, @NonNull TextView tvMicroSide, @NonNull View view3) {
    this.rootView = rootView;
    this.cvGenerateLink = cvGenerateLink;
    this.cvMicroSide = cvMicroSide;
    this.imageView = imageView;
    this.ivStateMicroSide = ivStateMicroSide;
    this.textView = textView;
    this.tvGenerateLink = tvGenerateLink;
    this.tvMicroSide = tvMicroSide;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPSLdMarketingShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to derive layout params from, so the root's
    // own layout_width and layout_height attributes may be dropped until something adds it to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPSLdMarketingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_p_s_ld_marketing_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPSLdMarketingShareBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, and id always
    // holds the last id tried, which is the missing one. For example, if cvGenerateLink is found
    // but cvMicroSide is not, id is R.id.cvMicroSide when the break happens, and the message ends
    // with its name in package:id/cvMicroSide form.
    missingId: {
      id = R.id.cvGenerateLink;
      MaterialCardView cvGenerateLink = rootView.findViewById(id);
      if (cvGenerateLink == null) {
        break missingId;
      }

      id = R.id.cvMicroSide;
      MaterialCardView cvMicroSide = rootView.findViewById(id);
      if (cvMicroSide == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivStateMicroSide;
      ImageView ivStateMicroSide = rootView.findViewById(id);
      if (ivStateMicroSide == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvGenerateLink;
      TextView tvGenerateLink = rootView.findViewById(id);
      if (tvGenerateLink == null) {
        break missingId;
      }

      id = R.id.tvMicroSide;
      TextView tvMicroSide = rootView.findViewById(id);
      if (tvMicroSide == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; a view of another type passed
      // to bind throws ClassCastException here, after all lookups have succeeded.
      return new DialogPSLdMarketingShareBinding((CoordinatorLayout) rootView, cvGenerateLink,
          cvMicroSide, imageView, ivStateMicroSide, textView, tvGenerateLink, tvMicroSide, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
