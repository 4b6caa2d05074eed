/*
 * Wraps the progress bar layout, whose ConstraintLayout root is the only view it exposes, under
 * two names: getRoot and lyProgressBar. inflate builds it from its resource, optionally adds it to
 * the parent, and calls bind, which does no child lookups.
 */
package com.ixtevo.v1.mcore.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.R;

public final class MLayoutProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lyProgressBar;

  private MLayoutProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyProgressBar) {
    this.rootView = rootView;
    this.lyProgressBar = lyProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MLayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MLayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_layout_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MLayoutProgressBarBinding bind(@NonNull View rootView) {
    // With no child to search for, the only failure checked is a null view, reported with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // lyProgressBar is the same object as rootView, so both fields refer to one view.
    ConstraintLayout lyProgressBar = (ConstraintLayout) rootView;

    return new MLayoutProgressBarBinding((ConstraintLayout) rootView, lyProgressBar);
  }
}
