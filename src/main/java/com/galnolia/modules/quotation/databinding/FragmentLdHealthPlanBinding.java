/*
 * Binds the views of the fragment_ld_health_plan layout to typed public fields, so callers can
 * reach them without looking them up. The inflate overloads build the layout and pass its root to
 * bind. bind finds each required view under that root in a fixed order and builds the instance
 * through the private constructor; otherwise it throws, naming the first id it did not find. Every
 * field is final and set once, and the root RelativeLayout also serves as rlContainer.
 */
package com.galnolia.modules.quotation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.galnolia.modules.quotation.R;

public final class FragmentLdHealthPlanBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind passes the same object here and as rlContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSavePlan;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button mbAnalysis;

  @NonNull
  public final Button mbCoverage;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final ProgressBar pbImg;

  /**
   * Not found by id: it is the root view itself, so it always equals what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvPayConsultation;

  @NonNull
  public final RecyclerView rvPrices;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvAverageQuery;

  @NonNull
  public final TextView tvCoverageM;

  @NonNull
  public final TextView tvCoverageMedicine;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; this constructor only stores them.
   */
  private FragmentLdHealthPlanBinding(@NonNull RelativeLayout rootView, @NonNull Button btSavePlan,
      @NonNull CardView cardView, @NonNull Guideline guideline, @NonNull ImageView ivPlan,
      @NonNull LinearLayout linearLayout, @NonNull Button mbAnalysis, @NonNull Button mbCoverage,
      @NonNull MProgressBarLayout pb, @NonNull ProgressBar pbImg,
      @NonNull RelativeLayout rlContainer, @NonNull RecyclerView rvPayConsultation,
      @NonNull RecyclerView rvPrices, @NonNull TextView textView3, @NonNull TextView textView6,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView tvAverageQuery,
      @NonNull TextView tvCoverageM, @NonNull TextView tvCoverageMedicine,
      @NonNull TextView tvHomeName, @NonNull TextView tvPrice, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.btSavePlan = btSavePlan;
    this.cardView = cardView;
    this.guideline = guideline;
    this.ivPlan = ivPlan;
    this.linearLayout = linearLayout;
    this.mbAnalysis = mbAnalysis;
    this.mbCoverage = mbCoverage;
    this.pb = pb;
    this.pbImg = pbImg;
    this.rlContainer = rlContainer;
    this.rvPayConsultation = rvPayConsultation;
    this.rvPrices = rvPrices;
    this.textView3 = textView3;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvAverageQuery = tvAverageQuery;
    this.tvCoverageM = tvCoverageM;
    this.tvCoverageMedicine = tvCoverageMedicine;
    this.tvHomeName = tvHomeName;
    this.tvPrice = tvPrice;
    this.view = view;
    this.view2 = view2;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers that need the
   * layout type need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater builds no layout params for the root, and nothing is
   * attached.
   */
  @NonNull
  public static FragmentLdHealthPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdHealthPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can turn the root's layout attributes into
    // matching layout params. Attaching is always false here because inflating with attach true
    // would return the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_ld_health_plan, parent, false);
    // If attachToParent is true while parent is null, the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, because it is cast to RelativeLayout. Each lookup
   * searches rootView and its descendants, so views nested at any depth are found.
   */
  @NonNull
  public static FragmentLdHealthPlanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed. For example,
    // if btSavePlan and cardView exist but guideline does not, id is R.id.guideline at the break
    // and the message names guideline. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.btSavePlan;
      // findViewById is generic, so the result is cast to Button at this assignment. A view with
      // this id but another type raises ClassCastException, not the missing-view error. If the
      // tree repeats an id, the first match findViewById reaches is the one bound.
      Button btSavePlan = rootView.findViewById(id);
      if (btSavePlan == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivPlan;
      ImageView ivPlan = rootView.findViewById(id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mbAnalysis;
      Button mbAnalysis = rootView.findViewById(id);
      if (mbAnalysis == null) {
        break missingId;
      }

      id = R.id.mbCoverage;
      Button mbCoverage = rootView.findViewById(id);
      if (mbCoverage == null) {
        break missingId;
      }

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pbImg;
      ProgressBar pbImg = rootView.findViewById(id);
      if (pbImg == null) {
        break missingId;
      }

      // There is no lookup or null check: the root itself is rlContainer. A root that is not a
      // RelativeLayout fails here with ClassCastException, before the later lookups run.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rvPayConsultation;
      RecyclerView rvPayConsultation = rootView.findViewById(id);
      if (rvPayConsultation == null) {
        break missingId;
      }

      id = R.id.rvPrices;
      RecyclerView rvPrices = rootView.findViewById(id);
      if (rvPrices == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvAverageQuery;
      TextView tvAverageQuery = rootView.findViewById(id);
      if (tvAverageQuery == null) {
        break missingId;
      }

      id = R.id.tvCoverageM;
      TextView tvCoverageM = rootView.findViewById(id);
      if (tvCoverageM == null) {
        break missingId;
      }

      id = R.id.tvCoverageMedicine;
      TextView tvCoverageMedicine = rootView.findViewById(id);
      if (tvCoverageMedicine == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = rootView.findViewById(id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and rlContainer hold the
      // same reference.
      return new FragmentLdHealthPlanBinding((RelativeLayout) rootView, btSavePlan, cardView,
          guideline, ivPlan, linearLayout, mbAnalysis, mbCoverage, pb, pbImg, rlContainer,
          rvPayConsultation, rvPrices, textView3, textView6, textView8, textView9, tvAverageQuery,
          tvCoverageM, tvCoverageMedicine, tvHomeName, tvPrice, view, view2);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the id
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view ends binding right away with this exception, so no instance with a
    // null field is ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
