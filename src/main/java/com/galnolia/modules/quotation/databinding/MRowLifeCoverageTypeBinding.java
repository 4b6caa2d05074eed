/*
 * Wraps the m_row_life_coverage_type layout, a ConstraintLayout root with two ImageViews, two
 * TextViews and two plain Views, in typed final fields. Callers inflate it, optionally into a
 * parent, and the result passes through bind. bind resolves the six ids in declaration order and
 * either builds the binding or throws for the first id absent from the tree.
 */
package com.galnolia.modules.quotation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galnolia.modules.quotation.R;

/**
 * A view binding for the {@link R.layout#m_row_life_coverage_type} layout file.
 */
public final class MRowLifeCoverageTypeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCoverage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vAction;

  @NonNull
  public final View view9;

  private MRowLifeCoverageTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCoverage, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle, @NonNull View vAction, @NonNull View view9) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCoverage = ivCoverage;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vAction = vAction;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MRowLifeCoverageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowLifeCoverageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only when asked, so the one-argument
    // inflate yields a detached view and the three-argument form needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.m_row_life_coverage_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowLifeCoverageTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its findViewById, so breaking out of the labelled block
    // carries the missing id; a child found under an id but of another type fails at its cast with
    // ClassCastException instead.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCoverage;
      ImageView ivCoverage = (ImageView) rootView.findViewById(id);
      if (ivCoverage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vAction;
      // vAction and view9 are kept as plain View, so no cast is applied and any view type under
      // these ids is accepted.
      View vAction = rootView.findViewById(id);
      if (vAction == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      return new MRowLifeCoverageTypeBinding((ConstraintLayout) rootView, ivArrow, ivCoverage,
          tvDescription, tvTitle, vAction, view9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
