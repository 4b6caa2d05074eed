/*
 * Wraps the view tree inflated from R.layout.m_row_result_life and exposes twelve of its
 * descendant views as final typed fields. The root of that layout must be a MaterialCardView. Both
 * inflate overloads hand the fresh root to bind, which looks up each view by ID in a fixed order.
 * Only when every lookup succeeds does bind call the private constructor; otherwise it throws,
 * naming the first missing ID. A binding holds only these references, so it belongs to exactly one
 * inflated tree.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galnolia.modules.quotation.R;

public final class MRowResultLifeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivPLan;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar pbImg;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvContractTime;

  @NonNull
  public final TextView tvInsuranceSum;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  private MRowResultLifeBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivPLan,
      @NonNull LinearLayout linearLayout, @NonNull ProgressBar pbImg, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView tvContractTime,
      @NonNull TextView tvInsuranceSum, @NonNull TextView tvPlan, @NonNull TextView tvPrice,
      @NonNull View view4, @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.ivPLan = ivPLan;
    this.linearLayout = linearLayout;
    this.pbImg = pbImg;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvContractTime = tvContractTime;
    this.tvInsuranceSum = tvInsuranceSum;
    this.tvPlan = tvPlan;
    this.tvPrice = tvPrice;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MRowResultLifeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so whatever container
    // later adds the card supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowResultLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to addView below. Because attachToRoot stays false, the inflater returns the layout's
    // own root rather than the parent, so bind casts the right view.
    View root = inflater.inflate(R.layout.m_row_result_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowResultLifeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.ivPLan;
      // findViewById searches rootView and its descendants. Lookups run in field order, so if both
      // ivPLan and pbImg are absent, only ivPLan is reported.
      ImageView ivPLan = rootView.findViewById(id);
      if (ivPLan == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pbImg;
      ProgressBar pbImg = rootView.findViewById(id);
      if (pbImg == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvContractTime;
      TextView tvContractTime = rootView.findViewById(id);
      if (tvContractTime == null) {
        break missingId;
      }

      id = R.id.tvInsuranceSum;
      TextView tvInsuranceSum = rootView.findViewById(id);
      if (tvInsuranceSum == null) {
        break missingId;
      }

      id = R.id.tvPlan;
      TextView tvPlan = rootView.findViewById(id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast throws ClassCastException
      // if the layout root is not a MaterialCardView.
      return new MRowResultLifeBinding((MaterialCardView) rootView, ivPLan, linearLayout, pbImg,
          textView4, textView5, tvContractTime, tvInsuranceSum, tvPlan, tvPrice, view4, view5,
          view6);
    }
    // For example, if only tvPrice is absent, id still equals R.id.tvPrice, and the message ends
    // with its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
