/*
 * Binds the fragment_ld_life_coverage layout, whose ConstraintLayout root also serves as
 * clContainer, together with a progress layout and a list. bind looks up the two child views under
 * the root and builds the instance, or throws naming the first id not found.
 */
package com.galnolia.modules.quotation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.galnolia.modules.quotation.R;

public final class FragmentLdLifeCoverageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView rvCoverage;

  private FragmentLdLifeCoverageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull MProgressBarLayout pb,
      @NonNull RecyclerView rvCoverage) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.pb = pb;
    this.rvCoverage = rvCoverage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLdLifeCoverageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdLifeCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the step below, so root is always the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_ld_life_coverage, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLdLifeCoverageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Done first and without a lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before pb or rvCoverage is searched.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvCoverage;
      RecyclerView rvCoverage = rootView.findViewById(id);
      if (rvCoverage == null) {
        break missingId;
      }

      return new FragmentLdLifeCoverageBinding((ConstraintLayout) rootView, clContainer, pb,
          rvCoverage);
    }
    // id still holds whichever of pb or rvCoverage was not found; its full resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
