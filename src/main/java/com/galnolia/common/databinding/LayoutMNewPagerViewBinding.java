/*
 * Binds a RelativeLayout-rooted layout whose single required child is a ViewPager2, exposing it as
 * vpaNewItems. Inflation always detaches first and attaches afterward only on request. bind checks
 * that the pager exists before building the instance, so vpaNewItems is never null.
 */
package com.galnolia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galnolia.common.R;

public final class LayoutMNewPagerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 vpaNewItems;

  private LayoutMNewPagerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 vpaNewItems) {
    this.rootView = rootView;
    this.vpaNewItems = vpaNewItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMNewPagerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMNewPagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater regardless of attachToParent, so the result is always the
    // root view. Attaching is left to addView, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_m_new_pager_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMNewPagerViewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the missing view.
    int id;
    missingId: {
      id = R.id.vpaNewItems;
      ViewPager2 vpaNewItems = rootView.findViewById(id);
      if (vpaNewItems == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new LayoutMNewPagerViewBinding((RelativeLayout) rootView, vpaNewItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
