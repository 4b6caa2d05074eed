/*
 * Binds the fragment_ld_marketing layout to its root ConstraintLayout and four children: pb, a
 * RecyclerView, a TabLayout and a plain View. Both inflate overloads create the tree and pass it
 * to bind. bind resolves each child by id and constructs the holder only when all four are
 * present, so every field is non-null once a binding exists.
 */
package com.galnolia.modules.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixtevo.v1.mcore.ui.components.MProgressBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galnolia.modules.marketing.R;

public final class FragmentLdMarketingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView rvMarketing;

  @NonNull
  public final TabLayout tlCategories;

  @NonNull
  public final View view;

  private FragmentLdMarketingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MProgressBarLayout pb, @NonNull RecyclerView rvMarketing,
      @NonNull TabLayout tlCategories, @NonNull View view) {
    this.rootView = rootView;
    this.pb = pb;
    this.rvMarketing = rvMarketing;
    this.tlCategories = tlCategories;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLdMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLdMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the binding decides attachment itself. With attachToParent
    // true, the root is added as the last child of parent before bind runs, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_ld_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLdMarketingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvMarketing;
      RecyclerView rvMarketing = rootView.findViewById(id);
      if (rvMarketing == null) {
        break missingId;
      }

      id = R.id.tlCategories;
      TabLayout tlCategories = rootView.findViewById(id);
      if (tlCategories == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new FragmentLdMarketingBinding((ConstraintLayout) rootView, pb, rvMarketing,
          tlCategories, view);
    }
    // Reached only through a break. getResourceName turns the int id into its readable resource
    // name, so the exception names the child the layout lacks, such as one ending in
    // id/tlCategories when the first two lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
