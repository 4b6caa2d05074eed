/*
 * Wraps the tree inflated from R.layout.activity_ld_request_detail, whose root must be a
 * ConstraintLayout, and exposes its nav_host_detail_fragment FragmentContainerView as a typed
 * field. The inflate overloads inflate without attaching, optionally add the root to the parent,
 * then call bind. bind throws if that container is absent.
 */
package com.galnolia.modules.requests.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.galnolia.modules.requests.R;

public final class ActivityLdRequestDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostDetailFragment;

  private ActivityLdRequestDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostDetailFragment) {
    this.rootView = rootView;
    this.navHostDetailFragment = navHostDetailFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLdRequestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLdRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so this returns the layout root rather than
    // the parent, and bind casts the correct view.
    View root = inflater.inflate(R.layout.activity_ld_request_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLdRequestDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_host_detail_fragment;
      // findViewById also checks rootView itself, so the container may be the root or any
      // descendant.
      FragmentContainerView navHostDetailFragment = rootView.findViewById(id);
      if (navHostDetailFragment == null) {
        break missingId;
      }

      return new ActivityLdRequestDetailBinding((ConstraintLayout) rootView, navHostDetailFragment);
    }
    // With a single lookup, id here can only be R.id.nav_host_detail_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
