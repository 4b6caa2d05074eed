/*
 * Wraps the inflated activity_ld_new_detail layout, whose root FrameLayout doubles as
 * containerNewDetail. Either inflate overload inflates the layout and hands its root to bind,
 * which builds the instance.
 */
package com.galnolia.modules.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnolia.modules.news.R;

public final class ActivityLdNewDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerNewDetail;

  private ActivityLdNewDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerNewDetail) {
    this.rootView = rootView;
    // Same object as rootView, because bind passes the root view for both arguments.
    this.containerNewDetail = containerNewDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLdNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLdNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; addView attaches
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ld_new_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLdNewDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails this cast with ClassCastException.
    FrameLayout containerNewDetail = (FrameLayout) rootView;

    return new ActivityLdNewDetailBinding((FrameLayout) rootView, containerNewDetail);
  }
}
