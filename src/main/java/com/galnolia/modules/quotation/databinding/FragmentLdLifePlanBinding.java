/*
 * Holds typed references to the views of the fragment_ld_life_plan layout, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or passes an already inflated root straight to bind. bind looks up
 * each required child by ID in a fixed order. It builds an instance only when every one is found;
 * otherwise it throws, naming the first missing ID. All references are final and set once in the
 * private constructor, so a binding always reflects the view tree it was built from.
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
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.galnolia.modules.quotation.R;

public final class FragmentLdLifePlanBinding implements ViewBinding {

  /**
   * The top view of the inflated layout, kept private and handed out through getRoot; bind
   * requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAdditional;

  @NonNull
  public final Button btBenefit;

  @NonNull
  public final Button btCoverage;

  @NonNull
  public final Button btSavePlan;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final ProgressBar pbImg;

  /**
   * Same object as the root view: bind assigns it by casting rootView rather than searching for an
   * ID, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvAmountDeath;

  @NonNull
  public final TextView tvFullPayment;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvMonthlyPayment;

  @NonNull
  public final TextView tvPaymentDeadline;

  @NonNull
  public final TextView tvPrice;

  /**
   * view, view2 and view3 are typed as plain View, so bind checks only that they exist, not their
   * class.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private FragmentLdLifePlanBinding(@NonNull RelativeLayout rootView, @NonNull Button btAdditional,
      @NonNull Button btBenefit, @NonNull Button btCoverage, @NonNull Button btSavePlan,
      @NonNull CardView cardView, @NonNull ImageView ivPlan, @NonNull LinearLayout linearLayout,
      @NonNull MProgressBarLayout pb, @NonNull ProgressBar pbImg,
      @NonNull RelativeLayout rlContainer, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView6, @NonNull TextView tvAmountDeath, @NonNull TextView tvFullPayment,
      @NonNull TextView tvHomeName, @NonNull TextView tvMonthlyPayment,
      @NonNull TextView tvPaymentDeadline, @NonNull TextView tvPrice, @NonNull View view,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.btAdditional = btAdditional;
    this.btBenefit = btBenefit;
    this.btCoverage = btCoverage;
    this.btSavePlan = btSavePlan;
    this.cardView = cardView;
    this.ivPlan = ivPlan;
    this.linearLayout = linearLayout;
    this.pb = pb;
    this.pbImg = pbImg;
    this.rlContainer = rlContainer;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.tvAmountDeath = tvAmountDeath;
    this.tvFullPayment = tvFullPayment;
    this.tvHomeName = tvHomeName;
    this.tvMonthlyPayment = tvMonthlyPayment;
    this.tvPaymentDeadline = tvPaymentDeadline;
    this.tvPrice = tvPrice;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the resulting root gets no layout params from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentLdLifePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since it is dereferenced to add the view.
   */
  @NonNull
  public static FragmentLdLifePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // while still returning the inflated root itself; attaching by hand on the next line then adds
    // that root to parent.
    View root = inflater.inflate(R.layout.fragment_ld_life_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root, whether produced by inflate or inflated elsewhere; findViewById searches
   * rootView and its descendants. A view found under an expected ID but of a different class fails
   * its cast with ClassCastException instead of producing the missing-view message.
   */
  @NonNull
  public static FragmentLdLifePlanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // id is set before each findViewById so that a break leaves it pointing at exactly the view
    // that failed. Example: if btAdditional is found but btBenefit is not, id equals
    // R.id.btBenefit when control reaches the throw, and the remaining checks are skipped.
    missingId: {
      id = R.id.btAdditional;
      Button btAdditional = (Button) rootView.findViewById(id);
      if (btAdditional == null) {
        break missingId;
      }

      id = R.id.btBenefit;
      Button btBenefit = (Button) rootView.findViewById(id);
      if (btBenefit == null) {
        break missingId;
      }

      id = R.id.btCoverage;
      Button btCoverage = (Button) rootView.findViewById(id);
      if (btCoverage == null) {
        break missingId;
      }

      id = R.id.btSavePlan;
      Button btSavePlan = (Button) rootView.findViewById(id);
      if (btSavePlan == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivPlan;
      ImageView ivPlan = (ImageView) rootView.findViewById(id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pb;
      MProgressBarLayout pb = (MProgressBarLayout) rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pbImg;
      ProgressBar pbImg = (ProgressBar) rootView.findViewById(id);
      if (pbImg == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as rlContainer, so id still holds R.id.pbImg but
      // cannot be used, because this step never breaks.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = (TextView) rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tvAmountDeath;
      TextView tvAmountDeath = (TextView) rootView.findViewById(id);
      if (tvAmountDeath == null) {
        break missingId;
      }

      id = R.id.tvFullPayment;
      TextView tvFullPayment = (TextView) rootView.findViewById(id);
      if (tvFullPayment == null) {
        break missingId;
      }

      id = R.id.tvHomeName;
      TextView tvHomeName = (TextView) rootView.findViewById(id);
      if (tvHomeName == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPayment;
      TextView tvMonthlyPayment = (TextView) rootView.findViewById(id);
      if (tvMonthlyPayment == null) {
        break missingId;
      }

      id = R.id.tvPaymentDeadline;
      TextView tvPaymentDeadline = (TextView) rootView.findViewById(id);
      if (tvPaymentDeadline == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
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

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all 21 findViewById lookups returned non-null; the root is cast again to
      // RelativeLayout for the private field.
      return new FragmentLdLifePlanBinding((RelativeLayout) rootView, btAdditional, btBenefit,
          btCoverage, btSavePlan, cardView, ivPlan, linearLayout, pb, pbImg, rlContainer, textView3,
          textView4, textView6, tvAmountDeath, tvFullPayment, tvHomeName, tvMonthlyPayment,
          tvPaymentDeadline, tvPrice, view, view2, view3);
    }
    // getResourceName turns the numeric ID into its full name in package:id/entry form, so a
    // missing btBenefit yields a message ending in id/btBenefit.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view absent from the layout surfaces as a NullPointerException, and the caller
    // receives no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
