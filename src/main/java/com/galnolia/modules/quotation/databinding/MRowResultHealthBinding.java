/*
 * Maps the m_row_result_health layout, a MaterialCardView root, to thirteen typed child fields:
 * two ImageViews, a LinearLayout, a ProgressBar, six TextViews and three plain Views. Creation
 * runs through bind, either directly on an existing view or after one of the inflate overloads
 * builds the tree. bind walks the thirteen ids in declaration order inside a labelled block and
 * stops at the first lookup that returns null. It turns that id into a readable name for the
 * exception, so a complete binding exists only when every child is present.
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

/**
 * A view binding for the {@link R.layout#m_row_result_health} layout file.
 */
public final class MRowResultHealthBinding implements ViewBinding {

  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivCompare;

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
  public final TextView tvAverageMedications;

  @NonNull
  public final TextView tvAverageQuery;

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

  /**
   * Takes every child as an argument so the fields can be final; the long parameter list matches
   * the order in which bind passes them.
   */
  private MRowResultHealthBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivCompare,
      @NonNull ImageView ivPLan, @NonNull LinearLayout linearLayout, @NonNull ProgressBar pbImg,
      @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView tvAverageMedications, @NonNull TextView tvAverageQuery,
      @NonNull TextView tvPlan, @NonNull TextView tvPrice, @NonNull View view4,
      @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.ivCompare = ivCompare;
    this.ivPLan = ivPLan;
    this.linearLayout = linearLayout;
    this.pbImg = pbImg;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvAverageMedications = tvAverageMedications;
    this.tvAverageQuery = tvAverageQuery;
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
  public static MRowResultHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowResultHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while parent, if given, still supplies layout
    // parameters; the manual addView that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.m_row_result_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowResultHealthBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so the code after this block sees the id that failed; for
    // example, with ivCompare through tvPrice present but view4 missing, the break leaves id as
    // R.id.view4, and view5 and view6 are not looked up.
    missingId: {
      id = R.id.ivCompare;
      ImageView ivCompare = (ImageView) rootView.findViewById(id);
      if (ivCompare == null) {
        break missingId;
      }

      id = R.id.ivPLan;
      ImageView ivPLan = (ImageView) rootView.findViewById(id);
      if (ivPLan == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pbImg;
      ProgressBar pbImg = (ProgressBar) rootView.findViewById(id);
      if (pbImg == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvAverageMedications;
      TextView tvAverageMedications = (TextView) rootView.findViewById(id);
      if (tvAverageMedications == null) {
        break missingId;
      }

      id = R.id.tvAverageQuery;
      TextView tvAverageQuery = (TextView) rootView.findViewById(id);
      if (tvAverageQuery == null) {
        break missingId;
      }

      id = R.id.tvPlan;
      TextView tvPlan = (TextView) rootView.findViewById(id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view4;
      // view4, view5 and view6 are plain Views, so these three lookups need no cast and accept a
      // view of any type.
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

      // Reached only when all thirteen lookups succeed; the root cast fails with
      // ClassCastException if the layout's top element is not a MaterialCardView.
      return new MRowResultHealthBinding((MaterialCardView) rootView, ivCompare, ivPLan,
          linearLayout, pbImg, textView4, textView5, tvAverageMedications, tvAverageQuery, tvPlan,
          tvPrice, view4, view5, view6);
    }
    // id names the first missing view; getResourceName resolves it to package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
