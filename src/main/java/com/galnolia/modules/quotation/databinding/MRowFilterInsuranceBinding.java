/*
 * Binds the m_row_filter_insurance layout, whose root is a MaterialCardView, to fields for an
 * inner ConstraintLayout, an ImageView and a ProgressBar. Inflation feeds bind, which checks the
 * three child ids in turn. bind then builds the binding, or throws with the name of the first id
 * it could not resolve.
 */
package com.galnolia.modules.quotation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galnolia.modules.quotation.R;

/**
 * A view binding for the {@link R.layout#m_row_filter_insurance} layout file.
 */
public final class MRowFilterInsuranceBinding implements ViewBinding {

  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clView;

  /**
   * Holds the same object as the root view returned by getRoot, so changes made through either
   * field affect one card.
   */
  @NonNull
  public final MaterialCardView cvContainer;

  @NonNull
  public final ImageView ivInsurance;

  @NonNull
  public final ProgressBar pbImg;

  private MRowFilterInsuranceBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clView, @NonNull MaterialCardView cvContainer,
      @NonNull ImageView ivInsurance, @NonNull ProgressBar pbImg) {
    this.rootView = rootView;
    this.clView = clView;
    this.cvContainer = cvContainer;
    this.ivInsurance = ivInsurance;
    this.pbImg = pbImg;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MRowFilterInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowFilterInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_row_filter_insurance, parent, false);
    // With attachToParent true, the view is added by hand after inflation, so parent must be
    // non-null then; the parent passed to the inflater still shapes the layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowFilterInsuranceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before each lookup keeps it pointing at the view being sought, so a break
      // leaves the first missing id for the message below; for example, a layout lacking
      // ivInsurance breaks with id equal to R.id.ivInsurance.
      id = R.id.clView;
      ConstraintLayout clView = (ConstraintLayout) rootView.findViewById(id);
      if (clView == null) {
        break missingId;
      }

      // The card container is the root view itself.
      MaterialCardView cvContainer = (MaterialCardView) rootView;

      id = R.id.ivInsurance;
      ImageView ivInsurance = (ImageView) rootView.findViewById(id);
      if (ivInsurance == null) {
        break missingId;
      }

      id = R.id.pbImg;
      ProgressBar pbImg = (ProgressBar) rootView.findViewById(id);
      if (pbImg == null) {
        break missingId;
      }

      return new MRowFilterInsuranceBinding((MaterialCardView) rootView, clView, cvContainer,
          ivInsurance, pbImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
