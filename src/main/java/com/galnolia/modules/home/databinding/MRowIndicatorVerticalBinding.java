/*
 * Binds the m_row_indicator_vertical layout, rooted at a ConstraintLayout, to its two child views,
 * pbIndicator and tvNameDayWeek. Both inflate overloads end in bind, which builds the binding only
 * when both lookups succeed and otherwise throws a NullPointerException naming the missing id.
 */
package com.galnolia.modules.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressVerticalView;
import com.galnolia.modules.home.R;

public final class MRowIndicatorVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MProgressVerticalView pbIndicator;

  @NonNull
  public final TextView tvNameDayWeek;

  private MRowIndicatorVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MProgressVerticalView pbIndicator, @NonNull TextView tvNameDayWeek) {
    this.rootView = rootView;
    this.pbIndicator = pbIndicator;
    this.tvNameDayWeek = tvNameDayWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MRowIndicatorVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes produce no layout params and nothing is
    // attached; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowIndicatorVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; attaching, when
    // requested, is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.m_row_indicator_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowIndicatorVerticalBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pbIndicator;
      MProgressVerticalView pbIndicator = rootView.findViewById(id);
      if (pbIndicator == null) {
        break missingId;
      }

      // Reached only if pbIndicator was found, so when both views are absent the error names
      // pbIndicator.
      id = R.id.tvNameDayWeek;
      TextView tvNameDayWeek = rootView.findViewById(id);
      if (tvNameDayWeek == null) {
        break missingId;
      }

      return new MRowIndicatorVerticalBinding((ConstraintLayout) rootView, pbIndicator,
          tvNameDayWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
