/*
 * Binds the health plan comparator layout, whose root is a ConstraintLayout, to typed fields for
 * its images, progress indicators, lists, texts, card and scroll container. inflate creates the
 * view tree, optionally adds it to a parent, and passes it to bind. bind treats the root itself as
 * clContainer and then looks up 15 views by id in a fixed order. The first missing view aborts
 * with a NullPointerException that names it, and the private constructor is reached only when
 * every view was found.
 */
package com.galnolia.modules.quotation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.galnolia.modules.quotation.R;

public final class FragmentLdHealthComparatorBinding implements ViewBinding {
  /**
   * Refers to the same object as clContainer, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view here, so this field and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivPlanA;

  @NonNull
  public final ImageView ivPlanB;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final ProgressBar pbImgPlanA;

  @NonNull
  public final ProgressBar pbImgPlanB;

  @NonNull
  public final RecyclerView rvAverageCoverage;

  @NonNull
  public final RecyclerView rvAveragePay;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvPLanA;

  @NonNull
  public final TextView tvPLanB;

  @NonNull
  public final View view;

  @NonNull
  public final View view7;

  /**
   * Stores each reference unchanged. Non-null values come from the checks in bind, which is its
   * only caller.
   */
  private FragmentLdHealthComparatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull Guideline guideline,
      @NonNull ImageView ivPlanA, @NonNull ImageView ivPlanB,
      @NonNull MaterialCardView materialCardView2, @NonNull NestedScrollView nestedScrollView,
      @NonNull MProgressBarLayout pb, @NonNull ProgressBar pbImgPlanA,
      @NonNull ProgressBar pbImgPlanB, @NonNull RecyclerView rvAverageCoverage,
      @NonNull RecyclerView rvAveragePay, @NonNull TextView textView7, @NonNull TextView tvPLanA,
      @NonNull TextView tvPLanB, @NonNull View view, @NonNull View view7) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.guideline = guideline;
    this.ivPlanA = ivPlanA;
    this.ivPlanB = ivPlanB;
    this.materialCardView2 = materialCardView2;
    this.nestedScrollView = nestedScrollView;
    this.pb = pb;
    this.pbImgPlanA = pbImgPlanA;
    this.pbImgPlanB = pbImgPlanB;
    this.rvAverageCoverage = rvAverageCoverage;
    this.rvAveragePay = rvAveragePay;
    this.textView7 = textView7;
    this.tvPLanA = tvPLanA;
    this.tvPLanB = tvPLanB;
    this.view = view;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLdHealthComparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdHealthComparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the inflated root, and parent only provides layout
    // parameters. The manual addView below runs only for attachToParent true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_ld_health_comparator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLdHealthComparatorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block and skips the return, so the code after the block
    // runs only on failure. id always holds the id of the lookup that failed.
    missingId: {
      // The root is cast before any id is set, so a root of another type fails here with
      // ClassCastException rather than the missing-view path. Java's definite-assignment rules
      // still accept the later read of id because every break follows an assignment.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      // For example, with a layout lacking ivPlanB, the guideline and ivPlanA checks pass, id is
      // set to R.id.ivPlanB, and its lookup returns null. The exception then names ivPlanB, and
      // the remaining ids are never tried.
      id = R.id.ivPlanA;
      ImageView ivPlanA = (ImageView) rootView.findViewById(id);
      if (ivPlanA == null) {
        break missingId;
      }

      id = R.id.ivPlanB;
      ImageView ivPlanB = (ImageView) rootView.findViewById(id);
      if (ivPlanB == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = (MaterialCardView) rootView.findViewById(id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pb;
      MProgressBarLayout pb = (MProgressBarLayout) rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pbImgPlanA;
      ProgressBar pbImgPlanA = (ProgressBar) rootView.findViewById(id);
      if (pbImgPlanA == null) {
        break missingId;
      }

      id = R.id.pbImgPlanB;
      ProgressBar pbImgPlanB = (ProgressBar) rootView.findViewById(id);
      if (pbImgPlanB == null) {
        break missingId;
      }

      id = R.id.rvAverageCoverage;
      RecyclerView rvAverageCoverage = (RecyclerView) rootView.findViewById(id);
      if (rvAverageCoverage == null) {
        break missingId;
      }

      id = R.id.rvAveragePay;
      RecyclerView rvAveragePay = (RecyclerView) rootView.findViewById(id);
      if (rvAveragePay == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = (TextView) rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tvPLanA;
      TextView tvPLanA = (TextView) rootView.findViewById(id);
      if (tvPLanA == null) {
        break missingId;
      }

      id = R.id.tvPLanB;
      TextView tvPLanB = (TextView) rootView.findViewById(id);
      if (tvPLanB == null) {
        break missingId;
      }

      id = R.id.view;
      // These two fields are plain View, so the lookup result is used without a cast and any view
      // with the id is accepted.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      // Reached only when all 15 lookups return views. The root is passed twice, as rootView and
      // as clContainer.
      return new FragmentLdHealthComparatorBinding((ConstraintLayout) rootView, clContainer,
          guideline, ivPlanA, ivPlanB, materialCardView2, nestedScrollView, pb, pbImgPlanA,
          pbImgPlanB, rvAverageCoverage, rvAveragePay, textView7, tvPLanA, tvPLanB, view, view7);
    }
    // Converts the failed id into its package:type/entry name, such as one ending in id/ivPlanB,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
